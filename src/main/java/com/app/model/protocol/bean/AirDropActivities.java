/*
 * Gson fills it from the airdrop state JSON; keys left out keep Java defaults of false, 0 or null,
 * and it has no BaseProtocol error fields. Example: HostActivity's JSON sets is_support true,
 * progress_bar 100, timeout 90 and level 1. That leaves ws, receive_status and show_big_icon
 * false, and scene, id and every URL null.
 */
package com.app.model.protocol.bean;

/**
 * The user's airdrop state in a scene: progress towards the drop, its level and icons, and the
 * time left to receive it.
 */
public class AirDropActivities {
    private boolean ws;
    private boolean is_support;
    private boolean receive_status;
    private boolean show_big_icon;
    private int progress_bar;
    private int timeout;
    private int level;
    private String scene;
    private String id;
    private String level_icon_url;
    private String level_big_icon_svga_url;
    private String detonate_svga_url;

    public boolean isWs() {
        return ws;
    }

    public boolean isIs_support() {
        return is_support;
    }

    public boolean isReceive_status() {
        return receive_status;
    }

    public boolean isShow_big_icon() {
        return show_big_icon;
    }

    public int getProgress_bar() {
        return progress_bar;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getLevel() {
        return level;
    }

    public String getScene() {
        return scene;
    }

    public String getId() {
        return id;
    }

    public String getLevel_icon_url() {
        return level_icon_url;
    }

    public String getLevel_big_icon_svga_url() {
        return level_big_icon_svga_url;
    }

    public String getDetonate_svga_url() {
        return detonate_svga_url;
    }
}
