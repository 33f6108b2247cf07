/*
 * Checks that TextureListener.Release returns without throwing both when the listener was built
 * with a null SurfaceTexture and when it is called twice on one listener.
 */
package com.galnefen.texturerender;

import android.graphics.SurfaceTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame listener that the native render engine creates and releases. */
@RunWith(RobolectricTestRunner.class)
public class TextureListenerTest {

	@Test
	public void releaseWorksWithoutATextureAndTwice() {
		new TextureListener(1, null).Release();
		TextureListener listener = new TextureListener(1, new SurfaceTexture(0));
		listener.Release();
		listener.Release();
	}
}
