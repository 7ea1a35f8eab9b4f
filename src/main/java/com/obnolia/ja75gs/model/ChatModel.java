/*
 * Realm row for one chat message. ChatAdapter compares userId with the current user's id to pick a
 * side, and MessageAdapter finds a conversation's newest message by matching id against
 * lastChatId.
 */
package com.obnolia.ja75gs.model;

import io.realm.RealmObject;

/**
 * One message of the conversation chatId, sent by userId.
 */
public class ChatModel extends RealmObject {
    private long id;
    /**
     * Groups messages into one conversation; distinct from id, which is the message's own key.
     */
    private long chatId;
    private long userId;
    private String content;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
