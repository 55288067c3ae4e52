package com.zenvolio.app.config;

import android.os.Environment;

/**
 * Folders of the app's files on external storage. Each folder path ends with "/", so callers append
 * a file name; rootPath alone has no trailing "/". Names that stand for the same folder share it.
 */
public class AppPaths {

    private static final String external = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** The app's folder, e.g. "/sdcard/zenvolio". */
    public static final String rootPath = external + "/zenvolio";
    public static final String storageRoot = rootPath + "/";

    /** Downloaded images, e.g. from the image viewer. */
    public static final String cacheDir = storageRoot + "cache/";
    /** Images saved from chat and goods, cleared with the cache. */
    public static final String IMAGE_DIR = storageRoot + "image/";
    /** Compressed copies of photos before upload, named "..._temp". */
    public static final String IMAGE_TEMP_DIR = storageRoot + "compress/";
    public static final String compressedImageDir = IMAGE_TEMP_DIR;
    /** Cropped photos. */
    public static final String CROP_DIR = storageRoot + "crop/";
    /** Pictures saved to the phone for the user (QR codes, photos), shown in the gallery. */
    public static final String PICTURE_DIR = external + "/" + Environment.DIRECTORY_PICTURES + "/zenvolio/";
    public static final String IMAGE_SAVE_DIR = PICTURE_DIR;
    public static final String SAVE_IMAGE_PATH = PICTURE_DIR;
    /** Recorded and downloaded voice messages, cleared with the cache. */
    public static final String voiceDir = storageRoot + "voice/";
    public static final String VOICE_DIR = voiceDir;
    /** Recorded and downloaded videos. */
    public static final String videoDir = storageRoot + "video/";
    public static final String VIDEO_DIR = videoDir;
    /** Files received in chat. */
    public static final String CHAT_FILE_DIR = storageRoot + "chat/";
    /** Files downloaded for favourites. */
    public static final String downloadPath = storageRoot + "download/";
    /** Theme packages ("{style}.zip") and what they unpack to. */
    public static final String mediaContainer = storageRoot + "theme/";
    /** Folder of app updates, relative to external storage (for DownloadManager), and its path. */
    public static final String APK_DOWNLOAD_DIR = "zenvolio/apk";
    public static final String APK_DOWNLOAD_PATH = external + "/" + APK_DOWNLOAD_DIR + "/";
}
