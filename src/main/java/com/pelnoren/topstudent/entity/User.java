package com.pelnoren.topstudent.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in parent account, stored by greenDAO in table "USER". AppDataManager reads the first
 * row as the current user.
 */
@Entity
public class User {
    @Id
    private Long id;
    private String token;
    private String phone;
    private String recommenderCode;
    private String userName;

    public User(Long id, String token, String phone, String recommenderCode,
            String userName) {
        this.id = id;
        this.token = token;
        this.phone = phone;
        this.recommenderCode = recommenderCode;
        this.userName = userName;
    }

    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecommenderCode() {
        return this.recommenderCode;
    }

    public void setRecommenderCode(String recommenderCode) {
        this.recommenderCode = recommenderCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
