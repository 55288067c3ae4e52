package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The answer to accepting a club member.
 */
public class ClubsMembersAcceptResponse extends AbstractResponse {
}
