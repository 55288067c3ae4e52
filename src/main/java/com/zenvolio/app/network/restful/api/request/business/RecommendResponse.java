package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The answer to recommending a goods item.
 */
public class RecommendResponse extends AbstractResponse {
}
