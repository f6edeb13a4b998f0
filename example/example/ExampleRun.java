/*
 * Builds HostActivity through Robolectric's full create, start and resume. It then waits until the
 * ad text leaves loading, and prints the ad text and the airdrop widget's visibility and
 * countdown.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.w.i.m.airdrop.R;

/** Starts HostActivity under Robolectric, lets the main looper answer, prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws InterruptedException {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Runs at most 1500 rounds of 10 ms, about 15 s. Each idle runs what was posted to the
        // main looper, which is where network answers arrive, and the sleep lets the pool threads
        // work.
        for (int i = 0; i < 1500 && "loading".contentEquals(activity.adText.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View container = activity.airDropView.findViewById(R.id.ll_airdrop_container);
        TextView receive = activity.airDropView.findViewById(R.id.tv_airdrop_get);
        System.out.println("ad: " + activity.adText.getText());
        System.out.println("airdrop widget: " + (container.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                + ", counting down " + receive.getText());
    }
}
