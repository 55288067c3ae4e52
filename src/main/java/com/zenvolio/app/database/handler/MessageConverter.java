/*
 * Copies chat messages between the nested in-memory MessageObj (content, sender, body, location)
 * and the flat LocalMessageObj row used for storage. toLocalMessageObj flattens the nested fields
 * into one object and turns the structured attachments (feed, article, operate card, card,
 * emoticon) into JSON strings. toMessageObj rebuilds the nested objects and parses those strings
 * back into Feed, News, OperateCard, CommonCard and Emoticon. Both return null for null input. A
 * field added to one direction has to be added to the other as well, or it is lost on a save and
 * reload.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Emoticon;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.News;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.module.base.chat.bean.MessageBody;
import com.zenvolio.app.module.base.chat.bean.MessageContent;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.bean.MessageSender;
import com.zenvolio.app.network.restful.api.request.feed.Feed;

public class MessageConverter{

    /**
     * Only the outer object is null-checked: content, content.sender and content.body must all be
     * non-null, or a NullPointerException is thrown.
     */
    public static LocalMessageObj toLocalMessageObj(MessageObj messageObj) {
        LocalMessageObj localMessageObj = null;
        if (null != messageObj) {
            localMessageObj = new LocalMessageObj();
            localMessageObj.setMyRoleId(messageObj.myRoleId);
            localMessageObj.setId(messageObj.id);
            localMessageObj.setDate(messageObj.date);
            localMessageObj.setScope(messageObj.scope);

            // cid and tempID come from the content level, not from the body.
            localMessageObj.setCid(messageObj.content.cid);
            localMessageObj.setTempID(messageObj.content.tempID);

            localMessageObj.setUid(messageObj.content.sender.uid);
            localMessageObj.setRoleID(messageObj.content.sender.roleID);
            localMessageObj.setInterestID(messageObj.content.sender.interestID);
            localMessageObj.setInterestName(messageObj.content.sender.interestName);
            localMessageObj.setNick_name(messageObj.content.sender.nick_name);
            localMessageObj.setAvatar(messageObj.content.sender.avatar);
            localMessageObj.setImageUrl(messageObj.content.body.imageUrl);
            localMessageObj.setLabel(messageObj.content.sender.label);
            localMessageObj.setIsShowSendTime(messageObj.content.body.isShowSendTime);
            localMessageObj.setIsShowFailureIcon(messageObj.content.body.isShowFailureIcon);

            localMessageObj.setIsSendingSuccess(messageObj.content.body.isSendingSuccess);
            localMessageObj.setText(messageObj.content.body.text);
            localMessageObj.setTime(messageObj.content.body.time);
            localMessageObj.setType(messageObj.content.body.type);
            localMessageObj.setVideoImageUrl(messageObj.content.body.videoImageUrl);
            localMessageObj.setVideoLength(messageObj.content.body.videoLength);
            localMessageObj.setVideoUrl(messageObj.content.body.videoUrl);
            localMessageObj.setVoiceLength(messageObj.content.body.voiceLength);
            localMessageObj.setVoiceUrl(messageObj.content.body.voiceUrl);
            localMessageObj.setRid(messageObj.content.body.rid);

            localMessageObj.setUserAvatar(messageObj.content.body.userAvatar);
            localMessageObj.setUserGender(messageObj.content.body.userGender);
            localMessageObj.setUserLevel(messageObj.content.body.userLevel);
            localMessageObj.setUserNickname(messageObj.content.body.userNickname);
            localMessageObj.setUserLabel(messageObj.content.body.userLabel);

            // isUnRead and autoID belong to the outer MessageObj, not to content.
            localMessageObj.setIsUnRead(messageObj.isUnRead);
            localMessageObj.setAutoID(messageObj.autoID);

            // Attachment objects are stored as JSON text; the fields ending in String on the body
            // hold objects, which toMessageObj parses back by class.
            localMessageObj.setFeed(JsonUtils.toJson(messageObj.content.body.feedString));
            localMessageObj.setArticleString(JsonUtils.toJson(messageObj.content.body.articleString));
            localMessageObj.setOperateCardString(JsonUtils.toJson(messageObj.content.body.operateCardString));
            localMessageObj.setCardString(JsonUtils.toJson(messageObj.content.body.cardString));
            localMessageObj.setEmoticon(JsonUtils.toJson(messageObj.content.body.emoticon));
            // unknownTypeBody is copied untouched, so message types this converter does not model
            // still survive a round trip.
            localMessageObj.setUnknownTypeBody(messageObj.content.body.unknownTypeBody);
            // Location is optional; when it is absent, address, latitude and longitude stay unset
            // on the row.
            if(messageObj.content.body.location != null){
                localMessageObj.setAddress(messageObj.content.body.location.address);
                localMessageObj.setLatitude(messageObj.content.body.location.latitude);
                localMessageObj.setLongitude(messageObj.content.body.location.longitude);
            }
        }
        return localMessageObj;
    }

    /**
     * Always builds fresh content, sender and body objects, so the result never has null nested
     * parts, unlike the input that toLocalMessageObj accepts.
     */
    public static MessageObj toMessageObj(LocalMessageObj localMessageObj) {
        MessageObj messageObj = null;
        if (null != localMessageObj) {
            messageObj = new MessageObj();
            messageObj.myRoleId = localMessageObj.getMyRoleId();
            messageObj.id = localMessageObj.getId();
            messageObj.date = localMessageObj.getDate();
            messageObj.scope = localMessageObj.getScope();

            messageObj.content = new MessageContent();
            messageObj.content.cid = localMessageObj.getCid();
            messageObj.content.tempID = localMessageObj.getTempID();

            messageObj.content.sender = new MessageSender();
            messageObj.content.sender.uid = localMessageObj.getUid();
            messageObj.content.sender.roleID = localMessageObj.getRoleID();
            messageObj.content.sender.interestID = localMessageObj.getInterestID();
            messageObj.content.sender.interestName = localMessageObj.getInterestName();
            messageObj.content.sender.nick_name = localMessageObj.getNick_name();
            messageObj.content.sender.avatar = localMessageObj.getAvatar();
            messageObj.content.sender.label = localMessageObj.getLabel();

            messageObj.content.body = new MessageBody();
            messageObj.content.body.imageUrl = localMessageObj.getImageUrl();
            messageObj.content.body.text = localMessageObj.getText();
            messageObj.content.body.time = localMessageObj.getTime();
            messageObj.content.body.isShowSendTime = localMessageObj.getIsShowSendTime();
            messageObj.content.body.isShowFailureIcon = localMessageObj
                    .getIsShowFailureIcon();
            messageObj.content.body.isSendingSuccess = localMessageObj.getIsSendingSuccess();
            messageObj.content.body.type = localMessageObj.getType();
            messageObj.content.body.videoImageUrl = localMessageObj.getVideoImageUrl();
            messageObj.content.body.videoLength = localMessageObj.getVideoLength();
            messageObj.content.body.videoUrl = localMessageObj.getVideoUrl();
            messageObj.content.body.voiceLength = localMessageObj.getVoiceLength();
            messageObj.content.body.voiceUrl = localMessageObj.getVoiceUrl();
            messageObj.content.body.rid = localMessageObj.getRid();
            messageObj.content.body.userNickname = localMessageObj.getUserNickname();
            messageObj.content.body.userLevel = localMessageObj.getUserLevel();
            messageObj.content.body.userGender = localMessageObj.getUserGender();
            messageObj.content.body.userAvatar = localMessageObj.getUserAvatar();

            messageObj.content.body.userLabel = localMessageObj.getUserLabel();
            messageObj.content.body.unknownTypeBody = localMessageObj.getUnknownTypeBody();

            messageObj.isUnRead = localMessageObj.getIsUnRead();
            messageObj.autoID = localMessageObj.getAutoID();

            // Gson returns null for a null JSON string, so attachments that were absent when saved
            // come back as null. Feed goes through JsonUtils.fromJson, while the others call the
            // static gson field directly.
            messageObj.content.body.feedString = JsonUtils.fromJson(
                    localMessageObj.getFeed(), Feed.class);
            messageObj.content.body.articleString = JsonUtils.gson.fromJson(
                    localMessageObj.getArticleString(), News.class);
            messageObj.content.body.operateCardString = JsonUtils.gson.fromJson(
                    localMessageObj.getOperateCardString(), OperateCard.class);
            messageObj.content.body.cardString = JsonUtils.gson.fromJson(
                    localMessageObj.getCardString(), CommonCard.class);
            messageObj.content.body.emoticon = JsonUtils.gson.fromJson(
                    localMessageObj.getEmoticon(), Emoticon.class);
            // A location is rebuilt only when the stored address is non-blank; for example, an
            // address of "  " with stored coordinates leaves body.location null, so coordinates
            // without an address are dropped on reload.
            if (localMessageObj.getAddress() != null
                    && localMessageObj.getAddress().trim().length() > 0) {
                messageObj.content.body.location = new Location();
                messageObj.content.body.location.address = localMessageObj.getAddress();
                messageObj.content.body.location.latitude = localMessageObj.getLatitude();
                messageObj.content.body.location.longitude = localMessageObj.getLongitude();
            }
        }
        return messageObj;
    }
}
