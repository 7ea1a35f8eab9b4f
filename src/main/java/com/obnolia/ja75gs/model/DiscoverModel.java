/*
 * Realm row for one feed post, drawn by DiscoverAdapter with the poster found through userId. The
 * like and talk flags set the row's label text and color and whether the talk button shows. cover
 * may be null or empty, which hides the image.
 */
package com.obnolia.ja75gs.model;

import io.realm.RealmObject;

/**
 * A puzzle post in the feed; talk is set once it has been answered right.
 */
public class DiscoverModel extends RealmObject {
    private long id;
    private long userId;
    private String title;
    private String content;
    private String cover;
    /**
     * Never shown by DiscoverAdapter, so it does not appear in the feed row.
     */
    private String answer;
    /**
     * watch and score are shown as numbers with a suffix, and no range is enforced.
     */
    private int watch;
    private int score;
    private boolean like;
    /**
     * false until set, so a new post starts with the talk button hidden.
     */
    private boolean talk;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getWatch() {
        return watch;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isTalk() {
        return talk;
    }

    public void setTalk(boolean talk) {
        this.talk = talk;
    }
}
