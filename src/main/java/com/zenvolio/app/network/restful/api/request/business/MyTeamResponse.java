/*
 * Team reply shared by MyTeamParam and MyTeam1Param: one BusinessUser as distributor and a list of
 * BusinessUser entries as distributors. Both fields are package-private and stay null until their
 * setters run.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.module.shopping.bean.BusinessUser;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class MyTeamResponse extends AbstractResponse{
    BusinessUser distributor;
    List<BusinessUser> distributors;

    public BusinessUser getDistributor() {
        return distributor;
    }

    public List<BusinessUser> getDistributors() {
        return distributors;
    }

    public void setDistributor(BusinessUser distributor) {
        this.distributor = distributor;
    }

    public void setDistributors(List<BusinessUser> distributors) {
        this.distributors = distributors;
    }
}
