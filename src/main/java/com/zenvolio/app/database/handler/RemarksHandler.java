/*
 * Keeps user remarks, per role, type and key, in the user's greenDAO session: lookups by key,
 * substring search, a single upsert, and full replacement from a list. Each method times itself
 * through EventStats, but the early-return paths skip the timing event. addRemarkList wipes the
 * whole table through clearRemarks before inserting, while addOrUpdateRemark edits one row in
 * place or falls back to addRemark.
 */
package com.zenvolio.app.database.handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.database.bean.Remarks;
import com.zenvolio.app.database.dao.RemarksDao;
import com.zenvolio.app.network.restful.api.request.profile.Remark;

import java.util.ArrayList;
import java.util.List;

public class RemarksHandler {

	/**
	 * The raw query string is itself sent as an EventStats event. It is wrapped in % for a LIKE
	 * substring match, so a % or _ in the query acts as a wildcard, and a null query becomes the
	 * literal text "null".
	 */
	public static List<Remarks> searchRemarks(long rid, int type, String queryStr){

		EventStats.trackEvent("RemarksHandler", queryStr);
		long startTime = System.currentTimeMillis();
		List<Remarks> remarkses = null;
		try{
			remarkses = AppApplication.getUserDaoSession().getRemarksDao().queryBuilder()
					.where(RemarksDao.Properties.Type.eq(type), RemarksDao.Properties.Rid.eq(rid),
							RemarksDao.Properties.Remark.like("%" + queryStr + "%"))
					.list();
			// A non-null list returns here, so the timing event below only fires when the query
			// throws or yields null.
			if(remarkses != null){
				return remarkses;
			}
		}catch (Exception e){
		}
		EventStats.trackEvent("RemarksHandler",
				"searchRemarks() cost time "
						+ (System.currentTimeMillis() - startTime));
		return remarkses;
	}

	/**
	 * Deletes every remark for every role and type, not just one role's.
	 */
	private static void clearRemarks() {

		long startTime = System.currentTimeMillis();
		try{
			AppApplication.getUserDaoSession().getRemarksDao().deleteAll();
		}catch (Exception e){}
		EventStats.trackEvent("RemarksHandler",
				"clearRemarks() cost time "
						+ (System.currentTimeMillis() - startTime));
	}

	/**
	 * Nothing here catches database errors, unlike the other methods, so they reach the caller.
	 * For an existing row only the remark text changes; uid and time stay as first stored.
	 */
	public static void addOrUpdateRemark(Remark remark){

		long startTime = System.currentTimeMillis();
		Remarks remarks = AppApplication.getUserDaoSession().getRemarksDao().queryBuilder()
				.where(RemarksDao.Properties.Type.eq(remark.getType()),
						RemarksDao.Properties.Key.eq(remark.getKey()),
						RemarksDao.Properties.Rid.eq(remark.getRid()))
				.limit(1).unique();
		if (remarks != null) {
			remarks.setRemark(remark.getRemark());
			AppApplication.getUserDaoSession().getRemarksDao().update(remarks);
		} else {
			addRemark(remark);
		}
		EventStats.trackEvent("RemarksHandler",
				"addOrUpdateRemark() cost time "
						+ (System.currentTimeMillis() - startTime));
	}

	public static void addRemarkList(List<Remark> remarks){

		long startTime = System.currentTimeMillis();
		// A null or empty list leaves the existing remarks alone instead of clearing them.
		if (remarks != null && remarks.size() > 0) {
			try{
				// Clearing and inserting are separate steps, so if the insert throws, the table is
				// left empty.
				clearRemarks();
				List<Remarks> remarksList = new ArrayList<>();
				for(Remark item : remarks){
					Remarks i = new Remarks();
					i.setKey(item.getKey());
					i.setRemark(item.getRemark());
					i.setRid(item.getRid());
					i.setUid(item.getUid());
					i.setTime(item.getTime());
					i.setType(item.getType());
					remarksList.add(i);
				}
				if(remarksList.size() > 0){
					AppApplication.getUserDaoSession().getRemarksDao().insertInTx(remarksList);
				}
			}catch (Exception e){}

			EventStats.trackEvent("RemarksHandler",
					"addRemarkList() cost time "
							+ (System.currentTimeMillis() - startTime));
		}
	}

	/**
	 * id is matched against the Rid column. Timing is reported only when no remark is found or the
	 * query fails.
	 */
	public static String getRemark(long id, int remarkType, String key) {

		long startTime = System.currentTimeMillis();
		Remarks remarks = null;

		try{
			remarks = AppApplication.getUserDaoSession().getRemarksDao().queryBuilder()
					.where(RemarksDao.Properties.Type.eq(remarkType),
							RemarksDao.Properties.Key.eq(key),
							RemarksDao.Properties.Rid.eq(id))
					.limit(1).unique();
			if(remarks != null){
				return remarks.getRemark();
			}
		}catch (Exception e){}

		EventStats.trackEvent("RemarksHandler",
				"getRemark() cost time "
						+ (System.currentTimeMillis() - startTime));
		return null;
	}

	/**
	 * A failed insert is swallowed, so addOrUpdateRemark cannot tell that the remark was not
	 * stored.
	 */
	private static void addRemark(Remark remark) {

		long startTime = System.currentTimeMillis();
		Remarks remarks = new Remarks();
		remarks.setKey(remark.getKey());
		remarks.setRemark(remark.getRemark());
		remarks.setRid(remark.getRid());
		remarks.setUid(remark.getUid());
		remarks.setTime(remark.getTime());
		remarks.setType(remark.getType());
		try{
			AppApplication.getUserDaoSession().getRemarksDao().insert(remarks);
		}catch (Exception e){}

		EventStats.trackEvent("RemarksHandler",
				"addRemark() cost time "
						+ (System.currentTimeMillis() - startTime));
	}

}
