/*
 * Models one bridge message in either direction and converts it to and from JSON. A request
 * carries handlerName, data and optionally callbackId, while a reply carries responseId and
 * responseData. parseList turns the page's queued JSON array into messages, and toJson serializes
 * one message for delivery to the page.
 */
package com.zenvolio.app.third.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
	private String responseId;
	private String responseData;
	private String callbackId;
	private String data;
	private String handlerName;

	public static List<BridgeMessage> parseList(String listJSON) {
		List<BridgeMessage> list = new ArrayList<>();
		try {
			// Rewrites each slash-quote pair into backslash-quote before parsing, so /" in the
			// incoming text becomes \".
			listJSON = listJSON.replaceAll("/\"", "\\\\\"");
			JSONArray array = new JSONArray(listJSON);
			for (int i = 0; i < array.length(); i++) {
				BridgeMessage message = new BridgeMessage();
				JSONObject jo = array.getJSONObject(i);
				// Absent keys stay null, so callers tell a request from a reply by which fields
				// are set.
				message.setHandlerName(jo.has("handlerName") ? jo.getString("handlerName") : null);
				message.setCallbackId(jo.has("callbackId") ? jo.getString("callbackId") : null);
				message.setResponseData(jo.has("responseData") ? jo.getString("responseData") : null);
				message.setResponseId(jo.has("responseId") ? jo.getString("responseId") : null);
				message.setData(jo.has("data") ? jo.getString("data") : null);
				list.add(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On a parse error the messages read before the bad element are kept, so the result is
		// never null but may be partial or empty.
		return list;
	}

	public String getResponseId() {
		return responseId;
	}

	public void setResponseId(String responseId) {
		this.responseId = responseId;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public String getCallbackId() {
		return callbackId;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getHandlerName() {
		return handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public String toJson() {
		String json = null;
		JSONObject jo = new JSONObject();
		try {
			// org.json drops a key whose value is null, so unset fields are left out of the JSON
			// rather than written as null.
			jo.put("callbackId", getCallbackId());
			jo.put("data", getData());
			jo.put("handlerName", getHandlerName());
			jo.put("responseData", getResponseData());
			jo.put("responseId", getResponseId());
			json = jo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
