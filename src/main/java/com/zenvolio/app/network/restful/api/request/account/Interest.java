/*
 * Plain data model for one interest entry received as JSON, with nested lists parsed into
 * InterestMenuItem, ArticleModule and InterestScope objects. Gson maps most fields through
 * SerializedName keys, while flag and roleDefaultFlag have no annotation and are matched by their
 * field names. The getters and setters only read and write the fields, with no checks.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Interest {

    @SerializedName("androidStyle")
    private String androidStyle;
    /**
     * flag carries no SerializedName, so its JSON key is the field name as rendered by Gson's
     * naming policy.
     */
    private long flag;
    @SerializedName("iid")
    private long iid;
    @SerializedName("image")
    private String image;
    @SerializedName("iname")
    private String iname;
    @SerializedName("interestDesc")
    private String interestDesc;
    @SerializedName("iosStyle")
    private String iosStyle;

    /**
     * The getter for this field is isPro and the setter is setPro, following boolean accessor
     * naming rather than the field name.
     */
    @SerializedName("isPro")
    private boolean isPro;
    /**
     * The lists are stored and returned by reference, so a caller that modifies a returned list
     * changes this object's data; they are null when the JSON omits them.
     */
    @SerializedName("menuInfo")
    private List<InterestMenuItem> menuInfo;
    @SerializedName("modules")
    private List<ArticleModule> modules;
    @SerializedName("operateType")
    private int operateType;
    /**
     * Like flag, roleDefaultFlag relies on its field name for its JSON key.
     */
    private long roleDefaultFlag;
    @SerializedName("scopes")
    private List<InterestScope> scopes;
    @SerializedName("showType")
    private int showType;

    public String getAndroidStyle() {
        return androidStyle;
    }

    public long getFlag() {
        return flag;
    }

    public long getIid() {
        return iid;
    }

    public String getImage() {
        return image;
    }

    public String getIname() {
        return iname;
    }

    public String getInterestDesc() {
        return interestDesc;
    }

    public String getIosStyle() {
        return iosStyle;
    }

    public List<InterestMenuItem> getMenuInfo() {
        return menuInfo;
    }

    public List<ArticleModule> getModules() {
        return modules;
    }

    public int getOperateType() {
        return operateType;
    }

    public long getRoleDefaultFlag() {
        return roleDefaultFlag;
    }

    public List<InterestScope> getScopes() {
        return scopes;
    }

    public int getShowType() {
        return showType;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setAndroidStyle(String androidStyle) {
        this.androidStyle = androidStyle;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setInterestDesc(String interestDesc) {
        this.interestDesc = interestDesc;
    }

    public void setIosStyle(String iosStyle) {
        this.iosStyle = iosStyle;
    }

    public void setMenuInfo(List<InterestMenuItem> menuInfo) {
        this.menuInfo = menuInfo;
    }

    public void setModules(List<ArticleModule> modules) {
        this.modules = modules;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setPro(boolean isPro) {
        this.isPro = isPro;
    }

    public void setRoleDefaultFlag(long roleDefaultFlag) {
        this.roleDefaultFlag = roleDefaultFlag;
    }

    public void setScopes(List<InterestScope> scopes) {
        this.scopes = scopes;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

}
