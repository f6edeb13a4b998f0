package com.app.model;

/**
 * The host app's settings: the app server's address, as http://host:port.
 */
public class AppConfig {
    private String serverUrl;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
