package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The answer to publishing or editing an activity.
 */
public class MateCreateResponse extends AbstractResponse {
}
