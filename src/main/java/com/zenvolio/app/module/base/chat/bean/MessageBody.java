package com.zenvolio.app.module.base.chat.bean;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Emoticon;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.News;
import com.zenvolio.app.bean.OperateCard;
import com.zenvolio.app.network.restful.api.request.feed.Feed;

import java.util.List;

/**
 * Boxed Boolean, Integer and Long fields may be null, unlike time and type, which default to 0, so
 * check them before unboxing.
 */
public class MessageBody {
    public News articleString;
    public List<Long> atList;
    public CommonCard cardString;
    public Emoticon emoticon;
    public Feed feedString;
    public String imageUrl;
    public Boolean isChecked;
    public Boolean isFileUploadSuccess;
    public Boolean isSendingSuccess;
    public Boolean isShowFailureIcon;
    public Boolean isShowSendTime;
    public Location location;
    public OperateCard operateCardString;
    public Long rid;
    public String text;
    public long time;
    public int type;
    public String unknownTypeBody;
    public String userAvatar;
    public Integer userGender;
    public String userLabel;
    public Integer userLevel;
    public String userNickname;
    public String videoImageUrl;
    public Integer videoLength;
    public String videoUrl;
    public Integer voiceLength;
    public String voiceUrl;
}
