/*
 * Forwards SurfaceTexture frame-available events to native code, identified by a long context
 * handle. Release detaches the listener and zeroes the context under a write lock. Any callback
 * already inside the read lock finishes first, and later callbacks return without calling native
 * code.
 */
package com.galnefen.texturerender;

import android.graphics.SurfaceTexture;
import android.util.Log;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TextureListener
implements SurfaceTexture.OnFrameAvailableListener
{
private SurfaceTexture mSurfaceTexture;
private long mContext;
private ReadWriteLock mLock = new ReentrantReadWriteLock();

public TextureListener(long context, SurfaceTexture texture) {
	Log.i("galnefen", "TextureListener constructor");
	mContext = context;
	mSurfaceTexture = texture;
	if (mSurfaceTexture != null) {
		Log.i("galnefen", "SurfaceTexture setOnFrameAvailableListener");
			this.mSurfaceTexture.setOnFrameAvailableListener(this);
	} else
		Log.e("galnefen", "SurfaceTexture is null");
}

public void Release()
{
	if (mSurfaceTexture != null)
		mSurfaceTexture.setOnFrameAvailableListener(null);
	mSurfaceTexture = null;
	// Waits for any onFrameAvailable holding the read lock, so native code is not called with the
	// old context after Release returns.
	mLock.writeLock().lock();
	mContext = 0;
	mLock.writeLock().unlock();
}

@Override
public void onFrameAvailable(SurfaceTexture surfaceTexture) {
	mLock.readLock().lock();
	if (mContext == 0) {
		mLock.readLock().unlock();
		return;
	}
	NativeOnFrameAvailable(mContext);
	mLock.readLock().unlock();
}

private native void NativeOnFrameAvailable(long context);
}
