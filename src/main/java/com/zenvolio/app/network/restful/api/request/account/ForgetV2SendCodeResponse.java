/*
 * A reply model that reads an int from the JSON key "stauts" and a string from "message", on top
 * of the common AbstractResponse fields.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class ForgetV2SendCodeResponse extends AbstractResponse {
    /**
     * The key spelling here decides what is read, so renaming it changes parsing.
     */
    @SerializedName("stauts")
    private int stauts;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public int getStauts() {
        return stauts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }

}
