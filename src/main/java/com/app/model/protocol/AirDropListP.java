/*
 * Gson fills these fields from one level's JSON, matching keys to field names. The error and
 * error_reason fields are inherited from BaseProtocol.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.AirDrop;
import com.app.model.protocol.bean.AirDropUser;

import java.util.ArrayList;
import java.util.List;

/**
 * One airdrop level of a scene: its progress, rewards, top users and, once set off, its users.
 */
public class AirDropListP extends BaseProtocol {
    private String rule_url;
    private int progress_bar;
    /**
     * Empty lists by default, so an answer that omits users gives AirDropAdapter zero rows, though
     * an explicit JSON null still replaces the list. progress_bar likewise reads 0 when absent.
     */
    private List<AirDropUser> users = new ArrayList<>();
    private List<AirDropUser> top_users = new ArrayList<>();
    private List<AirDrop> reward_list = new ArrayList<>();
    private String level_icon_url;

    public String getRule_url() {
        return rule_url;
    }

    public int getProgress_bar() {
        return progress_bar;
    }

    public List<AirDropUser> getUsers() {
        return users;
    }

    public List<AirDropUser> getTop_users() {
        return top_users;
    }

    public List<AirDrop> getReward_list() {
        return reward_list;
    }

    public String getLevel_icon_url() {
        return level_icon_url;
    }
}
