/*
 * Replaces each [e]...[/e] tag in a string with the characters for the hexadecimal code point or
 * points it carries, leaving tags that fail to decode unchanged. replaceEmojiTags compiles the
 * case-insensitive pattern, and replaceEmojiTagsFrom rewrites one tag per call, then recurses from
 * just past the inserted text until no tag remains after that point.
 */
package com.zenvolio.app.emoji;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiParser {

	public static String replaceEmojiTags(String target) {
		Pattern emoticonsPattern = Pattern.compile(
				"\\[e\\](.*?)\\[/e\\]", Pattern.CASE_INSENSITIVE);
		return replaceEmojiTagsFrom(target, emoticonsPattern, 0);
	}

	private static String replaceEmojiTagsFrom(String target, Pattern emoticonsPattern, int begin) {
		Matcher matcher = emoticonsPattern.matcher(target);
		int end;
		while (matcher.find()) {
			String group = matcher.group();
			// Matches before begin were handled by earlier calls; skipping them stops an
			// undecodable tag from being retried forever.
			if (matcher.start() < begin) {
				continue;
			}
			String emojiString;
			// Bad hex or an out-of-range code point throws IllegalArgumentException, and a missing
			// second part throws ArrayIndexOutOfBoundsException; either way the tag text is kept.
			try {
				emojiString = decodeEmoji(group);
			} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
				emojiString = group;
			}
			// replace swaps every identical occurrence of this tag at once, not just this match.
			target = target.replace(group, emojiString);
			// The resume point is just past the inserted text; a single supplementary code point
			// yields two chars, so start 4 gives end 6.
			end = matcher.start() + emojiString.length();
			if (end < target.length()) {
				target = replaceEmojiTagsFrom(target, emoticonsPattern, end);
			}
			// target has changed, so this matcher is stale; the recursive call rescans the new
			// string.
			break;
		}
		return target;
	}
	
    private static String decodeEmoji(String emoji) {
    	emoji = emoji.replace("[e]", "");
    	emoji = emoji.replace("[/e]", "");
    	// The hex starts after the first underscore; with no underscore indexOf gives -1 and the
    	// whole text is used.
    	int start = emoji.indexOf("_"); 
        String sEmojiHex = emoji.substring(start + 1); 
        String sEmoji;
        // Fewer than six hex digits is one code point, e.g. '1f600'; longer text is split on
        // underscores into two code points, e.g. '1f1fa_1f1f8', whose chars are joined.
        if(sEmojiHex.length() < 6) { 
        	sEmoji = new String(Character.toChars(Integer.parseInt(sEmojiHex, 16)));
        } else { 
        	String[] sEmojis = sEmojiHex.split("_");
                char[] chars0 = Character.toChars(Integer.parseInt(sEmojis[0], 16));
                char[] chars1 = Character.toChars(Integer.parseInt(sEmojis[1], 16));
                int len = chars0.length + chars1.length;
                char[] chars = new char[len];
                for (int i = 0; i < chars0.length; i++) { 
                    chars[i] = chars0[i];
                }
                for (int i = chars0.length; i < chars.length; i++) {
                    chars[i] = chars1[i - chars0.length];
                }
                sEmoji = new String(chars);
        }
        return sEmoji;
    }
}
