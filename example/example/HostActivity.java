package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.AdBean;
import com.app.model.protocol.bean.AirDropActivities;
import com.google.gson.Gson;

import app.ad.presenter.AdPresenter;
import app.ad.presenter.AdView;
import k.i.w.i.m.airdropview.AirDropView;

/**
 * A host screen that does the host app's part and no more: it sets RuntimeData and the app
 * server's address (system property app.server), shows the TASK ad through AdPresenter, and
 * holds an airdrop widget for a room.
 */
public class HostActivity extends Activity implements AdView {
    TextView adText;
    AirDropView airDropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RuntimeData data = RuntimeData.getInstance();
        data.setContext(getApplicationContext());
        data.setCurrentActivity(this);
        data.setUserId("1001");
        data.getAppConfig().setServerUrl(System.getProperty("app.server"));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        adText = new TextView(this);
        layout.addView(adText);
        airDropView = new AirDropView(this);
        layout.addView(airDropView);
        setContentView(layout);

        new AdPresenter(this).getAdBean();
        airDropView.setScene("room");
        airDropView.setUserId("1001");
        // The airdrop state as the app server sends it: the room's drop has gone off, 90 s to wait.
        airDropView.refresh(new Gson().fromJson("{\"is_support\":true,\"progress_bar\":100,\"timeout\":90,\"level\":1}",
                AirDropActivities.class));
    }

    @Override
    protected void onDestroy() {
        airDropView.release();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        adText.setText("loading");
    }

    @Override
    public void showError(String errorMsg) {
        adText.setText("error: " + errorMsg);
    }

    @Override
    public void showAd(AdBean obj) {
        adText.setText("ad slot " + obj.getAd_slot_id());
    }
}
