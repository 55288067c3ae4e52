/*
 * Chooses camera settings from what a Camera's Parameters report as supported, and switches the
 * flash mode. findClosestPreviewSize and findClosestFpsRange each scan the supported list in a
 * preferred pass, fall back to a nearest-match pass, log the request and the choice through
 * EventStats, and return an element of that list. turnOnTorch and turnOffFlash set a mode only if
 * it is listed as supported, then write the parameters back.
 */
package com.zenvolio.app.module.base.video;

import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;

import com.zenvolio.app.util.EventStats;

import java.util.List;

public class CameraUtils {

    /**
     * Height decides first, and width only picks among sizes that share the chosen height.
     * Example: asking for 1280x720 from 1920x1080, 1280x720, 960x720 and 640x480 picks height 720
     * (difference 0), then width 1280 over 960.
     */
    public static Size findClosestPreviewSize(int requestedWidth, int requestedHeight, Parameters parameters) {
        Size optimalSize = null;
        // 1000000 serves as a starting bound well above realistic pixel differences, so the first
        // qualifying size takes the lead.
        int minDiff = 1000000;
        List<Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        // find the closest height that does not exceed the requested height
        for (Size size : supportedPreviewSizes) {
            if (size.height > requestedHeight) {
                continue;
            }
            int diff = Math.abs(size.height - requestedHeight);
            // Strict less-than keeps the earliest listed size when two are equally close.
            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }

        if (optimalSize != null) {
            // find the width that is closest to the requested width
            minDiff = 1000000;
            // Only sizes with the height already chosen compete here, so this pass changes the
            // width but never the height.
            for (Size size : supportedPreviewSizes) {
                if (size.height == optimalSize.height) {
                    int diff = Math.abs(size.width - requestedWidth);
                    if (diff < minDiff) {
                        optimalSize = size;
                        minDiff = diff;
                    }
                }
            }
        } else {
            // every height is above the requested one, take the closest height
            minDiff = 1000000;
            // Example: asking for height 240 when only 480 and 720 exist picks 480, the smallest
            // difference.
            for (Size size : supportedPreviewSizes) {
                int diff = Math.abs(size.height - requestedHeight);
                if (diff < minDiff) {
                    optimalSize = size;
                    minDiff = diff;
                }
            }
            // find the width that is closest to the requested width
            minDiff = 1000000;
            for (Size size : supportedPreviewSizes) {
                if (size.height == optimalSize.height) {
                    int diff = Math.abs(size.width - requestedWidth);
                    if (diff < minDiff) {
                        optimalSize = size;
                        minDiff = diff;
                    }
                }
            }
        }

        EventStats.trackEvent("CameraUtils", "Requested width: " + requestedWidth + " height: " + requestedHeight
            + ". Closest preview size: [" + optimalSize.width + "," + optimalSize.height + "]");
        return optimalSize;
    }

    /**
     * Returns true only when torch mode is listed as supported and has been applied; a null
     * camera, a null mode list or no torch support returns false and leaves the camera unchanged.
     */
    public static boolean turnOnTorch(Camera camera) {
        if (camera != null) {
            Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes == null) {
                return false;
            }
            for (int i = 0 ; i < flashModes.size(); i++) {
                if (flashModes.get(i).equals(Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    // Edits to a Parameters object take effect only once passed back through
                    // setParameters.
                    camera.setParameters(parameters);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ranges come as [min, max] in thousandths of a frame per second, so the request is scaled by
     * 1000 before any comparison.
     */
    public static int[] findClosestFpsRange(int requestedFps, Parameters parameters) {
        List<int[]> supportedRanges = parameters.getSupportedPreviewFpsRange();

        // Fps range is encoded as an int array, i.e. [min * 1000, max * 1000].
        int[] optimalRange = null;
        int minDiff = 1000000;

        requestedFps *= 1000;
        for (int[] range : supportedRanges) {
            int min = range[0];
            int max = range[1];
            if (min > requestedFps || max < requestedFps) {
                continue;
            }
            // find the best range where requested fps is within the range
            int diff = (requestedFps - min) + (max - requestedFps);
            if (diff < minDiff) {
                optimalRange = range;
                minDiff = diff;
            }
        }

        // Reached only when no range contains the request; minDiff is still 1000000 because the
        // first loop never updated it.
        if (optimalRange == null) {
            // cannot cover for the requested fps, find the closest range
            for (int[] range : supportedRanges) {
                int min = range[0];
                int max = range[1];
                // Ranges wholly above the request are scored by the gap to their min, and ranges
                // wholly below by the gap to their max. Example: 60 fps (60000) against
                // [15000,30000] scores 30000.
                if (min > requestedFps && max > requestedFps) {
                    // choose the min is closer to the requested fps
                    if (min - requestedFps < minDiff) {
                        optimalRange = range;
                        minDiff = min - requestedFps;
                    }
                } else if (min < requestedFps && max < requestedFps) {
                    // choose the max that is closer to the requested fps
                    if (requestedFps - max < minDiff) {
                        optimalRange = range;
                        minDiff = requestedFps - max;
                    }
                }
            }
        }
        // requestedFps was scaled in place, so it is divided back by 1000 for the log.
        EventStats.trackEvent("CameraUtils", "Requested fps: " + requestedFps / 1000 + ". Closest frame rate range: [" + (double)optimalRange[0] / 1000 + "," +
            (double)optimalRange[1] / 1000+ "]");
        return optimalRange;
    }

    /**
     * Mirrors turnOnTorch with FLASH_MODE_OFF; false means the camera was null, reported no flash
     * modes, or did not list off.
     */
    public static boolean turnOffFlash(Camera camera) {
        if (camera != null) {
            Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes == null) {
                return false;
            }
            for (int i = 0 ; i < flashModes.size(); i++) {
                if (flashModes.get(i).equals(Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    return true;
                }
            }
        }
        return false;
    }

}
