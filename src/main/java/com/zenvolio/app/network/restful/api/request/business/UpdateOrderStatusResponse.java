package com.zenvolio.app.network.restful.api.request.business;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The answer to changing an order's status.
 */
public class UpdateOrderStatusResponse extends AbstractResponse {
}
