package base;

import core.PresenterBase;

/**
 * The presenter base under its other name.
 */
public abstract class BasePresenter extends PresenterBase {
}
