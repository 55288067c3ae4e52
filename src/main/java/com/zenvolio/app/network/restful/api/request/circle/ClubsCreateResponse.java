package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The answer to creating a club.
 */
public class ClubsCreateResponse extends AbstractResponse {
}
