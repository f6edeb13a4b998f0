package airdrop;

import android.content.Intent;
import android.net.Uri;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AirDropListP;
import com.app.model.protocol.bean.AirDropActivities;

import app.bridge.DataBridge;
import core.PresenterBase;
import ui.BaseView;

/**
 * Loads the airdrop levels of a scene for AirDropDialog and keeps the level last loaded.
 */
public class AirDropPresenter extends PresenterBase {
    private final AirDropView view;
    private String scene;
    private String sceneId;
    private AirDropActivities activities = new AirDropActivities();
    private AirDropListP levelInfo = new AirDropListP();

    public AirDropPresenter(AirDropView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setActivities(AirDropActivities activities) {
        this.activities = activities;
    }

    /**
     * The user's airdrop state; its level is the one the dialog opens at.
     */
    public AirDropActivities userState() {
        return activities;
    }

    public void updateLevel(int level) {
        DataBridge.getInstance().loadAirDropList(scene, sceneId, level, new RequestDataCallback<AirDropListP>(this) {
            @Override
            public void dataCallback(AirDropListP obj) {
                if (validate(obj, true) && obj != null && obj.isSuccess()) {
                    levelInfo = obj;
                    view.showAirDropList(obj);
                }
            }
        });
    }

    /**
     * The level last loaded, never null.
     */
    public AirDropListP levelInfo() {
        return levelInfo;
    }

    /**
     * True while the level's airdrop has not gone off yet.
     */
    public boolean isBoomed() {
        return levelInfo.getProgress_bar() < 100;
    }

    public void openRule(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeData.getInstance().getContext().startActivity(intent);
    }
}
