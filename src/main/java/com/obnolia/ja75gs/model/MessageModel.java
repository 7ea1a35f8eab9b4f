/*
 * Realm row for one conversation. MessageFragment lists rows whose userId is the current user, and
 * MessageAdapter resolves toUserId to the partner's UserModel and lastChatId to the newest
 * ChatModel by its id.
 */
package com.obnolia.ja75gs.model;

import io.realm.RealmObject;

/**
 * A conversation from userId with toUserId; lastChatId is its newest ChatModel.
 */
public class MessageModel extends RealmObject {
    private long id;
    private long userId;
    private long toUserId;
    /**
     * Must be kept in step with the newest message; a stale id shows older text, and an unmatched
     * one shows empty text.
     */
    private long lastChatId;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public long getLastChatId() {
        return lastChatId;
    }

    public void setLastChatId(long lastChatId) {
        this.lastChatId = lastChatId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
