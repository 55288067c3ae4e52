/*
 * Maps a server URL to a local file path and checks that file before handing the path out.
 * setupServerUrlLocalPathRelationship records the path together with the file's current length.
 * getLocalPathByServerUrl returns the path only while a regular file of that same length is still
 * there. Once the file is gone or its size differs, it deletes the mapping through
 * deleteServerUrlLocalPathRelationship. Each step reports to EventStats under the CommonHandler
 * tag.
 */
package com.zenvolio.app.database.handler;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ServerUrlLocalPathRelationship;
import com.zenvolio.app.database.dao.ServerUrlLocalPathRelationshipDao;
import com.zenvolio.app.util.EventStats;
import de.greenrobot.dao.query.WhereCondition;

import java.io.File;

public class ServerUrlLocalPathHandler {

    public static String getLocalPathByServerUrl(String serverUrl) {
        // Empty input and anything not starting with "http" (https included) return null without
        // touching the database.
        if(TextUtils.isEmpty(serverUrl) || !serverUrl.startsWith("http"))
            return null;

        ServerUrlLocalPathRelationship relationship = null;
        try {
            long t1 = System.currentTimeMillis();

            // limit(1) makes unique() return the first row for this URL or null, even if setup
            // stored the URL more than once.
            relationship = (ServerUrlLocalPathRelationship) AppApplication.getUserDaoSession().getServerUrlLocalPathRelationshipDao().queryBuilder()
                    .where(ServerUrlLocalPathRelationshipDao.Properties.ServerUrl.eq(serverUrl), new WhereCondition[0])
                    .limit(1).unique();

            EventStats.trackEvent("CommonHandler", "getLocalPathByServerUrl() cost time " + (System.currentTimeMillis() - t1) + ", url=" + serverUrl);
        } catch (Exception e) {
            // A failed query leaves relationship null, so the method ends in the null branch
            // below.
            EventStats.trackEvent("CommonHandler", "getLocalPathByServerUrl() Exception=" + e.getMessage());
            e.printStackTrace();
        }

        if(relationship == null) {
            EventStats.trackEvent("CommonHandler", "getLocalPathByServerUrl() relationship == null");
            return null;
        } else {
            String path = relationship.getLocalPath();
            long fileLength = relationship.getFileLength();
            // A stored record with a null path is kept, not deleted, and null is returned.
            if(path != null) {
                File file = new File(path);
                if (file.exists() && !file.isDirectory()) {
                    // a file whose size changed since it was recorded is treated as stale
                    if(file.length() == fileLength) {
                        EventStats.trackEvent("CommonHandler", "getLocalPathByServerUrl() url=" + serverUrl + ", localPath=" + path);
                        return path;
                    }
                    else{
                        // Example: a record of 2048 bytes for a file now 1024 bytes long removes
                        // the mapping and returns null.
                        EventStats.trackEvent("CommonHandler", "getLocalPathByServerUrl() 本地文件已被修改");
                        deleteServerUrlLocalPathRelationship(serverUrl);
                    }
                }
                else{
                    // A missing file, or a directory at the path, also drops the mapping.
                    EventStats.trackEvent("CommonHandler", "getLocalPathByServerUrl() 本地文件不存在");
                    deleteServerUrlLocalPathRelationship(serverUrl);
                }
            } else{
                EventStats.trackEvent("CommonHandler", "getLocalPathByServerUrl() localPath == null");
            }
        }
        return null;
    }

    /**
     * localPath must not be null, because new File(null) throws outside the try. The length
     * recorded here is what getLocalPathByServerUrl later compares against. Nothing is stored for
     * a missing file or a directory.
     */
    public static void setupServerUrlLocalPathRelationship(String serverUrl, String localPath) {
        long t1 = System.currentTimeMillis();

        File file = new File(localPath);

        if (file.exists() && !file.isDirectory()) {
            ServerUrlLocalPathRelationship relationship = new ServerUrlLocalPathRelationship();
            relationship.setServerUrl(serverUrl);
            relationship.setLocalPath(localPath);
            relationship.setFileLength(file.length());
            try {
                // Each call inserts a new row without looking for an existing one for the same
                // URL; a failed insert is only printed, and the timing event is still logged.
                AppApplication.getUserDaoSession().getServerUrlLocalPathRelationshipDao().insert(relationship);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventStats.trackEvent("CommonHandler", "setupServerUrlLocalPathRelationship() cost time " + (System.currentTimeMillis() - t1) + ", serverUrl=" + serverUrl + ", localPath=" + localPath);
        }
        else{
            EventStats.trackEvent("CommonHandler", "setupServerUrlLocalPathRelationship() 本地文件不存在");
        }
    }

    public static void deleteServerUrlLocalPathRelationship(String url) {
        // A null url is only logged; nothing is deleted.
        if(url == null) {
            EventStats.trackEvent("CommonHandler", "deleteServerUrlLocalPathRelationship() url == null");
        } else {
            try {
                // Deletes directly in the database without detaching loaded entities; the success
                // event is logged only when no exception occurred.
                AppApplication.getUserDaoSession().getServerUrlLocalPathRelationshipDao().queryBuilder()
                        .where(ServerUrlLocalPathRelationshipDao.Properties.ServerUrl.eq(url), new WhereCondition[0])
                        .limit(1).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                EventStats.trackEvent("CommonHandler", "deleteServerUrlLocalPathRelationship() delete succeed, url=" + url);
            } catch (Exception e) {
                e.printStackTrace();
                EventStats.trackEvent("CommonHandler", "deleteServerUrlLocalPathRelationship() delete failed");
            }
        }
    }
}
