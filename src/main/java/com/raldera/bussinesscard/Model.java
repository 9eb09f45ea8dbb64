/*
 * Value holder for nine strings that are filled together by the constructor and changed one at a
 * time by setters. Being Serializable, an instance can be put in an Intent extra or a Bundle
 * whole, and toString prints every field for logging.
 */
package com.raldera.bussinesscard;

import java.io.Serializable;

public class Model implements Serializable {
    /**
     * Package-private, so classes in this package can read and write these fields directly,
     * without the accessors.
     */
    String businameans,bussisubnameans,postans,fnameans,lnameans,mobans,emailans,webans,addans;

    /**
     * All parameters are Strings, so passing two of them in the wrong order still compiles; the
     * order must follow the field list.
     */
    public Model(String businameans, String bussisubnameans, String postans, String fnameans, String lnameans, String mobans, String emailans, String webans, String addans) {
        this.businameans = businameans;
        this.bussisubnameans = bussisubnameans;
        this.postans = postans;
        this.fnameans = fnameans;
        this.lnameans = lnameans;
        this.mobans = mobans;
        this.emailans = emailans;
        this.webans = webans;
        this.addans = addans;
    }

    public String getBusinameans() {
        return businameans;
    }

    public void setBusinameans(String businameans) {
        this.businameans = businameans;
    }

    public String getBussisubnameans() {
        return bussisubnameans;
    }

    public void setBussisubnameans(String bussisubnameans) {
        this.bussisubnameans = bussisubnameans;
    }

    public String getPostans() {
        return postans;
    }

    public void setPostans(String postans) {
        this.postans = postans;
    }

    public String getFnameans() {
        return fnameans;
    }

    public void setFnameans(String fnameans) {
        this.fnameans = fnameans;
    }

    public String getLnameans() {
        return lnameans;
    }

    public void setLnameans(String lnameans) {
        this.lnameans = lnameans;
    }

    public String getMobans() {
        return mobans;
    }

    public void setMobans(String mobans) {
        this.mobans = mobans;
    }

    public String getEmailans() {
        return emailans;
    }

    public void setEmailans(String emailans) {
        this.emailans = emailans;
    }

    public String getWebans() {
        return webans;
    }

    public void setWebans(String webans) {
        this.webans = webans;
    }

    public String getAddans() {
        return addans;
    }

    public void setAddans(String addans) {
        this.addans = addans;
    }

    /**
     * Null fields print as 'null' inside the quotes, and the output is meant for logs rather than
     * display.
     */
    @Override
    public String toString() {
        return "Model{" +
                "businameans='" + businameans + '\'' +
                ", bussisubnameans='" + bussisubnameans + '\'' +
                ", postans='" + postans + '\'' +
                ", fnameans='" + fnameans + '\'' +
                ", lnameans='" + lnameans + '\'' +
                ", mobans='" + mobans + '\'' +
                ", emailans='" + emailans + '\'' +
                ", webans='" + webans + '\'' +
                ", addans='" + addans + '\'' +
                '}';
    }
}
