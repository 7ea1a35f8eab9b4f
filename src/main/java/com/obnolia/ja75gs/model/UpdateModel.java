/*
 * Plain holder, not a Realm object, for the server's update data, with snake_case field names.
 * Every field is a String, including the status that marks a forced update, so the check is a
 * string compare against "2".
 */
package com.obnolia.ja75gs.model;

/**
 * The server's update data; app_channel_status "2" is a forced update.
 */
public class UpdateModel {
    private String title;
    private String description;
    private String app_download_url;
    /**
     * Text, not a number, so a value such as "02" or " 2" does not equal "2".
     */
    private String app_channel_status;
    private String background_image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public String getApp_channel_status() {
        return app_channel_status;
    }

    public void setApp_channel_status(String app_channel_status) {
        this.app_channel_status = app_channel_status;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }
}
