/*
 * Turns the server's silence list for a club into two cached ClubForbidden records for the given
 * role. The record saved with 2 holds the all-members flag, and the record saved with 1 holds the
 * personal flag with its start time and period. Each successful response writes both records and
 * then calls loadForbidden(false) on the activity. A failed response changes nothing beyond the
 * base listener's handling.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.handler.ClubForbiddenHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.SilenceGetResponse;
import com.zenvolio.app.network.restful.api.request.circle.SilenceMember;

class SilenceResponseListener extends MyResponseListener {

    final ChatActivity activity;

    /**
     * Role id written as myRoleId into every record saved here.
     */
    final long userRoleId;

    SilenceResponseListener(ChatActivity activity, Context context, long userRoleId) {
        super(context);
        this.activity = activity;
        this.userRoleId = userRoleId;
    }

    @Override
    public void onResponse(Object result) {
        // The cast expects a SilenceGetResponse; any other result type throws ClassCastException.
        handleSilenceResponse((SilenceGetResponse) result);
    }

    public void handleSilenceResponse(SilenceGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) { // 有两条数据时，rid 为 0 的一条是全员禁言，另一条是个人禁言
            // Only lists of one or two entries are read; a null, empty or longer list falls to the
            // last branch, which clears both flags.
            if (response.getList() != null && response.getList().size() >= 1 && response.getList().size() <= 2) {
                SilenceMember sm1 = response.getList().get(0);
                SilenceMember sm2 = null;
                if (response.getList().size() == 2) {
                    sm2 = response.getList().get(1);
                }
                if (sm2 == null) {
                    // With one entry, a rid of 0 means an all-members silence, and any other rid
                    // means a personal one.
                    if (sm1.getRid() == 0) {
                        // 全员禁言数据
                        ClubForbidden clubForbidden = new ClubForbidden();
                        clubForbidden.setClubId(this.activity.club.getId());
                        clubForbidden.setMyRoleId(this.userRoleId);
                        // For club roles 1 and 2, the all-members flag is saved false even though
                        // the silence exists; every other role gets true.
                        if (!(response.getClubRole() == 1 || response.getClubRole() == 2)) {
                            clubForbidden.setIsAllForbidden(true);
                        } else {
                            clubForbidden.setIsAllForbidden(false);
                        }
                        ClubForbiddenHandler.saveClubForbidden(clubForbidden, 2);
                        // 清楚个人禁言数据缓存
                        clubForbidden = new ClubForbidden();
                        clubForbidden.setIsSingleForbidden(false);
                        clubForbidden.setClubId(this.activity.club.getId());
                        clubForbidden.setMyRoleId(this.userRoleId);
                        ClubForbiddenHandler.saveClubForbidden(clubForbidden, 1);

                    } else {
                        // 个人禁言数据
                        ClubForbidden clubForbidden = new ClubForbidden();
                        clubForbidden.setIsSingleForbidden(true);
                        clubForbidden.setClubId(this.activity.club.getId());
                        clubForbidden.setMyRoleId(this.userRoleId);
                        // The entry's openTime and remainTime become the start and period of the
                        // personal silence.
                        clubForbidden.setForbiddenStartTime(sm1.getOpenTime());
                        clubForbidden.setForbiddenPeriod(sm1.getRemainTime());
                        ClubForbiddenHandler.saveClubForbidden(clubForbidden, 1);
                        // 清楚全员禁言数据缓存
                        clubForbidden = new ClubForbidden();
                        clubForbidden.setClubId(this.activity.club.getId());
                        clubForbidden.setMyRoleId(this.userRoleId);
                        clubForbidden.setIsAllForbidden(false);
                        ClubForbiddenHandler.saveClubForbidden(clubForbidden, 2);
                    }
                } else {
                    // 全员禁言数据
                    ClubForbidden clubForbidden = new ClubForbidden();
                    clubForbidden.setClubId(this.activity.club.getId());
                    clubForbidden.setMyRoleId(this.userRoleId);
                    if (!(response.getClubRole() == 1 || response.getClubRole() == 2)) {
                        clubForbidden.setIsAllForbidden(true);
                    } else {
                        clubForbidden.setIsAllForbidden(false);
                    }
                    ClubForbiddenHandler.saveClubForbidden(clubForbidden, 2);
                    // 个人禁言数据
                    clubForbidden = new ClubForbidden();
                    clubForbidden.setIsSingleForbidden(true);
                    clubForbidden.setClubId(this.activity.club.getId());
                    clubForbidden.setMyRoleId(this.userRoleId);
                    // If the first entry has rid 0, the times come from the second, otherwise from
                    // the first. For example, both [rid 0, rid 7] and [rid 7, rid 0] take their
                    // times from the rid 7 entry.
                    if (sm1.getRid() == 0) {
                        clubForbidden.setForbiddenStartTime(sm2.getOpenTime());
                        clubForbidden.setForbiddenPeriod(sm2.getRemainTime());
                    } else {
                        clubForbidden.setForbiddenStartTime(sm1.getOpenTime());
                        clubForbidden.setForbiddenPeriod(sm1.getRemainTime());
                    }
                    ClubForbiddenHandler.saveClubForbidden(clubForbidden, 1);
                }
            } else {
                // 清楚缓存数据
                ClubForbidden clubForbidden = new ClubForbidden();
                clubForbidden.setClubId(this.activity.club.getId());
                clubForbidden.setMyRoleId(this.userRoleId);
                clubForbidden.setIsSingleForbidden(false);
                clubForbidden.setIsAllForbidden(false);
                ClubForbiddenHandler.saveClubForbidden(clubForbidden, 1);
                ClubForbiddenHandler.saveClubForbidden(clubForbidden, 2);
            }
            // Runs after every successful response, once all the saves are done.
            this.activity.loadForbidden(false);
        }
    }
}
