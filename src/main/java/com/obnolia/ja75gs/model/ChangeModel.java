/*
 * Realm-stored single value with no id field, so a query must choose which row to read.
 */
package com.obnolia.ja75gs.model;

import io.realm.RealmObject;

/**
 * When the daily challenge was last taken.
 */
public class ChangeModel extends RealmObject {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
