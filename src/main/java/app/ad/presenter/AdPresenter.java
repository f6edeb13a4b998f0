/*
 * Loads an ad for the task scene through DataBridge, sends the result to the view as either an ad
 * or an error message, and saves later click and status changes of the current AdBean. getAdBean
 * clears the clicked and status fields, shows loading and starts the load. loadCallback then swaps
 * in the loaded bean. updateClicked and notifyAdConfigChange change that shared adBean and save it
 * through saveAdHistory, whose response writes back the history id.
 */
package app.ad.presenter;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AdBean;
import com.app.util.MLog;
import com.app.util.SceneFromConst;

import base.BasePresenter;

import app.bridge.DataBridge;

import model.EcpmConfig;

import ui.BaseView;

public final class AdPresenter extends BasePresenter {

    public final AdView view;
    public AdBean adBean = new AdBean();
    public EcpmConfig showEcpm = new EcpmConfig();
    public AdPresenter(AdView iView) {
        view = iView;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public final AdBean getCurrentAdBean() {
        return adBean;
    }

    public final void setAdBean(AdBean bean) {
        adBean = bean;
    }

    public void setShowEcpm(EcpmConfig showEcpm) {
        this.showEcpm = showEcpm;
    }

    /**
     * 获取广告示例
     * */
    public void getAdBean() {
        // These resets apply to the bean held before loading. The loaded bean replaces it in
        // loadCallback only when validation passes.
        adBean.setClicked(0);
        adBean.setStatus(0);
        view.showLoading();
        DataBridge.getInstance().loadData(SceneFromConst.TASK, loadCallback);
    }

    public final RequestDataCallback<AdBean> loadCallback = new RequestDataCallback<AdBean>(this) {
        @Override
        public void dataCallback(AdBean obj) {
            if (validate(obj, true)) {
                // A null response still leaves a fresh AdBean, so later updates never hit a null
                // adBean.
                adBean = obj != null ? obj : new AdBean();
                MLog.d("jdoe", "loadConfig:" + adBean);
                if (obj != null) {
                    String adSlotId = obj.getAd_slot_id();
                    // a slot id that is blank or the literal "null" counts as missing
                    if (obj.isSuccess() && adSlotId != null && !adSlotId.trim().equalsIgnoreCase("null")
                            && adSlotId.trim().length() > 0) {
                        view.showAd(obj);
                        return;
                    }
                    // Runs when the load failed or the slot id is missing. It shows the server's
                    // reason if there is one, and otherwise falls through to the generic message
                    // below.
                    if (obj.getError_reason().length() > 0) {
                        view.showError(obj.getError_reason());
                        return;
                    }
                }
            }
            view.showError("广告位ID异常，请稍后再试");
        }
    };

    public final void saveAdHistory() {
        DataBridge.getInstance().saveData(adBean, new RequestDataCallback<AdBean>(this) {
            @Override
            public void dataCallback(AdBean obj) {
                if (obj != null) {
                    // Only the history id is copied back from the save response. All other fields
                    // keep their local values.
                    adBean.setAd_history_id(obj.getAd_history_id());
                }
            }
        });
    }

    /**
     * 更新-点击广告
     * */
    public final void updateClicked(int clickCount) {
        // Skips the save when nothing changed, e.g. clicked is already 1 and clickCount is 1.
        if (adBean.getClicked() == clickCount) {
            return;
        }
        adBean.setClicked(clickCount);
        saveAdHistory();
    }

    /**
     * 通知-广告配置已变更
     * */
    public final void notifyAdConfigChange(int status) {
        // showEcpm values replace the loaded ones only when they are non-null.
        if (showEcpm.getEcpm() != null) adBean.setEcpm(showEcpm.getEcpm());
        if (showEcpm.getCodeSlotId() != null) adBean.setCode_slot_id(showEcpm.getCodeSlotId());
        adBean.setStatus(status);
        MLog.d("jdoe", "notifyAdConfig change:" + adBean);
        // With an empty code slot id nothing is saved, but the status change stays in memory.
        if (adBean.getCode_slot_id().length() == 0) {
            return;
        }
        saveAdHistory();
    }
}
