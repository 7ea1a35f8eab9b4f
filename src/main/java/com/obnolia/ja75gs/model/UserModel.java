/*
 * Realm row for any user. Screens find the current user with equalTo("user", true) and findFirst,
 * and posters and chat partners by id; logging out clears user on every flagged row. Adapters read
 * nick, headUrl and sign, and the my tab shows the full profile.
 */
package com.obnolia.ja75gs.model;

import io.realm.RealmObject;

/**
 * A user: the current one (user == true), a poster, or the system sender.
 */
public class UserModel extends RealmObject {
    /**
     * The key every chat, comment, feed and message lookup matches on; no primary key is declared,
     * so uniqueness is not enforced here.
     */
    private long id;
    private String phone;
    private String nick;
    private String headUrl;
    private String sign;
    private String site;
    private String birthday;
    private String hobby;
    /**
     * The my tab reads 1 as one label and any other value as the other.
     */
    private int gender;
    private int age;
    private int score;
    /**
     * Only one row should carry true, because findFirst otherwise just takes the first match.
     */
    private boolean user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isUser() {
        return user;
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
