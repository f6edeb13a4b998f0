package core;

import ui.BaseView;

/**
 * A presenter answers for one view; a request callback checks that the view is still there.
 */
public abstract class PresenterBase {

    public abstract BaseView getView();
}
