/*
 * One game as Gson reads it: numeric ID, used to tell played games apart, plus name, play URL, and
 * icon and banner image URLs.
 */
package com.mirino.h5game.bean;

public class HtmlGameItem {
    private int ID;
    private String name, url, icon, banner;

    public int getID() { return ID; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getBanner() { return banner; }
}
