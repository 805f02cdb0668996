/*
 * Device stand-in: the GPU's answers to the status queries libGDX makes through IntBuffers and glGetString
 * (Robolectric's ShadowGLES20 answers only the int[] forms). Shaders compile, programs link, "OpenGL ES 2.0".
 * It also keeps the textures bound for drawing (not those bound only to be loaded or set up), so that the device can
 * tell which images a frame drew.
 */
package com.torvoTro.device;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Answers extends ShadowGLES20 {
	static final Set<Integer> bound = Collections.synchronizedSet(new HashSet<Integer>());
	static int current;

	@Implementation
	protected static void glBindTexture(int target, int texture) {
		bound.add(current = texture);
	}

	@Implementation
	protected static void glTexParameteri(int target, int pname, int param) {
		bound.remove(current);
	}

	@Implementation
	protected static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border,
			int format, int type, java.nio.Buffer pixels) {
		bound.remove(current);
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetIntegerv(int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_MAX_TEXTURE_SIZE ? 4096 : 1);
	}

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
	}
}
