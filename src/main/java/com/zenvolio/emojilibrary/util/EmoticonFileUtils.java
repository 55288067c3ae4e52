/*
 * Static helpers for emoticon packages kept under the app's private "emoticon" directory, where
 * each package is a folder named by its id and holds a "content" folder of images named by
 * emoticon id. unpackAssets fills that directory by unzipping each bundled asset archive through
 * unzipStream. isEmoticonInstalled and getEmoticonPath look inside it, and readConfigJson reads a
 * package's config.json. loadEmoticonImage and loadImageUrl draw an emoticon into an ImageView
 * with Glide, type 1 meaning a GIF and other types a PNG, and buildImageUrl forms a remote address
 * from the same pair of ids.
 */
package com.zenvolio.emojilibrary.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvolio.emojilibrary.bean.EmoticonBean;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class EmoticonFileUtils {


    /**
     * Builds basePath/pkgid/content/id with .gif for type 1 or .png for type 2. The result stays
     * null when the package folder is absent or the type is neither value.
     */
    public static String getEmoticonPath(Context context,String pkgid ,String id,int type){
        String emoticonPath = null;
        // getDir creates the private directory if it does not exist yet.
        String basePath = context.getDir("emoticon", Context.MODE_PRIVATE).getAbsolutePath();

        if (isEmoticonInstalled(context,pkgid)){

            switch (type){
                case 1:
                    emoticonPath = basePath + File.separator + pkgid + File.separator + "content" + File.separator + id +".gif";
                    // A GIF path is returned only if that file is on disk.
                    if (!fileExists(emoticonPath)){
                        emoticonPath = null;
                    }
                    break;

                case 2:
                    emoticonPath = basePath + File.separator + pkgid + File.separator + "content" + File.separator + id + ".png";
                    if (fileExists(emoticonPath)){

                    }
                    break;
            }
        }

        return emoticonPath;
    }


    /**
     * Reads config.json inside the given package folder line by line. readLine drops line breaks,
     * so the lines are joined with nothing between them. On an I/O failure the stack trace is
     * printed and whatever was read so far is returned.
     */
    public static String readConfigJson(File f) {
        StringBuffer json = new StringBuffer();
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(f.getAbsolutePath()+ File.separator + "config.json"));

            BufferedReader in = new BufferedReader(new InputStreamReader(is,"utf-8"));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                json.append(inputLine);
            }
            in.close();
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return json.toString();
    }



    // XORs every byte of the source with every byte of the key
    public static String xorString(String src){
        String finalStr = null;

        try {
            byte[] key = "".getBytes("utf-8");
            byte[] content = src.getBytes("utf-8");
            for (int i = 0; i < content.length; i++) {
                for (int j = 0; j < key.length; j++) {
                    content[i] ^= key[j];
                }
            }
            finalStr = new String(content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return finalStr;
    }

    /**
     * Type 1 picks the .gif extension and any other type keeps .png. The package id and the
     * emoticon id each pass through xorString and are joined with File.separator after the fixed
     * prefix.
     */
    public static String buildImageUrl(String pkgid,String id,int type){

        String imageUrl = "http://emoticon-images.example/biaoqing/";
        String filter = ".png";

        switch (type){
            case 1:
                filter = ".gif";
                break;
        }

        imageUrl += xorString(pkgid) + File.separator + xorString(id) + filter;
        return imageUrl;
    }

    /**
     * Unzips each archive in the assets "emoticon" folder into a folder named by the part of its
     * file name before the first dot, so "pack01.zip" goes to basePath/pack01. An existing folder
     * is skipped, so each package is unpacked once. If listing fails nothing is unpacked, and a
     * failed unzip only prints its stack trace before the loop goes on.
     */
    public static void unpackAssets(Context context){
        String[] assetFiles = null;
        try {
            assetFiles = context.getAssets().list("emoticon");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String packetName;
        if (assetFiles != null && assetFiles.length > 0){
            String basePath = context.getDir("emoticon", Context.MODE_PRIVATE).getAbsolutePath();
            for (String file:assetFiles){
                // Every asset name needs a dot, because with none indexOf returns -1 and substring
                // throws.
                packetName = file.substring(0,file.indexOf("."));
                if (!fileExists(basePath + File.separator + packetName)){
                    try {
                        unzipStream(context.getAssets().open("emoticon" + File.separator + file),basePath+File.separator+packetName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }


    public static void loadEmoticonImage(Context context,String basePath,ImageView imageView,EmoticonBean.Emoticon emoticon){

        if (emoticon.getType() == 1){
            Glide.with(context).load("file://"+basePath+File.separator+"content"+File.separator+emoticon.getId()+".gif")
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(emoticon.getWidth(), emoticon.getHeight())
                    .into(imageView);
        }else{
            Glide.with(context).load("file://"+basePath+File.separator+"content"+File.separator+emoticon.getId() + ".png")
                    .override(emoticon.getWidth(), emoticon.getHeight())
                    .into(imageView);
        }

    }


    /**
     * Creates the destination folder if needed, then copies every zip entry below it through a 1
     * KB buffer. Throws IOException if the destination is not a directory, if the stream is null,
     * or if an entry folder cannot be made.
     */
    public static void unzipStream(final InputStream inputStream, final String outputPath)
            throws IOException {
        File outputFolder = new File(outputPath);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        if (!outputFolder.isDirectory()) {
            throw new IOException("Invalid Unzip destination " + outputFolder);
        }
        if (inputStream == null) {
            throw new IOException("InputStream is null");
        }
        final ZipInputStream zis = new ZipInputStream(inputStream);
        ZipEntry zipEntry = zis.getNextEntry();
        while (zipEntry != null) {
            String fileName = outputFolder.getAbsolutePath() + File.separator + zipEntry.getName();
            // A trailing separator in the entry name marks a directory entry.
            if (zipEntry.getName().charAt(zipEntry.getName().length() - 1) == File.separatorChar) {
                File newFolder = new File(fileName);
                if (!newFolder.exists()) {
                    if (!newFolder.mkdirs()) {
                        throw new IOException("Unable to create folder " + newFolder);
                    }
                }
            } else {
                FileOutputStream fos = new FileOutputStream(fileName);
                final byte[] buffer = new byte[1024];
                int count;
                while ((count = zis.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                zis.closeEntry();
                fos.close();
            }
            zipEntry = zis.getNextEntry();
        }
    }

    /**
     * Type 1 loads the URL as a GIF and caches only the source. Other types cache both the source
     * and the resized result.
     */
    public static void loadImageUrl(String url,ImageView imageView,int width,int height,int type,Context context){

        if (type == 1){
            Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).override(width,height).into(imageView);
        }else{
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).override(width,height).into(imageView);
        }
    }


    /**
     * A package counts as installed when any file or folder with its name exists in the base
     * directory; its contents are not checked.
     */
    public static boolean isEmoticonInstalled(Context context,String packetName){
        boolean isInstalled = false;
        String basePath = context.getDir("emoticon", Context.MODE_PRIVATE).getAbsolutePath();
        isInstalled = fileExists(basePath + File.separator + packetName);
        return isInstalled;
    }



    private static boolean fileExists(String filePath){
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns null if the base directory is missing or is not a directory, and listFiles can also
     * return null on an I/O error.
     */
    public static File[] listInstalledFiles(Context context){
        String basePath = context.getDir("emoticon", Context.MODE_PRIVATE).getAbsolutePath();
        File filePath = new File(basePath);
        if (filePath.exists() && filePath.isDirectory()){
            return filePath.listFiles();
        }
        return null;
    }
}
