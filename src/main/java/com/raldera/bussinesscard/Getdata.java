/*
 * Carries one profile between the screens and DatabaseHandler as ten plain strings.
 * ProfilesTest.store builds it with the full constructor for addContact, and firstdata and
 * getProfileData return lists of it that are read back through the getters.
 */
package com.raldera.bussinesscard;

/**
 * One saved profile row of DatabaseHandler: the nine card fields and the profile name they are
 * stored under.
 */
public class Getdata {
    /**
     * All ten fields are package-private, so code in this package can also read them without the
     * getters. Nothing is checked, so null or empty strings pass through unchanged.
     */
    String businame, busisubname, post, fname, lname, mob, email, web, add, proname;

    /**
     * Leaves every field null until the setters fill it.
     */
    public Getdata() {
    }

    /**
     * The nine form values come first and the profile name comes last. ProfilesTest.store passes
     * its values array in exactly this order, so swapping two parameters would put data in the
     * wrong field.
     */
    public Getdata(String businame, String busisubname, String post, String fname, String lname, String mob, String email, String web, String add, String proname) {
        this.businame = businame;
        this.busisubname = busisubname;
        this.post = post;
        this.fname = fname;
        this.lname = lname;
        this.mob = mob;
        this.email = email;
        this.web = web;
        this.add = add;
        this.proname = proname;
    }

    public String getBusiname() {
        return businame;
    }

    public void setBusiname(String businame) {
        this.businame = businame;
    }

    public String getBusisubname() {
        return busisubname;
    }

    public void setBusisubname(String busisubname) {
        this.busisubname = busisubname;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getProname() {
        return proname;
    }
}
