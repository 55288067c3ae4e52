/*
 * Holds a list of BnbNumBean entries in the field dates; getDates hands back the stored list
 * itself, which is null until assigned.
 */
package com.zenvolio.app.network.restful.api.request.bnb;

import com.zenvolio.app.module.base.bnb.bean.BnbNumBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class BnbPackageNumResponse extends AbstractResponse {

    private List<BnbNumBean> dates;

    public List<BnbNumBean> getDates() {
        return dates;
    }

    public void setDates(List<BnbNumBean> dates) {
        this.dates = dates;
    }

}
