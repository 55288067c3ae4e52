/*
 * Holds a list of BnbRoomBean entries in rooms; the field has no @SerializedName and stays null
 * until it is assigned.
 */
package com.zenvolio.app.network.restful.api.request.bnb;

import com.zenvolio.app.module.base.bnb.bean.BnbRoomBean;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

public class BnbRoomResponse extends AbstractResponse {


    private List<BnbRoomBean> rooms;

    public List<BnbRoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<BnbRoomBean> rooms) {
        this.rooms = rooms;
    }

}
