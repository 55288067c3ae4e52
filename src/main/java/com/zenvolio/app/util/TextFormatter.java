package com.zenvolio.app.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvolio.app.activity.H5Activity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.emoji.EmojiParser;
import com.zenvolio.app.module.base.feed.activity.FeedListActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the texts of feeds, comments and chat messages into what a TextView shows: emoji tags
 * ("[e]…[/e]") become emoji, "#subject#" opens that subject's feed list, web links open in
 * H5Activity and a named role opens its profile. Tapping needs a movement method that handles
 * ClickableSpan on the view.
 */
public class TextFormatter {

    /** Web links: http(s) URLs and bare "www." hosts, up to the first blank or CJK character. */
    static final Pattern URL = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /** A subject: text between two '#' with no '#' or line break inside. */
    static final Pattern SUBJECT = Pattern.compile("#([^#\\n]+)#");

    /** The colour of subjects, names and links that have no colour of their own. */
    private static final int LINK_COLOR = 0xFF3B7BD5;

    /**
     * The plain text: emoji tags decoded, nothing marked. Null gives "".
     */
    public static String format(String text) {
        return text == null ? "" : EmojiParser.replaceEmojiTags(text);
    }

    /**
     * Emoji decoded, subjects and links marked and clickable. A subject opens the subject's feed
     * list (FeedListActivity type 4).
     */
    public static Spanned formatText(String text, Context context) {
        return formatText(text, context, 0, 4, null);
    }

    /**
     * As formatText(text, context); a subject opens its list inside the club given by clubId,
     * clubRole and clubLogo (the extras of a club's feed list).
     */
    public static Spanned formatText(String text, Context context, final long clubId, final int clubRole,
                                     final String clubLogo) {
        SpannableString result = new SpannableString(format(text));
        Matcher m = SUBJECT.matcher(result);
        while (m.find()) {
            final String subject = m.group(1);
            result.setSpan(new ColoredClickSpan(LINK_COLOR) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(widget.getContext(), FeedListActivity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("subject", subject);
                    intent.putExtra("club_id", clubId);
                    intent.putExtra("club_role", clubRole);
                    intent.putExtra("club_logo", clubLogo);
                    widget.getContext().startActivity(intent);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        markLinks(result, LINK_COLOR);
        return result;
    }

    /**
     * Emoji decoded and links clickable, in the colour resource colorRes.
     */
    public static Spanned highlightLinks(String text, int colorRes) {
        return highlightLinks(text, AppApplication.getAppContext(), colorRes);
    }

    public static Spanned highlightLinks(String text, Context context, int colorRes) {
        SpannableString result = new SpannableString(format(text));
        markLinks(result, context.getResources().getColor(colorRes));
        return result;
    }

    /**
     * "回复" + replyName + "：" + content, the name opening the profile of role replyId.
     */
    public static Spanned formatReplyText(String content, String replyName, long replyId) {
        SpannableStringBuilder sb = new SpannableStringBuilder("回复");
        int start = sb.length();
        sb.append(replyName == null ? "" : replyName);
        sb.setSpan(new ProfileSpan(replyId), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("：").append(format(content));
        return sb;
    }

    /** "@name:", the head of a reposted text. */
    public static String buildAtPrefix(String name) {
        return "@" + name + ":";
    }

    /** a followed by b, a null part counting as empty. */
    public static String concat(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    /**
     * The text as formatText shows it, with the first "@name" opening the profile of role
     * senderId.
     */
    public static Spanned linkSender(String text, String name, long senderId, Context context) {
        SpannableStringBuilder sb = new SpannableStringBuilder(formatText(text, context));
        String at = "@" + name;
        int start = sb.toString().indexOf(at);
        if (name != null && start >= 0) {
            sb.setSpan(new ProfileSpan(senderId), start, start + at.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    private static void markLinks(SpannableString text, int color) {
        Matcher m = URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            final String target = url.startsWith("www.") ? "http://" + url : url;
            text.setSpan(new ColoredClickSpan(color) {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(widget.getContext(), H5Activity.class);
                    intent.putExtra("url", target);
                    widget.getContext().startActivity(intent);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** A clickable span drawn in one colour without underline. */
    abstract static class ColoredClickSpan extends ClickableSpan {
        final int color;

        ColoredClickSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /** Opens the profile of one role. */
    static class ProfileSpan extends ColoredClickSpan {
        final long roleId;

        ProfileSpan(long roleId) {
            super(LINK_COLOR);
            this.roleId = roleId;
        }

        @Override
        public void onClick(View widget) {
            BaseUtils.startPersonalProfile(widget.getContext(), roleId);
        }
    }
}
