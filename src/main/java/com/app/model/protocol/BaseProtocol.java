package com.app.model.protocol;

/**
 * What every answer of the app server holds: error is 0 on success, error_reason says why not.
 */
public class BaseProtocol {
    private int error;
    private String error_reason = "";

    public String getError_reason() {
        return error_reason == null ? "" : error_reason;
    }

    public boolean isSuccess() {
        return error == 0;
    }
}
