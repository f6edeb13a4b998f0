/*
 * Robolectric tests that run AdPresenter against a local AppServer, which Host starts before each
 * test and stops after it. The fake view records each callback as a string in shown, so a test
 * reads the presenter's output in call order. load() drives one fresh request and returns whatever
 * followed the loading state. The save tests instead read the ad history posts that the server
 * numbered and kept.
 */
package app.ad.presenter;

import static org.junit.Assert.assertEquals;
import static support.Host.waitFor;

import com.app.model.protocol.bean.AdBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import model.EcpmConfig;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class AdPresenterTest {
    private static final String FIXED_MESSAGE = "广告位ID异常，请稍后再试";

    private final List<String> shown = new ArrayList<>();
    private final AdView view = new AdView() {
        @Override
        public void showLoading() {
            shown.add("loading");
        }

        @Override
        public void showError(String errorMsg) {
            shown.add("error " + errorMsg);
        }

        @Override
        public void showAd(AdBean obj) {
            shown.add("ad " + obj.getAd_slot_id());
        }
    };
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Loading must be shown synchronously, but the ad or error arrives from a network thread, so
     * waitFor idles the main looper until a second entry appears.
     */
    private String load() throws InterruptedException {
        shown.clear();
        new AdPresenter(view).getAdBean();
        assertEquals(List.of("loading"), shown);
        waitFor(() -> shown.size() == 2);
        return shown.get(1);
    }

    @Test
    public void loadsTheTaskAdFromTheServer() throws Exception {
        assertEquals("ad 945100001", load());
    }

    @Test
    public void aSlotThatCannotBeUsedShowsTheServersReasonElseTheFixedMessage() throws Exception {
        // The server restarts on an empty temp folder so the test can rewrite the ad answer
        // between loads; AppServer reads the file again on each request.
        server.stop();
        Path folder = Files.createTempDirectory("ads");
        server = Host.serve(folder);
        Path ad = folder.resolve("ad_task.json");

        // A blank or "NULL" slot id shows the server's error_reason, while an error flag with no
        // reason falls back to the fixed message.
        Files.writeString(ad, "{\"ad_slot_id\":\" \",\"error_reason\":\"slot closed\"}");
        assertEquals("error slot closed", load());
        Files.writeString(ad, "{\"ad_slot_id\":\"NULL\",\"error_reason\":\"no fill\"}");
        assertEquals("error no fill", load());
        Files.writeString(ad, "{\"error\":1,\"ad_slot_id\":\"945100001\"}");
        assertEquals("error " + FIXED_MESSAGE, load());

        // With the server down the request fails, and that also yields the fixed message.
        server.stop();
        assertEquals("error " + FIXED_MESSAGE, load());
    }

    @Test
    public void updateClickedSavesEachNewCountAndKeepsTheHistoryId() throws Exception {
        AdPresenter presenter = new AdPresenter(view);

        presenter.updateClicked(2);
        // AppServer numbers posts from 1, so history id 1 means the first save has come back. The
        // repeat with the same count then posts nothing.
        waitFor(() -> presenter.getCurrentAdBean().getAd_history_id() == 1);
        presenter.updateClicked(2);

        assertEquals(1, server.history.size());
        assertEquals(2, server.history.get(0).get("clicked").getAsInt());
    }

    @Test
    public void notifyAdConfigChangeSavesOnlyWithACodeSlotId() throws Exception {
        AdPresenter presenter = new AdPresenter(view);

        // Without an ecpm config this change posts nothing, so only the status 4 post carries an
        // ecpm and a code slot id.
        presenter.notifyAdConfigChange(3);
        presenter.setShowEcpm(new EcpmConfig("12.5", "code-7"));
        presenter.notifyAdConfigChange(4);
        waitFor(() -> presenter.getCurrentAdBean().getAd_history_id() == 1);

        assertEquals(1, server.history.size());
        JsonObject saved = server.history.get(0);
        assertEquals(4, saved.get("status").getAsInt());
        assertEquals("12.5", saved.get("ecpm").getAsString());
        assertEquals("code-7", saved.get("code_slot_id").getAsString());
    }
}
