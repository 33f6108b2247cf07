/*
 * Stand-in for the media engine (camera, microphone, codecs and rendering; native libraries that
 * are not here). It keeps the streams it is asked to publish and subscribe, handing out stream ids
 * from 1 upwards, answers every operation on a known stream with status 0 (-1 for an unknown one),
 * and gives back the VideoParameters it was given. It captures, encodes and renders nothing.
 */
package cn.obvolor.butelopensdk.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.serenegiant.usb.DeviceFilter;

import cn.obvolor.butelopensdk.GalnefenOpenSDK;
import cn.obvolor.butelopensdk.vo.VideoParameter;
import cn.obvolor.log.CustomLog;

public class SMSDKControl {

	private static final String TAG = SMSDKControl.class.getName();

	/** The engine's status reports; this stand-in has none of its own to make. */
	public interface SMSDKListener {
		void onStatus(int status, Object obj);
	}

	/** Stream id to the parameters it was published with (null for audio and subscriptions). */
	private final Map<Integer, VideoParameter> mStreams = new HashMap<>();
	private final Map<Integer, VideoParameter> mVideoParams = new HashMap<>();
	private int mNextStreamId = 1;
	private String mAccountId;
	private boolean mUvcCamera;
	/** -1 no camera, 0 back, 1 front, 2 UVC. */
	private int mCameraIndex = -1;
	private boolean mAgc = true;

	public SMSDKControl(Context context) {
	}

	public int initSMSDK(int meetingId, String accountId, String rcURL, String cfgPath, String logFileOutPath,
			String deviceType, boolean useUvcCamera, GalnefenOpenSDK sdk, SMSDKListener listener) {
		CustomLog.i(TAG, "initSMSDK meetingId=" + meetingId + " accountId=" + accountId);
		mAccountId = accountId;
		mUvcCamera = useUvcCamera;
		return 0;
	}

	private int add(String accountId, int resourceId, int mediaType, VideoParameter param) {
		int id = mNextStreamId++;
		mStreams.put(id, param);
		CustomLog.i(TAG, "stream " + id + ": " + accountId + " resource " + resourceId + " mediaType " + mediaType);
		return id;
	}

	private int remove(int streamId) {
		if (!mStreams.containsKey(streamId)) {
			return -1;
		}
		mStreams.remove(streamId);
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

	/** @return the parameters the stream was published with, or null */
	public VideoParameter getRenderVideoInfo(int streamId) {
		return mStreams.get(streamId);
	}

	/** @return the camera's capture parameters: those set for resource 100, else the defaults */
	public VideoParameter getVideoParam() {
		VideoParameter param = mVideoParams.get(100);
		return param != null ? param : new VideoParameter();
	}

	public int setVideoParam(int resourceId, VideoParameter param) {
		mVideoParams.put(resourceId, param);
		return 0;
	}

	public int setMediaAdaptiveParam(String param) {
		return 0;
	}

	public int adjustPreviewSize(int width, int height) {
		return 0;
	}

	public int setAdaptState(boolean on) {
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
	}

	public int stopRenderLocalVedio(int streamId, int mediaType) {
		return known(streamId);
	}

	public int startRenderRemoteVedio(int streamId, int mediaType, SurfaceView view) {
		return known(streamId);
	}

	public void stopRenderRemoteVideo(int streamId) {
	}

	public void setNetInfo(String activeIp, int netType, int linkSpeed, int rssi, String extra) {
		CustomLog.i(TAG, "setNetInfo ip=" + activeIp + " type=" + netType + " speed=" + linkSpeed + " rssi=" + rssi);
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
		mStreams.clear();
		mCameraIndex = -1;
	}
}
