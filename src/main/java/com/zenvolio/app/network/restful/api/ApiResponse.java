/*
 * Adds nothing to AbstractResponse, so only the common result fields are parsed.
 */
package com.zenvolio.app.network.restful.api;

public class ApiResponse extends AbstractResponse {
}
