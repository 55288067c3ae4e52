/*
 * Gson model of one article banner, holding a name, an image and a click value plus a numeric id
 * and module id, with a toString that lists all five fields.
 */
package com.zenvolio.app.network.restful.api.request.config;

import com.google.gson.annotations.SerializedName;

public class ArticleBanner {

    @SerializedName("bannerclick")
    private String bannerclick;
    @SerializedName("bannerimage")
    private String bannerimage;

    @SerializedName("bannername")
    private String bannername;

    /**
     * id and moduleid are boxed Integer, so they stay null when the JSON omits them and toString
     * then prints "null" for them.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("moduleid")
    private Integer moduleid;

    public String getBannerclick() {
        return bannerclick;
    }

    public String getBannerimage() {
        return bannerimage;
    }

    public String getBannername() {
        return bannername;
    }

    public void setBannerclick(String bannerclick) {
        this.bannerclick = bannerclick;
    }

    public void setBannerimage(String bannerimage) {
        this.bannerimage = bannerimage;
    }

    public void setBannername(String bannername) {
        this.bannername = bannername;
    }

    public void setModuleid(Integer moduleid) {
        this.moduleid = moduleid;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getModuleid() {
        return this.moduleid;
    }

    @Override
    public String toString() {
        // Fields print in the order id, moduleid, name, click, image, e.g. id 3, moduleid 7 and
        // name "Top" give "ArticleBanner
        // [id=3,moduleid=7,bannername=Top,bannerclick=...,bannerimage=...]".
        return "ArticleBanner [id=" + id + ",moduleid=" + moduleid + ",bannername=" + bannername
                + ",bannerclick=" + bannerclick + ",bannerimage=" + bannerimage + "]";
    }
}
