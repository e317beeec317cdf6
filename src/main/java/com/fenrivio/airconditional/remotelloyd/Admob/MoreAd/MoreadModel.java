/*
 * Holds one More Apps entry: an icon URL, a name and a link. MoreAdActivity fills it through
 * setters while parsing JSON, and MoreAdAdapter reads it when binding a cell.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.MoreAd;

public class MoreadModel {
    public String appIcon;
    public String appName;
    public String url;

    public MoreadModel() {
    }

    public String getAppicon() {
        return appIcon;
    }

    public void setAppicon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppname() {
        return appName;
    }

    public void setAppname(String appName) {
        this.appName = appName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
