package com.zenvolio.app.third.weibo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parts of a Weibo user's profile that a new role starts from: the name shown, the sex and the
 * large avatar.
 */
public class RoleResponse {
	public String nickname;
	/** "m" for male, "f" for female, "n" when unknown. */
	public String gender;
	public String avatarUrl;

	/**
	 * Returns null when the text is not a profile, such as an error answer without "screen_name".
	 */
	public static RoleResponse parse(String json) {
		try {
			JSONObject jobj = new JSONObject(json);
			if (!jobj.has("screen_name")) {
				return null;
			}
			RoleResponse response = new RoleResponse();
			response.nickname = jobj.optString("screen_name");
			response.gender = jobj.optString("gender", "n");
			response.avatarUrl = jobj.optString("avatar_large");
			return response;
		} catch (JSONException e) {
			return null;
		}
	}
}
