/*
 * Device stand-in: the EGL of a phone's GPU driver. The real class is native (android-all cannot run it on a JVM);
 * this Java replacement is compiled into the test class path, ahead of android-all, so that libGDX's check for
 * OpenGL ES 2 finds one config and the GL thread's stand-in (com.torvoTro.device.Device) gets a current context.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
	private final EGLDisplay display = new EGLDisplay() {};
	private final EGLSurface surface = new EGLSurface() {};
	private final EGLContext context = new EGLContextImpl(1);
	private final EGLConfig config = new EGLConfig() {};

	/**
	 * Ignores the requested attributes and always reports one config, where real EGL reports only
	 * the configs that match them.
	 */
	public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num) {
		if (configs != null && size > 0) configs[0] = config;
		if (num != null) num[0] = 1;
		return true;
	}
	public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) {
		return eglChooseConfig(d, null, configs, size, num);
	}
	public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attrib, int[] value) {
		// Gives fixed values for any config: depth 16, stencil and samples 0, everything else 8.
		// Real EGL reads the config's own values.
		value[0] = attrib == EGL_DEPTH_SIZE ? 16 : attrib == EGL_STENCIL_SIZE || attrib == EGL_SAMPLES ? 0 : 8;
		return true;
	}
	public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) { return true; }
	public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) { return context; }
	public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) { return surface; }
	public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs) { return surface; }
	public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attribs) { return surface; }
	public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }
	public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
	public EGLContext eglGetCurrentContext() { return context; }
	public EGLDisplay eglGetCurrentDisplay() { return display; }
	public EGLSurface eglGetCurrentSurface(int readdraw) { return surface; }
	public EGLDisplay eglGetDisplay(Object nativeDisplay) { return display; }
	public int eglGetError() { return EGL_SUCCESS; }
	public boolean eglInitialize(EGLDisplay d, int[] version) {
		if (version != null) { version[0] = 1; version[1] = 4; }
		return true;
	}
	public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return true; }
	public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) { return true; }
	public String eglQueryString(EGLDisplay d, int name) { return ""; }
	/**
	 * Returns true without writing value, unlike real EGL.
	 */
	public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) { return true; }
	public boolean eglReleaseThread() { return true; }
	public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
	public boolean eglTerminate(EGLDisplay d) { return true; }
	public boolean eglWaitGL() { return true; }
	public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
