/*
 * Device stand-in: an EGL context of the phone's GPU driver. The real one builds a native GLImpl; this one has no GL
 * of its own (libGDX draws through android.opengl.GLES20, which Robolectric answers).
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// This stub returns null, unlike Android's own EGLContextImpl, which returns a GL object.
		return null;
	}
}
