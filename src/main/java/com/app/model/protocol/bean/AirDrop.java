/*
 * Six string fields that Gson fills from a reward's JSON, plus BaseProtocol's error fields; absent
 * keys stay null. AirDropGiftDialog reads name and image_url, passing the URL to ImageLoader,
 * which shows a placeholder when it is null or empty.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * A reward of an airdrop level, or the gift that the user received.
 */
public class AirDrop extends BaseProtocol {
    private String image_url;
    private String name;
    private String bgcolor;
    private String reward_text;
    private String reward_mark;
    private String reward_mark_bgcolor;

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getReward_text() {
        return reward_text;
    }

    public String getReward_mark() {
        return reward_mark;
    }

    public String getReward_mark_bgcolor() {
        return reward_mark_bgcolor;
    }
}
