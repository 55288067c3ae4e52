/*
 * Gson fills clubs from the reply's "clubs" array; the getter returns Gson's own list, which is
 * null when the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * Clubs whose name matches the search.
 */
public class ClubNameSearchResponse extends AbstractResponse {
    @SerializedName("clubs")
    private List<Club> clubs;

    public List<Club> getClubs() {
        return clubs;
    }
}
