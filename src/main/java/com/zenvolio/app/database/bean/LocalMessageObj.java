/*
 * Stores one chat message with its sender details and whatever payload its type uses, as a flat
 * mutable record with one getter and one setter per field. Structured payloads such as article,
 * operation card, user card, labels and unrecognised bodies are kept as already serialised
 * strings, so any parsing happens outside this class. Instances are built empty, with only autoID,
 * or through one constructor that takes all forty-three fields in declaration order. No method
 * validates or derives a value, so every field holds exactly what was last set.
 */
package com.zenvolio.app.database.bean;

public class LocalMessageObj {
    /**
     * Boxed, so it starts null from the no-arg constructor, unlike id and tempID, which start at
     * 0.
     */
    private Long autoID;    //数据库自增id
    private long myRoleId;
    private boolean isUnRead;   //是否是未读信息
    /**
     * id, cid and tempID are three independent identifiers; setting one never updates the others.
     */
    private long id;
    private long roleID;
    private long interestID;
    private String interestName;
    /**
     * date and time are separate longs, and neither is computed from the other.
     */
    private long date;
    /**
     * Stored unchecked, so values other than 0 and 1 are kept as given.
     */
    private int scope; //0代表单聊天，1代表主题聊天室
    /**
     * No transition between these states is enforced; setFlag stores any int it receives, so
     * moving from 3 back to 0 for a resend is up to the caller.
     */
    private int flag;   //    flag:    发送状态。 0初始状态，用于发送失败后重发, 1发送中, 2发送成功, 3发送失败
    private String cid; //消息id
    private long tempID;    //临时id
    /* 用户信息*/
    private long uid;   //发信息用户id
    /**
     * nick_name and avatar form one pair and userNickname and userAvatar another; the two pairs
     * are independent, and setting one leaves the other unchanged.
     */
    private String nick_name;   //发消息用户昵称
    private String avatar;  //发消息用户头像
    /**
     * Nothing ties type to the payload fields below, so a message can carry several payloads or
     * none whatever its type.
     */
    private int type;   //信息类型
    /**
     * These three flags are boxed and start null. Unboxing one, as in if
     * (msg.getIsSendingSuccess()), throws NullPointerException when it was never set, so check for
     * null first.
     */
    private Boolean isSendingSuccess;   //信息发送是否成功，只有信息是自己发送的才有
    private Boolean isShowFailureIcon;  //是否显示发送失败图标，只有信息是自己发送的才有
    private Boolean isShowSendTime;     //是否显示消息发送时间
    /* 公共信息部分*/
    private long time;  //消息发送时间
    private String text;    //文本
    private String imageUrl;   //图片地址
    private String voiceUrl;    //语音地址
    /**
     * Boxed Integer like videoLength, so both are null until set and need the same null check
     * before unboxing.
     */
    private Integer voiceLength;    //语音长度
    private String videoUrl;    //视频地址
    private Integer videoLength;    //视频长度
    private String videoImageUrl;    //视频缩略图地址
    /**
     * Unset coordinates read as 0.0, which cannot be told apart from a real point at 0,0.
     */
    private double longitude;   //经纬度
    private double latitude;    //经纬度
    private String address;  //经纬度对应的地址
    private String userNickname; //用户昵称
    private String userAvatar;  //用户头像地址
    /**
     * Boxed Long, unlike uid and roleID, so it can be null.
     */
    private Long rid;
    /**
     * userLevel and userGender are boxed and null until set.
     */
    private Integer userLevel;  //用户等级
    private Integer userGender; //用户性别
    /*topic*/
    private String feed;    //帖子
    /*Article*/
    private String articleString;   //文章json转string
    private String operateCardString; //运营卡片json转sting
    /*BasicCardInfo*/
    private String cardString;  //用户卡片信息，转为string
    /*表情*/
    private String emoticon;
    /*未找到类型, 且不是可以忽略类型时，以json string形式impose 给上层*/
    private String unknownTypeBody;
    /*label*/
    private String label;//卡片中标签json转string
    private String userLabel;//用户卡片中标签json转string

    /**
     * Leaves strings and boxed fields null, primitive numbers 0 and isUnRead false.
     */
    public LocalMessageObj() {
    }

    public LocalMessageObj(Long autoID) {
        this.autoID = autoID;
    }

    /**
     * Parameters are positional and follow the field order exactly. Long runs share a type, such
     * as myRoleId, id, roleID and interestID, or longitude and latitude, so a swapped pair
     * compiles silently. Adding a field means extending the declarations and this list in step.
     */
    public LocalMessageObj(Long autoID, long myRoleId, boolean isUnRead, long id, long roleID, long interestID, String interestName, long date, int scope, int flag, String cid, long tempID, long uid, String nick_name, String avatar, int type, Boolean isSendingSuccess, Boolean isShowFailureIcon, Boolean isShowSendTime, long time, String text, String imageUrl, String voiceUrl, Integer voiceLength, String videoUrl, Integer videoLength, String videoImageUrl, double longitude, double latitude, String address, String userNickname, String userAvatar, Long rid, Integer userLevel, Integer userGender, String feed, String articleString, String operateCardString, String cardString, String emoticon, String unknownTypeBody, String label, String userLabel) {
        this.autoID = autoID;
        this.myRoleId = myRoleId;
        this.isUnRead = isUnRead;
        this.id = id;
        this.roleID = roleID;
        this.interestID = interestID;
        this.interestName = interestName;
        this.date = date;
        this.scope = scope;
        this.flag = flag;
        this.cid = cid;
        this.tempID = tempID;
        this.uid = uid;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.type = type;
        this.isSendingSuccess = isSendingSuccess;
        this.isShowFailureIcon = isShowFailureIcon;
        this.isShowSendTime = isShowSendTime;
        this.time = time;
        this.text = text;
        this.imageUrl = imageUrl;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
        this.videoUrl = videoUrl;
        this.videoLength = videoLength;
        this.videoImageUrl = videoImageUrl;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
        this.rid = rid;
        this.userLevel = userLevel;
        this.userGender = userGender;
        this.feed = feed;
        this.articleString = articleString;
        this.operateCardString = operateCardString;
        this.cardString = cardString;
        this.emoticon = emoticon;
        this.unknownTypeBody = unknownTypeBody;
        this.label = label;
        this.userLabel = userLabel;
    }

    public String getAddress() {
        return address;
    }

    public String getArticleString() {
        return articleString;
    }

    public Long getAutoID() {
        return autoID;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCardString() {
        return cardString;
    }

    public String getCid() {
        return cid;
    }

    public long getDate() {
        return date;
    }

    public String getEmoticon() {
        return emoticon;
    }

    public String getFeed() {
        return feed;
    }

    public int getFlag() {
        return flag;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getInterestID() {
        return interestID;
    }

    public String getInterestName() {
        return interestName;
    }

    /**
     * May return null; see the note on the boxed flags.
     */
    public Boolean getIsSendingSuccess() {
        return isSendingSuccess;
    }

    public Boolean getIsShowFailureIcon() {
        return isShowFailureIcon;
    }

    public Boolean getIsShowSendTime() {
        return isShowSendTime;
    }

    /**
     * Returns a primitive, so it is never null; an instance that was never set reads false.
     */
    public boolean getIsUnRead() {
        return this.isUnRead;
    }

    public String getLabel() {
        return label;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOperateCardString() {
        return operateCardString;
    }

    public Long getRid() {
        return rid;
    }

    public long getRoleID() {
        return roleID;
    }

    public int getScope() {
        return scope;
    }

    public long getTempID() {
        return tempID;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getUnknownTypeBody() {
        return unknownTypeBody;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    /**
     * May return null when no gender was set.
     */
    public Integer getUserGender() {
        return userGender;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public Integer getVideoLength() {
        return videoLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * May return null when no voice length was set.
     */
    public Integer getVoiceLength() {
        return voiceLength;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArticleString(String articleString) {
        this.articleString = articleString;
    }

    public void setAutoID(Long autoID) {
        this.autoID = autoID;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCardString(String cardString) {
        this.cardString = cardString;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEmoticon(String emoticon) {
        this.emoticon = emoticon;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    /**
     * Any int is accepted, including values outside the four documented states.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInterestID(long interestID) {
        this.interestID = interestID;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public void setIsSendingSuccess(Boolean isSendingSuccess) {
        this.isSendingSuccess = isSendingSuccess;
    }

    public void setIsShowFailureIcon(Boolean isShowFailureIcon) {
        this.isShowFailureIcon = isShowFailureIcon;
    }

    public void setIsShowSendTime(Boolean isShowSendTime) {
        this.isShowSendTime = isShowSendTime;
    }

    public void setIsUnRead(boolean isUnRead) {
        this.isUnRead = isUnRead;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOperateCardString(String operateCardString) {
        this.operateCardString = operateCardString;
    }

    /**
     * Accepts null, leaving rid unset.
     */
    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setTempID(long tempID) {
        this.tempID = tempID;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUnknownTypeBody(String unknownTypeBody) {
        this.unknownTypeBody = unknownTypeBody;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserGender(Integer userGender) {
        this.userGender = userGender;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setVideoLength(Integer videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceLength(Integer voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
