package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The interest (club) a scanned QR code names.
 */
public class InterestGetIdResponse extends AbstractResponse {
    @SerializedName("interest")
    private Interest interest;

    public Interest getInterest() {
        return interest;
    }
}
