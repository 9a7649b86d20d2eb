package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Test-only stand-in for Android's EGLContextImpl, whose GLImpl needs natives Robolectric leaves out: no GL. */
public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	public GL getGL() {
		return null;
	}
}
