/*
 * Realm row drawn directly by RankAdapter; it has no id or place field, because the place comes
 * from list order.
 */
package com.obnolia.ja75gs.model;

import io.realm.RealmObject;

/**
 * A cached row of the ranking.
 */
public class RankModel extends RealmObject {
    private String headUrl;
    private String name;
    /**
     * A String, so RankAdapter sets it on the TextView as stored.
     */
    private String score;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
