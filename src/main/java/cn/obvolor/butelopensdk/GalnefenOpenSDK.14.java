package cn.obvolor.butelopensdk;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.SurfaceView;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;
import com.serenegiant.usb.DeviceFilter;

import java.util.ArrayList;
import java.util.List;

public class GalnefenOpenSDK
{
	/**
	 * Uses the runtime class name, so a subclass logs under its own name.
	 */
	private final String TAG = this.getClass().getName();
	
	/**
	 * Public camera index values returned by getCurrentCameraIndex. They match the media layer's
	 * raw indexes one to one.
	 */
	public static int NO_CAMERA = -1;		// 无摄像头
	public static int FRONT_CAMERA = 1;	// 前置摄像头
	public static int BACK_CAMERA = 0;	// 后置摄像头
	public static int UVC_CAMERA = 2;		// UVC摄像头
	
	private MeetingControl mMeetingControl;
	
	private SMSDKControl mSMSDKControl;
	
	private MeetingInfo mMeetingInfo;
	
	/**
	 * 会议使用的token值
	 */
	private String mToken;

	//会议显示类型
	private int mMeetingShowType = 1;
	
	/**
	 * Defaults to true, so setMeetingShowType with a nonzero type leaves the camera untouched
	 * unless told otherwise.
	 */
	private boolean mFirstOpenCamera = true;

	// 当前SDK初始化状态
	private InitStatus mInitStatus = InitStatus.NULL;

	private enum InitStatus {
		NULL,
		INITED,
	}

	// 退出会议操作回调监听列表.
	private List<GalnefenOpenSDKOperationListener> mExitMeetingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 传麦操作回调监听列表.
	private List<GalnefenOpenSDKOperationListener> mGiveMicListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 会议锁定和解锁的监听
	private List<GalnefenOpenSDKOperationListener> mLockMeetingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 打开摄像头信令请求回调
	private List<GalnefenOpenSDKOperationListener> mAskForOpenCameraListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 关闭摄像头信令请求回调
	private List<GalnefenOpenSDKOperationListener> mAskForCloseCameraListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 打开话筒信令请求回调
	private List<GalnefenOpenSDKOperationListener> mAskForOpenMicPhoneListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 关闭话筒信令请求回调
	private List<GalnefenOpenSDKOperationListener> mAskForCloseMicPhoneListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 打开扬声器信令请求
	private List<GalnefenOpenSDKOperationListener> mAskForOpenLoudspeakerListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 关闭扬声器信令请求
	private List<GalnefenOpenSDKOperationListener> mAskForCloseLoudspeakerListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 参会方被设置发言权限回调
	private List<GalnefenOpenSDKOperationListener> mMasterSetUserStartSpeakOnMicListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 参会方被设置停止发言回调
	private List<GalnefenOpenSDKOperationListener> mMasterSetUserStopSpeakOnMicListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 参会方请求举手回调
	private List<GalnefenOpenSDKOperationListener> mUserAskForRaiseHandListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 参会方请求开启直播回调
	private List<GalnefenOpenSDKOperationListener> mAskForStartLiveListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 主讲人设置
	private List<GalnefenOpenSDKOperationListener> mMasterSetMainSpeakerListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 踢人
	private List<GalnefenOpenSDKOperationListener> mMasterKickUserListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	// 开始录制请求监听
    private List<GalnefenOpenSDKOperationListener> mAskForStartRecordingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    // 停止录制请求监听
    private List<GalnefenOpenSDKOperationListener> mAskForStopRecordingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	/**
	 * 主持人指定参会方发言 回调.
	 * @param status : 状态
	 * @param obj : 关联值
	 */
	private void callbackMasterSetUserStartSpeakOperation(boolean status,
														  Object obj) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackMasterSetUserStartSpeakOperation()" +
				" 主持人指定参会方发言回调。" +
				" listener size: " + mMasterSetUserStartSpeakOnMicListenerList.size() +
				" | status: " + status);
		// Listeners are one-shot: every registered listener gets exactly one success or failure
		// call for this result, and then the list is cleared. A listener must register again
		// before each new request. The size is read on every pass, so a listener added during
		// dispatch is also called in this loop and then dropped. If a listener throws, the ones
		// after it are skipped and the list is not cleared.
		for (int i = 0; i < mMasterSetUserStartSpeakOnMicListenerList.size(); i++) {
			if (status) {
				mMasterSetUserStartSpeakOnMicListenerList.get(i).onOperationSuc(obj);
			} else {
				mMasterSetUserStartSpeakOnMicListenerList.get(i).onOperationFail(obj);
			}
		}
		// Clearing after dispatch keeps a later result of the same kind from reaching listeners
		// that have already been answered.
		mMasterSetUserStartSpeakOnMicListenerList.clear();
	}

	/**
	 * 主持人请求参会方不发言 回调.
	 * @param status : 状态
	 * @param obj : 关联值
	 */
	private void callbackMasterSetUserStopSpeakOperation(boolean status,
														 Object obj) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackMasterSetUserStopSpeakOperation()" +
				" 主持人指定参会方发言回调。" +
				" listener size: " + mMasterSetUserStopSpeakOnMicListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mMasterSetUserStopSpeakOnMicListenerList.size(); i++) {
			if (status) {
				mMasterSetUserStopSpeakOnMicListenerList.get(i).onOperationSuc(obj);
			} else {
				mMasterSetUserStopSpeakOnMicListenerList.get(i).onOperationFail(obj);
			}
		}
		mMasterSetUserStopSpeakOnMicListenerList.clear();
	}

	/**
	 * 主持人设置主讲人 回调.
	 * @param status : 状态
	 * @param obj : 关联值
	 */
	private void callbackMasterSetMainSpeakerOperation(boolean status,
													   Object obj) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackMasterSetMainSpeakerOperation()" +
				" 主持人设定主讲人操作回调。" +
				" listener size: " + mMasterSetMainSpeakerListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mMasterSetMainSpeakerListenerList.size(); i++) {
			if (status) {
				mMasterSetMainSpeakerListenerList.get(i).onOperationSuc(obj);
			} else {
				mMasterSetMainSpeakerListenerList.get(i).onOperationFail(obj);
			}
		}
		mMasterSetMainSpeakerListenerList.clear();
	}

	/**
	 * 主持人踢人操作 回调.
	 * @param status : 状态
	 * @param obj : 关联值
	 */
	private void callbackMasterKickUserOperation(boolean status,
												 Object obj) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackMasterKickUserOperation()" +
				" 主持人踢人操作回调。" +
				" listener size: " + mMasterKickUserListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mMasterKickUserListenerList.size(); i++) {
			if (status) {
				mMasterKickUserListenerList.get(i).onOperationSuc(obj);
			} else {
				mMasterKickUserListenerList.get(i).onOperationFail(obj);
			}
		}
		mMasterKickUserListenerList.clear();
	}

	/**
	 * 参会方请求举手 操作回调方法.
	 * @param status
	 * @param obj
	 */
	private void callbackAskForRaiseHandOperation(boolean status,
												  Object obj) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForRaiseHandOperation()" +
				" 参会方举手操作回调。" +
				" listener size: " + mUserAskForRaiseHandListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mUserAskForRaiseHandListenerList.size(); i++) {
			if (status) {
				mUserAskForRaiseHandListenerList.get(i).onOperationSuc(obj);
			} else {
				mUserAskForRaiseHandListenerList.get(i).onOperationFail(obj);
			}
		}
		mUserAskForRaiseHandListenerList.clear();
	}

	private void callbackAskForStartLiveOperation(boolean status,
												  Object obj) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForStartLiveOperation()" +
				" 开启直播操作回调。" +
				" listener size: " + mAskForStartLiveListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForStartLiveListenerList.size(); i++) {
			if (status) {
				mAskForStartLiveListenerList.get(i).onOperationSuc(obj);
			} else {
				mAskForStartLiveListenerList.get(i).onOperationFail(obj);
			}
		}
		mAskForStartLiveListenerList.clear();
	}
	
	/**
	 * 请求打开摄像头方法的回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackAskForOpenCameraOperation(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForOpenCameraOperation()" +
				" 打开摄像头操作回调。" +
				" listener size: " + mAskForOpenCameraListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForOpenCameraListenerList.size(); i++)
		{
			if (status)
				mAskForOpenCameraListenerList.get(i).onOperationSuc(obj);
			else
				mAskForOpenCameraListenerList.get(i).onOperationFail(obj);
		}
		mAskForOpenCameraListenerList.clear();
	}
	
	/**
	 * 请求关闭摄像头方法的回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackAskForCloseCameraOperation(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForCloseCameraOperation()" +
				" 关闭摄像头操作回调。" +
				" listener size: " + mAskForCloseCameraListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForCloseCameraListenerList.size(); i++)
		{
			if (status)
				mAskForCloseCameraListenerList.get(i).onOperationSuc(obj);
			else
				mAskForCloseCameraListenerList.get(i).onOperationFail(obj);
		}
		mAskForCloseCameraListenerList.clear();
	}
	
	/**
	 * 请求打开扬声器信令请求 操作回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackAskForOpenLoudspeakerOperation(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForOpenLoudspeakerOperation()" +
				" 打开扬声器操作回调。" +
				" listener size: " + mAskForOpenLoudspeakerListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForOpenLoudspeakerListenerList.size(); i++)
		{
			if (status)
				mAskForOpenLoudspeakerListenerList.get(i).onOperationSuc(obj);
			else
				mAskForOpenLoudspeakerListenerList.get(i).onOperationFail(obj);
		}
		mAskForOpenLoudspeakerListenerList.clear();
	}

	/**
	 * 请求关闭扬声器信令请求 操作回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackAskForCloseLoudspeakerOperation(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForCloseLoudspeakerOperation()" +
				" 关闭扬声器操作回调。" +
				" listener size: " + mAskForCloseLoudspeakerListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForCloseLoudspeakerListenerList.size(); i++)
		{
			if (status)
				mAskForCloseLoudspeakerListenerList.get(i).onOperationSuc(obj);
			else
				mAskForCloseLoudspeakerListenerList.get(i).onOperationFail(obj);
		}
		mAskForCloseLoudspeakerListenerList.clear();
	}
	
	/**
	 * 请求打开话筒信令请求 操作回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackAskForOpenMic(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForOpenMic()" +
				" 打开Mic操作回调。" +
				" listener size: " + mAskForOpenMicPhoneListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForOpenMicPhoneListenerList.size(); i++)
		{
			if (status)
				mAskForOpenMicPhoneListenerList.get(i).onOperationSuc(obj);
			else
				mAskForOpenMicPhoneListenerList.get(i).onOperationFail(obj);
		}
		mAskForOpenMicPhoneListenerList.clear();
	}
	
	/**
	 * 请求关闭话筒信令请求 操作回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackAskForCloseMic(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForCloseMic()" +
				" 关闭Mic操作回调。" +
				" listener size: " + mAskForCloseMicPhoneListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForCloseMicPhoneListenerList.size(); i++)
		{
			if (status)
				mAskForCloseMicPhoneListenerList.get(i).onOperationSuc(obj);
			else
				mAskForCloseMicPhoneListenerList.get(i).onOperationFail(obj);
		}
		mAskForCloseMicPhoneListenerList.clear();
	}
			
	/**
	 * 会议加锁/解锁操作回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackLockMeetingOperation(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackLockMeetingOperation()" +
				" 会议加/解锁操作回调。" +
				" listener size: " + mLockMeetingListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mLockMeetingListenerList.size(); i++)
		{
			if (status)
			{
				mLockMeetingListenerList.get(i).onOperationSuc(obj);
			}
			else
			{
				mLockMeetingListenerList.get(i).onOperationFail(obj);
			}
		}
		mLockMeetingListenerList.clear();
	}
	
	/**
	 * 传麦操作回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackGiveMicOperation(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackGiveMicOperation()" +
				" 传麦操作回调。" +
				" listener size: " + mGiveMicListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mGiveMicListenerList.size(); i++)
		{
			if (status) {
				mGiveMicListenerList.get(i).onOperationSuc(obj);
			} else {
				mGiveMicListenerList.get(i).onOperationFail(obj);
			}
		}
		mGiveMicListenerList.clear();
	}
	
	/**
	 * 退出会议操作回调.
	 * 
	 * @param status
	 * @param obj
	 */
	private void callbackExitMeetingOperation(boolean status, Object obj)
	{
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackGiveMicOperation()" +
				" 退出会议操作回调。" +
				" listener size: " + mExitMeetingListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mExitMeetingListenerList.size(); i++)
		{
			if (status)
				mExitMeetingListenerList.get(i).onOperationSuc(obj);
			else
				mExitMeetingListenerList.get(i).onOperationFail(obj);
		}
		mExitMeetingListenerList.clear();
	}

	/**
	 * 请求更新本端媒体流信息.
	 * 
	 * @param deviceId: 流资源ID
	 */
	private void askUpdateStreams(int deviceId)
	{
		CustomLog.d(TAG, "GalnefenOpenSDK::askUpdateStreams() " +
				"更新流信息. resourceId: " + deviceId);

		// Our own stream can only be updated while our account is in the speaker list. Otherwise
		// nothing is sent.
		SpeakerInfo speakerInfo = getSpeakerInfoById(mMeetingInfo.accountId);
		if (speakerInfo == null)
		{
			CustomLog.d(TAG, "GalnefenOpenSDK::askUpdateStreams() " +
					"当前未发言，无法更新流信息！");
			return;
		}

		StreamInfo streamInfo = speakerInfo.getStreamInfo(deviceId);

		if (streamInfo == null) {
			CustomLog.d(TAG, "GalnefenOpenSDK::askUpdateStreams() " +
					"没有对应流，无法更新流信息！");
			return;
		}

		// The extra info carries the speaker's sync id and the first two entries of its video
		// resolution array, so that array must hold at least two values.
		mMeetingControl.askUpdateStreams(mToken,
				String.valueOf(streamInfo.getResourcesId()),
				streamInfo.getMediaType(),
				Cmd.createExtraInfo(speakerInfo.getSyncId(), speakerInfo.getVideoResolution()[0], speakerInfo.getVideoResolution()[1]));
	}

	/**
	 * 开始录制请求回调
	 * @param status
	 * @param obj
	 */
	private void callbackAskForStartRecordingOperation(boolean status, Object obj) {

		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForStartRecordingOperation()" +
				" 开始录制请求回调。" +
				" listener size: " + mAskForStartRecordingListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForStartRecordingListenerList.size(); i++) {
			if (status) {
				mAskForStartRecordingListenerList.get(i).onOperationSuc(obj);
			} else {
				mAskForStartRecordingListenerList.get(i).onOperationFail(obj);
			}
		}
		mAskForStartRecordingListenerList.clear();
	}

	/**
	 * 停止录制请求回调
	 * @param status
	 * @param obj
	 */
	private void callbackAskForStopRecordingOperation(boolean status, Object obj) {

		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForStopRecordingOperation()" +
				" 停止录制请求回调。" +
				" listener size: " + mAskForStopRecordingListenerList.size() +
				" | status: " + status);
		for (int i = 0; i < mAskForStopRecordingListenerList.size(); i++) {
			if (status) {
				mAskForStopRecordingListenerList.get(i).onOperationSuc(obj);
			} else {
				mAskForStopRecordingListenerList.get(i).onOperationFail(obj);
			}
		}
		mAskForStopRecordingListenerList.clear();
	}

	/**
	 * 设置视频自适应开关.
	 * 
	 * @param on
	 *            视频自适应开关。true打开，false关闭。
	 * 
	 * @return 媒体层返回值
	 */
	public int setAdaptState(boolean on)
	{
		// The media layer's return code is passed through unchanged.
		int iRet = mSMSDKControl.setAdaptState(on);
		return iRet;
	}
	
	/**
	 * The filters are handed straight to the media layer, which decides which USB devices count as
	 * UVC cameras.
	 */
	public void setUseUVCCamera(List<DeviceFilter> deviceFilters)
	{
		mSMSDKControl.setUseUVCCamera(deviceFilters);
	}
	
	/**
	 * 设置设备的旋转角度.
	 * 
	 * @param rotation
	 */
	public void setRotation(int rotation)
	{
		CustomLog.d(TAG,"setRotation,rotation:"+String.valueOf(rotation));
		mSMSDKControl.setRotation(rotation);
	}
	
	/**
	 * 获取当前使用的摄像头.
	 * 
	 * @return -1无摄像头 0后置摄像头 1前置摄像头 2UVC摄像头
	 */
	public int getCurrentCameraIndex()
	{
		int index = mSMSDKControl.getCurrentCameraIndex();
		// Raw media-layer indexes are mapped onto the public constants. Any value outside -1..2 is
		// reported as NO_CAMERA. The constants are not final, so the result follows their current
		// values.
		switch (index) {
			case -1:
				index = NO_CAMERA;
				break;
			case 0:
				index = BACK_CAMERA;
				break;
			case 1:
				index = FRONT_CAMERA;
				break;
			case 2:
				index = UVC_CAMERA;
				break;
			default:
				index = NO_CAMERA;
				break;
		}

		return index;
	}
	
	/**
	 * 设置是否开启自动增益.
	 * 
	 * @param isAgc
	 */
	public void setIsAgc(boolean isAgc)
	{
		mSMSDKControl.setIsAgc(isAgc);
	}
	
	/**
	 * 获取自动增益开关状态.
	 */
	public boolean getIsAgc()
	{
		return mSMSDKControl.getIsAgc();
	}
	
	/**
	 * 设置客户端信息.
	 * 
	 * @param area : 地区.
	 * @param isp : 运营商
	 * @return 错误码
	 */
	public int setTerminalInfo(String area, String isp)
	{
		int iRet = -1;
		// Null and empty count the same here. Either one returns -1 without calling the media
		// layer, and otherwise the media layer's code is returned.
		if (TextUtils.isEmpty(area) || TextUtils.isEmpty(isp))
		{
			CustomLog.d(TAG, "setTerminalInfo,参数为空");
			return -1;
		}
		else
		{
			iRet = mSMSDKControl.setTerminalInfo(area, isp);
		}

		return iRet;
	}
	
	/**
	 * 设置会议显示类型（默认1），为0时关闭本地摄像头及所有远端视频.
	 * @param meetingShowType
	 */
	public void setMeetingShowType(int meetingShowType,
			boolean firstOpenCamera)
	{
		CustomLog.d(TAG, "setMeetingShowType,mMeetingShowType:"
				+ String.valueOf(meetingShowType)
				+ " firstOpenCamera:"+String.valueOf(firstOpenCamera));
		mMeetingShowType = meetingShowType;
		mFirstOpenCamera = firstOpenCamera;
		// Type 0 closes the local camera and the video of every speaker currently in the meeting
		// info, so mMeetingInfo must be set by then. Both fields are stored first, so the getters
		// report the new values even while this runs.
		if (mMeetingShowType == 0)
		{
			mSMSDKControl.closeCamera();
			for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++)
			{
				// Entries in the speaker list are cast to SpeakerInfo. An entry of any other type
				// throws here.
				String accountId = ((SpeakerInfo) mMeetingInfo.getSpeakers().get(i)).getAccountId();
				closeRemoteVideo(accountId);
			}
		}
		else
		{
			// Any nonzero show type with firstOpenCamera false also closes the local camera. Only
			// a nonzero type with firstOpenCamera true leaves the camera as it is.
			if (!mFirstOpenCamera)
			{
				mSMSDKControl.closeCamera();
			}
		}

	}
	
	/**
	 * 获取会议显示类型.
	 * @return
	 */
	public int getMeetingShowType()
	{
		CustomLog.d(TAG, "getMeetingShowType,mMeetingShowType:"
				+ String.valueOf(mMeetingShowType));
		return mMeetingShowType;
	}
	
	/**
	 * 获取是否首次打开摄像头
	 * @return
	 */
	public boolean getFirstOpenCamera()
	{
		CustomLog.d(TAG, "getFirstOpenCamera,mFirstOpenCamera:"
				+ String.valueOf(mFirstOpenCamera));
		
		return mFirstOpenCamera;
	}
	
	/**
	 * 设置本地预览窗口.
	 * @param surfaceView
	 */
	public void setMySurfaceView(SurfaceView surfaceView)
	{
		CustomLog.d(TAG, "setMySurfaceView");
		// A null view is only logged. It is still handed to the media layer.
		if (surfaceView == null)
		{
			CustomLog.d(TAG, "setMySurfaceView fail,surfaceView==null");
		}
		mSMSDKControl.setMySurfaceView(surfaceView);
	}

    /**
     * 发送共享图片命令.
     * 目标为自己时设置关闭摄像头时的背景图，否则通知目标方.
     */
    public int sendSharingPicCmd(String targetId, String picUrl, Bitmap bitmap) {

        CustomLog.d(TAG, "GalnefenOpenSDK::sendSharingPicCmd()"  +
                "targetId: " + targetId + " | picUrl:" + picUrl);

        // Both this and setConvertRecverIPMap return -5 before touching the media or meeting layer
        // while the SDK is not in the INITED state.
        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
            return -5;
        }

        // targetId must not be null, because equals is called on it. Matching our own account sets
        // the local background shown while the camera is closed. Any other id is sent to the
        // meeting control as a share command instead.
        if (targetId.equals(mMeetingInfo.accountId)) {

            CustomLog.d(TAG, "sendSharingPicCmd() targetId equals curId, set background!");

            mSMSDKControl.setCloseCameraBackGroudBitmap(bitmap);
        } else {
            CustomLog.d(TAG, "sendSharingPicCmd() targetId non equals curId, notify others!");

            mMeetingControl.sendSharingPicCmd(targetId, picUrl);
        }
        return 0;
    }

	/**
	 * 设置服务器转换的目的地址.
	 * @return
	 */
	public int setConvertRecverIPMap(String targetRecverIPMap)
	{
		CustomLog.d(TAG,"GalnefenOpenSDK::setConvertRecverIPMap() begin"
						+" mapStr:"+targetRecverIPMap);
		if (mInitStatus != InitStatus.INITED)
		{
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return -5;
		}
		CustomLog.d(TAG,"mSMSDKControl setConvertRecverIPMap()");
		mSMSDKControl.setConvertRecverIPMap(targetRecverIPMap);
		return 0;
	}
}
