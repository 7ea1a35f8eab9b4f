/*
 * Realm row for one comment. CommentAdapter shows context as the comment text and formats time
 * with new Date, so time is in epoch milliseconds. The like and dislike labels are colored by
 * light and lightless.
 */
package com.obnolia.ja75gs.model;

import io.realm.RealmObject;

/**
 * A comment from userId to toUserId; light and lightless mark a like and a dislike.
 */
public class CommentModel extends RealmObject {
    private long id;
    private long userId;
    private long toUserId;
    /**
     * Holds the comment text despite its name; getContext is what the row shows.
     */
    private String context;
    /**
     * Counts are plain ints, and no lower bound is enforced here.
     */
    private int like;
    private int dislike;
    /**
     * Two independent flags; nothing here stops both being true, and each changes only its own
     * label's color.
     */
    private boolean light;
    private boolean lightless;
    private long time;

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

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public boolean isLightless() {
        return lightless;
    }

    public void setLightless(boolean lightless) {
        this.lightless = lightless;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
