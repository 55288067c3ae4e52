package com.zenvolio.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies for saving pictures and videos to the public folders.
 */
public class FileUtils {

    /**
     * Copies source to target, making target's folders. Returns false when the source is missing
     * or the copy fails; a failed copy leaves no partial target.
     */
    public static boolean copyFile(String source, String target) {
        File from = new File(source);
        if (!from.isFile()) {
            return false;
        }
        File to = new File(target);
        File dir = to.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            to.delete();
            return false;
        }
    }
}
