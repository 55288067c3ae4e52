/*
 * Static helpers for interest tags. They build TagItem chips, remember per interest in preferences
 * whether its tag was saved, look up a module's tag list for an interest, and pick distinct random
 * colors or indices through pickRandomIndices.
 */
package com.zenvolio.app.module.outdoors.util;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.request.account.ArticleModule;
import com.zenvolio.app.view.tag.TagItem;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class InterestTagHelper {

	private static int[] TAG_COLORS = new int[]{-24451, -733085, -9907730, -8856175, -8149521
			, -4285978, -222795};

	public static TagItem createTag(String text, int color, Context context) {
		TagItem tag = new TagItem();
		tag.setText("#" + text);
		tag.setTextSize(12f);
		tag.setBackgroundColor(color);
		tag.setLeftPadding(12);
		tag.setRightPadding(12);
		return tag;
	}

	public static void setTagSaved(long interestId, boolean flag) {
		PreferenceUtil.putBoolean(tagKey(interestId), flag);
	}

	public static boolean isTagSaved(long interestId) {
		return PreferenceUtil.getBoolean(tagKey(interestId), false);
	}

	/**
	 * One boolean preference per interest, keyed by the interest id appended to a fixed prefix.
	 */
	private static String tagKey(long interestId) {
		return "interest_tag_" + interestId;
	}

	public static List<String> findModuleTags(long interestId, int moduleType) {
		List<String> tags = null;
		// Any exception anywhere along the lookup chain is caught and printed, so callers get null
		// instead.
		try {
			Iterator<ArticleModule> iterator = AppApplication.getRoleByInterest(interestId).getInterest().getModules().iterator();
			while (iterator.hasNext()) {
				ArticleModule m = iterator.next();
				// Only the first module with the requested type is used; null is returned when
				// none matches.
				if (m.getModuleType() == moduleType) {
					tags = m.getTags();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tags;
	}

	public static int[] pickColors(int num) {
		int[] result = null;
		// Asking for more colors than the table holds returns null; otherwise each returned color
		// is distinct.
		if (num <= TAG_COLORS.length) {
			int[] indexes = pickRandomIndices(0, TAG_COLORS.length - 1, num);
			result = new int[num];
			for (int i = 0; i < indexes.length; i++) {
				result[i] = TAG_COLORS[indexes[i]];
			}
		}
		return result;
	}

	public static int[] pickIndices(int num, int total) {
		// num is clamped to total, so pickIndices(5, 3) returns 0, 1 and 2 in random order; a
		// total of 0 yields null.
		return pickRandomIndices(0, total - 1, num > total ? total : num);
	}

	public static int[] pickRandomIndices(int start, int end, int num) {
		int total = end - start + 1;
		// Returns null for an empty range or too many picks; a num of 0 gives an empty array.
		if (end < start || num > total) return null;

		//将start-end之间的所有整数依次放入数组里
		int[] idxs = new int[total];
		for (int i = start; i < start + total; i++)
			idxs[i - start] = i;

		//从数字中随机抽取
		int[] result = new int[num];
		Random rand = new Random();
		int lastLen = total;
		int index;
		for (int i = 0; i < result.length; i++)
		{
			// The picked slot is overwritten by the last live entry and the live length shrinks,
			// so no value repeats. For start 0 and end 4, a first index of 1 gives result 1 and
			// leaves idxs as 0,4,2,3,4 with a live length of 4.
			index = Math.abs(rand.nextInt() % lastLen);
			result[i] = idxs[index];
			idxs[index] = idxs[lastLen - 1];
			lastLen --;
		}

		return result;
	}

}
