/*
 * Builds ffmpeg argument strings. One joins a video stream and an audio stream without
 * re-encoding. The other encodes raw YUV 4:2:0 frames to H.264, with optional mirroring and a
 * subtitle overlay.
 */
package com.zenvolio.app.module.base.video.live;

public class FfmpegCommands {

    public static String buildMuxCommand(String video, String audio, double videoFrameRate, String outputVideoFilePath) {
        // A frame rate of 0 leaves out -r. Example: ("a.h264", "a.aac", 25.0, "o.mp4") gives "-i
        // a.h264 -r 25.0 -i a.aac -acodec copy -vcodec copy -y o.mp4".
        String command = "-i " + video + (videoFrameRate == 0 ? "" : " -r " + videoFrameRate) + " -i " + audio +
                " -acodec copy -vcodec copy -y " + outputVideoFilePath;
        return command;
    }

    public static String buildEncodeCommand(String input, String output, String subtitlePath, int width, int height,
                                            int x, int y, double fps, int outputWidth, int outputHeight, int frameSize, boolean horizontalFlip,
                                            int crf, boolean horizontalFlipOnly) {
        // With a subtitle, the overlay's right edge sits 20 px from the right and its top 20 px
        // down. horizontalFlip adds hflip both inside the filter graph and as -vf.
        // horizontalFlipOnly picks the ultrafast preset instead of superfast.
        String command = "-f rawvideo -pix_fmt yuv420p -s " + width + "x" + height + " -i " + input +
                (subtitlePath != null ? " -i " + subtitlePath : "") +
                (subtitlePath != null ? " -filter_complex " + (horizontalFlip ? "hflip," : "") +
                        "overlay=main_w-overlay_w-20:20" : "") + (horizontalFlip ? " -vf hflip" : "") +
                " -vcodec libx264 -an -preset " + (horizontalFlipOnly ? "ultrafast" : "superfast") +
                " -crf " + crf + " -profile:v baseline -level 4.1 -y " + output;
        return command;
    }

    public static String buildSimpleEncodeCommand(String input, String output, String subtitlePath, int videoWidth, int videoHeight,
                                                  boolean horizontalFlip, int crf, boolean horizontalFlipOnly) {
        // Passes zeros for the position, frame rate, output size and frame size arguments.
        return buildEncodeCommand(input, output, subtitlePath, videoWidth, videoHeight, 0, 0, 0, 0,
                0, 0, horizontalFlip, crf, horizontalFlipOnly);
    }
}
