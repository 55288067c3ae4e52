/*
 * Wraps a MediaCodec AAC-LC encoder for 16-bit PCM. The constructor configures and starts the
 * codec; after that, each encode() call queues one PCM block and then drains every finished frame.
 * Each frame gets a 7-byte ADTS header and is passed to the listener. The ADTS sample-rate field
 * comes from the index of the rate in SAMPLE_RATES. Call stop() before release().
 */
package com.zenvolio.app.module.base.video.live;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the microphone's 16-bit PCM to AAC-LC with the device's encoder (MediaCodec) and hands
 * each encoded frame, with its ADTS header, to the PcmDataListener.
 */
public class AacEncoder {

    /**
     * ADTS sampling-frequency table; a rate's position here is the value written into the header.
     */
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};

    private final MediaCodec codec;
    private final PcmDataListener listener;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private final int sampleRateIndex;
    private final int channels;

    public AacEncoder(int sampleRate, int channels, int bitRate, PcmDataListener listener) throws IOException {
        this.listener = listener;
        this.channels = channels;
        // A rate not found in the table falls back to index 4, which is 44100.
        int index = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                index = i;
            }
        }
        this.sampleRateIndex = index;
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    /** Queues one block of PCM and passes on every AAC frame ready by now. */
    public void encode(byte[] pcm) {
        // Waits up to 10 ms for an input buffer; if none frees up, this block is not queued.
        int inIndex = codec.dequeueInputBuffer(10000);
        if (inIndex >= 0) {
            ByteBuffer input = codec.getInputBuffer(inIndex);
            input.clear();
            // PCM longer than the input buffer is cut to fit.
            int length = Math.min(pcm.length, input.remaining());
            input.put(pcm, 0, length);
            codec.queueInputBuffer(inIndex, 0, length, System.nanoTime() / 1000, 0);
        }
        int outIndex;
        // With a zero timeout, only frames that are ready now are drained; any negative status
        // ends the loop.
        while ((outIndex = codec.dequeueOutputBuffer(info, 0)) >= 0) {
            // Codec-config buffers are skipped because the ADTS header carries the stream
            // settings.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                ByteBuffer output = codec.getOutputBuffer(outIndex);
                byte[] frame = new byte[info.size + 7];
                writeAdtsHeader(frame, frame.length);
                output.position(info.offset);
                output.get(frame, 7, info.size);
                listener.onAudioData(frame, this);
            }
            // Every dequeued output buffer must go back to the codec, including skipped ones.
            codec.releaseOutputBuffer(outIndex, false);
        }
    }

    public void stop() {
        codec.stop();
    }

    public void release() {
        codec.release();
    }

    /** The 7-byte ADTS header of one AAC-LC frame of the given length, header included. */
    private void writeAdtsHeader(byte[] frame, int length) {
        int profile = 2; // AAC LC
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        // Example: 44100 Hz mono gives (1<<6)+(4<<2)+0 = 0x50.
        frame[2] = (byte) (((profile - 1) << 6) + (sampleRateIndex << 2) + (channels >> 2));
        // The 13-bit frame length is split across bytes 3 to 5.
        frame[3] = (byte) (((channels & 3) << 6) + (length >> 11));
        frame[4] = (byte) ((length & 0x7FF) >> 3);
        frame[5] = (byte) (((length & 7) << 5) + 0x1F);
        frame[6] = (byte) 0xFC;
    }
}
