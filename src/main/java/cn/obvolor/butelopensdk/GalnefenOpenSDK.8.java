package cn.obvolor.butelopensdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.obvolor.butelopensdk.constconfig.NetConfig;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.butelopensdk.vo.VideoParameter;
import cn.obvolor.butelopensdk.whiteboard.GeoMetryControl;
import cn.obvolor.commonutil.NetConnectHelper;
import cn.obvolor.commonutil.PhoneStateMonitor;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class GalnefenOpenSDK {

	/**
	 * getClass() means a subclass logs under its own fully qualified name.
	 */
	private final String TAG = this.getClass().getName();

	private enum InitStatus {
		NULL,
		INITED
	}

	private String mToken;
	private InitStatus mInitStatus = InitStatus.NULL;

	// 会议信息
	private MeetingInfo mMeetingInfo;

	// 操作任务
	private int mMeetingControlOperation = 0;
	private int mCloseCameraId;

	// 管理SDK服务对象
	private Context mContext;
	private MeetingControl mMeetingControl;
	private SMSDKControl mSMSDKControl;
	private ScreenShareControl mScreenShareControl;
	private GeoMetryControl mGeoMetryControl;
	private JSONArray mParticipatorList = new JSONArray();

	private int mSignalStrengthLevel = 0;
	// 外部传入参数
	private String mCfgPath;
	private String mLogFileOutPath;
	private String mRcURL;
	private String mDeviceType;
	// relay白名单
	private String mRelayIdWhiteList;
	/**
	 * Passed to MeetingControl.init and defaults to true.
	 */
	private boolean mWhiteBoardFlag = true;

	// 媒体SDK状态回调，交给 dispatchSMSDKResp 处理
	private SMSDKControl.SMSDKListener mSMSDKListener = new SMSDKControl.SMSDKListener() {
		@Override
		public void onStatus(int status, Object obj) {
			GalnefenOpenSDK.this.dispatchSMSDKResp(status, obj);
		}
	};

	/**
	 * Returns -5 before init; otherwise stores the value as given, null included, and returns 0.
	 * The list is sent with the join request in reJoinMeeting.
	 */
	public int setRelayWhiteList(String WhiteList) {

		CustomLog.d(TAG, "GalnefenOpenSDK::setRelayWhiteList() \u8bbe\u7f6erelay\u767d\u540d\u5355. " + WhiteList);
		int ret = 0;
		if (InitStatus.INITED != mInitStatus) {
			CustomLog.e(TAG, "error ! \u672a\u8fdb\u884c\u521d\u59cb\u5316 initStatus: " + mInitStatus);
			return -5;
		}
		mRelayIdWhiteList = WhiteList;
		return ret;
	}

	/**
	 * <p>
	 * Description:获取渲染视频流信息接口
	 * </p>
	 * 
	 * @param accoutId：accountId
	 * @param mediaType：注意，只有视频(1)和文档视频(3)时才能获取渲染参数，其他类型会返回空
	 * @return
	 */
	public VideoParameter getRenderVideoInfo(String accoutId, int mediaType) {

		CustomLog.e(TAG, "GalnefenOpenSDK::getRenderVideoInfo() ");
		CustomLog.i(TAG, "GalnefenOpenSDK::getRenderVideoInfo() accountId: " + accoutId + " | StreamType: " + mediaType);

		if (InitStatus.INITED != mInitStatus) {
			CustomLog.e(TAG, "error ! \u672a\u8fdb\u884c\u521d\u59cb\u5316 initStatus: " + mInitStatus);
			return null;
		}

		if (TextUtils.isEmpty(accoutId)) {
			CustomLog.w(TAG, "\u53c2\u6570\u9519\u8bef accoutId\u4e0d\u80fd\u4e3a\u7a7a");
			return null;
		}

		if ((mediaType != 1) && (mediaType != 3)) {
			CustomLog.w(TAG, "Warning! mediaType\u4e0d\u662f\u89c6\u9891\u6216\u8005\u6587\u6863\u89c6\u9891\uff0c\u4e0d\u652f\u6301\u83b7\u53d6\u7a97\u53e3\u6e32\u67d3\u53c2\u6570");
			return null;
		}

		// mMeetingInfo is dereferenced without a null check here and in the getters below, so it
		// must be set before any of them is called.
		SpeakerInfo speaker = mMeetingInfo.getSpeakerByAccountId(accoutId);
		if (null == speaker) {
			return null;
		}

		int streamId = speaker.getSreamIdByMediaType(mediaType);
		// 如果 streamId 为-1，则代表该视讯号还没有该媒体类型的流信息发布。
		if (-1 == streamId) {
			CustomLog.w(TAG, "\u8be5\u89c6\u8baf\u53f7\u6ca1\u6709\u5bf9\u5e94\u7684\u6d41\u4fe1\u606f\u53d1\u5e03");
			return null;
		}

		if (null == mSMSDKControl || null == String.valueOf(streamId)) {
			CustomLog.d(TAG, "mSMSDKControl==null||String.valueOf(streamId)==null");
			return null;
		}

		CustomLog.d(TAG, "mSMSDKControl.getRenderVideoInfo");
		return mSMSDKControl.getRenderVideoInfo(streamId);
	}

	/**
	 * <p>
	 * Description:获取网络信号强度
	 * </p>
	 * 
	 * @return 信号强度
	 */
	public int getSignalStrengthLevel() {

		CustomLog.d(TAG, "GalnefenOpenSDK::getSignalStrengthLevel() \u83b7\u53d6\u7f51\u7edc\u4fe1\u53f7\u5f3a\u5ea6\uff1a " + mSignalStrengthLevel);
		return mSignalStrengthLevel;
	}

	/**
	 * mScreenShareControl is used without a check, so call this only after
	 * initScreenSharingControl.
	 */
	public int getScreenSharingPort() {

		return mScreenShareControl.getPort();
	}

	/**
	 * Returns the internal array itself, so changes made by the caller show up in the SDK's list.
	 */
	public JSONArray getParticipatorList() {

		return mParticipatorList;
	}

	/**
	 * True exactly when our own account has a speaker entry.
	 */
	public boolean isSpeaking() {

		if (null == getSpeakerInfoById(mMeetingInfo.accountId)) {
			return false;
		}
		return true;
	}

	public int getMeetingMode() {

		return mMeetingInfo.mMeetingStyle;
	}

	public String getMasterAccountId() {

		return mMeetingInfo.mMeetingMasterAccountId;
	}

	public String getMasterName() {

		return mMeetingInfo.mMeetingMasterName;
	}

	public int getCurrentRole() {

		return mMeetingInfo.mCurrentRole;
	}

	public int getLiveStatus() {

		return mMeetingInfo.mLiveStatus;
	}

	/**
	 * Always true, whatever the meeting state.
	 */
	@Deprecated
	public boolean isVideoMode() {

		return true;
	}

	public int getLockInfo() {

		return mMeetingInfo.intentLockInfo;
	}

	public String getShareDocName() {

		return mMeetingInfo.shareDocName;
	}

	public List<SpeakerInfo> getSpeakers() {

		return mMeetingInfo.getSpeakers();
	}

	/**
	 * 
	 * <p>
	 * Description:根据视讯号获取发言信息
	 * </p>
	 * 
	 * @param accountId
	 *            视讯号
	 * @return 发言信息，如果accountId所属的人没有发言，则返回null
	 */
	public SpeakerInfo getSpeakerInfoById(String accountId) {

		return mMeetingInfo.getSpeakerByAccountId(accountId);
	}

	public int getMyLoudspeakerStatus() {

		return mMeetingInfo.getLoudspeakerStatus();
	}

	/**
	 * Returns -5 when not initialized, -2 when we are not a speaker, -1 when the meeting control
	 * rejects the point, and 0 otherwise.
	 */
	public int sendDataViewControlPoint(String dataviewerId, float valueX, float valueY) {

		CustomLog.i(TAG, "GalnefenOpenSDK::sendDataViewControlPoint() \u53cd\u5411\u64cd\u4f5c\u6570\u636e\u89c6\u56fe\u753b\u9762 dataviewerId: " + dataviewerId + " |valueX: " + valueX
				+ " |valueY: " + valueY);
		int ret = 0;

		if (InitStatus.INITED != mInitStatus) {
			CustomLog.e(TAG, "error ! \u672a\u8fdb\u884c\u521d\u59cb\u5316 initStatus: " + mInitStatus);
			return -5;
		}

		SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);
		if (null == speaker) {
			CustomLog.w(TAG, "GalnefenOpenSDK::sendDataViewControlPoint error! \u5f53\u524d\u672a\u53d1\u8a00\uff0c\u6ca1\u6709\u6743\u9650\u8fdb\u884c\u53cd\u5411\u64cd\u4f5c\u6570\u636e\u89c6\u56fe");
			return -2;
		}

		int result = mMeetingControl.sendDataViewControlPoint(dataviewerId, valueX, valueY);
		if (0 != result) {
			CustomLog.e(TAG, "\u5411 STP \u53d1\u9001\u53cd\u5411\u64cd\u4f5c\u6570\u636e\u89c6\u56fe\u753b\u9762\u5931\u8d25 result: " + result);
			ret = -1;
		}

		return ret;
	}

	/**
	 * <p>
	 * Description:调整预览分辨率。
	 * </p>
	 * 
	 * @param previewWidth
	 *            预览宽度（单位：PX）
	 * @param previewHeight
	 *            预览高度（单位：PX）
	 * @return 媒体SDK返回的结果
	 */
	@Deprecated
	public int adjustPreviewSize(int previewWidth, int previewHeight) {

		return mSMSDKControl.adjustPreviewSize(previewWidth, previewHeight);
	}

	private int initMeetingControl() {

		CustomLog.i(TAG, "GalnefenOpenSDK::initMeetingControl()");
		int ret;
		mMeetingControl = new MeetingControl(mContext);
		ret = mMeetingControl.init(mMeetingControlListener, mMeetingInfo.meetingId, mMeetingInfo.accountId, mRcURL, mCfgPath, mLogFileOutPath, mWhiteBoardFlag);
		CustomLog.i(TAG, "GalnefenOpenSDK::initMeetingControl() result: " + ret);
		return ret;
	}

	/**
	 * 这里传的参数是选择内置摄像头还是外置摄像头
	 */
	private int initSMSDKControl(boolean UvcCamera) {

		CustomLog.i(TAG, "GalnefenOpenSDK::initSMSDKControl()");
		int ret;
		mSMSDKControl = new SMSDKControl(mContext);
		ret = mSMSDKControl.initSMSDK(mMeetingInfo.meetingId, mMeetingInfo.accountId, mRcURL, mCfgPath, mLogFileOutPath, mDeviceType, UvcCamera, this, mSMSDKListener);

		// Network info and the closed-camera background id are applied only when media init
		// returns 0.
		if (0 == ret) {
			setRssiNetInfo();
			mSMSDKControl.setCloseCameraBackGroundId(mCloseCameraId);
		}
		return ret;
	}

	private int initScreenSharingControl() {

		CustomLog.i(TAG, "GalnefenOpenSDK::initScreenSharingControl()");
		int ret;
		mScreenShareControl = new ScreenShareControl();
		ret = mScreenShareControl.init(mContext, mMeetingInfo.accountId, NetConnectHelper.getLocalIp(mContext), mCfgPath, mLogFileOutPath, mScreenShareListener);
		return ret;
	}

	private int initGeoMetryControl() {

		CustomLog.i(TAG, "GalnefenOpenSDK::initGeoMetryControl()");
		int ret;
		mGeoMetryControl = new GeoMetryControl();
		// This reads mMeetingControl, so initMeetingControl must have run first.
		mGeoMetryControl.setWhiteBoardProcessor(mMeetingControl.getWhiteBoardProcessor());
		mGeoMetryControl.setMeetingInfo(mMeetingInfo);
		// Integer.parseInt needs an all-digit account id that fits in an int. For example, "abc"
		// or "3000000000" throws NumberFormatException.
		ret = mGeoMetryControl.mediaGeometryInit(mLogFileOutPath, mCfgPath, adjustLibPath(), Integer.parseInt(mMeetingInfo.accountId), null);

		return ret;
	}


	/**
	 * Builds the path from the package name, e.g. package com.example.app gives
	 * "/data/data/com.example.app/lib". The resource path is only logged.
	 */
	private String adjustLibPath() {

		String path = null;
		String libRDCodecPath = null;
		path = mContext.getApplicationContext().getPackageResourcePath();

		libRDCodecPath = "/data/data/" + mContext.getPackageName() + "/lib";
		CustomLog.d(TAG, "tttttttttt  libRDCodecPath = " + libRDCodecPath + "path=" + path);
		Log.e(TAG, "tttttttttt  libRDCodecPath = " + libRDCodecPath + "path=" + path);
		return libRDCodecPath;
	}

	/**
	 * Sends a snapshot of network type, local IP, link speed and RSSI taken at call time. It does
	 * nothing while mSMSDKControl is null.
	 */
	private void setRssiNetInfo(){
		CustomLog.i(TAG, "GalnefenOpenSDK::setNetInfo()");
		if(mSMSDKControl != null){
			int mNetType = NetConfig.getNetType(mContext);
			String mActiveIp = NetConnectHelper.getLocalIp(mContext);
			int mSpeed = PhoneStateMonitor.getInstance(mContext).getLinkSpeed();
			int mRssi = PhoneStateMonitor.getInstance(mContext).getRSSI();
			mSMSDKControl.setNetInfo(mActiveIp, mNetType, mSpeed, mRssi,"");
			CustomLog.i(TAG, "mActiveIp="+mActiveIp+"mNetType"+mNetType+"mSpeed"+mSpeed+"mRssi="+mRssi);
		}
	}
	/**
	 * mToken is replaced before the request is sent, so a later askForParticipatorList uses this
	 * token. The role argument is 1 when we already speak and 4 otherwise.
	 */
	private int reJoinMeeting(String token) {

		CustomLog.i(TAG, "\u53d1\u9001\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u547d\u4ee4  mMeetingControlOperation = " + mMeetingControlOperation);
		int ret = 0;
		if (0 != mMeetingControlOperation) {
			CustomLog.i(TAG, "\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u5931\u8d25,\u5b58\u5728\u6b63\u5728\u64cd\u4f5c\u4e8b\u4ef6: -3");
			ret = -3;
		} else {
			mMeetingControlOperation = 2;
			mToken = token;
			int result = mMeetingControl.joinMeeting(mToken, mMeetingInfo.adminId, isSpeaking() ? 1 : 4, 1, mMeetingInfo.accountName,
					mMeetingInfo.getStreamDesp(mMeetingInfo.accountId), mRelayIdWhiteList, mMeetingInfo.isAutoSpeak);
			if (0 != result) {
				CustomLog.i(TAG, "\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u5931\u8d25 : -1");
				ret = -1;
			} else {
				CustomLog.i(TAG, "\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u64cd\u4f5c\u8bf7\u6c42\u6210\u529f\uff0c\u7b49\u5f85\u670d\u52a1\u5668\u8fd4\u56de\uff01");
				ret = 0;
			}
		}

		return ret;
	}

	private int askForParticipatorList() {

		CustomLog.i(TAG, "\u53d1\u9001\u83b7\u53d6\u53c2\u4f1a\u8005\u5217\u8868\u547d\u4ee4  mMeetingControlOperation = " + mMeetingControlOperation);
		int ret = 0;
		if (0 != mMeetingControlOperation) {
			ret = -3;
		} else {
			mMeetingControlOperation = 3;
			int result = mMeetingControl.getParticipatorList(mToken);
			if (0 != result) {
				ret = -1;
			} else {
				CustomLog.i(TAG, "\u53d1\u9001\u83b7\u53d6\u53c2\u4f1a\u8005\u5217\u8868\u547d\u4ee4\u7ed3\u675f");
			}
		}

		return ret;
	}

	/**
	 * Steps run in a fixed order: switch the show type, start the local preview, then publish. A
	 * preview failure reports back with a null cmd; every other failure passes cmd along. A camera
	 * status already at 1 is only logged, and publishing still goes ahead.
	 */
	@SuppressWarnings("unused")
	private void handleAskForOpenCameraResp(boolean result, Cmd cmd) {

		CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForOpenCamera()\u5904\u7406\u7533\u8bf7\u6253\u5f00\u6444\u50cf\u5934\u56de\u5e94\uff0c\u662f\u5426\u64cd\u4f5c\u6210\u529f\uff1a" + result);
		if (result) {
			CustomLog.d(TAG, "\u6253\u5f00\u6444\u50cf\u5934\u64cd\u4f5c,mMeetingType\u8f6c\u4e3aMEETING_TYPE_VIDEO,mFirstOpenCamera\u8f6c\u4e3atrue");
			// 设置为视频会议
			setMeetingShowType(1, true);
			
			// 拉起预览
			int previewResult = mSMSDKControl.startCameraPreview();
			if (previewResult != 0) {
				CustomLog.e(TAG, "\u6253\u5f00\u6444\u50cf\u5934\u5931\u8d25,result = " + previewResult);
				callbackAskForOpenCameraOperation(false, null);
				return;
			}
			// start a video stream then publish it.
			// get syncId first.

			SpeakerInfo speakerInfo = getSpeakerInfoById(mMeetingInfo.accountId);
			if (null == speakerInfo) {
				CustomLog.e(TAG, "GalnefenOpenSDK::OpenCamera error! \u5f53\u524d\u672a\u53d1\u8a00\uff0c\u65e0\u6cd5\u6253\u5f00\u6444\u50cf\u5934");
				callbackAskForOpenCameraOperation(false, cmd);
				return;
			}

			if (speakerInfo.getCamStatus() == 1) {
				CustomLog.e(TAG, "GalnefenOpenSDK::OpenCamera error! \u5f53\u524d\u5df2\u662f\u6253\u5f00\u72b6\u6001\u3002");
			}

			int syncId = speakerInfo.getSyncId();
			StreamInfo streamInfo = new StreamInfo(-1, 100, syncId, 1);

			int publishResult = mSMSDKControl.publishCameraVideo(100, syncId);
			// A negative result means publishing failed. Zero or more is the new stream id, and it
			// replaces the -1 given to the StreamInfo constructor.
			if (publishResult < 0) {
				CustomLog.e(TAG, "GalnefenOpenSDK::OpenCamera error! \u53d1\u5e03\u89c6\u9891\u6d41\u5931\u8d25\u3002");
				callbackAskForOpenCameraOperation(false, cmd);
				return;
			}
			speakerInfo.setCamStatus(1);
			streamInfo.setStreamId(publishResult);
			CustomLog.i(TAG, "\u53d1\u5e03\u97f3\u9891\u6d41  streamId: " + publishResult);
			// The stream is stored under key 100, the same value passed to publishCameraVideo.
			speakerInfo.addStreamInfo(100, streamInfo);
		}

		callbackAskForOpenCameraOperation(result, cmd);
	}

	/**
	 * 
	 * <p>
	 * Description:处理关闭扬声器请求回调
	 * </p>
	 * 
	 * @param result
	 * @param cmd
	 */
	@SuppressWarnings("unused")
	private void handleAskForCloseLoudSpeakerResp(boolean result, Cmd cmd) {

		CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForCloseLoudspeakerResp()\u5904\u7406\u7533\u8bf7\u5173\u95ed\u626c\u58f0\u5668\u56de\u5e94\uff0c\u662f\u5426\u64cd\u4f5c\u6210\u529f\uff1a" + result);

		if (result) {
			// 取消订阅其他发言者的音频流

			for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {
				SpeakerInfo speakerInfo = mMeetingInfo.getSpeakers().get(i);

				String userId = speakerInfo.getAccountId();
				CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId=" + mMeetingInfo.accountId);
				// Each speaker entry must have a non-null account id; equals is called on it
				// directly.
				if (false == userId.equals(mMeetingInfo.accountId)) {
					int syncId = speakerInfo.getSyncId();
					// 不能在遍历过程中，删除集合中元素，会引发异常。
					ArrayList<Integer> removeStreamIdList = new ArrayList<Integer>();

					for (Map.Entry<Integer, StreamInfo> entry : speakerInfo.getmStreamsInfo().entrySet()) {
						int key = entry.getKey();
						StreamInfo streamInfo = entry.getValue();
						int mediaType = 2;
						CustomLog.i(TAG, "GalnefenOpenSDK::unsubscribeStreams() mediaType=" + mediaType + "streamInfo =" + streamInfo.toString());
						if(speakerInfo.getMICStatus() == 2 ){
							CustomLog.i(TAG, "\u9ea6\u514b\u98ce\u4e3a\u5173\u95ed\u72b6\u6001,\u4e0d\u53d6\u6d88\u8ba2\u9605\u97f3\u9891\u6d41");
							mMeetingInfo.setLoudspeakerStatus(2);
							continue;
						}
						if (speakerInfo.getMICStatus() == 1 && (streamInfo.getMediaType() == 2)) {
							int unsubscribeResult = mSMSDKControl.unSucscribe(streamInfo.getStreamId());
							streamInfo.setSyncId(syncId);
							if (0 == unsubscribeResult) {
								CustomLog.i(TAG, "GalnefenOpenSDK " + "\u53d6\u6d88\u8ba2\u9605\u6d41\u6210\u529f\u3002 mediaType\uff1a " + mediaType + " | streamId: " + String.valueOf(streamInfo.getStreamId()));
								CustomLog.d(TAG, "GalnefenOpenSDK::unSucscribe() \u53d6\u6d88\u97f3\u9891\u6d41\u53d1\u5e03\uff0c\u5c06\u626c\u58f0\u5668\u7f6e\u4e3a\u5173\u95ed\u72b6\u6001");
								removeStreamIdList.add(key);
								mMeetingInfo.setLoudspeakerStatus(2);

							} else {
								CustomLog.w(TAG, "GalnefenOpenSDK::unsubscribeStreams() " + "\u53d6\u6d88\u8ba2\u9605\u6d41\u5931\u8d25. " + "mediaType: " + mediaType + " | streamId: "
										+ String.valueOf(streamInfo.getStreamId()));
							}
						}

					}

					// Each removed key is recorded as the speaker's audio resource id before its
					// stream entry is deleted.
					for (int resId : removeStreamIdList) {
						speakerInfo.setAudioResourceId(resId);
						speakerInfo.removeStreamInfo(resId);
					}
					CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForCloseLoudSpeakerResp() \u6e05\u7406\u53d1\u8a00\u8005\u7684\u8ba2\u9605\u4fe1\u606f\u7ed3\u675f " + speakerInfo.toString());
				} else {
					CustomLog.d(TAG, "GalnefenOpenSDK::unsubscribeStreams() \u9488\u5bf9\u81ea\u5df1\u7684\u6d41\u4fe1\u606f\uff0c\u4e0d\u505a\u5904\u7406\u3002");
				}
			}

		}

		callbackAskForCloseLoudspeakerOperation(result, cmd);
	}

}
