/*
 * Stand-in for the media engine (camera, microphone, codecs and rendering; native libraries that
 * are not here). It keeps the streams it is asked to publish and subscribe, handing out stream ids
 * from 1 upwards, answers every operation on a known stream with status 0 (-1 for an unknown one),
 * and gives back the VideoParameters it was given: a subscribed stream renders with those of its
 * publisher, an engine of this process in the same meeting. It captures, encodes and renders
 * nothing. It reports on the main looper, through SMSDKListener.onStatus, what an engine notices
 * itself: a change of the device's network (27, asking for the net info), the signal level that
 * info gives (41, 0 to 4 from the Wi-Fi RSSI) and, with adaptation on, the subscribed videos it
 * closes on a level below 2 (45), and a new capture size of the published camera (39).
 */
package cn.obvolor.butelopensdk.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.serenegiant.usb.DeviceFilter;

import cn.obvolor.butelopensdk.GalnefenOpenSDK;
import cn.obvolor.butelopensdk.vo.VideoParameter;
import cn.obvolor.log.CustomLog;

public class SMSDKControl {

	private static final String TAG = SMSDKControl.class.getName();

	/** The engine's status reports. */
	public interface SMSDKListener {
		void onStatus(int status, Object obj);
	}

	/** The video each engine of the process publishes, by "meetingId/accountId/resourceId". */
	private static final Map<String, VideoParameter> PUBLISHED = new ConcurrentHashMap<>();

	/** One stream of this engine: whose resource it carries, and whether this engine publishes it. */
	private static class Stream {
		final String source;
		final int mediaType;
		final boolean published;
		/** A subscribed video closed by adaptation. */
		boolean closed;

		Stream(String source, int mediaType, boolean published) {
			this.source = source;
			this.mediaType = mediaType;
			this.published = published;
		}
	}

	/** Stream id to its stream; the document refresh timer reads it from its own thread. */
	private final Map<Integer, Stream> mStreams = new ConcurrentHashMap<>();
	private final Map<Integer, VideoParameter> mVideoParams = new ConcurrentHashMap<>();
	/** The streams being rendered: a render lasts until it is stopped, even past its stream. */
	private final Set<Integer> mRenders = ConcurrentHashMap.newKeySet();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ConnectivityManager mConnectivityManager;
	private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
		@Override
		public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
			report(27, null);
		}

		@Override
		public void onLost(Network network) {
			report(27, null);
		}
	};
	private SMSDKListener mListener;
	private int mMeetingId;
	private boolean mAdapt;
	private int mNextStreamId = 1;
	private String mAccountId;
	private boolean mUvcCamera;
	/** -1 no camera, 0 back, 1 front, 2 UVC. */
	private int mCameraIndex = -1;
	private boolean mAgc = true;

	public SMSDKControl(Context context) {
		mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public int initSMSDK(int meetingId, String accountId, String rcURL, String cfgPath, String logFileOutPath,
			String deviceType, boolean useUvcCamera, GalnefenOpenSDK sdk, SMSDKListener listener) {
		CustomLog.i(TAG, "initSMSDK meetingId=" + meetingId + " accountId=" + accountId);
		mMeetingId = meetingId;
		mAccountId = accountId;
		mUvcCamera = useUvcCamera;
		mListener = listener;
		mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallback);
		return 0;
	}

	/** Hands a status to the listener on the main looper, unless the engine is released by then. */
	private void report(int status, Object obj) {
		mHandler.post(() -> {
			SMSDKListener listener = mListener;
			if (listener != null) {
				listener.onStatus(status, obj);
			}
		});
	}

	/** @param param the video this engine publishes, or null */
	private int add(String accountId, int resourceId, int mediaType, VideoParameter param) {
		int id = mNextStreamId++;
		String source = mMeetingId + "/" + accountId + "/" + resourceId;
		mStreams.put(id, new Stream(source, mediaType, accountId.equals(mAccountId)));
		if (param != null) {
			PUBLISHED.put(source, param);
		}
		CustomLog.i(TAG, "stream " + id + ": " + source + " mediaType " + mediaType);
		return id;
	}

	private int remove(int streamId) {
		Stream stream = mStreams.remove(streamId);
		if (stream == null) {
			return -1;
		}
		if (stream.published) {
			PUBLISHED.remove(stream.source);
		}
		return 0;
	}

	private int known(int streamId) {
		return mStreams.containsKey(streamId) ? 0 : -1;
	}

	public int startCameraPreview() {
		mCameraIndex = mUvcCamera ? 2 : 1;
		return 0;
	}

	public int changeCamera() {
		if (mCameraIndex != 0 && mCameraIndex != 1) {
			return -1;
		}
		mCameraIndex = 1 - mCameraIndex;
		return 0;
	}

	public void closeCamera() {
		mCameraIndex = -1;
	}

	public int releaseCamera() {
		mCameraIndex = -1;
		return 0;
	}

	public int getCurrentCameraIndex() {
		return mCameraIndex;
	}

	public int publishCameraVideo(int resourceId, int syncId) {
		return add(mAccountId, resourceId, 1, getVideoParam());
	}

	/** The camera's published stream, or null. */
	private Stream camera() {
		for (Stream stream : mStreams.values()) {
			if (stream.published && stream.mediaType == 1) {
				return stream;
			}
		}
		return null;
	}

	public int publishMicAudio(int resourceId, int syncId) {
		return add(mAccountId, resourceId, 2, null);
	}

	public int publishDocVideo(int resourceId, int width, int height, int bitRate, int syncId, int filmFormat) {
		return add(mAccountId, resourceId, 3, new VideoParameter(width, height, VideoParameter.DEFAULT_FPS, bitRate));
	}

	public int publishVideo2(int kind, int resourceId, int mediaType, Object extra) {
		return add(mAccountId, resourceId, mediaType, null);
	}

	public int unPublish(int streamId) {
		return remove(streamId);
	}

	public int subscribe(String accountId, int mediaType, int resourceId, int syncId) {
		return add(accountId, resourceId, mediaType, null);
	}

	public int subscribe2(String accountId, int mediaType, int resourceId, int syncId, int shareType) {
		return add(accountId, resourceId, mediaType, null);
	}

	public int unSucscribe(int streamId) {
		return remove(streamId);
	}

	public int pauseSubscribe(int streamId) {
		return known(streamId);
	}

	public int continueSubscribe(int streamId) {
		return known(streamId);
	}

	/** The framework numbers streams as this engine does. */
	public int getFrameWorkStreamID(int streamId) {
		return mStreams.containsKey(streamId) ? streamId : -1;
	}

	/** @return the parameters its publisher sends the stream with, or null (audio, or gone) */
	public VideoParameter getRenderVideoInfo(int streamId) {
		Stream stream = mStreams.get(streamId);
		return stream == null ? null : PUBLISHED.get(stream.source);
	}

	/** @return the camera's capture parameters: those set for resource 100, else the defaults */
	public VideoParameter getVideoParam() {
		VideoParameter param = mVideoParams.get(100);
		return param != null ? param : new VideoParameter();
	}

	/** A new capture size of the published camera goes out at once and is reported (39). */
	public int setVideoParam(int resourceId, VideoParameter param) {
		VideoParameter old = getVideoParam();
		mVideoParams.put(resourceId, param);
		Stream camera = camera();
		if (resourceId == 100 && camera != null && !param.isParamEqual(old)) {
			PUBLISHED.put(camera.source, param);
			report(39, null);
		}
		return 0;
	}

	public int setMediaAdaptiveParam(String param) {
		return 0;
	}

	public int adjustPreviewSize(int width, int height) {
		return 0;
	}

	public int setAdaptState(boolean on) {
		mAdapt = on;
		return 0;
	}

	public int setTerminalInfo(String area, String isp) {
		return 0;
	}

	public void setIsAgc(boolean isAgc) {
		mAgc = isAgc;
	}

	public boolean getIsAgc() {
		return mAgc;
	}

	public int setRecordServerAddr2(String ip, int port, String fileAddr) {
		return 0;
	}

	public int startRecord() {
		return 0;
	}

	public int stopRecord() {
		return 0;
	}

	public void startRenderLocalVedio(int streamId, int mediaType, SurfaceView view) {
		if (known(streamId) == 0) {
			mRenders.add(streamId);
		}
	}

	/** @return 0 when that render was running, otherwise -1 */
	public int stopRenderLocalVedio(int streamId, int mediaType) {
		return mRenders.remove(streamId) ? 0 : -1;
	}

	public int startRenderRemoteVedio(int streamId, int mediaType, SurfaceView view) {
		if (known(streamId) == 0) {
			mRenders.add(streamId);
		}
		return known(streamId);
	}

	public void stopRenderRemoteVideo(int streamId) {
		mRenders.remove(streamId);
	}

	/**
	 * Reports the signal level of rssi (41), 0 to 4 as Android grades Wi-Fi (-100 dBm and below 0,
	 * -55 and above 4); with adaptation on, a level below 2 closes the subscribed videos, each
	 * reported (45).
	 */
	public void setNetInfo(String activeIp, int netType, int linkSpeed, int rssi, String extra) {
		CustomLog.i(TAG, "setNetInfo ip=" + activeIp + " type=" + netType + " speed=" + linkSpeed + " rssi=" + rssi);
		int level = Math.max(0, Math.min(4, (rssi + 100) * 4 / 45));
		report(41, level);
		for (Map.Entry<Integer, Stream> e : mStreams.entrySet()) {
			Stream stream = e.getValue();
			if (mAdapt && level < 2 && !stream.published && stream.mediaType != 2 && !stream.closed) {
				stream.closed = true;
				report(45, e.getKey());
			}
		}
	}

	public void setCloseCameraBackGroundId(int closeCameraId) {
	}

	public void setCloseCameraBackGroudBitmap(Bitmap bitmap) {
	}

	public void setSpeakMode(int isSpeaker) {
	}

	public void setSpeakStatus(boolean speaking, boolean withVideo) {
	}

	public void setUseUVCCamera(List<DeviceFilter> filters) {
	}

	public void setRotation(int rotation) {
	}

	public void setMySurfaceView(SurfaceView view) {
	}

	public void setConvertRecverIPMap(String map) {
	}

	public void setUpConvertRelayIPMap(String map) {
	}

	public void setDownConvertRelayIPMap(String map) {
	}

	public void release() {
		if (mListener != null) {
			mListener = null;
			mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
		}
		for (Integer id : mStreams.keySet()) {
			remove(id);
		}
		mCameraIndex = -1;
	}
}
