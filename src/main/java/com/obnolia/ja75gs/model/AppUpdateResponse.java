/*
 * Plain holder, not a Realm object, for update-dialog data: title, tip text, download url,
 * background image and whether the update is forced. Fields are null and false until set.
 */
package com.obnolia.ja75gs.model;

/**
 * What the update dialog shows.
 */
public class AppUpdateResponse {
    private String title;
    private String tip;
    private String url;
    private String background;
    /**
     * false by default, so an unset value means an optional update.
     */
    private boolean force;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
