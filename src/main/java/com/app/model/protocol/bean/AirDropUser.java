/*
 * One user in a level's lists: Gson sets the avatar URL and nickname, which are null when absent.
 */
package com.app.model.protocol.bean;

public class AirDropUser {
    private String avatar_url;
    private String nickname;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNickname() {
        return nickname;
    }
}
