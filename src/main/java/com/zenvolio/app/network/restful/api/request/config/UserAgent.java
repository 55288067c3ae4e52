/*
 * Holds app identity values and joins them into a slash-separated user agent string. One shared
 * instance is exposed through singleton(), though the public constructor also allows separate
 * instances. toUserAgent builds the string once and caches it, so the channel, iid and version
 * values must be set before its first call.
 */
package com.zenvolio.app.network.restful.api.request.config;

public class UserAgent {

    private static final UserAgent singleton = new UserAgent();

    public static UserAgent singleton() {
        return singleton;
    }

    private String channel;

    private String iid;

    private final String platform;

    private String userAgent;

    private String versionName;

    private Integer versionCode;

    /**
     * Platform is fixed at construction and is always the first segment of the built string.
     */
    public UserAgent() {
        platform = "android";
    }

    public String getChannel() {
        return channel;
    }

    public String getIid() {
        return iid;
    }

    public String getPlatform() {
        return platform;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String toUserAgent() {
        // Builds only when nothing is cached, so later setter calls do not change the result. Null
        // values are skipped along with their slash, e.g. versionName "2.1", versionCode 21,
        // channel null and iid "x9" give "android/2.1/21/x9".
        if (userAgent == null || userAgent.length() <= 0) {
            StringBuilder userAgentBuilder = new StringBuilder(getPlatform());
            if (getVersionName() != null) {
                userAgentBuilder.append("/").append(getVersionName());
            }
            if (getVersionCode() != null) {
                userAgentBuilder.append("/").append(getVersionCode());
            }
            if (getChannel() != null) {
                userAgentBuilder.append("/").append(getChannel());
            }
            if (getIid() != null) {
                userAgentBuilder.append("/").append(getIid());
            }
            userAgent = userAgentBuilder.toString();
        }
        return userAgent;
    }
}
