package com.zenvolio.app.module.base.video;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.YuvImage;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Test helper: what a phone's media parts give where Robolectric's give nothing: the AAC encoder
 * (MediaCodec), the JPEG of a camera frame (YuvImage) and a video file's frame and metadata
 * (MediaMetadataRetriever).
 */
public final class PhoneMedia {

    private PhoneMedia() {
    }

    /**
     * A microphone that hears silence, delivered at the pace of 44100 Hz 16-bit mono; a stopped
     * AudioRecord reads nothing more.
     */
    public static void microphone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    return 0;
                }
                try {
                    Thread.sleep(Math.max(1, size * 1000L / 88200));
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
    }

    /**
     * Gives the phone an AAC-LC encoder for the microphone's sound, which in the tests is silence:
     * each block of 1024 samples (16-bit mono) becomes one AAC frame of silence, as the machine's
     * ffmpeg encodes it.
     */
    public static void aacEncoder() throws IOException, InterruptedException {
        Process ffmpeg = new ProcessBuilder(System.getProperty("app.ffmpeg", "ffmpeg"), "-nostdin", "-loglevel", "error",
                "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "1", "-c:a", "aac", "-b:a", "64k", "-f", "adts",
                "pipe:1").start();
        byte[] adts = ffmpeg.getInputStream().readAllBytes();
        ffmpeg.waitFor();
        // the frames of the ADTS stream; one from the middle, past the encoder's start
        int offset = 0;
        for (int i = 0; i < 10; i++) {
            offset += ((adts[offset + 3] & 3) << 11) | ((adts[offset + 4] & 0xFF) << 3) | ((adts[offset + 5] & 0xFF) >> 5);
        }
        int length = ((adts[offset + 3] & 3) << 11) | ((adts[offset + 4] & 0xFF) << 3) | ((adts[offset + 5] & 0xFF) >> 5);
        final byte[] frame = Arrays.copyOfRange(adts, offset + 7, offset + length);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(2048, 2048,
                (in, out) -> {
                    in.position(in.limit());
                    out.put(frame);
                }));
    }

    /**
     * A video file as the phone's media framework reads it: its size, its length (ms) and a frame
     * from its middle (the thumbnails' source).
     */
    public static void video(String path, int width, int height, long duration) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(path, duration * 1000 / 2, frame);
    }

    /**
     * The phone's player has prepared the video set on the view: it knows the video's length (ms)
     * and tells the view's listener.
     */
    public static void prepared(VideoView view, int duration) {
        ShadowVideoView player = Shadow.extract(view);
        player.setDuration(duration);
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
    }

    /**
     * The phone's media store: the table (a content URI) holds these rows of the columns, and
     * answers queries, their selections included, as the store's database does.
     */
    public static void mediaStore(final Uri table, String[] columns, Object[]... rows) {
        final SQLiteDatabase store = SQLiteDatabase.create(null);
        store.execSQL("CREATE TABLE media (" + String.join(" NUMERIC, ", columns) + " NUMERIC)");
        for (Object[] row : rows) {
            ContentValues values = new ContentValues();
            for (int i = 0; i < columns.length; i++) {
                values.put(columns[i], String.valueOf(row[i]));
            }
            store.insert("media", null, values);
        }
        ContentProvider provider = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                if (uri.toString().startsWith(table + "/")) {
                    // a row of the table, by its id
                    return store.query("media", projection, "rowid=?", new String[]{uri.getLastPathSegment()}, null, null, null);
                }
                return uri.equals(table) ? store.query("media", projection, selection, selectionArgs, null, null, sortOrder) : null;
            }

            /** "scan_file" adds the file (its path in arg) to the table and gives its content URI. */
            @Override
            public Bundle call(String method, String arg, Bundle extras) {
                ContentValues values = new ContentValues();
                values.put("_data", arg);
                Bundle scanned = new Bundle();
                scanned.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(table, store.insert("media", null, values)));
                return scanned;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = table.getAuthority();
        provider.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(table.getAuthority(), provider);
    }

    /** MediaMetadataRetriever as the phone's: a frame asked at a size comes scaled to it. */
    @Implements(MediaMetadataRetriever.class)
    public static class ShadowScaledFrameRetriever extends ShadowMediaMetadataRetriever {

        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height,
                MediaMetadataRetriever.BitmapParams params) {
            Bitmap frame = getFrameAtTime(timeUs, option);
            return frame == null ? null : Bitmap.createScaledBitmap(frame, width, height, true);
        }
    }

    /** YuvImage as the phone's: compressToJpeg writes the NV21 frame as a JPEG. */
    @Implements(YuvImage.class)
    public static class ShadowJpegYuvImage {

        @Implementation
        protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
                int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int y = (yuv[offsets[0] + row * strides[0] + col] & 0xFF) - 16;
                    int vu = offsets[1] + (row / 2) * strides[1] + (col / 2) * 2;
                    int v = (yuv[vu] & 0xFF) - 128;
                    int u = (yuv[vu + 1] & 0xFF) - 128;
                    int r = clamp((int) (1.164 * y + 1.596 * v));
                    int g = clamp((int) (1.164 * y - 0.813 * v - 0.391 * u));
                    int b = clamp((int) (1.164 * y + 2.018 * u));
                    image.setRGB(col, row, (r << 16) | (g << 8) | b);
                }
            }
            try {
                return ImageIO.write(image, "jpg", stream);
            } catch (IOException e) {
                return false;
            }
        }

        private static int clamp(int value) {
            return Math.max(0, Math.min(255, value));
        }
    }
}
