/*
 * Downloads per-role theme archives one at a time, extracts them into the app's private theme
 * directory, seeds that directory from bundled assets, and picks which theme.apk the current role
 * should load. downloadTheme walks the role list by index: an entry without a style posts
 * ThemeRetryTask, an already extracted style recurses to the next index at once, and any other
 * entry starts a download whose ThemeDownloadCallback unzips it and posts the next index after 5
 * seconds. The chain ends when the index reaches the list size. Every apk path here has the form
 * <theme dir>/<style>/theme.apk.
 */
package com.zenvolio.app.theme;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.transfer.FileDownloader;
import com.zenvolio.app.util.BaseUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ThemeManager {

    /**
     * Returns the HttpHandler of a download started by this call, or null when the list is
     * exhausted, the entry is deferred, or the entry was skipped.
     */
    public static HttpHandler downloadTheme(Handler handler, final BaseActivity activity,
                                    final List<UserRole> themes, final int index) {
        // End of the chain: an index at or past the size starts nothing, e.g. index 3 of a 3-entry
        // list.
        if (themes.size() <= index) {
            return null;
        }

        // An entry with no interest or Android style is skipped after 5 seconds through
        // ThemeRetryTask, which asks for index + 1.
        if (themes.get(index).getInterest() == null || TextUtils.isEmpty(themes.get(index).getInterest().getAndroidStyle())) {
            handler.postDelayed(new ThemeRetryTask(activity, handler, themes, index), 5000);
            return null;
        }
        final String style = themes.get(index).getInterest().getAndroidStyle();
        String url = "https://media.example/style/android/" + style + ".zip";
        String theme_file_path = AppPaths.mediaContainer + style + ".zip";
        // Extraction targets the root of this directory, so the style subdirectory checked below
        // exists only if the archive's entries sit in a folder of that name.
        String theme_path = activity.getDir("theme", Context.MODE_PRIVATE).getAbsolutePath();
        File theme_file_p = new File(theme_path + "/" + style);
        if (!theme_file_p.exists()) {//主题目录不存在
            File file = new File(AppPaths.mediaContainer);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The download lands under a name ending in 'temp' and is renamed only after a 200 or
            // 206 response, so an incomplete download stays under the temp name.
            String downloadTargetPath = theme_file_path + "temp";
            // Target and zip path are the same value because the callback unzips the file it just
            // renamed.
            return FileDownloader.download(url, downloadTargetPath, new ThemeDownloadCallback(downloadTargetPath,
                    theme_file_path, theme_file_path, theme_path, index, handler, activity, themes));
        } else {
            // Already extracted: continue at once with the next index; recursion depth grows with
            // each consecutive extracted style, and the nested call's handler is bound here.
            activity.bindXUtilsCallback(downloadTheme(handler, activity, themes, index + 1));
        }

        return null;
    }

    /**
     * Extracts every file entry under path, with parent directories created by createThemeFile;
     * directory entries are skipped since folders are made on demand. Returns 0 on completion, and
     * failures surface as IOException.
     */
    static int unzipTheme(File file, String path) throws IOException {
        ZipFile zipFile = new ZipFile(file);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        OutputStream os = null;
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        try {
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory()) {
                    File target = createThemeFile(path, entry.getName());
                    // Entries that resolve outside path are skipped.
                    if (target == null) {
                        continue;
                    }
                    os = new BufferedOutputStream(new FileOutputStream(target));
                    is = new BufferedInputStream(zipFile.getInputStream(entry));
                    while ((len = is.read(buf, 0, 1024)) != -1) {

                        os.write(buf, 0, len);
                    }
                    // Each entry's streams are closed before the next entry is opened, so at most
                    // one pair is open.
                    is.close();
                    os.close();
                }
            }
        } finally {
            // Closes the streams of a copy interrupted by an exception; the zip file is closed in
            // every case.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            zipFile.close();
        }
        return 0;
    }

    /**
     * Maps an entry name such as 'blue/res/bg.png' to <path>/blue/res/bg.png, creating the
     * intermediate directories, and returns null when the result lies outside path.
     */
    private static File createThemeFile(String path, String zipEntryName) {
        File file = null;
        String names[] = zipEntryName.split("/");
        file = new File(path);
        if (names.length > 1) {
            for (int i = 0; i < names.length - 1; i++) {
                String f = names[i];
                try {
                    // Re-reads each segment's ISO-8859-1 bytes as GB2312 text; the else branch
                    // below applies no such conversion to a single-segment name.
                    f = new String(f.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                file = new File(file, f);
            }
            // Checked before mkdirs so that a segment such as '..' creates no directory outside
            // path.
            if (!isWithinDir(file, path)) {
                return null;
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            String f = names[names.length - 1];
            try {
                f = new String(f.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            file = new File(file, f);
        } else {
            file = new File(file, names[0]);
        }
        // This second check covers the final name, including single-segment entries.
        if (!isWithinDir(file, path)) {
            return null;
        }
        return file;
    }

    /**
     * Compares canonical paths, so '..' and symbolic links are resolved first; an I/O error counts
     * as outside.
     */
    private static boolean isWithinDir(File file, String path) {
        try {
            String base = new File(path).getCanonicalPath();
            String target = file.getCanonicalPath();
            // The separator suffix keeps a sibling such as /data/theme2 from matching the base
            // /data/theme.
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null style is concatenated as the text null in the path.
     */
    private static String getThemeApkPath(String style) {
        return AppApplication.getAppContext().getDir("theme", Context.MODE_PRIVATE).getAbsolutePath() + "/" + style + "/theme.apk";
    }

    /**
     * Copies one bundled asset to <theme_path>/<fileUrl>, with createThemeFile making the parent
     * folder; I/O errors are printed and the copy is abandoned.
     */
    private static void copyAssetTheme(String theme_path, String assetUrl, String fileUrl) {
        InputStream is = null;
        OutputStream os = null;
        byte[] buf = new byte[1024];
        int len = 0;
        try {
            is = AppApplication.getAppContext().getAssets().open(assetUrl);
            File dest = createThemeFile(theme_path, fileUrl);
            os = new BufferedOutputStream(new FileOutputStream(dest));
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            is.close();
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the apk path chosen by getCurrentThemeApkPath exists on disk.
     */
    public static boolean isCurrentThemeDownloaded() {
        return new File(getCurrentThemeApkPath()).exists();
    }

    /**
     * Falls back only when the role's own style apk is absent and the fallback apk exists.
     * Interest id 1000 uses 'finger'; operate type 12 uses 'outdoors' and 15 uses 'shopping', but
     * only when the role's interest id differs from the company one. Otherwise the role's own
     * style path is returned even if that file does not exist.
     */
    public static String getCurrentThemeApkPath() {
        UserRole currentRole = AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId());
        // Operate type is 0 when there is no role or interest, which rules out the 12/15 branch;
        // the repeated role lookup there runs only after this lookup found a role.
        int opetationType = currentRole != null && currentRole.getInterest() != null ? currentRole.getInterest().getOperateType() : 0;
        String themeApkPath = "";
        if (AppApplication.getCachedInterestId() == 1000 && !new File(getThemeApkPath(getCurrentStyleName())).exists()
                && new File(getNamedThemeApkPath("finger")).exists()) {
            themeApkPath = getNamedThemeApkPath("finger");
        } else if ((opetationType == 12 || opetationType == 15)
                && AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()).getInterestId() != BaseUtils.getCompanyInterestId(AppApplication.getAppContext())
                && !new File(getThemeApkPath(getCurrentStyleName())).exists()) {
            if (opetationType == 12 && new File(getNamedThemeApkPath("outdoors")).exists()) {
                return getNamedThemeApkPath("outdoors");
            } else if (opetationType == 15 && new File(getNamedThemeApkPath("shopping")).exists()) {
                return getNamedThemeApkPath("shopping");
            } else {
                themeApkPath = getThemeApkPath(getCurrentStyleName());
            }
        } else {
            themeApkPath = getThemeApkPath(getCurrentStyleName());
        }

        return themeApkPath;
    }

    /**
     * Same layout as getThemeApkPath, used here for fixed fallback and asset folder names.
     */
    private static String getNamedThemeApkPath(String style) {
        return AppApplication.getAppContext().getDir("theme", Context.MODE_PRIVATE).getAbsolutePath() + "/" + style + "/theme.apk";
    }


    /**
     * Copies each asset folder theme/<name>/theme.apk to <theme dir>/<name>/theme.apk unless that
     * file exists. If listing fails, the array stays empty and nothing is copied.
     */
    public static void copyBundledThemes() {
        String[] themeNames = {};
        try {
            themeNames = AppApplication.getAppContext().getAssets().list("theme");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String theme_path = AppApplication.getAppContext().getDir("theme", Context.MODE_PRIVATE).getAbsolutePath();
        if (themeNames.length > 0) {
            for (String name : themeNames) {

                if (!new File(getNamedThemeApkPath(name)).exists()) {
                    String assetUri = "theme/" + name + "/" + "theme.apk";
                    String fileUrl = name + "/" + "theme.apk";
                    copyAssetTheme(theme_path, assetUri, fileUrl);
                }
            }
        }
    }

    /**
     * Returns the current role's Android style, or null when there is no role or interest; the
     * role is looked up as many as three times.
     */
    private static String getCurrentStyleName() {
        return AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()) != null
                && AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()).getInterest() != null ?
                AppApplication.getCurrentUserRole(AppApplication.getCachedInterestId()).getInterest().getAndroidStyle() : null;
    }
}
