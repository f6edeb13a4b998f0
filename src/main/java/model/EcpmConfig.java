package model;

/**
 * The ecpm and code slot id of the ad that was shown; a null value leaves the saved bean's own.
 */
public class EcpmConfig {
    private String ecpm;
    private String codeSlotId;

    public EcpmConfig() {
    }

    public EcpmConfig(String ecpm, String codeSlotId) {
        this.ecpm = ecpm;
        this.codeSlotId = codeSlotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getCodeSlotId() {
        return codeSlotId;
    }
}
