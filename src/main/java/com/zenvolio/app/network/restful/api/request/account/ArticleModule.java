/*
 * A Gson model for one article module that maps snake_case JSON keys to camelCase fields, plus a p
 * string and a list of tags.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleModule {
    /**
     * The int fields stay 0 when their keys are absent, and tags stays null rather than empty.
     */
    @SerializedName("module_type")
    private int moduleType;
    @SerializedName("module_id")
    private int moduleId;
    @SerializedName("module_name")
    private String moduleName;
    @SerializedName("p")
    private String p;
    @SerializedName("tags")
    private List<String> tags;

    public int getModuleType() {
        return moduleType;
    }

    /**
     * Setter parameters keep the JSON key names.
     */
    public void setModuleType(int module_type) {
        this.moduleType = module_type;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int module_id) {
        this.moduleId = module_id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String module_name) {
        this.moduleName = module_name;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
