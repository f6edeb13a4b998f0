package com.app.model.net;

import core.PresenterBase;

/**
 * Receives the answer of a request on the main thread; a failed request answers null.
 */
public abstract class RequestDataCallback<T> {
    private final PresenterBase presenter;

    public RequestDataCallback(PresenterBase presenter) {
        this.presenter = presenter;
    }

    public abstract void dataCallback(T obj);

    /**
     * True while the presenter still has its view; a null obj passes.
     */
    public boolean validate(T obj, boolean showTip) {
        return presenter == null || presenter.getView() != null;
    }
}
