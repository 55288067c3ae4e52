/*
 * Builds a two-entry summary of a feed, with index 0 holding an image URL and index 1 a short
 * text. It parses the feed's JSON content into the bean that matches its type, strips embedded
 * action tags from the text and then cuts it to length. Reposts are summarised from the inner feed
 * they carry. The text entry is never returned empty, while the image entry may stay null.
 */
package com.zenvolio.app.module.base.feed.publish;

import android.text.TextUtils;

import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.bean.FeedContentCard;
import com.zenvolio.app.module.base.feed.bean.FeedContentImage;
import com.zenvolio.app.module.base.feed.bean.FeedContentRepost;
import com.zenvolio.app.module.base.feed.bean.FeedContentText;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedSummaryUtil {

    // 如果文本中带有operateAction信息，提取出具体显示的文字
    private static String replaceOperateActions(String content) {
        // Null or empty input skips the search and is returned unchanged.
        if (!TextUtils.isEmpty(content)) {
            // The group is non-greedy and also matches newlines, so it stops at the first closing
            // tag. Two tags on one line are therefore removed one at a time, not as one span.
            Pattern actionPattern = Pattern.compile("<a>([\\s\\S]*?)<\\/a>");
            Matcher matcher = actionPattern.matcher(content);
            if (matcher.find()) {
                String operateStr = matcher.group(1);
                OperateAction action = JsonUtils.gson.fromJson(operateStr, OperateAction.class);
                String actionStr = content.substring(matcher.start(), matcher.end());
                // The tag body is parsed as an OperateAction JSON object, and the whole tag is
                // replaced by its getCon() text. String.replace swaps every identical copy of the
                // tag at once, so 'Go <a>{…}</a> now' whose action text is 'here' becomes 'Go here
                // now'.
                content = content.replace(actionStr, action.getCon());

                // The method recurses on the new text until no tag remains, and each call removes
                // at least one tag.
                return replaceOperateActions(content);
            }
        }
        return content;
    }

    /**
     * 文本, 图片, 视频
     */
    private static String[] getRepostSummary(FeedContentRepost repost) {
        // Returns [image, text] for the reposted feed. Types other than 1, 2 and 3 leave both
        // entries null, and the text is left raw for getFeedSummary to clean.
        String[] summary = new String[2];
        Feed feed = repost.getFeed();

        switch (feed.getFeedType()) {
            case 1:
                FeedContentText contentText = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentText.class);
                summary[0] = feed.getSenderImg();
                summary[1] = contentText.getText();
                break;
            case 2:
                FeedContentImage contentImage = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentImage.class);
                // Only the first image is used, and a null or empty array leaves the image entry
                // null.
                if (contentImage.getImages() != null && contentImage.getImages().length > 0) {
                    summary[0] = contentImage.getImages()[0];
                }
                summary[1] = contentImage.getText();
                break;
            case 3:
                FeedContentVideo video = JsonUtils.gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                summary[0] = video.getVideoImage();
                summary[1] = video.getText();
                break;
        }

        return summary;
    }

    public static String[] getFeedSummary(Feed feed) {
        String[] summary = new String[2]; // 0: image, 1: description
        Gson gson = JsonUtils.gson;
        // 1: 文本, 2: 图片, 3: 视频, 5: 转发, 8: 卡片
        switch (feed.getFeedType()) {
            case 1:
                FeedContentText contentText = gson.fromJson(feed.getFeedContent(), FeedContentText.class);
                summary[0] = "";
                summary[1] = replaceOperateActions(contentText.getText());
                // Truncation runs after tag replacement, so the limit counts visible text rather
                // than the JSON inside tags.
                summary[1] = truncate(summary[1]);
                break;
            case 2:
                FeedContentImage contentImage = gson.fromJson(feed.getFeedContent(), FeedContentImage.class);

                if (contentImage.getImages() != null && contentImage.getImages().length > 0) {
                    summary[0] = contentImage.getImages()[0];
                }
                summary[1] = replaceOperateActions(contentImage.getText());
                summary[1] = truncate(summary[1]);
                break;
            case 3:
                FeedContentVideo contentVideo = gson.fromJson(feed.getFeedContent(), FeedContentVideo.class);
                summary[0] = contentVideo.getVideoImage();
                summary[1] = replaceOperateActions(contentVideo.getText());
                summary[1] = truncate(summary[1]);
                break;
            case 5:
                FeedContentRepost contentRepost = gson.fromJson(feed.getFeedContent(), FeedContentRepost.class);

                String[] repostSummary = getRepostSummary(contentRepost);
                summary[0] = repostSummary[0];
                summary[1] = replaceOperateActions(repostSummary[1]);
                summary[1] = truncate(summary[1]);
                break;
            case 8:
                FeedContentCard card = gson.fromJson(feed.getFeedContent(), FeedContentCard.class);
                summary[0] = card.getImage();
                summary[1] = replaceOperateActions(card.getTitle());
                summary[1] = truncate(summary[1]);
                break;
        }

        // Unknown feed types and feeds without text both end here with a single space, so callers
        // always get a non-empty description.
        if (TextUtils.isEmpty(summary[1])) {
            summary[1] = " ";
        }

        return summary;
    }

    private static String truncate(String summary) {
        // Texts longer than 50 characters are cut to their first 49. A 60-character text returns
        // 49 characters, a text of exactly 50 is kept whole, and null passes through.
        if (!TextUtils.isEmpty(summary) && summary.length() > 50) {
            return summary.substring(0, 49);
        } else {
            return summary;
        }
    }
}
