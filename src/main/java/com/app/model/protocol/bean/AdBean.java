/*
 * Gson fills it from the ad config answer. DataBridge.saveData serialises it back as the POST
 * body, with all fields including BaseProtocol's and null ones left out.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * A scene's ad config, and the history of the ad shown: clicks, status, ecpm.
 */
public class AdBean extends BaseProtocol {
    private String ad_slot_id;
    /**
     * Empty by default, so a config without code_slot_id reads as an empty string rather than
     * null. The int fields read 0 when absent.
     */
    private String code_slot_id = "";
    private String ecpm;
    private int ad_history_id;
    private int clicked;
    private int status;

    public String getAd_slot_id() {
        return ad_slot_id;
    }

    public String getCode_slot_id() {
        return code_slot_id;
    }

    public void setCode_slot_id(String code_slot_id) {
        this.code_slot_id = code_slot_id;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public int getAd_history_id() {
        return ad_history_id;
    }

    public void setAd_history_id(int ad_history_id) {
        this.ad_history_id = ad_history_id;
    }

    public int getClicked() {
        return clicked;
    }

    public void setClicked(int clicked) {
        this.clicked = clicked;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
