/*
 * Robolectric tests of AirDropView set as an activity's content for scene room_9 and user 1001,
 * with a local AppServer running. The listener logs receive, countdown, timeout and close events
 * as strings in events, so a test checks both what fired and in what order. refresh passes the
 * view a model parsed from relaxed JSON, or null. It then runs the main looper so that posted UI
 * work is done before the asserts.
 */
package k.i.w.i.m.airdropview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Host.fromJson;
import static support.Host.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropActivities;
import com.app.util.DisplayHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import k.i.w.i.m.airdrop.AirDropDialog;
import k.i.w.i.m.airdrop.AirDropGiftDialog;
import k.i.w.i.m.airdrop.R;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class AirDropViewTest {
    private final List<String> events = new ArrayList<>();
    private AppServer server;
    private Activity activity;
    private AirDropView view;

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is set before the view is built; the big-icon test expects the player to be added
        // to this activity's content.
        RuntimeData.getInstance().setCurrentActivity(activity);
        view = new AirDropView(activity);
        activity.setContentView(view);
        view.setScene("room_9");
        view.setUserId("1001");
        view.setListener(new AirDropView.Listener() {
            @Override
            public void onReceive(String scene, String id, String level) {
                events.add("receive " + scene + " " + id + " " + level);
            }

            @Override
            public void onCountDownReady(AirDropActivities model) {
                events.add("countdown " + model.getTimeout());
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }

            @Override
            public void onDialogClosed() {
                events.add("closed");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void refresh(String json) {
        view.refresh(json == null ? null : fromJson(json, AirDropActivities.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int containerVisibility() {
        return view.findViewById(R.id.ll_airdrop_container).getVisibility();
    }

    private TextView receiveText() {
        return view.findViewById(R.id.tv_airdrop_get);
    }

    @Test
    public void belowFullTheContainerShowsWithTheProgressWidth() {
        refresh("{is_support: true, progress_bar: 50}");
        assertEquals(View.VISIBLE, containerVisibility());
        assertEquals(DisplayHelper.dp2px(28), view.findViewById(R.id.atv_airdrop).getLayoutParams().width);
        assertEquals(View.INVISIBLE, receiveText().getVisibility());

        refresh("{is_support: true, progress_bar: 1}");
        assertEquals(DisplayHelper.dp2px(1), view.findViewById(R.id.atv_airdrop).getLayoutParams().width);
    }

    @Test
    public void otherScenesAndANullModelHideIt() {
        refresh("{is_support: true, progress_bar: 50}");
        refresh(null);
        assertEquals(View.GONE, containerVisibility());

        // The same supported model that shows for room_9 stays hidden for scene chat_9.
        view.setScene("chat_9");
        refresh("{is_support: true, progress_bar: 50}");
        assertEquals(View.GONE, containerVisibility());
    }

    @Test
    public void atFullAReceivableDropIsReportedAndItsBigIconPlaysOnTheActivity() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Logs the views added to and removed from the activity content, so the animation player's
        // lifetime lands in events.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                events.add("added " + child.getClass().getSimpleName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                events.add("removed " + child.getClass().getSimpleName());
            }
        });
        // SVGAImageView fetches the served boom.svga on its own thread. So only the receive event
        // is there at once, and the add and the removal follow later, which is why the test waits
        // for three events.
        refresh("{is_support: true, progress_bar: 100, receive_status: true, scene: 'room_9', id: '77', level: 2,"
                + " show_big_icon: true, level_big_icon_svga_url: '" + server.baseUrl() + "/img/boom.svga'}");

        assertEquals("receive room_9 77 2", events.get(0));
        assertEquals("立即领取", receiveText().getText().toString());
        waitFor(() -> events.size() == 3);
        assertEquals(List.of("receive room_9 77 2", "added SVGAImageView", "removed SVGAImageView"), events);
    }

    @Test
    public void atFullATimeoutCountsDownThenTimesOut() {
        // 90061 seconds is 1 day plus 3661 seconds, that is 1 hour, 1 minute and 1 second, shown
        // with two-digit day, hour, minute and second fields.
        refresh("{is_support: true, progress_bar: 100, timeout: 90061}");
        assertEquals("01天01:01:01", receiveText().getText().toString());

        // Idling 90062 simulated seconds carries the clock one second past the timeout, so the
        // countdown ends and fires onTimeout exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90062));
        assertEquals(List.of("timeout"), events);
        assertEquals(View.INVISIBLE, receiveText().getVisibility());
    }

    @Test
    public void releaseStopsTheCountdown() {
        refresh("{is_support: true, progress_bar: 100, timeout: 30}");
        // After release, running past the 30 second timeout must produce no event at all.
        view.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(List.of(), events);
    }

    @Test
    public void aTapOpensTheDialogBelowFullAndHandsOnTheCountdownAtFull() {
        // Each update is followed by refreshState, which acts as a tap. Below full it opens the
        // level dialog; at full it passes the model to onCountDownReady.
        view.update(fromJson("{progress_bar: 50, level: 1}", AirDropActivities.class));
        view.refreshState();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AirDropDialog);
        assertTrue(dialog.isShowing());

        view.update(fromJson("{progress_bar: 100, timeout: 30}", AirDropActivities.class));
        view.refreshState();
        assertEquals(List.of("countdown 30"), events);
    }

    @Test
    public void aGiftResultShowsTheGiftOrToastsTheReasonThenTimesOut() {
        // A gift result with a name opens the gift dialog, one with an error toasts its
        // error_reason instead, and both end with onTimeout.
        view.showGiftResult(fromJson("{name: 'Rocket', image_url: ''}", AirDrop.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AirDropGiftDialog);
        assertEquals("Rocket", ((TextView) dialog.findViewById(R.id.tv_gift_name)).getText().toString());

        view.showGiftResult(fromJson("{error: 1, error_reason: 'sold out'}", AirDrop.class));
        assertEquals("sold out", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("timeout", "timeout"), events);
    }
}
