package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The answer to liking a goods item.
 */
public class PraiseResponse extends AbstractResponse {
}
