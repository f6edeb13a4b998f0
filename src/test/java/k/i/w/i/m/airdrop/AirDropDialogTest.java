/*
 * Robolectric tests of AirDropDialog against a local AppServer, opened for scene room, user 1001
 * and level 1. setUp waits until the gift title from the served level data appears, so each test
 * starts from a loaded dialog. The helpers read a view's text, visibility or first bitmap pixel by
 * id. Clicks on level tabs start further loads, which the tests await by idling the main looper.
 */
package k.i.w.i.m.airdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Host.fromJson;
import static support.Host.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.AirDropActivities;
import com.app.util.DisplayHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import appserver.AppServer;
import support.Host;

@RunWith(RobolectricTestRunner.class)
public class AirDropDialogTest {
    private AppServer server;
    private AirDropDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new AirDropDialog(activity);
        // Gson builds the model from relaxed JSON; only level is set, and it chooses the level the
        // dialog opens at.
        dialog.update("room", "1001", fromJson("{level: 1}", AirDropActivities.class));
        dialog.show();
        waitFor(() -> "Rocket".contentEquals(text(R.id.tv_iv_big_gift_title)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CharSequence text(int id) {
        return ((TextView) dialog.findViewById(id)).getText();
    }

    /**
     * Casts the drawable to BitmapDrawable and reads its top-left pixel, so any other drawable
     * type throws.
     */
    private int pixel(int id) {
        return ((BitmapDrawable) ((ImageView) dialog.findViewById(id)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int visibility(int id) {
        return dialog.findViewById(id).getVisibility();
    }

    /**
     * Native graphics mode makes decoded bitmaps hold real pixels, which the avatar checks
     * compare.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showOpensAtTheUsersLevelAndDrawsItFromTheServer() throws Exception {
        assertEquals("Lv1(未引爆)", text(R.id.iv_level_01).toString());
        // For level 1 the progress bar's width is expected to be 163 dp converted to pixels.
        assertEquals(DisplayHelper.dp2px(163), dialog.findViewById(R.id.iv_pb).getLayoutParams().width);
        assertEquals("x10", text(R.id.tv_iv_small_gift_01_tip).toString());
        assertEquals(View.GONE, visibility(R.id.tv_iv_small_gift_02_tip));
        assertEquals("New", text(R.id.tv_small_gift_mark_02).toString());
        assertEquals(View.VISIBLE, visibility(R.id.fl_small_gift_03));
        // Slot 03's tip and mark have text but no background colour: they show on no colour of their own.
        assertEquals("x5", text(R.id.tv_iv_small_gift_03_tip).toString());
        assertEquals("Hot", text(R.id.tv_small_gift_mark_03).toString());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) dialog.findViewById(R.id.tv_iv_small_gift_03_tip).getBackground()).getColor());
        assertEquals(View.INVISIBLE, visibility(R.id.fl_small_gift_04));
        assertEquals("Leo", text(R.id.tv_top_2_name).toString());
        // A fourth user takes first place; the first user's avatar, landing later, must not replace its default.
        waitFor(() -> pixel(R.id.iv_top_2_avatar) == 0xFF03A9F4);
        // Running every pending main-looper task lets a late avatar load land before the default
        // avatar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF9E9E9E, pixel(R.id.iv_top_1_avatar));
        assertEquals("Eve", text(R.id.tv_top_1_name).toString());
        assertEquals(View.GONE, visibility(R.id.cl_uses_container));
    }

    @Test
    public void aLevelAtFullShowsItsUsersOrTheEmptyText() throws Exception {
        // Opening level 2 hides the progress schedule once its data loads, and waiting on that
        // keeps the asserts after the answer.
        dialog.findViewById(R.id.iv_level_02).performClick();
        waitFor(() -> visibility(R.id.rl_pb_schedule) == View.GONE);
        assertEquals("Lv2", text(R.id.iv_level_02).toString());
        assertEquals(View.VISIBLE, visibility(R.id.cl_uses_container));
        assertEquals(View.GONE, visibility(R.id.tv_user_empty));
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv_users)).getAdapter().getItemCount());

        // Level 3 has no users, so the empty text turns visible.
        dialog.findViewById(R.id.iv_level_03).performClick();
        waitFor(() -> visibility(R.id.tv_user_empty) == View.VISIBLE);
    }

    @Test
    public void helpOpensTheRuleUrlUnlessItIsNull() throws Exception {
        dialog.findViewById(R.id.iv_help).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The server replaces the data file's {base} placeholder with its own address, so the rule
        // link points at the served page.
        assertEquals(server.baseUrl() + "/img/rule.html", intent.getDataString());

        // Level 3's rule URL is null, so the second help tap starts no activity.
        dialog.findViewById(R.id.iv_level_03).performClick();
        waitFor(() -> visibility(R.id.rl_pb_schedule) == View.GONE);
        dialog.findViewById(R.id.iv_help).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sendGiftClosesTheDialogAndCallsTheListenerOnce() {
        // An array cell lets the lambda count its calls.
        int[] sent = {0};
        dialog.setListener(() -> sent[0]++);

        dialog.findViewById(R.id.tv_send_gift).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, sent[0]);
    }
}
