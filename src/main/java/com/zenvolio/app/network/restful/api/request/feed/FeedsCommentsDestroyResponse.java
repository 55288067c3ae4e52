package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The answer to deleting a feed comment.
 */
public class FeedsCommentsDestroyResponse extends AbstractResponse {
}
