/*
 * Declares JNI entry points for mirroring, scaling, rotating and converting I420 frames held in
 * byte arrays; their code lives in the native libraries loaded below.
 */
package com.zenvolio.app.module.base.video;

public class YuvConvertUtils {

	public static native int i420Mirror(byte[] src, int srcWidth, int srcHeight,
			byte[] dst, boolean mirrorSwap);

	public static native int i420Scale(byte[] src_frame, int src_width,
			int src_height, int dst_width, int dst_height, byte[] dst_frame,
			int filterMode);

	public static native int i420Rotate(byte[] src_frame, int src_width,
			int src_height, byte[] dst_frame, int rotateMode);

	public static native int convertToI420(byte[] sample, int sample_size,
			int crop_x, int crop_y, int src_width, int src_height, int crop_width,
			int crop_height, byte[] i420_frame, int fourcc);

	static {
		// Loads yuv before yuvconvert when the class initializes; a missing library throws
		// UnsatisfiedLinkError.
		System.loadLibrary("yuv");
		System.loadLibrary("yuvconvert");
	}

}
