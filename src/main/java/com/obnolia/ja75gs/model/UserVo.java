/*
 * Plain holder, not a Realm object, for a user as the server lists it. Its field names differ from
 * UserModel's, so any conversion has to map them one by one.
 */
package com.obnolia.ja75gs.model;

/**
 * A user as the server lists it; birth is in milliseconds.
 */
public class UserVo {
    private long userId;
    private String nick;
    private String face;
    private String city;
    /**
     * Epoch milliseconds as a long, 0 if never set.
     */
    private long birth;
    /**
     * Boxed Integer, unlike UserModel's int gender, so a missing sex stays null, and unboxing it
     * into an int throws NullPointerException.
     */
    private Integer sex;
    private int age;
    private String hobbiesStr;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHobbiesStr() {
        return hobbiesStr;
    }

    public void setHobbiesStr(String hobbiesStr) {
        this.hobbiesStr = hobbiesStr;
    }
}
