/*
 * View callbacks for the loading state, a loaded ad, and error messages.
 */
package app.ad.presenter;

import com.app.model.protocol.bean.AdBean;

import ui.BaseView;

public interface AdView extends BaseView {

    void showLoading();

    void showError(String errorMsg);

    void showAd(AdBean obj);
}
