/*
 * Plain data holder for one interest's configuration: an id, the interest object and its list of
 * article modules, each read and written through a matching getter and setter with no checks.
 */
package com.zenvolio.app.bean;

import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.network.restful.api.request.account.Interest;

import java.util.List;

/**
 * The configuration of one interest from the config call: the interest itself and its modules.
 */
public class InterestConfig {

    /**
     * iid is stored apart from interest, and nothing here keeps the two in step.
     */
    private long iid;

    private Interest interest;

    private List<ArticleModule> modules;

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public Interest getInterest() {
        return interest;
    }

    public void setInterest(Interest interest) {
        this.interest = interest;
    }

    public List<ArticleModule> getModules() {
        return modules;
    }

    public void setModules(List<ArticleModule> modules) {
        this.modules = modules;
    }
}
