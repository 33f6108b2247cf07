/*
 * Wraps a signalling module, a media module, a screen-share module and a whiteboard geometry
 * module behind one object that an app initialises, joins a meeting with, and drives with speak,
 * camera, microphone, loudspeaker, recording and host requests. Each request checks init state and
 * the single busy slot mMeetingControlOperation, sends a signalling call, queues the caller's
 * listener and returns at once. The reply later arrives as a Cmd, is routed by dispatchCmd to a
 * handler that clears the slot, updates the speaker and stream records in mMeetingInfo, publishes
 * or subscribes media, and calls the queued listeners.
 */
package cn.obvolor.butelopensdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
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

import com.obvolor.keyeventwrite.KeyEventWrite;
import com.serenegiant.usb.DeviceFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 入口：初始化、加入会议、申请发言，以及会控、媒体和屏幕分享事件的监听转发。
 */
public class GalnefenOpenSDK {

	/**
	 * getClass() is read at run time, so a subclass logs under its own class name rather than this
	 * one.
	 */
	private final String TAG = getClass().getName();

	/**
	 * Meeting type:
	 * Audio meeting
	 */
	public static final int MEETING_TYPE_AUDIO = 0;

	/** Meeting type: video meeting */
	public static final int MEETING_TYPE_VIDEO = 1;

	/** Camera ID: no camera available */
	public static int NO_CAMERA = -1;

	/** Camera ID of the front camera */
	public static int FRONT_CAMERA = 1;

	/** Camera ID of the rear camera */
	public static int BACK_CAMERA = 0;

	/** Camera ID of the UVC camera  */
	public static int UVC_CAMERA = 2;

	/**
	 * Kept for the object's lifetime; every module is built from it in init, and it is read again
	 * for network information, the local IP and the library path.
	 */
	private Context mContext;

	/**
	 * Application initialisation parameters used by the SDK
	 */
	private String mRelayIdWhiteList;

	/**
	 * mCfgPath, mLogFileOutPath and mRcURL are set by init and handed to each module's own init,
	 * so changing them later has no effect until init runs again.
	 */
	private String mCfgPath;

	private String mLogFileOutPath;

	/**
	 * Handed to the media module right after its init succeeds, as the closed-camera background
	 * id.
	 */
	private int mCloseCameraId;
	@Deprecated
	private int mDeviceResolutionType;

	private String mRcURL;

	/**
	 * Starts as video; setMeetingShowType and handleAskForOpenCameraResp change it, and the
	 * speaker-building, publish and subscribe paths all consult it.
	 */
	private int mMeetingShowType = MEETING_TYPE_VIDEO;

	/**
	 * The application's token
	 */
	private String mToken;

	/**
	 * Holds 18 after handleException or a -900 disconnect and 1 after a completed join or rejoin;
	 * handleJoinMeetingResp uses 18 to take the recovery path instead of a fresh join.
	 */
	private int mStatus;

	/**
	 * When false, the own camera is treated as closed: publishStremsInfo skips the video stream
	 * and the speaker-building code marks the own camera off even if a video stream is listed.
	 */
	private boolean mFirstOpenCamera = true;

	/**
	 * 存储设备的类型
	 */
	private String mDeviceType;

	/**
	 * 录制状态
	 * false 视频录制已关闭 true 视频录制已打开
	 */
	private boolean mRecordStatus = false;

	/**
	 * SDK initialisation state
	 */
	private enum InitStatus {
		/** SDK not initialised */
		NULL,
		/** SDK initialised */
		INITED
	}
	/**
	 * Becomes INITED only at the very end of a fully successful init and returns to NULL on
	 * release; nearly every public request answers -5, or null, while it is NULL.
	 */
	private InitStatus mInitStatus = InitStatus.NULL;

	/**
	 * Meeting information class instance
	 */
	private MeetingInfo mMeetingInfo;

	/**
	 * 	Listener list
	 */

	private List<GalnefenOpenSDKNotifyListener> mNotifyListenerList = new ArrayList<>();

	/**
	 * 参会者列表
	 *  */
	private JSONArray mParticipatorList = new JSONArray();

	/** true: 不使用系统摄像头，选择 UVC 摄像头 */
	private boolean mSelectUvcCamera = false;

	/**
	 * Updated from media event 41; listeners hear type 70 only when the level actually changes.
	 */
	private int mSignalStrengthLevel = 0;

	/** 是否启用白板（图元管理） */
	private boolean mWhiteBoardFlag = true;

	/**
	 * 视频参数更新消息
	 */
	private final static int VIDEO_PARAM_UPDATE = 6666;

	/**
	 * 媒体操作对象
	 */
	private SMSDKControl mSMSDKControl;

	/**
	 * 会话操作对象
	 */
	private MeetingControl mMeetingControl;

	/**
	 * 当前的会控操作
	 * 0 无操作， 1 正在加入会议
	 * 4 正在申请发言， 5 正在停止发言， 6 正在传麦， 7 正在锁定/解锁会议
	 */
	private int mMeetingControlOperation;

	/**
	 * Created by init; several handlers use it without a null check, so they rely on a successful
	 * init and no release in between.
	 */
	private ScreenShareControl mScreenShareControl;

	/**
	 * Built only when mWhiteBoardFlag is true at init time, otherwise it stays null and every
	 * whiteboard call depends on that flag.
	 */
	private GeoMetryControl mGeoMetryControl;

	/**
	 * 媒体监听器
	 */
	private SMSDKControl.SMSDKListener mSMSDKListener = new SMSDKControl.SMSDKListener(){

		// Every media event is passed straight on, on whatever thread the media module calls from,
		// so dispatchSMSDKResp and the listeners it notifies run on that thread.
		@Override
		public void onStatus(int state, Object obj) {
			dispatchSMSDKResp(state, obj);
		}
	};

	/**
	 * 会控监听器
	 */
	private MeetingControl.MeetingControlListener mMeetingControlListener = new MeetingControl.MeetingControlListener(){

		@Override
		public void onReceiveCmd(Cmd cmd) {

			// Commands come from the signalling module; the filter below decides whether one may
			// reach dispatchCmd.
			CustomLog.i(TAG, "GalnefenOpenSDK::MeetingControlListener onReceiveCmd.id = " + cmd.getCmdId());
			// Until init has finished, and while a join is pending (slot 1), only the join reply
			// 7002 passes. For example a speaker notice arriving before 7002 is dropped, so no
			// handler touches speaker records before the meeting state is known. A rejoin uses
			// slot 2 and is not filtered.
			if (cmd.getCmdId() != 7002
					&& (mInitStatus != InitStatus.INITED || mMeetingControlOperation == 1)) {
				CustomLog.i(TAG, "在加入会议回应之前收到其它命令，直接丢弃");
			} else {
				dispatchCmd(cmd);
			}
		}

		@Override
		public void onReceiveWhiteBoardData(byte[] messageData) {
			CustomLog.i(TAG, "GalnefenOpenSDK::MeetingControlListener onReceiveWhiteBoardData");
			// Whiteboard data is discarded when the flag is off or the geometry module was never
			// built.
			if (mWhiteBoardFlag && mGeoMetryControl != null) {
				mGeoMetryControl.analyzeData(messageData);
			}
		}
	};

	/** 白板视图 */
	private SurfaceView mWhiteBoardView;
	/* 屏幕分享监听器 */
	private ScreenShareControl.ScreenShareListener mScreenShareListener = new ScreenShareControl.ScreenShareListener () {

		@Override
		public void stopShareing() {
			// Called by the screen-share module when local sharing ends; it undoes what
			// startShareing set up, using the own speaker record.
			CustomLog.i(TAG, "GalnefenOpenSDK::stopShareing()");
			SpeakerInfo mySpeaker = mMeetingInfo
					.getSpeakerByAccountId(mMeetingInfo.accountId);
			// Without an own speaker record there is nothing published, so only a warning is
			// logged.
			if (mySpeaker == null) {
				CustomLog.w(TAG, "GalnefenOpenSDK::stopShareing() 未发言，不用停止屏幕分享!");
			} else if (mySpeaker.getScreenShareStatus() != 1) {
				CustomLog.w(TAG,
						"warning! GalnefenOpenSDK::stopShareing()，已经未进行屏幕分享，无需停止");

			} else {
				// Resource 300 is where startShareing stored the shared-screen stream record.
				StreamInfo streamInfo = mySpeaker.getStreamInfo(300);
				if (streamInfo == null) {
					CustomLog.w(TAG, "error! GalnefenOpenSDK::stopShareing() 无文档共享视频流信息");
				} else {
					int streamID = streamInfo.getStreamId();
					// The media stream is unpublished first, then the server is asked to stop
					// sharing and listeners get type 45, the same type sent when the server ends a
					// share.
					if (mSMSDKControl != null) {
						mSMSDKControl.unPublish(streamID);
						mMeetingControl.applyForStopScreenShareing(mToken);
						handleNotifyListenerListOnNotify(45, null);
					}
				}
			}
		}

		@Override
		public void startShareing(int height, int width, final int bitRate, int filmFormat) {
			// Called by the screen-share module once it can capture; width and height arrive here
			// in height-first order.
			CustomLog.i(TAG, "GalnefenOpenSDK::startShareing() height: " + height
					+ " |width: " + width + " |bitrate: " + bitRate + " filmformat: " + filmFormat);
			SpeakerInfo mySpeaker = mMeetingInfo
					.getSpeakerByAccountId(mMeetingInfo.accountId);
			// A non-speaker cannot publish, so the share module is forced to stop with reason code
			// 2.
			if (mySpeaker == null) {
				CustomLog.e(TAG, "GalnefenOpenSDK::startShareing() 未发言，无法开始屏幕分享!");
				mScreenShareControl
						.forceStopSharing(2,
								"未发言");
			} else {
				// The shared screen always uses resource 300 with media type 3 and the speaker's
				// current sync id, matching what stopShareing and stopLocalVideo later look up.
				final int resource_id = 300;
				int sync_id = mySpeaker.getSyncId();
				// The media module takes width before height, while this callback received height
				// first; the order swap is deliberate in the argument list.
				int streamID = mSMSDKControl.publishDocVideo(resource_id,
						width, height, bitRate, sync_id, filmFormat);
				// 更新发布者列表信息
				mySpeaker.setScreenShareInfo(1);
				mySpeaker.setDocVideoParam(new VideoParameter(width, height,
						VideoParameter.DEFAULT_FPS, bitRate));
				// The share module is given the stream id so it can feed frames into that stream;
				// stopLocalVideo resets it to -1.
				mScreenShareControl.setStreamId(streamID);
				CustomLog.i(TAG, "GalnefenOpenSDK::startShareing() streamId: " + streamID);
				// The record is stored before the server is told, so a server notice about this
				// resource can already find it.
				StreamInfo streamInfo = new StreamInfo(streamID, resource_id, sync_id,
						3);
				mySpeaker.addStreamInfo(resource_id, streamInfo);
				CustomLog.d(TAG, "speaker = " + mySpeaker.toString());
				// 设置向会话服务器添加到列表中
				JSONArray publishList = new JSONArray();
				JSONObject videoStream = new JSONObject();
				try {
					// The server form carries the resource id as a string and the media type
					// converted by ParseSmMediaTypeToStp; extraInfo holds the sync id and the doc
					// video resolution just recorded.
					videoStream.put("resourceId", String.valueOf(resource_id));
					videoStream.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(3));
					// 拼装额外消息
					videoStream.put("extraInfo", Cmd.createExtraInfo
							(sync_id, mySpeaker.getDocVideoResolution()[0],
									mySpeaker.getDocVideoResolution()[1]));
				} catch (JSONException e) {
					CustomLog.e(TAG, "error ! 构造json 出错! " + e.toString());
				}
				// The busy slot is not set for this publish, so the server's stream reply is
				// matched against whatever operation happens to be pending.
				publishList.put(videoStream);
				// 向会话服务器通知：申请发布视频数据
				mMeetingControl.askPublishOrUnPublishStreams(mToken,
						1, publishList);
				// 通知外部自己开始屏幕分享
				handleNotifyListenerListOnNotify(44, null);
			}
		}

		@Override
		public void onNameChanged(String name) {
			CustomLog.i(TAG, "GalnefenOpenSDK::ScreenShareListener onNameChanged name: " + name);
		}

		@Override
		public void frameDateArrive(byte[] fdata) {

		}

		@Override
		public void applyForStop() {
			CustomLog.i(TAG, "GalnefenOpenSDK::ScreenShareListener applyForStop");
			// The stop request goes out without touching the busy slot; its reply 8106 clears the
			// slot anyway.
			mMeetingControl.applyForStopScreenShareing(mToken);
		}

		@Override
		public void applyForStart() {
			CustomLog.i(TAG, "GalnefenOpenSDK::ScreenShareListener applyForStart");
			// A non-zero return means the request could not be sent; the share module is then told
			// the start failed with code 1. A successful send waits for replies 8102 and 8104.
			int ret = mMeetingControl.applyForStartScreenSharing(mToken);
			if (ret != 0) {
				CustomLog.d(TAG, "GalnefenOpenSDK::applyForStart() 申请开始屏幕分享失败，ret: 0");
				mScreenShareControl.responseApplyForStart(1);
			}
		}
	};


	/** 超时机制消息处理 */
	private Handler mTimeoutCmdHandler = new Handler() {
		// The handler was created without a Looper argument, so it runs on the thread that built
		// this object. Message 0 is posted ten seconds after the server accepts a speak,
		// stop-speak, give-mic or lock request; the success paths remove it first, so arriving
		// here means no outcome came in time.
		@Override
		public void handleMessage(Message msg) {
			CustomLog.i(TAG, "mTimeoutCmdHandler 相关操作无返回，触发timeout 认为操作失败处理");
			if (mMeetingControlOperation == 4) {
				callbackAskForSpeakOperation(false, null);
			} else if (mMeetingControlOperation == 5) {
				callbackAskForStopSpeakOperation(false, null);
			} else if (mMeetingControlOperation == 7) {
				// 恢复之前的锁定状态
				mMeetingInfo.intentLockInfo = 1 - mMeetingInfo.intentLockInfo;
				callbackLockMeetingOperation(false, null);
			} else if (mMeetingControlOperation == 6) {
				callbackGiveMicOperation(false, null);
			}
			// The slot is freed for every pending operation, including ones this handler has no
			// failure callback for.
			mMeetingControlOperation = 0;
		}
	};

	/**
	 * 操作回调监听器list
	 */
	private List<GalnefenOpenSDKOperationListener> mJoinMeetingListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mExitMeetingListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	/**
	 * Each list below collects listeners from its request method; the matching callback method
	 * calls all of them with success or failure and then clears the list, so a listener hears one
	 * outcome only.
	 */
	private List<GalnefenOpenSDKOperationListener> mAskForSpeakListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForStopSpeakListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mGiveMicListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mLockMeetingListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForOpenCameraListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForCloseCameraListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForOpenMicPhoneListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForCloseMicPhoneListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForOpenLoudspeakerListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForCloseLoudspeakerListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mMasterChangeMeetingModeListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mMasterSetUserStartSpeakOnMicListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mMasterSetUserStopSpeakOnMicListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mUserAskForRaiseHandListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForStartLiveListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mMasterSetMainSpeakerListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mMasterKickUserListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForStartRecordingListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	private List<GalnefenOpenSDKOperationListener> mAskForStopRecordingListenerList =
			new ArrayList<GalnefenOpenSDKOperationListener>();

	/**
	 * One timer at a time drives the doc-video parameter refresh; it is created per render start
	 * and cancelled by stopRemoteVideo, release and the release runnable.
	 */
	private Timer renderVideoTimer;
	private TimerTask renderVideoTimerTask;

	/**
	 * The timer thread cannot call listeners on the SDK's thread, so it posts a message here; this
	 * handler, bound to the constructing thread, turns it into notification type 64 with the
	 * account id.
	 */
	private Handler videoParamUpdateHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Only VIDEO_PARAM_UPDATE messages carry an account id string in obj; anything
				// else is ignored.
				case VIDEO_PARAM_UPDATE:
					handleNotifyListenerListOnNotify(
							64, (String) msg.obj);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 构造函数
	 *
	 * @param context_
	 *            应用程序上下文
	 */
	public GalnefenOpenSDK(Context context_) {

		// The two Handler field initialisers have already run by now, and a Handler built without
		// a Looper argument needs one on the current thread, so this object must be constructed on
		// a Looper thread such as the main thread.
		CustomLog.i(TAG, "构造ButelOpenSDK");
		// Only the context is kept; no module exists until init is called.
		this.mContext = context_;
	}

	/**
	 * 初始化
	 *
	 * @param accountId 账户的ID
	 * @param accountName 账户的名字
	 * @param meetingId 会议ID
	 * @param deviceResolutionType 设备推流分辨率
	 * @param cfgPath 配置文件路径
	 * @param logFileOutPath 日志输出路径
	 * @param rcURL  后台地址
	 * @param deviceType  设备类型
	 * @return 初始化是否成功， 0表示初始化成功， 其余值表示初始化失败。
	 */
	public int init(String accountId, String accountName, int meetingId,
					int deviceResolutionType, String cfgPath, String logFileOutPath,
					String rcURL, String deviceType, int closecameraid, boolean selectSystemCamera) {
		// Result codes: -1 signalling init failed, -2 media init failed, -4 whiteboard init
		// failed, -3 screen-share init failed, 0 success; modules built before a failure stay
		// allocated.
		int result = 0;
		CustomLog.i(TAG, "初始化ButelOpenSDK" + this +
				"accountId=" + accountId +
				"accountName=" + accountName +
				"meetingI" + meetingId +
				"deviceResolutionType=" + deviceResolutionType +
				"logFileOutPath=" + logFileOutPath +
				"cfgPath=" + cfgPath +
				"rcURL=" + rcURL +
				"deviceType=" + deviceType +
				"selectSystemCamera:" + String.valueOf(selectSystemCamera));


		// An existing MeetingInfo is reused, so a setAutoSpeak call made before init, and any
		// speaker records from an earlier session, carry over.
		if(mMeetingInfo == null){
			mMeetingInfo = new MeetingInfo();
		}

		// 记录应用信息
		mMeetingInfo.meetingId = meetingId;
		mMeetingInfo.accountId = accountId;
		mMeetingInfo.accountName = accountName;

		// These values are only stored here; they take effect when the module inits below read
		// them.
		mCloseCameraId = closecameraid;
		mDeviceResolutionType = deviceResolutionType;
		mCfgPath = cfgPath;
		mLogFileOutPath = logFileOutPath;
		mRcURL = rcURL;
		mDeviceType = deviceType;
		// The flag is inverted: selectSystemCamera true means no UVC camera, false means the media
		// module is told to use a UVC camera.
		if (selectSystemCamera) {
			mSelectUvcCamera = false;
		} else {
			mSelectUvcCamera = true;
		}


		/** 初始化会控对象会议模块 */
		result = initMeetingControl();
		if(result != 0){
			CustomLog.w(TAG, "初始化会控失败:" + result);
			result = -1;
		}else{
			CustomLog.i(TAG, "初始化会控成功");
			/** 初始化SDK模块 */
			result = initSMSDKControl(mSelectUvcCamera);
			if(result != 0){
				CustomLog.w(TAG, "初始化SM_SDK 失败:" + result);
				result = -2;
			}else{
				CustomLog.i(TAG, "初始SM_SDK成功");
				/** 初始化图元 */
				if(mWhiteBoardFlag){
					// Unlike the other failures this one returns at once; the signalling and media
					// modules already built remain in place.
					result = initGeoMetryControl();
					if(result != 0){
						CustomLog.w(TAG, "初始化图元管理模块失败:" + result);
						return -4;
					}else{
						CustomLog.i(TAG,"初始图元管理模块成功");
					}
				}
				/** 初始化屏幕分享 */
				result = initScreenSharingControl();
				// Screen-share init reports success with a positive value, unlike the other
				// modules: a return of 1 counts as success, 0 or a negative value becomes -3.
				if (result <= 0) {
					CustomLog.w(TAG, "初始化屏幕分享失败:" + result);
					result = -3;
				} else {
					CustomLog.i(TAG, "初始屏幕分享成功");
					CustomLog.i(TAG, "初始化ButelOpenSDK完成" + this);
					// 标记已经初始化
					mInitStatus = InitStatus.INITED;
					result = 0;
			}
		}
		}
		return result;
	}


	/**
	 * SDK回调接口定义
	 *
	 */
	public interface GalnefenOpenSDKNotifyListener {

		/**
		 * notifyType is an integer event code; data varies by type and may be a Cmd, an account id
		 * String, an Integer, a Boolean or null, as each call site shows.
		 */
		public void onNotify(int notifyType, Object data);
	}

	/**
	 * 各项操作结果反馈接口定义
	 *
	 */
	public interface GalnefenOpenSDKOperationListener {

		/**
		 * 操作成功函数，obj对应不同的返回对象.
		 * */
		public void onOperationSuc(Object obj);

		/**
		 * 操作失败函数，obj对应不同的返回对象.
		 * */
		public void onOperationFail(Object obj);
	}

	/**
	 * 添加onNotify监听器<br>
	 *
	 * @param listener_
	 *            添加一个用于通知回调的监听器，重复添加时忽略
	 * @return 始终返回0
	 * */
	public int addGalnefenOpenSDKNotifyListener(GalnefenOpenSDKNotifyListener listener_) {
		// 创建监听器列表
		if (mNotifyListenerList == null) {
			mNotifyListenerList = new ArrayList<>();
		}

		// 重复添加直接忽略
		if (!mNotifyListenerList.contains(listener_)) {
			// contains relies on the listener's equals, so an equal listener counts as already
			// registered.
			mNotifyListenerList.add(listener_);
		}
		return 0;
	}

	/**
	 * 移除已经添加的onNotify监听函数
	 *
	 * @param listener 被删除的监听函数
	 * @return true: 删除成功，false： 删除失败<br>
	 *  删除不成功的原因： 删除的监听函数并没有注册到回调对象列表。
	 */
	public boolean removeGalnefenOpenSDKNotifyListener(GalnefenOpenSDKNotifyListener listener) {

		// 删除监听器
		if(mNotifyListenerList != null && mNotifyListenerList.contains(listener)){
			// remove returns true here because contains has just confirmed the listener is
			// present.
			return mNotifyListenerList.remove(listener);

		}else{
			return false;
		}
	}

	/**
	 * 加入选定的会议
	 *
	 *
	 * @param joinMeetingListener 本次操作的回调函数
	 * @param token 会议标识
	 * @param adminId  本次会议的主持人ID
	 * @return 是否成功发起加入会议操作，注：成功加入会议不会通过此函数返回而是通过接口通知
	 * <br>常见返回值:
	 * <br>0 发起加入会议操作成功，等待服务器回应
	 * <br>-1 加入会议失败
	 * <br>-3 存在正在操作事件
	 * <br>-5 SDK未初始
	 */
	public int joinMeeting(GalnefenOpenSDKOperationListener joinMeetingListener,
						   String token, String adminId) {

		// The join is asynchronous: 0 only means the request was sent, and the listener hears the
		// result once the reply has been processed.
		CustomLog.i(TAG, "发送加入会议命令  mMeetingControlOperation = " + mMeetingControlOperation);

		int result = 0;
		// init must have succeeded, since the signalling module and MeetingInfo are used below.
		if(mInitStatus != InitStatus.INITED){
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: "
					+ mInitStatus);
			result = -5; // SDK未初始化状态
		}else if(mMeetingControlOperation != 0){
			CustomLog.w(TAG, "加入会议失败,存在正在操作事件: -3");
			result = -3; // 操作被阻塞
		}else{
			// Slot 1 is set before sending so that onReceiveCmd drops everything but the join
			// reply while it is outstanding.
			mMeetingControlOperation = 1; // 标记正在加入会议
			// 保存token 和 adminId
			mToken = token;
			// The token is kept for every later request; the join call passes role 1 if already
			// speaking or 4 otherwise, a 0 flag that reJoinMeeting sends as 1, a 0 stream
			// description, the relay white list and the auto-speak flag.
			mMeetingInfo.adminId = adminId;
			// 发起加入会议请求
			int joinResult = mMeetingControl.joinMeeting(mToken,
					mMeetingInfo.adminId,
					isSpeaking() ? 1 : 4,
					0, mMeetingInfo.accountName, 0, mRelayIdWhiteList, mMeetingInfo.isAutoSpeak
			);

			// 根据操作结果，做出操作返回
			if(joinResult != 0){
				// A failed send frees the slot so another join can be tried at once.
				CustomLog.w(TAG, "加入会议失败-1");
				mMeetingControlOperation = 0;
				result = -1; // 加入失败
			}else{
				// The listener is queued only after a successful send;
				// callbackJoinMeetingOperation does not clear this list, so it stays and is called
				// again on later join outcomes.
				mJoinMeetingListenerList.add(joinMeetingListener);
				result = 0; // 操作成功
				CustomLog.i(TAG, "加入会议操作请求成功，等待服务器返回！");
			}
		}
		return result;
	}

	/**
	 * 申请发言<br>
	 *
	 * @param askForSpeakListener   本次操作的回调函数
	 * @param replaceId 本次申请发言需要排麦的麦序ID
	 * @return 0 发起申请成功，-1 发起申请失败，-3 存在正在操作事件，-4 正在发言
	 */
	public int askForSpeak(GalnefenOpenSDKOperationListener askForSpeakListener, String replaceId) {

		// Returns 0 when sent, -1 when sending failed, -3 when busy, -4 when already speaking.
		int result = 0;

		// Speaking means an own speaker record exists in MeetingInfo, which handleStartSpeak
		// creates.
		if(isSpeaking()){
			CustomLog.w(TAG, "正在发言，不能在申请发言");
			result = -4;
			return result;
		}

		// The listener is queued before the busy check, so even on -3 it stays and hears the
		// outcome of whichever speak request completes next.
		CustomLog.i(TAG,"发送申请发言命令  mMeetingControlOperation = " + mMeetingControlOperation);

		// [1]. 把回调加入列表中
		mAskForSpeakListenerList.add(askForSpeakListener);

		// [2]. 检查是否有正在处理操作
		if(mMeetingControlOperation != 0){
			result = -3; // 已有事件正在处理
		}else{
			// [3]. 标记正在申请发言
			mMeetingControlOperation = 4;
			// Slot 4 is set before sending; the accepted reply 8008 starts a ten-second timeout
			// and the start-speak notice 8019 for the own account reports success.
			int apply = mMeetingControl.askForSpeak(mToken, replaceId);
			if(apply != 0){
				// [4]-1. 发起申请发言失败
				mMeetingControlOperation = 0;
				// A failed send frees the slot; the listener added above remains queued.
				result = -1;
			}else{
				// [4]-2. 发起申请发言成功
				result = 0;
				CustomLog.i(TAG,"发送申请发言命令结束");
			}
		}
		return result;
	}

	/**
	 * 申请打开摄像头
	 * 
	 * @return 此接口的返回值表示的是向服务器发送请求的相关错误，此时SDK还没有真正执行申请打开摄像头的动作，所以服务器返回的相关错误不会在这里体现
	 * @return 0 调用成功
	 * @return -1 调用失败
	 * @return -2 当前已是打开状态
	 * @return -3 正在执行其他操作
	 * @return -5 未进行初始化
	 */
	public int askForOpenCamera(GalnefenOpenSDKOperationListener askForOpenCameraListener) {
		// The camera is not touched here: the server is only asked to accept a video publish at
		// resource 100, and the camera opens when its reply comes back.
		CustomLog.d(TAG, "GalnefenOpenSDK::askForOpenCamera()申请打开摄像头");

		// Starts at -1, so a JSON error or a failed send both return -1 without changing any
		// state.
		int result = -1;

		if (mInitStatus != InitStatus.INITED) {
			result = -5;
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return result;
		}

		// Only a speaker can publish, so no own speaker record gives -1.
		SpeakerInfo meInfo = getSpeakerInfoById(mMeetingInfo.accountId);
		if (meInfo == null) {
			CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone error! 当前未发言，无法打开摄像头");
			result = -1;
			return result;
		}

		// 摄像头状态 1 表示已打开
		if (meInfo.getCamStatus() == 1) {
			CustomLog.w(TAG, "GalnefenOpenSDK::openCamera error! 当前已是打开状态。");
			result = -2;
			return result;
		}

		// The slot is checked after the state checks, so an already open camera reports -2 even
		// while another operation is pending.
		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "askForOpenCamera,正在执行其他操作,mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}

		// One entry for resource 100 with media type 1, carrying the sync id and the current video
		// resolution in extraInfo.
		JSONArray jsonArray = new JSONArray();
		JSONObject videoStreamJson = new JSONObject();
		try {
			videoStreamJson.put("resourceId", String.valueOf(100));
			videoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(1));
			videoStreamJson.put(
					"extraInfo",
					Cmd.createExtraInfo(meInfo.getSyncId(), meInfo.getVideoResolution()[0], meInfo
							.getVideoResolution()[1]));
			jsonArray.put(videoStreamJson);
			CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());
			// 1 表示发布流
			int ret = mMeetingControl.askPublishOrUnPublishStreams(mToken, 1, jsonArray);

			// On send failure the slot stays free and the listener is not queued.
			if (ret != 0) {
				CustomLog.w(TAG, "向 STP 发布流失败 result: " + ret);
			} else {
				// Slot 11 routes the stream reply 8118 to handleAskForOpenCameraResp, which starts
				// the preview and publishes the camera stream.
				mMeetingControlOperation = 11;
				mAskForOpenCameraListenerList.add(askForOpenCameraListener);
				result = 0;
			}

		} catch (JSONException e) {
			CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());
		}

		return result;
	}

	/**
	 * 向服务器申请关闭摄像头
	 * 
	 * @return 此接口的返回值表示的是向服务器发送请求的相关错误，此时SDK还没有真正执行申请关闭视频流的动作，所以服务器返回的相关错误不会在这里体现
	 * @return 0 调用成功
	 * @return -1 调用失败
	 * @return -3 正在执行其他操作
	 * @return -4 当前已是关闭状态
	 * @return -5 未进行初始化
	 */
	public int askForCloseCamera(GalnefenOpenSDKOperationListener askForCloseCameraListener) {
		// Mirror of askForOpenCamera: the server is asked to accept an unpublish, and the camera
		// is closed only when the reply arrives.
		CustomLog.i(TAG, "GalnefenOpenSDK::askForCloseCamera() 申请关闭摄像头");

		int result = -1;

		if (mInitStatus != InitStatus.INITED) {
			result = -5;
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return result;
		}

		SpeakerInfo meInfo = getSpeakerInfoById(mMeetingInfo.accountId);
		if (meInfo == null) {
			CustomLog.w(TAG, "GalnefenOpenSDK::askForCloseCamera error! 当前未发言，无法关闭麦克风");
			result = -1;
			return result;
		}

		// 摄像头状态 2 表示已关闭
		if (meInfo.getCamStatus() == 2) {
			CustomLog.w(TAG, "GalnefenOpenSDK::askForCloseCamera error! 当前已是关闭状态。");
			result = -4;
			return result;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}

		JSONArray jsonArray = new JSONArray();
		JSONObject videoStreamJson = new JSONObject();
		try {
			videoStreamJson.put("resourceId", String.valueOf(100));
			videoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(1));
			videoStreamJson.put(
					"extraInfo",
					Cmd.createExtraInfo(meInfo.getSyncId(), meInfo.getVideoResolution()[0], meInfo
							.getVideoResolution()[1]));

			jsonArray.put(videoStreamJson);
			CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());
			
			// 2 表示取消发布流
			int ret = mMeetingControl.askPublishOrUnPublishStreams(mToken, 2, jsonArray);
			if (ret != 0) {
				CustomLog.e(TAG, "向 STP 取消发布视频流失败 result: " + ret);
			} else {
				// Slot 12 routes reply 8118 to handleAskForCloseCameraResp, which closes and
				// releases the camera.
				mMeetingControlOperation = 12;
				mAskForCloseCameraListenerList.add(askForCloseCameraListener);
				result = 0;
			}

		} catch (JSONException e) {
			CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());
		}

		return result;
	}

	/**
	 * 订阅与会者的视频画面。返回值是调用内部订阅流媒体接口的返回值
	 * 
	 * @param accountId
	 *            要订阅的与会者帐号
	 * @return 0 成功，其他值为内部订阅接口返回的错误码
	 */
	public int openRemoteVideo(String accountId) {
		CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo accountId: " + accountId);
		// result stays 0 when nothing needs subscribing; reason keeps the old off reason so a
		// failed open can restore it.
		int result = 0;
		int reason = -1;
		SpeakerInfo speakerInfo = getSpeakerInfoById(accountId);

		// With no speaker record the status step is skipped, and resumeSubscribe then returns -2
		// because it finds no speaker.
		if (speakerInfo != null) {
			// 与会者存在，则判断是否已是打开状态。
			if (speakerInfo.getVideoStatus() == 1) {
				// 已是打开状态，不需要发视频流
				CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 视频画面已是打开状态，无需再次操作");
				return result;
			}

			reason = speakerInfo.getVideoOffReason();
			// The display is marked on before subscribing because resumeSubscribe refuses media 1
			// while the video status is 2; -1 clears the off reason.
			speakerInfo.setVideoStatus(1, -1);
		}

		// 0 表示音频会议
		if (mMeetingShowType == MEETING_TYPE_AUDIO) {
			CustomLog.d(TAG, "mMeetingShowType==MEETING_TYPE_AUDIO,不订阅视频流");
		} else {
			result = resumeSubscribe(accountId, 1);
		}

		if (result == 0) {
			CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 打开视频画面成功");
		} else {
			CustomLog.e(TAG, "GalnefenOpenSDK::openRemoteVideo 打开视频画面失败. result: " + result);
			// Any failure, for example -4 when the remote camera is closed, returns the status to
			// off with the reason saved above.
			if (speakerInfo != null) {
				// 打开失败，表明无法显示视频画面，置为关闭状态
				speakerInfo.setVideoStatus(2, reason);
			}
		}

		return result;
	}

	/**
	 * 关闭与会者的视频画面。
	 * 
	 * @return pauseSubscribe 的返回值，其中 -3 也按成功处理并返回 0
	 */
	public int closeRemoteVideo(String accountId) {
		CustomLog.d(TAG, "GalnefenOpenSDK::closeRemoteVideo accountId: " + accountId);

		// pauseSubscribe returns -1 for an empty or own account and -2 when there is no speaker,
		// so for 0 or -3 the speaker record below is known to exist.
		int result = pauseSubscribe(accountId, 1);

		// -3 means the speaker has no video stream, so there is nothing to pause; it still counts
		// as success and the display is marked off with reason 2.
		if (result == 0 || result == -3) {
			CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 关闭视频画面成功");
			SpeakerInfo speakerInfo = getSpeakerInfoById(accountId);
			speakerInfo.setVideoStatus(2, 2);
			result = 0;
		}

		return result;
	}

	/**
	 * 订阅与会者的文档视频画面。返回值是调用内部订阅流媒体接口的返回值
	 * 
	 * @param accountId
	 * @return 0 成功，其他值为内部订阅接口返回的错误码
	 */
	public int openRemoteDocVideo(String accountId) {
		CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteDocVideo accountId: " + accountId);

		int result = 0;
		SpeakerInfo speakerInfo = getSpeakerInfoById(accountId);

		if (speakerInfo != null) {
			// 与会者存在，则判断是否已是打开状态。
			if (speakerInfo.getDocVideoStatus() == 1) {
				// 已是打开状态，不需要发视频流
				CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteDocVideo 文档视频画面已是打开状态，无需再次操作");
				return result;
			}
			// Marked on before subscribing, since resumeSubscribe refuses media 3 while the doc
			// video status is 2.
			speakerInfo.setDocVideoStatus(1);
		}

		// 0 表示音频会议
		if (mMeetingShowType == MEETING_TYPE_AUDIO) {
			CustomLog.d(TAG, "mMeetingShowType==MEETING_TYPE_AUDIO,不订阅视频流");
		} else {
			result = resumeSubscribe(accountId, 3);
		}

		if (result == 0) {
			CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 打开文档视频画面成功");
		} else {
			// A failed resume marks the doc view off again.
			if (speakerInfo != null) {
				speakerInfo.setDocVideoStatus(2);
			}
		}

		return result;
	}

	/**
	 * 关闭与会者的文档视频画面。
	 * 
	 * @return pauseSubscribe 的返回值
	 */
	public int closeRemoteDocVideo(String accountId) {
		CustomLog.d(TAG, "GalnefenOpenSDK::closeRemoteDocVideo accountId: " + accountId);

		// Media 3 selects the doc-video stream.
		int result = pauseSubscribe(accountId, 3);

		// Only 0 counts as success here; -3 is returned unchanged, unlike closeRemoteVideo.
		if (result == 0) {
			CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 关闭文档视频画面成功");
			SpeakerInfo speakerInfo = getSpeakerInfoById(accountId);
			speakerInfo.setDocVideoStatus(2);
		}

		return result;
	}

	/**
	 * 主持人将某个与会者设置成主会场
	 * @return 0 请求发送成功
	 * @return -1 调用失败
	 * @return -2 不具有主持人权限
	 * @return -3 正在做其他操作
	 * @return -5 未进行初始化
	 */
	@Deprecated
	public int masterSetMainSpeaker(String mainSpeakerId,GalnefenOpenSDKOperationListener masterSetMainSpeakerListener) {
		// Starts at -1, which is also returned when the request cannot be sent.
		int result = -1;

		if (mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return -5;
		}

		// 角色 2 表示主持人
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有操作权限");
			return -2;
		}
		// The target must already be a speaker in the local records.
		SpeakerInfo speaker=getSpeakerInfoById(mainSpeakerId);
		if(speaker==null)
		{
			CustomLog.w(TAG, "指定的主持人非发言人，无法设置");
			return -1;
		}
		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}

		int ret = mMeetingControl.masterSetSpeaker(mToken, mainSpeakerId);
		if (ret == 0) {
			mMasterSetMainSpeakerListenerList.add(masterSetMainSpeakerListener);
			CustomLog.i(TAG, "mMasterChangeMeetingModeListenerList 发送请求");
			// Slot 19 is freed by the reply 8112 in handleSetMainSpeakerResp, which calls the
			// queued listeners.
			mMeetingControlOperation = 19;
			result = 0;
		}

		return result;
	}

	/**
	 * 主持人设置会议模式
	 * 
	 * @return 0 表示方法调用成功，并不是修改模式成功。其他表示失败。
	 * @return -1 调用失败。
	 * @return -2 不具有主持人权限
	 * @return -3 正在做其他操作
	 * @return -4 当前状态与修改的状态重复
	 * @return -5 未进行初始化
	 */
	public int masterChangeMeetingMode(int meetingStyle, GalnefenOpenSDKOperationListener masterChangeMeetingModeListener) {
		CustomLog.d(TAG, "GalnefenOpenSDK::masterChangeMeetingMode() meetingStyle: " + meetingStyle);

		int result = 0;

		if (mInitStatus != InitStatus.INITED) {
			result = -5;
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return result;
		}

		// The same-mode check comes before the role check, so a non-host asking for the current
		// mode gets -4, not -2.
		if (mMeetingInfo.mMeetingStyle == meetingStyle) {
			result = -4;
			CustomLog.w(TAG, "模式相同，不能改变模式");
			return result;
		}

		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有操作权限");
			result = -2;
			return result;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}

		// The style argument is sent to the server, but handleNotifyMasterMeetingModeResp toggles
		// the local style between 1 and 2 rather than storing this value.
		int ret = mMeetingControl.masterChangeMeetingMode(mToken, meetingStyle);
		if (ret == 0) {
			mMasterChangeMeetingModeListenerList.add(masterChangeMeetingModeListener);
			CustomLog.i(TAG, "mMasterChangeMeetingModeListenerList 发送请求");
			// Slot 14 is freed by reply 8086.
			mMeetingControlOperation = 14;
			result = 0;
		} else {
			result = -1;
		}

		return result;
	}

	/**
	 * 主持人指定某个参会方进行发言
	 * 
	 * @param beSpeakedUserId
	 *            被主持人指定发言的参会方的accountId
	 * @param beSpeakedUserName
	 *            被主持人指定的参会方的名字，仅用于日志
	 * @param replaceId
	 *            被主持人指定进行替换的发言参会方的accountId
	 * @return 0 表示方法调用成功，并不是执行发言操作成功。其他表示失败。
	 * @return -1 调用失败。
	 * @return -2 不具有主持人权限
	 * @return -3 正在做其他操作
	 * @return -4 已经在发言
	 * @return -5 未进行初始化
	 */
	public int masterSetUserStartSpeakOnMic(String beSpeakedUserId, String beSpeakedUserName, String replaceId,
			GalnefenOpenSDKOperationListener masterSetUserStartSpeakOnMicListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::masterSetUserStartSpeakOnMic() beSpeakedUserId " + beSpeakedUserId
				+ " | beSpeakedUserName: " + beSpeakedUserName + " | replaceId:" + replaceId);

		int result = 0;

		if (mInitStatus != InitStatus.INITED) {
			result = -5;
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return result;
		}

		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			result = -2;
			return result;
		}

		// 判断指定发言的参会方是否已经在发言中。打开麦克风和开摄像头不在此处判断。
		SpeakerInfo speakerInfo = mMeetingInfo.getSpeakerByAccountId(beSpeakedUserId);

		if (speakerInfo != null) {
			result = -4;
			CustomLog.w(TAG, "指定发言的参会方，已经在发言");
			return result;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}
		
		// replaceId is passed through for the server to decide whom to replace.
		int ret = mMeetingControl.masterSetUserStartSpeakOnMic(mToken, beSpeakedUserId, replaceId);
		if (ret != 0) {
			result = -1;
			CustomLog.w(TAG, "指定发言失败 resultId: " + ret);
		} else {
			mMasterSetUserStartSpeakOnMicListenerList.add(masterSetUserStartSpeakOnMicListener);
			CustomLog.i(TAG, "masterSetUserStartSpeakOnMic 发送请求");
			// Slot 15 is freed by reply 8090.
			mMeetingControlOperation = 15;
			result = 0;
		}

		return result;
	}

	/**
	 * 主持人指定某个参会方取消发言
	 * 
	 * @param beSpeakedUserId
	 *            beSpeakedUserId 被主持人指定取消发言的参会方的accountId
	 * @return 0
	 *         表示方法调用成功，并不是执行取消发言操作成功（异步执行）。其他表示失败。
	 * @return -1 调用失败。
	 * @return -2 不具有主持人权限
	 * @return -3 正在做其他操作
	 * @return -5 未进行初始化
	 */
	public int masterSetUserStopSpeakOnMic(String beSpeakedUserId,
			GalnefenOpenSDKOperationListener masterSetUserStopSpeakOnMicListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::masterSetUserStopSpeakOnMic() beSpeakedUserId " + beSpeakedUserId);

		// Starts at -1, so a failed send falls through to -1.
		int result = -1;

		if (mInitStatus != InitStatus.INITED) {
			result = -5;
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return result;
		}

		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			result = -2;
			return result;
		}

		// 判断指定取消发言的参会方是否在发言
		SpeakerInfo speakerInfo = getSpeakerInfoById(beSpeakedUserId);

		// A target without a speaker record cannot be stopped.
		if (speakerInfo == null) {
			result = -1;
			CustomLog.w(TAG, "指定取消发言的参会方未做发言，无法取消");
			return result;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}

		int ret = mMeetingControl.masterSetUserStopSpeakOnMic(mToken, beSpeakedUserId);
		if (ret != 0) {
			CustomLog.w(TAG, "取消指定发言失败 resultId: " + ret);
		} else {
			mMasterSetUserStopSpeakOnMicListenerList.add(masterSetUserStopSpeakOnMicListener);
			CustomLog.i(TAG, "masterSetUserStopSpeakOnMic 发送请求");
			// Slot 16 is freed by reply 8092.
			mMeetingControlOperation = 16;
			result = 0;
		}

		return result;
	}

	

	/**
	 * 主持人踢人接口
	 * 
	 * @param beKickedUserId
	 *            被踢用户的accountId
	 * @return 0表示请求发送成功。-1 调用失败，-2 不具有主持人权限，-3 正在做其他操作，-5 未进行初始化。
	 */
	public int masterKickUser(String beKickedUserId, GalnefenOpenSDKOperationListener masterKickUserListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::masterKickUser() beKickedUserId " + beKickedUserId);

		int result = 0;

		if (mInitStatus != InitStatus.INITED) {
			result = -5;
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return result;
		}

		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			result = -2;
			return result;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}

		// No local check is made on the target; whether the user exists is left to the server.
		int ret = mMeetingControl.masterKickUser(mToken, beKickedUserId);
		if (ret != 0) {
			CustomLog.w(TAG, "主持人踢人失败。 resultId: " + ret);
			result = -1;
		} else {
			mMasterKickUserListenerList.add(masterKickUserListener);
			CustomLog.i(TAG, "masterKickUser 发送请求");
			// Slot 23 is freed by reply 8122; the kicked user's side receives 8123 instead.
			mMeetingControlOperation = 23;
			result = 0;
		}

		return result;
	}

    /******************************************************
    功能名称：请求表决开始录制                   
    输入参数：
         password-录制密码
     
    返回值：
        0-请求成功
       -1-请求不成功
       -2-没有权限
       -3-正在执行其他操作
       -5-未进行初始化
	*******************************************************/
	public int askForStartRecording(String password,
			GalnefenOpenSDKOperationListener askForStartRecordingListener) {
		CustomLog.i(TAG,
				"GalnefenOpenSDK::askForStartRecording(),password:" + password);
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

		// 是否是主持人
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			return -2;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = "
					+ mMeetingControlOperation);
			return -3;
		}

		// The password goes to the server unchanged; the local recording starts only after the
		// server accepts.
		int resultId = mMeetingControl.askForStartRecording(mToken, password);
		if (resultId != 0) {
			CustomLog.w(TAG, "开始录制请求失败。" + " resultId: " + resultId);
			return -1;
		}
		mAskForStartRecordingListenerList.add(askForStartRecordingListener);
		CustomLog.i(TAG, "askForStartRecording 发送请求");
		// Slot 30 is freed by reply 8242, where handleAskForStartRecordingResp starts the local
		// recording.
		mMeetingControlOperation = 30;
		return 0;
	}

    /******************************************************
    功能名称：请求表决停止录制                   
	输入参数：
        askForStopRecordingListener-停止录制监听
	输出参数：
        无
	返回值：
        0-请求成功
       -1-请求不成功
       -2-没有权限
       -3-正在执行其他操作
       -5-未进行初始化
	*******************************************************/
	public int askForStopRecording(
			GalnefenOpenSDKOperationListener askForStopRecordingListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::askForStopRecording()");
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

		// 是否是主持人
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			return -2;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = "
					+ mMeetingControlOperation);
			return -3;
		}

		int resultId = mMeetingControl.askForStopRecording(mToken);
		if (resultId != 0) {
			CustomLog.w(TAG, "停止录制请求。" + " resultId: " + resultId);
			return -1;
		}
		mAskForStopRecordingListenerList.add(askForStopRecordingListener);
		CustomLog.i(TAG, "askForStopRecording 发送请求");
		// Slot 31 is freed by reply 8246, where the local recording is stopped.
		mMeetingControlOperation = 31;
		return 0;
	}

	/******************************************************
	功能名称：参会方举手
	输入参数：userAskForRaiseHandListener 举手监听
	输出参数：无
	返回：0-请求成功
		 -1 异常或者失败
		 -2 不是参会方
		 -3 正在执行其他操作
		 -5 未进行初始化
	*******************************************************/
    public int userAskForRaiseHand(GalnefenOpenSDKOperationListener userAskForRaiseHandListener) {
        CustomLog.d(TAG, "GalnefenOpenSDK::userAskForRaiseHand()");
        if (this.mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! " + "未进行初始化" + " initStatus: " + this.mInitStatus);
            return -5;
        }
        // Only role 1 may raise a hand, so a host gets -2.
        if (mMeetingInfo.mCurrentRole != 1) {
            CustomLog.w(TAG, "参会方才能举手");
            return -2;
        }
        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = " + mMeetingControlOperation);
            return -3;
        }
        int resultId = mMeetingControl.userAskForRaiseHand(mToken);
        if (resultId != 0) {
            return -1;
        }

        mUserAskForRaiseHandListenerList.add(userAskForRaiseHandListener);
        CustomLog.i(TAG, "USER_ASK_FOR_RAISE_HAND 发送请求");
        // Slot 17 is freed by reply 8094; hosts receive the raise-hand notice 8095 separately.
        mMeetingControlOperation = 17;
        return 0;
    }

	/******************************************************
	功能名称：开启直播
	输入参数：String liveName               直播名称
	输出参数：无
	返回：0-正常
		 -1 异常或者失败
		 -2 不是主持人
		 -3 正在执行其他操作
		 -4 已经是直播状态
		 -5 未进行初始化
	*******************************************************/
	public int askForStartLive(String liveName,final GalnefenOpenSDKOperationListener askForLive) {
        CustomLog.d(TAG, "GalnefenOpenSDK::askForStartLive 开启直播 liveName: " + liveName);
        int result = 0;
        if (this.mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! " + "未进行初始化" + " initStatus: " + this.mInitStatus);
            return -5;
        }
        // The live check runs before the role check, so a live meeting reports -4 to any caller.
        if (mMeetingInfo.mLiveStatus == 1) {
            CustomLog.w(TAG, "已经是直播状态，不能开启直播");
            return -4;
        }
        // 是否是主持人
        if (mMeetingInfo.mCurrentRole != 2) {
            CustomLog.w(TAG, "不是主持人，不能开启直播");
            return -2;
        }
        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = " + mMeetingControlOperation);
            return -3;
        }
		result = mMeetingControl.askForStartLive(mToken, liveName); 
				
		// Any non-zero send result is reduced to -1.
		if (result != 0) {
			CustomLog.w(TAG, "开启直播失败 result: " + result);
			result = -1;
		} else {
			mAskForStartLiveListenerList.add(askForLive);
			CustomLog.i(TAG, "askForStartLive 发送请求");
			// Slot 18 is freed by reply 8098, which also sets the live status to 1 on success.
			mMeetingControlOperation = 18;
		}
		return result;
	}

	@Deprecated
	public int switchVideoOrAudioMode(int modeType, final GalnefenOpenSDKOperationListener askForCloseOrOpenCameraListener) {
		// Only logs; returns 0 and never calls the listener.
		CustomLog.i(TAG, "GalnefenOpenSDK::switchVideoOrAudioMode() modeType: " + modeType);
		return 0;
	}

    /******************************************************
    功能名称：申请停止发言                                                                           
    输入参数：GalnefenOpenSDKOperationListener askForStopSpeakListener  申请停止发言监听
    返回值：int
             0，请求已发送
             -1 异常或者失败，或当前没有在发言
             -3 正在执行其他操作
             -4 该操作正在进行，请稍后
             -5 未进行初始化
	*******************************************************/
	public int askForStopSpeak(
			GalnefenOpenSDKOperationListener askForStopSpeakListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::askForStopSpeak() 申请停止发言");
		int result = -1;
		if (mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + this.mInitStatus);
			return -5;
		}

        // Not speaking returns -1 from the initial value.
        if (!isSpeaking()) {
            CustomLog.w(TAG, "当前没有在发言，不能停止发言");
            return result;
        }

        // A stop already pending gives -4 rather than the generic busy -3.
        if (mMeetingControlOperation == 5) {
            CustomLog.w(TAG, "当前正在操作申请停止发言");
            return -4;
        } else {
            CustomLog.i(TAG, "发送申请停止发言命令  mMeetingControlOperation = " + mMeetingControlOperation);
            if (mMeetingControlOperation != 0) {
                return -3;
            }
			// The request is sent before the slot is taken; on failure nothing is queued.
			result = mMeetingControl.askForStopSpeak(mToken);
			if (result != 0) {
				CustomLog.w(TAG, "申请停止发言失败 result: " + result);
				return -1;
			}
            // Slot 5: reply 8032 starts a ten-second timeout, and the stop-speak notice 8021 for
            // the own account completes the operation.
            mMeetingControlOperation = 5;
            mAskForStopSpeakListenerList.add(askForStopSpeakListener);
            CustomLog.i(TAG, "发送申请停止发言命令结束");
            return 0;
        }

    }

	/******************************************************
	功能名称：   传麦给某人                                                                         
	输入参数：
	            GalnefenOpenSDKOperationListener giveMicListener 传麦监听
       beSpeakedUserId  被传麦的人用户ID
		返回值：int
            0，请求已发送，结果会走监听
            -1 异常或者失败
	        -3 正在执行其他操作
	        -4 当前没有在发言
	        -5 未进行初始化
              
	*******************************************************/
	public int giveMic(GalnefenOpenSDKOperationListener giveMicListener,
			String beSpeakedUserId) {
		CustomLog.i(TAG, "GalnefenOpenSDK::giveMic() 传麦给  " + beSpeakedUserId);
		int result = -1;
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

        if (!isSpeaking()) {
            CustomLog.w(TAG, "当前没有在发言，不能传麦");
			return -4;
		}

		CustomLog.i(TAG, "发送传麦命令  mMeetingControlOperation = "
				+ mMeetingControlOperation);

		if (mMeetingControlOperation != 0) {
			return -3;
		}
		// Here the slot is taken before sending and released on failure, unlike askForStopSpeak.
		mMeetingControlOperation = 6;
		result = mMeetingControl.giveMic(mToken, beSpeakedUserId);
		if (result != 0) {
			CustomLog.w(TAG, "传麦失败 result: " + result);
			mMeetingControlOperation = 0;
			return -1;
		}
		// The outcome arrives through reply 8036 and then the own stop-speak notice 8021, which
		// handleStopSpeak reports with slot 6.
		mGiveMicListenerList.add(giveMicListener);
		CustomLog.i(TAG, "发送传麦命令结束");
		return 0;
	}

	/******************************************************
	功能名称：  加|解锁会议                                                                         
	输入参数：
	         GalnefenOpenSDKOperationListener  lockMeetingListener 加|解锁会议监听
	         lockstatus 目标加|解锁状态
            返回  0  请求成功
                  -2 非主持人权限 
                  -3 正在操作其他申请，请等待                  
                  -4 已经加锁或者解锁不用请求
                  -1 其他问题败
                  -5 未初始化	
	*******************************************************/
	public int lockMeeting(GalnefenOpenSDKOperationListener lockMeetingListener,
			int lockstatus) {
		// Lock states are compared as 0 and 1, since the failure paths restore them with 1 minus
		// the value.
		int result;
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}
		CustomLog.i(TAG, "GalnefenOpenSDK::lockMeeting() curLockStatus: "
				+ mMeetingInfo.intentLockInfo + " desLockStatus: " + lockstatus);
		// Only the host may lock or unlock.
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			return -2;
		}
		if (mMeetingControlOperation != 0) {
			return -3;
		} else if (lockstatus == mMeetingInfo.intentLockInfo) {
			CustomLog.w(TAG, "当前已经是加锁或者解锁状态，不需要加解锁 lockInfo="
					+ lockstatus + "mCurMeetingInfo.intentLockInfo="
					+ mMeetingInfo.intentLockInfo);
			return -4;
		} else {
			CustomLog.i(TAG, "发送加|解锁会议命令" + "  mMeetingControlOperation = "
					+ mMeetingControlOperation);
			// The target lock state goes to the server; the current one is only checked locally.
			result = mMeetingControl.lockMeeting(mToken, lockstatus);
			if (result != 0) {
				CustomLog.w(TAG, "加/解锁失败， result: " + result);
				result = -1;
			} else {
				// Slot 7 stays until the lock notice 8039 or the ten-second timeout;
				// intentLockInfo is moved to the target now so that notice can be compared with
				// it.
				mMeetingControlOperation = 7;
				mLockMeetingListenerList.add(lockMeetingListener);
				mMeetingInfo.intentLockInfo = lockstatus;
				result = 0;
				CustomLog
						.i(TAG, "发送加|解锁会议命令结束" + "lockInfo=" + lockstatus);
			}
		}
		return result;
	}

	/******************************************************
	功能名称：  退出会议                                                                         
	输入参数：无                                                                      
		返回值：  1 可以退出
                 -3 正在做其他需要执行，暂时不能退出
                 -5 未进行初始化
	*******************************************************/
	public int exitMeeting() {
		// Returns 1, not 0, when the exit request has been handed on.
		int result = 1;
		CustomLog.i(TAG, "GalnefenOpenSDK::exitMeeting()");
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog
					.w(TAG, "处理退出会议失败  mMeetingControlOperation = "
							+ mMeetingControlOperation);
			return -3;
		}

		// Slot 8 keeps other requests at -3 until the exit reply 7004; the send result itself is
		// not checked.
		mMeetingControlOperation = 8;
		mMeetingControl.exitMeeting(mToken, 1);
		CustomLog.i(TAG, "处理退出会议结束");
		return result;
	}

	
	/******************************************************
    功能名称：摄像头切换--前后                                                                      
	输入参数：无                            
	返回值：int
                 多媒体控制切换摄像头的结果
                 -3 正在执行其他操作
                 -5 未初始化
	*******************************************************/
	public int changeCamera() {
		CustomLog.d(TAG, "GalnefenOpenSDK::changeCamera() 切换前后置摄像头");
		int result;
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}
		// A pending signalling operation also blocks the camera switch.
		if (this.mMeetingControlOperation != 0) {
			return -3;
		}
		// The media module's own result is returned unchanged.
		result = mSMSDKControl.changeCamera();
		return result;
	}

	/*****************************************************
	功能名称：
		     停止观看摄像头
	输入参数：
		     无
	返回值：     
	     1-已初始化，-5未初始化
    *******************************************************/
	@Deprecated
	public int stopWatchCamera() {
        CustomLog.i(TAG, "GalnefenOpenSDK::stopWatchCamera() 关闭摄像头监控");
        int result = -5; // 未初始化
        if (this.mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! " + "未进行初始化" + " initStatus: " + this.mInitStatus);
        } else {
            // The result of isSpeaking is discarded; the method only reports whether init has run.
            isSpeaking();
            result = 1;
        }
        return result;
    }

	/*****************************
	功能名称：
		     重新开启摄像头监控
	输入参数：
		     无
	返回值：     
	     总是返回1
    *******************************/
	@Deprecated
	public int startWatchCamera() {
        CustomLog.i(TAG, "GalnefenOpenSDK::startWatchCamera() 重新开启摄像头监控");
        // Always returns 1, whatever the init state.
        isSpeaking();
        return 1;
    }

	
	/**
	 * Synchronous teardown. The render timer and task are cancelled first, so no further render
	 * run is scheduled while the controls are released. Each control is nulled after release, so a
	 * second call skips it. The SDK counts as not initialised from here on, so requests return -5.
	 */
	public void release() {
		CustomLog.i(TAG, "GalnefenOpenSDK::release()");
		mInitStatus = InitStatus.NULL;
		if (renderVideoTimer != null) {
			renderVideoTimer.cancel();
			renderVideoTimer = null;
		}
		if(renderVideoTimerTask != null) {
			renderVideoTimerTask.cancel();
			renderVideoTimerTask = null;
		}
		
		// The phone-state monitor is a shared instance obtained from the context; any exception is
		// logged so the module releases still run.
		try {
			if(mContext != null) {
				PhoneStateMonitor.getInstance(mContext).release();
			}
		} catch (Exception e) {
			CustomLog.e(TAG,"release:" + e.toString());
		}
		
		// mMeetingInfo, the token and the listener lists are not cleared, so a later init reuses
		// the same MeetingInfo with its speaker records.
		releaseMeetingControl();
		releaseGeoMetryControl();
		releaseSmsdkControl();
		releaseScreenShareControl();
		
		// Clearing the busy slot lets requests pass the -3 check again once init has run anew.
		mMeetingControlOperation = 0;
	}

	
	// 非阻塞调用
	public void exitMeetingRelease() {
		// Non-blocking variant: the phone-state monitor is released on the caller's thread and the
		// modules on a new thread, so this returns before they are gone.
		CustomLog.i(TAG, "GalnefenOpenSDK::exitMeetingRelease()");
        try {
            if (mContext != null) {
                PhoneStateMonitor.getInstance(mContext).release();
            }
        } catch (Exception e) {
            CustomLog.e(TAG, "exitMeetingRelease:" + e.toString());
        }

        // handleExitMeetingResp calls this from command dispatch, so the dispatching thread is not
        // held up by module teardown.
        Thread thread = new Thread(new ReleaseRunnable());
        thread.start();
    }

	private void releaseMeetingControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseMeetingControl()");
		if (mMeetingControl != null) {
			mMeetingControl.release();
			mMeetingControl = null;
		}
	}

	private void releaseSmsdkControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseSmsdkControl()");
		if (mSMSDKControl != null) {
			mSMSDKControl.release();
			mSMSDKControl = null;
		}
	}

	private void releaseScreenShareControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseScreenShareControl");
		if(mScreenShareControl != null) {
			mScreenShareControl.release();
			mScreenShareControl = null;
		}
	}

	private void releaseGeoMetryControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseGeoMetryControl");
		if(mGeoMetryControl != null) {
			mGeoMetryControl.release();
			mGeoMetryControl = null;
		}
	}

    /**
     * 分发命令
     *
     * @param cmd
     */
    private void dispatchCmd(Cmd cmd) {
        // Fatal statuses are tested before the command id, so any command carrying one goes
        // straight to listeners and never to its handler.
        CustomLog.i(TAG, "GalnefenOpenSDK::dispatchCmd 分发命令：" + cmd.getCmdId());

        // For -916, -917, -915 and -999 the slot is not cleared; a join reply 7002 with -915, for
        // example, notifies type 48 and leaves slot 1, so onReceiveCmd keeps dropping other
        // commands.
        if (cmd.getStatus() == -916) {
            CustomLog.w(TAG, "发现致命错误ACCOUNT_CONTEXT_NOT_EXIST，直接汇报给上层");
            handleNotifyListenerListOnNotify(50, cmd);
            return;
        }

        if (cmd.getStatus() == -917) {
            CustomLog.w(TAG, "发现致命错误MANAGER_NOT_EXIST，直接汇报给上层");
            handleNotifyListenerListOnNotify(51, cmd);
            return;
        }

        if (cmd.getStatus() == -915) {
            CustomLog.w(TAG, "发现致命错误MEETING_CONTEXT_INIT_FAILED，直接汇报给上层");
            handleNotifyListenerListOnNotify(48, null);
            return;
        }

        if (cmd.getStatus() == -999) {
            CustomLog.w(TAG, "发现致命错误OTHER_EXCEPTION，直接汇报给上层");
            handleNotifyListenerListOnNotify(49, null);
            return;
        }

        // A -900 status on any command clears the slot, sets mStatus to 18 so the next join reply
        // takes the recovery path, and notifies type 54.
        if (cmd.getStatus() == -900) { // 网络连接断开
            // A join reply with this status is also written to the key-event log.
            if (cmd.getCmdId() == 7002) {
                String logInfo = "100045_fail_" +
                        mMeetingInfo.accountId + "_加入会议失败,错误码=" + cmd.getStatus();
                KeyEventWrite.write(logInfo);
            }

            mMeetingControlOperation = 0;
            mStatus = 18;
            handleNotifyListenerListOnNotify(54, null);
            return;
        }

        CustomLog.i(TAG, "此处分析命令返回状态，未发现致命错误，走正常流程");
        switch (cmd.getCmdId()) {
            // Command 100 is accepted and ignored.
            case 100:
                break;
            case 7002: // 加入会议请求回应
                handleJoinMeetingResp(cmd);
                break;
            case 8025: // 参会人员上线提醒
                handleSpeakerOnLine(cmd);
                break;
            case 9014: // 获取参会人员列表
                handleGetParticipatorsResp(cmd);
                break;
            case 7004: // 退出会议请求回复
                handleExitMeetingResp(cmd);
                break;
            case 7006:
                handleException(cmd);
                break;
            case 8036: // 请求麦克风操作
                handleGiveMicResp(cmd);
                break;
            case 8038:
                handleLockMeetingResp(cmd);
                break;
            case 8027: // 参会人员下线提醒
                handleSpeakerOffLine(cmd);
                break;
            case 7005: // 通知被抢麦
                handleBeGrabed(cmd);
                break;
            case 8019: // 通知开始发言
                handleStartSpeak(cmd);
                break;
            case 8021: // 通知结束发言
                handleStopSpeak(cmd);
                break;
            case 8008: // 请求发言回复
                handleAskForSpeakResp(cmd);
                break;
            case 8032: // 请求结束发言回复
                handleAskForStopSpeakResp(cmd);
                break;
            // Camera open and close replies are handled through the stream reply 8118, so these
            // two ids are ignored here.
            case 8082:
                CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForOpenOrCloseCameraResp() 使用流操作处理，不再单独处理打开、关闭摄像头命令");
                break;
            case 8083:
                CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForOpenOrCloseCameraResp() 使用流操作处理，不再单独处理远端打开、关闭摄像头命令");
                break;
            case 8086: // 申请控制会议模式
                handleNotifyMasterMeetingModeResp(cmd);
                break;
            case 8090: // 主席操作用户上麦回复
                handleMasterSetUserStartSpeakOnMicResp(cmd);
                break;
            case 8092: // 主席操作用户下麦回复
                handleMasterSetUserStopSpeakOnMicResp(cmd);
                break;
            case 8122: // 踢人回复
                handleMasterKickUserResp(cmd);
                break;
            case 8123: // 踢人通知
                handleServerNoticeBeKicked(cmd);
                break;
            case 8094: // 举手请求回复
                handleUserAskForRaiseHandResp(cmd);
                break;
            case 8087: // 会议模式变更通知
                handleServerNoticeMeetingModeChange(cmd);
                break;
            case 8098:// 申请开启直播回复
                handleAskForStartLiveResp(cmd);
                break;
            case 8099:// 服务器通知开启直播
                handleServerNoticeStartLive(cmd);
                break;
            case 8242:// 申请开始录制回复
                handleAskForStartRecordingResp(cmd);
                break;
            case 8243:// 服务器通知开启录制
                handleServerNoticeStartRecording(cmd);
                break;
            case 8246:// 申请停止录制回复
                handleAskForStopRecordingResp(cmd);
                break;
            case 8247:// 服务器通知停止录制
                handleServerNoticeStopRecording(cmd);
                break;
            case 8095: // 抬手通知
                handleServerNoticeUserAskForRaiseUp(cmd);
                break;
            case 9015: //参会人员加入会议
                handlePersonJoinMeeting(cmd);
                break;
            case 9017: //参会人员退出会议
                handlePersonExitMeeting(cmd);
                break;
            case 8118: //操作用户视频和音频的回复
                handleAskOpertionStreamResp(cmd);
                break;
            case 8119: //码流变化通知
                handleServerNoticeStreamChanged(cmd);
                break;
            case 8039: //会议锁定信息通知
                handleServiceNotifyLockInfo(cmd);
                break;
            case 8133: //码流更新通知
                handleServerNoticeUpdateStream(cmd);
                break;
            case 8137: // 主席控制闭音通知
                handleServerNoticeMasterOperateUserLoudspeaker(cmd);
                break;
            case 8140: // 用户主动闭音通知回复
                handleUserAskForOperateLoudspeakerResp(cmd);
                break;
            case 8141: // 用户主动闭音通知
                handleServerNoticeUserChangeLoudspeakerState(cmd);
                break;
            case 8145:     //服务器通知主席操作用户流
                handleServerNoticeMasterOperateUserStream(cmd);
                break;
            case 8102:      //主动申请共享
                handleApplayForStartScreenSharingResp(cmd);
                break;
            case 8103:
                handleServerNoticeStartScreenSharing(cmd);   //服务器通知有人分享
                break;
            case 8104:
                handleServerReturnApplayForSharingResult(cmd); //返回是否允许共享
                break;
            case 8106:
                handleApplayForStopScreenSharingResp(cmd);   //主动申请停止
                break;
            case 8107:
                handleServerNoticeStopScrrenSharing(cmd);    //服务器通知有人停止共享
                break;
            case 8108:
                handleServerReturnSharingResult(cmd);
                break;
            case 8112:
                handleSetMainSpeakerResp(cmd);     //设置主发言人
                break;
            case 8113:
                handleServerNoticeNewMainSpeaker(cmd);   //服务器通知新主发言人
                break;
            case 8115:
                handleServerNoticeMainSpeakerInvalid(cmd);     //服务通知取消主发言人
                break;

            // Unknown command ids are only logged.
            default:
                handleInvalidCmd(cmd);
                break;
        }
    }

    /**
     * 处理请求开始录制结果命令
     *
     * @param cmd
     */
    private void handleAskForStartRecordingResp(Cmd cmd) {
        CustomLog.i(TAG, "handleAskForStartRecordingResp");
        int status = cmd.getStatus();
        // The slot is freed first, whatever the status.
        mMeetingControlOperation = 0;

        CustomLog.i(TAG, "handleAskForStartRecordingResp 开始录制请求 回应：" + status);

        if (status == 0) {
            CustomLog.i(TAG, "开始录制请求成功");
            // The recording server address must have the form host:port; it is split at the colon,
            // for example host:9000 gives host and port 9000, and the file address is passed on as
            // given.
            int ret = startRecording(cmd.getRecServerAddr().split(":")[0], Integer.valueOf(cmd.getRecServerAddr().split(":")[1]), cmd.getFileAddress());
            if (ret == 0) {
                CustomLog.i(TAG, "开始录制操作成功");
                // The recording flag is set only once the local media recording has started;
                // server success followed by a local failure reports failure to the listener.
                mRecordStatus = true;
                callbackAskForStartRecordingOperation(true,cmd);
            } else {
                CustomLog.i(TAG, "开始录制操作失败");
                callbackAskForStartRecordingOperation(false,cmd);
            }
        } else {
            CustomLog.w(TAG, "开始录制请求失败");
            callbackAskForStartRecordingOperation(false,cmd);
        }
    }

    /**
     * 处理服务器通知开始录制
     *
     * @param cmd
     */
    private void handleServerNoticeStartRecording(Cmd cmd) {
        CustomLog.i(TAG, "handleServerNoticeStartRecording");
        int meetingId = cmd.getMeetingId();
        String accountId = cmd.getAccountId();
        CustomLog.i(TAG, "handleServerNoticeStartRecording() 服务器通知终端会议开始录制。 meetingId: " + meetingId + " | accountId: " + accountId);
        // Notices for another meeting id are ignored.
        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "handleServerNoticeStartRecording() error! 会议id不一致，当前会议： " + mMeetingInfo.meetingId);
            return;
        }

        // Started by server notice, not by our own request, so listeners get type 89 instead of an
        // operation callback.
        int ret = startRecording(cmd.getRecServerAddr().split(":")[0], Integer.valueOf(cmd.getRecServerAddr().split(":")[1]), cmd.getFileAddress());
        if (ret == 0) {
            CustomLog.i(TAG, "开始录制操作成功");
            mRecordStatus = true;
            handleNotifyListenerListOnNotify(89,cmd);
        } else {
            CustomLog.i(TAG, "开始录制操作失败,不通知给ui");
        }

    }

    /**
     * 开始录制
     *
     * @param ip
     * @param port
     * @param fileAddr
     * @return -1 参数为空 -2  设置服务器地址失败 -3 开始录制失败 0 成功
     */
    private int startRecording(String ip, int port, String fileAddr) {
        // Returns -1 for a null address or file path, -2 when the media module rejects the server
        // address, -3 when recording does not start, 0 on success.
        CustomLog.d(TAG, "startRecording");
        if (ip == null || String.valueOf(port) == null || fileAddr == null) {
            CustomLog.e(TAG, "startRecording 失败，参数为空");
            return -1;
        }

        // The address must be set before startRecord, which records to it.
        int samsdkRet = mSMSDKControl.setRecordServerAddr2(ip, port, fileAddr);
        if (samsdkRet == 0) {
            CustomLog.i(TAG, "setAddrResult成功");

            samsdkRet = mSMSDKControl.startRecord();
            if(samsdkRet == 0) {
                CustomLog.i(TAG, "startRecord成功");
                return 0;
            } else {
                CustomLog.i(TAG, "startRecord失败,startRecord:" + samsdkRet);
                return -3;
            }
        } else {
            CustomLog.i(TAG, "setAddrResult失败,setAddrResult:" + samsdkRet);
            return -2;
        }
    }

    /**
     * 处理请求停止录制结果命令
     *
     * @param cmd
     */
    private void handleAskForStopRecordingResp(Cmd cmd) {
        CustomLog.i(TAG, "handleAskForStopRecordingResp");
        int status = cmd.getStatus();
        // The slot is freed first, whatever the status.
        mMeetingControlOperation = 0;

        CustomLog.i(TAG, "handleAskForStopRecordingResp 停止录制请求回应：" + status);

        if (status == 0) {
            CustomLog.i(TAG, "停止录制请求成功");
            // As with starting, the local flag changes only when the media module stops
            // successfully.
            int ret = stopRecording();
            if (ret == 0) {
                CustomLog.i(TAG, "停止录制操作成功");
                mRecordStatus = false;
                callbackAskForStopRecordingOperation(true,cmd);
            } else {
                CustomLog.i(TAG, "停止录制操作失败");
                callbackAskForStopRecordingOperation(false,cmd);
            }
        } else {
            CustomLog.w(TAG, "停止录制请求失败");
            callbackAskForStopRecordingOperation(false,cmd);
        }

    }

    /**
     * 处理服务器通知停止录制
     *
     * @param cmd
     */
    private void handleServerNoticeStopRecording(Cmd cmd) {
        CustomLog.i(TAG, "handleServerNoticeStopRecording");
        int meetingId = cmd.getMeetingId();
        String accountId = cmd.getAccountId();
        CustomLog.i(TAG, "handleServerNoticeStopRecording() 服务器通知终端会议停止录制。 meetingId: " + meetingId + " | accountId: " + accountId);
        // Notices for another meeting id are ignored.
        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "handleServerNoticeStopRecording() error! 会议id不一致，当前会议： " + mMeetingInfo.meetingId);
            return;
        }

        int ret = stopRecording();
        if (ret == 0) {
            CustomLog.i(TAG, "停止录制操作成功");
            mRecordStatus = false;
            // Listeners get type 90 only when the local recording really stopped.
            handleNotifyListenerListOnNotify(90,cmd);
        } else {
            CustomLog.i(TAG, "停止录制操作失败,不通知给ui");
        }

    }

    /**
     * 停止录制
     *
     * @return -1停止录制失败 0 成功
     */
    private int stopRecording() {
        CustomLog.d(TAG, "stopRecording");
        // Any non-zero media result becomes -1.
        int samsdkRet = mSMSDKControl.stopRecord();
        if (samsdkRet == 0) {
            CustomLog.i(TAG, "stopRecording成功");
            return 0;
        } else {
            CustomLog.i(TAG, "stopRecording失败,result:" + samsdkRet);
            return -1;
        }
    }

    /**
     * 处理申请屏幕分享回应
     */
    private void handleApplayForStartScreenSharingResp(Cmd cmd) {
        CustomLog.i(TAG, "处理申请开始屏幕分享回应 status: " + cmd.getStatus());
        // A non-zero status tells the share module the start failed with code 3; on success
        // nothing happens until the result 8104 arrives.
        if (cmd.getStatus() != 0) {
            CustomLog.e(TAG, "申请开始屏幕分享请求发送失败");
            mScreenShareControl.responseApplyForStart(3);
            return;
        }

        CustomLog.i(TAG, "申请开始屏幕分享请求发送成功，等待服务器下发通知");
    }

    /**
     * 处理申请停止屏幕分享回应
     */
    private void handleApplayForStopScreenSharingResp(Cmd cmd) {
        CustomLog.i(TAG, "处理申请停止屏幕分享回应 status: " + cmd.getStatus());
        // The slot is freed whatever the status, although stop requests do not take it.
        mMeetingControlOperation = 0;
    }

    /**
     * 收到申请开始屏幕分享的结果
     *
     * @param cmd
     */
    private void handleServerReturnApplayForSharingResult(Cmd cmd) {
        CustomLog.i(TAG, "处理申请开始屏幕分享结果  status: " + cmd.getStatus());

        // Only a negative status counts as refusal; any status of 0 or above is treated as
        // permission.
        if (cmd.getStatus() < 0) {
            CustomLog.i(TAG, "申请开始屏幕分享失败");
            mScreenShareControl.responseApplyForStart(3);
            return;
        }

        CustomLog.i(TAG, "申请开始屏幕分享成功");
        // The share module is told to proceed before the meeting and speaker checks below, so
        // those checks only affect the local share flag.
        mScreenShareControl.responseApplyForStart(0);

        int meetingId = cmd.getMeetingId();
        String userId = cmd.getAccountId();
        String userName = cmd.getUserName();
        CustomLog.i(TAG, "处理申请开始屏幕分享结果 meetingId: " + meetingId + " | userId: " + userId + " |userName: " + userName);
        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。 current meetingId: " + mMeetingInfo.meetingId);
            return;
        }


        SpeakerInfo speakerInfo = getSpeakerInfoById(userId);
        if (speakerInfo == null) {
            CustomLog.w(TAG, "error! 屏幕分享用户没有发言 userId: " + userId);
            return;
        }

        if (speakerInfo.getScreenShareStatus() == 1) {
            CustomLog.e(TAG, "error! 当前已经在屏幕分享! screen: " + speakerInfo.getScreenShareStatus());
            return;
        }

        // Marks the own share as active; the media stream itself is published later when the share
        // module calls startShareing.
        speakerInfo.setScreenShareInfo(1);

    }

    private void handleServerNoticeStartScreenSharing(Cmd cmd) {
        int meetingId = cmd.getMeetingId();
        String userId = cmd.getAccountId();
        String userName = cmd.getUserName();

        CustomLog.i(TAG, "处理服务器下发的新屏幕分享用户产生 meetingId: " + meetingId + " | userId: " + userId + " |userName: " + userName);

        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。 current meetingId: " + mMeetingInfo.meetingId);
            return;
        }

        SpeakerInfo speakerInfo = getSpeakerInfoById(userId);
        if (speakerInfo == null) {
            CustomLog.e(TAG, "error! 服务器通知的屏幕分享用户没有发言 userId: " + userId);
            return;
        }

        // A user already marked as sharing is not announced twice.
        if (speakerInfo.getScreenShareStatus() == 1) {
            CustomLog.e(TAG, "error! 当前用户已经在屏幕分享: " + speakerInfo.getAccountId() + " | screen " + speakerInfo.getScreenShareStatus());
            return;
        }

        speakerInfo.setScreenShareInfo(1);

        CustomLog.i(TAG, "通知UI端新屏幕分享产生。  meetingId: " + meetingId + " | userId: " + userId + " |userName: " + userName);
        // Only the flag changes; the shared stream is subscribed when its publish notice arrives
        // through handleServerNoticeStreamChanged.
        handleNotifyListenerListOnNotify(58, cmd);
    }

    private void handleServerReturnSharingResult(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "服务器通知屏幕分享用户断开"+"  meetingId: " + tempMeetingId +" | userId: "+ tempSpeakerId +" |userName: " + tempUserName);

        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
            return;
        }
        
        // This notice is only acted on for the own account.
        if(!tempSpeakerId.equals(mMeetingInfo.accountId)) {
            CustomLog.e(TAG, "STP error! 服务器通知屏幕分享用户断开 应该只发给自己");
            return;
        }
        
        SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
        if (tempSpeaker == null) {
            CustomLog.w(TAG, "error! 屏幕分享用户没有发言 userId: " + tempSpeakerId);
            return;
        }
        
        // Status 2 means already stopped, so nothing is undone.
        if(tempSpeaker.getScreenShareStatus() == 2) {
            CustomLog.e(TAG, "error! 当前没有进行屏幕分享! screen: "+ tempSpeaker.getScreenShareStatus());
            return;
        }
        
        // The flag is cleared first, then the share module is forced to stop with code 1 and the
        // resource 300 stream is unpublished; listeners get type 45 as for a local stop.
        tempSpeaker.setScreenShareInfo(2);
        mScreenShareControl.forceStopSharing(1, "未发言");
        mSMSDKControl.unPublish(tempSpeaker.getStreamIdByResource(300));
        
        //通知屏幕分享结果 
        handleNotifyListenerListOnNotify(45, null);

    }

    private void handleServerNoticeStopScrrenSharing(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "处理服务器下发屏幕分享用户失效"+" meetingId: " + tempMeetingId +" | userId: "+ tempSpeakerId +" |userName: " + tempUserName);

        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
            return;
        }

        
        SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
        if (tempSpeaker == null) {
            CustomLog.w(TAG, "error! 屏幕分享用户没有发言 userId: " + tempSpeakerId);
            return;
        }
        
        // Only a user marked as sharing is changed, so a repeated notice causes no second
        // notification.
        if(tempSpeaker.getScreenShareStatus() != 1) {
            CustomLog.e(TAG, "error! 当前该用户没有进行屏幕分享: " + tempSpeaker.getAccountId() + " | screen " + tempSpeaker.getScreenShareStatus() );
            return;
        }
        
        // Only the flag changes and listeners get type 59; subscriptions are left to the stream
        // notices.
        tempSpeaker.setScreenShareInfo(2);
        
        //通知屏幕分享结果
        handleNotifyListenerListOnNotify(59, command);
        
    }

    private void handleSetMainSpeakerResp(Cmd command) {
        CustomLog.i(TAG, "处理收到主持人设置主讲人回应命令 status: " + command.getStatus());
        // The slot is freed first; success is status 0.
        mMeetingControlOperation = 0;
        // 0成功
        if(command.getStatus() == 0) {
            callbackMasterSetMainSpeakerOperation(true, command);
        } else {
            callbackMasterSetMainSpeakerOperation(false, command);
        }
        
    }

    private void handleServerNoticeNewMainSpeaker(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "处理收到服务器下发的新主讲人产生"+" meetingId: " + tempMeetingId +" | speakerId: "+ tempSpeakerId +" |speakerName: " + tempUserName);

        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
        }   else {
            SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
            if (tempSpeaker == null) {
                CustomLog.w(TAG, "error! 屏幕分享用户没有发言 userId: " + tempSpeakerId);
                return;
            }
            
           // Type 1 marks the main speaker; 2 is the value initSpeakerInfo and handleSpeakerOnLine
           // give every new speaker, and the invalid notice below restores it.
           tempSpeaker.setSpeakerType(1);
           
           handleNotifyListenerListOnNotify(60, command);
        }
    }

    private void handleServerNoticeMainSpeakerInvalid(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "处理收到服务器下发的新主讲人产生"+" meetingId: " + tempMeetingId +" | speakerId: "+ tempSpeakerId +" |speakerName: " + tempUserName);

        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
        }   else {
            SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
            if (tempSpeaker == null) {
                CustomLog.w(TAG, "error! 屏幕分享用户没有发言 userId: " + tempSpeakerId);
                return;
            }
            
           tempSpeaker.setSpeakerType(2);
           
           // Listeners get type 61 with the command after the speaker type returns to 2.
           handleNotifyListenerListOnNotify(61, command);
        }
    }

    private void handleAskOpertionStreamResp(Cmd command) {
        boolean successFlag = false;
        
        // Stream publish and unpublish replies all share id 8118, so the pending slot decides
        // which handler interprets this one; status 0 means success.
        int tempRet = command.getStatus();
        CustomLog.i(TAG, "处理发布、取消发布流回应命令。 status: " + command.getStatus());
        if (tempRet == 0) {
            successFlag = true;
        }
        // For example slot 21 came from openMicrophone and goes to handleAskForOpenMicResp; with
        // no matching slot the reply is ignored apart from freeing the slot below.
        if(mMeetingControlOperation == 21) {   
           handleAskForOpenMicResp(successFlag, command);
        } else if (mMeetingControlOperation == 22) {
            handleAskForCloseMicResp(successFlag, command);
        } else if (mMeetingControlOperation == 11) {
            handleAskForOpenCameraResp(successFlag, command);
        } else if (mMeetingControlOperation == 12) {
            handleAskForCloseCameraResp(successFlag, command);
        } else if (mMeetingControlOperation == 24) {
            handlePublishOrUnpublishResp(successFlag, command);
        } else if (mMeetingControlOperation == 32) {
            handlePublishOrUnpublishWhiteBoardResp(successFlag, command);
        } else if (mMeetingControlOperation == 25) {
            handleAskForOpenLoudSpeakerResp(successFlag, command);
        } else if (mMeetingControlOperation == 26) {
            handleAskForCloseLoudSpeakerResp(successFlag, command);
        }
         // The slot is freed after whichever handler ran, and also when none matched.
         mMeetingControlOperation  = 0; 
    }

    private void handleServerNoticeStreamChanged(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "处理收到服务器下发言者发布、取消发布流 "+" meetingId: " + tempMeetingId +" | userId: " + 
                tempSpeakerId +" |userName: " + tempUserName);

        // Notices for another meeting id are ignored.
        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
            return;
        }
        
        // Stream notices for a user without a speaker record are dropped, so the speaker notice
        // must have been processed first.
        SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
        if (tempSpeaker == null) {
            CustomLog.e(TAG, "error! 不存在该发言者 userId: " + tempSpeakerId);
            return;
        }

        // Operator type 1 is a publish and 2 an unpublish; sync id and share type come from the
        // extraInfo JSON.
        int tempOperatorType = command.getStreamOperatorType();
        int tempResourceId = command.getResourceId();
        int tempMediaType = command.getMediaType();
        int tempSyncId = Cmd.getSyncId(command.getExtraInfo());
        int tempShareType =Cmd.getShareType(command.getExtraInfo());
        if(tempOperatorType == 1) {
            CustomLog.i(TAG, "解析 operatorType 为发布流 " + " resourceId: " + tempResourceId + " |mediaType：" + tempMediaType +
                    " syncId:" + tempSyncId + " shareType:" + tempShareType);
            int tempStreamId = -1;
            // With the whiteboard enabled and a share type other than -1 or 0, the stream is
            // subscribed through subscribe2 with that share type; otherwise a plain subscribe is
            // used.
            if(mWhiteBoardFlag && tempShareType!=-1 && tempShareType != 0){
            	tempStreamId = mSMSDKControl.subscribe2(tempSpeakerId, tempMediaType, tempResourceId, tempSyncId,tempShareType);
                CustomLog.d(TAG, "subscribe2 streamId="+tempStreamId);
            }else{
            	tempStreamId = mSMSDKControl.subscribe(tempSpeakerId, tempMediaType, tempResourceId, tempSyncId);
            }
            
            // The record is stored with whatever id subscribe returned, keyed by resource id so
            // the unpublish branch can find it.
            StreamInfo tempStreamInfo = new StreamInfo(tempStreamId, tempResourceId, tempSyncId, tempMediaType, tempShareType);
            tempSpeaker.addStreamInfo(tempResourceId, tempStreamInfo);
            
            // A new video stream marks the camera open; if the user has closed this display (video
            // status 2) the subscription is paused at once so nothing renders.
            if(tempMediaType == 1) {
                CustomLog.d(TAG, "视频流发布");
                tempSpeaker.setCamStatus(1);
                tempSpeaker.setVideoParam(Cmd.getVideoParam(command.getExtraInfo()));
                
                //视频流发布pause
                if (tempSpeaker.getVideoStatus() == 2) {
                    CustomLog.d(TAG, "GalnefenOpenSDK::handleServerNoticeStreamChanged()，视频画面关闭状态，暂停订阅");
                    this.pauseSubscribe(tempSpeakerId, 1);
                }               
            } else if (tempMediaType == 2){
                CustomLog.d(TAG, "GalnefenOpenSDK::handleServerNoticeStreamChanged() 发布音频流，将麦克风置为打开状态");
                // An audio publish marks the remote microphone open.
                tempSpeaker.setMICStatus(1);
            } else if (tempMediaType == 3) {
                // A doc-video publish only updates the doc video parameters.
                tempSpeaker.setDocVideoParam(Cmd.getVideoParam(command.getExtraInfo()));
            }

            //通知发言者流变化
            handleNotifyListenerListOnNotify(62, command);
        } else if (tempOperatorType == 2) {
            // Unpublish notices are resolved through the local record: the media type of that
            // resource replaces the server's, and is written back in server form so listeners see
            // it.
            tempMediaType = tempSpeaker.getMediaTypeFormResourceId(tempResourceId);
            command.setMediaType(SpeakerInfo.ParseSmMediaTypeToStp(tempMediaType));
            CustomLog.i(TAG, "解析 operatorType 为取消发布流 " + " resourceId: " + tempResourceId + " |mediaType：" + tempMediaType+"syncId:" + tempSyncId);
            // The stream id is read from the record before the record is removed, since removal
            // loses it.
            mSMSDKControl.unSucscribe(tempSpeaker.getStreamIdByResource(tempResourceId));    
            tempSpeaker.removeStreamInfo(tempResourceId);
            if(tempMediaType == 1) {
                CustomLog.d(TAG, "GalnefenOpenSDK::handleServerNoticeStreamChanged() 取消发布视频流，将摄像头置为关闭状态");
                tempSpeaker.setCamStatus(2);
            } else if (tempMediaType == 2) {
                CustomLog.d(TAG, "GalnefenOpenSDK::handleServerNoticeStreamChanged() 取消发布音频流，将麦克风置为关闭状态");
                tempSpeaker.setMICStatus(2);
            }
            //通知发言者流变化
            handleNotifyListenerListOnNotify(63, command);
        }    
    }

    private void handleServerNoticeUpdateStream(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "处理收到服务器流更新"+"  meetingId: " + tempMeetingId +" | userId: "+ tempSpeakerId +" |userName: " + tempUserName);

        // Notices for another meeting id are ignored.
        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
            return;
        }
        
        SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
        if (tempSpeaker == null) {
            CustomLog.e(TAG, "error! 不存在该发言者 userId: " + tempSpeakerId);
            return;
        }


        // Only media 1 and 3 carry video parameters; other types only trigger the notification.
        int tempMediaType = command.getMediaType();
        if(tempMediaType == 1) {
            CustomLog.d(TAG, "更新视频流");
            tempSpeaker.setVideoParam(Cmd.getVideoParam(command.getExtraInfo()));
        } else if (tempMediaType == 3) {
            CustomLog.d(TAG, "更新文档视频流");
            tempSpeaker.setDocVideoParam(Cmd.getVideoParam(command.getExtraInfo()));
        }
        //通知发言者视频流变化
        handleNotifyListenerListOnNotify(64, tempSpeakerId);
    }

    /**
     * Returns -5 before init, -1 for an empty or own account, -2 when the account is not a
     * speaker, -3 when it has no stream of that media type, otherwise the media module's result.
     */
    public int pauseSubscribe(String accountId, int mediaType){
        int ret = -1;

        CustomLog.i(TAG, "GalnefenOpenSDK::pauseSubscribe() accountId: " + accountId + " | StreamType: " + mediaType);

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
            return -5;
        }

        // Own streams are published rather than subscribed, so pausing them is refused.
        if (TextUtils.isEmpty(accountId) || accountId.equals(mMeetingInfo.accountId)) {
            CustomLog.e(TAG, "参数错误 accoutId不能为空，且不是自己: " + accountId);
            return -1;
        }

        SpeakerInfo speaker = mMeetingInfo.getSpeakerByAccountId(accountId);
        if (null == speaker) {
            CustomLog.e(TAG, "该视讯号没有发言，无法暂停订阅");
            return -2;
        }

        // The media type selects which recorded stream is paused, for example 1 for camera video
        // or 3 for doc video.
        int streamID = speaker.getSreamIdByMediaType(mediaType);
        if (-1 == streamID) {
            CustomLog.e(TAG, "该视讯号没有对应的流信息发布");
            return -3;
        }

        ret = mSMSDKControl.pauseSubscribe(streamID);
        CustomLog.d(TAG, "GalnefenOpenSDK::pauseSubscribe() result: " + ret);
        return ret;
    }

    public int resumeSubscribe(String accountId, int mediaType) {
        // -4 is the result for the three refusal cases below, when the remote camera or the local
        // display is off.
        int ret = -4;

        CustomLog.i(TAG, "GalnefenOpenSDK::resumeSubscribe() accountId: " + accountId + " | StreamType: " + mediaType);

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
            return -5;
        }

        if (TextUtils.isEmpty(accountId) || accountId.equals(mMeetingInfo.accountId)) {
            CustomLog.w(TAG, "参数错误 accoutId不能为空，且不是自己: " + accountId);
            return -1;
        }

        SpeakerInfo speaker = mMeetingInfo.getSpeakerByAccountId(accountId);
        if (null == speaker) {
            CustomLog.w(TAG, "该视讯号没有发言，无法暂停订阅");
            return -2;
        }

        // A closed remote camera has no video to resume.
        if ((mediaType == 1) && (speaker.getCamStatus() == 2)){
            CustomLog.d(TAG, "恢复订阅视频流，但对方摄像头是关闭状态，不予订阅");
            return ret;
        }

        // A display the user closed stays paused; openRemoteVideo sets the status to 1 before
        // calling here for that reason.
        if ((mediaType == 1) && (speaker.getVideoStatus() == 2)){
            CustomLog.d(TAG, "恢复订阅视频流，但视频画面是关闭状态，不予订阅");
            return ret;
        }

        // The same rule for doc video, relied on by openRemoteDocVideo.
        if ((mediaType == 3) && (speaker.getDocVideoStatus() == 2)) {
            CustomLog.d(TAG, "恢复订阅文档画面流，但文档画面是关闭状态，不予订阅");
            return ret;
        }

        int streamID = speaker.getSreamIdByMediaType(mediaType);
        if (-1 == streamID) {
            CustomLog.w(TAG, "该视讯号没有对应的流信息发布");
            return -3;
        }


        // The media module's result is returned unchanged.
        ret = mSMSDKControl.continueSubscribe(streamID);

        CustomLog.d(TAG, "GalnefenOpenSDK::resumeSubscribe() result: " + ret);

        return ret;
    }

    public int startLocalVideo(int mediaType, SurfaceView surfaceView) {
        CustomLog.i(TAG, "GalnefenOpenSDK::startLocalVideo() 开始本地渲染 mediaType: " + mediaType);


        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
            return -5;
        }

        // Local rendering needs an own speaker record holding the published stream.
        SpeakerInfo speaker = mMeetingInfo.getSpeakerByAccountId(mMeetingInfo.accountId);
        if(null == speaker) {
            CustomLog.w(TAG, "error! 当前没有发言");
            return -2;
        }


        int streamID = speaker.getSreamIdByMediaType(mediaType);
        if(-1 == streamID) {
            CustomLog.w(TAG, "该视讯号没有对应的流信息发布");
            return -3;
        }

        // The media module's render result is not checked; 0 is returned once the stream was
        // found.
        mSMSDKControl.startRenderLocalVedio(streamID, mediaType, surfaceView);

        return 0;
    }

	/**
	 * 停止本地渲染
	 * 
	 * @param mediaType
	 *            视讯流类型
	 * 
	 * @return 错误码
	 * 
	 *         <pre>
	 * (0, "成功")
	 * 
	 * (-2, "当前没有发言")
	 * 
	 * (-5, "error.未进行初始化!")
	 * 
	 * 其他: 停止本地渲染的结果
	 *         </pre>
	 */
	public int stopLocalVideo(int mediaType) {

		// Returns -5 before init, -2 when not speaking, 0 when no stream exists, otherwise the
		// media module's stop-render result.
		int errorCode = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::stopLocalVideo() " + "停止本地渲染 "
				+ "mediaType: " + mediaType);

		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			errorCode = -5;

		} else {

			SpeakerInfo speaker = mMeetingInfo
					.getSpeakerByAccountId(mMeetingInfo.accountId);

			if (null == speaker) {

				CustomLog.w(TAG, "error! 当前没有发言");

				errorCode = -2;

			} else {

				CustomLog.d(TAG, "speaker = " + speaker.toString());

				final int streamId = speaker
						.getSreamIdByMediaType(mediaType);

				CustomLog.d(TAG, "stopLocalVideo streamType="
						+ mediaType + "streamId=" + streamId);

				// No published stream of this type still counts as success, and the records below
				// are cleaned up anyway.
				if (streamId == -1) {

					CustomLog.w(TAG, "该视讯号没有对应的流信息发布");

					errorCode = 0;

				} else {

					// The unpublish result is only logged; the returned code comes from stopping
					// the local render.
					int result = mSMSDKControl.unPublish(streamId);
					if (result == 0) {
						CustomLog.i(TAG, "GalnefenOpenSDK 取消发布流成功. " + "streamId: "
								+ streamId);
					} else {
						CustomLog.w(TAG, "GalnefenOpenSDK 取消发布流失败. " + "streamId: "
								+ streamId + " | result: " + result);
					}
					errorCode = mSMSDKControl.stopRenderLocalVedio(streamId,
									mediaType);

				}
				// Stopping media 1 removes both the camera record at 100 and the microphone record
				// at 200.
				if (mediaType == 1) {
					speaker.removeStreamInfo(100);
					speaker.removeStreamInfo(200);
					CustomLog.i(TAG, "stopLocalVideo 移除视频流，删除accountId信息");
				} else if (mediaType == 3) {
					speaker.setScreenShareInfo(2);
					mScreenShareControl.setStreamId(-1);
					speaker.removeStreamInfo(300);
					speaker.removeStreamInfo(350);
					CustomLog.i(TAG, "stopLocalVideo 移除文档流");
				}
				// When no stream records remain and the speak status is not true, the own speaker
				// record is removed, so isSpeaking turns false. For example after stopping media 1
				// with only 100 and 200 recorded, the map is empty and the record goes.
				if (speaker.getmStreamsInfo().size() <= 0) {
					CustomLog.i(TAG, "stopLocalVideo 已无视频流信息,删除发言者信息");
					if (mMeetingInfo.getSpeakStatus() != true) {
						mMeetingInfo
								.removeSpeaker(mMeetingInfo.accountId);
					}
				}
				CustomLog.i(TAG, "mMeetingInfo..."
						+ mMeetingInfo.getSpeakers().size());
			}
		}

		return errorCode;
	}

	/**
	 * 开始渲染远端视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型 0：预留
	 * 
	 *            1：视频流
	 * 
	 *            2：音频流
	 * 
	 *            3：文档流
	 * 
	 * @param surfaceView
	 *            渲染到的surfaceview
	 * @return int
	 *         <pre>
	 * (0, "成功")
	 * 
	 * (-1, "accountId 为空，或者accountId是自己")
	 * 
	 * (-2, "该视讯号没有发言")
	 * 
	 * (-3, "该视讯号没有对应的流信息发布")
	 * 
	 * (-4, "mediaType参数错误")
	 * 
	 * (-5, "error.未进行初始化!")
	 * </pre>
	 **/
	public int startRemoteVideo(String accountId, int mediaType,
			SurfaceView surfaceView) {

		// -1 stays the result when the account is empty or the own one.
		int ret = -1;

		// surfaceView.toString() is called for the log, so a null view is not accepted.
		CustomLog.i(TAG, "GalnefenOpenSDK::startRemoteVideo() " + "accountId: "
				+ accountId + " | StreamType: " + mediaType + " surfaceView: "
				+ surfaceView.toString());

		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			ret = -5;

		} else {

			// Own streams are rendered through startLocalVideo, not here.
			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.w(TAG, "该视讯号没有发言，无法开始渲染");

					ret = -2;

				} else {
					// 开启视频或者文档视频的渲染
					if (mediaType == 1
							|| mediaType == 3) {

						int streamId = speaker
								.getSreamIdByMediaType(mediaType);

						if (streamId == -1) {

							CustomLog.w(TAG, "该视讯号没有对应的流信息发布");
							ret = -3;

						} else {
							// For doc video the current render parameters are copied into the
							// speaker record, and a two-second timer keeps them current while
							// rendering.
							if (mediaType == 3) {
								if (getRenderVideoInfo(accountId, mediaType) != null) {
									speaker.setDocVideoParam(getRenderVideoInfo(
											accountId, mediaType));
								}
								setRenderVideoTimeTask(accountId, mediaType, speaker);
								// With the whiteboard enabled the geometry module is told the
								// stream's share type; for types other than -1 and 0 the surface
								// is registered under the numeric account id and the frame stream
								// id derived from the media stream id, so drawings appear over
								// this view.
								if (mWhiteBoardFlag) {
									StreamInfo streamInfo = speaker
											.getStreamInfoByMediaType(mediaType);
									if (streamInfo != null) {
										int shareType = streamInfo
												.getShareType();
										CustomLog
												.d(TAG,
														"GalnefenOpenSDK::startRemoteVideo() shareType="
																+ shareType);
										mGeoMetryControl
												.setGraphicManagerActor(streamInfo
														.getShareType());
										if (shareType != -1&&shareType != 0) {
											int frameStreamID = mSMSDKControl
													.getFrameWorkStreamID(streamId);
											CustomLog
													.i(TAG,
															"GalnefenOpenSDK::startRemoteVideo() "
																	+ "streamId: "
																	+ streamId
																	+ " | frameStreamID: "
																	+ frameStreamID);
											// The account id must be numeric, since it is parsed
											// with Integer.parseInt.
											mGeoMetryControl.addStreamInfo(
													surfaceView,
													Integer.parseInt(speaker
															.getAccountId()),
													frameStreamID);

										}
									}

								}
							}
							// Rendering starts after the geometry registration, and its result
							// becomes the return value.
							ret = mSMSDKControl.startRenderRemoteVedio(streamId,
									mediaType, surfaceView);
						}
					} else {
						CustomLog
								.w(TAG,
										"Warning! mediaType不是视频或者文档视频，不支持开启远端渲染");
						ret = -4;
					}
				}
			} else {

				CustomLog.w(TAG, "参数错误 accoutId不能为空，且不是自己: "
						+ accountId);
			}
		}

		return ret;
	}

	/**
	 * 每 2 秒刷新一次文档视频参数，有变化时通知监听者
	 */
	private void setRenderVideoTimeTask(final String accountId,
			final int streamType, final SpeakerInfo speaker) {
		// A timer already running for an earlier render is stopped, not left running unreferenced.
		if (renderVideoTimer != null) {
			// Only one refresh timer exists; an earlier one is cancelled before a new timer
			// replaces the reference.
			renderVideoTimer.cancel();
		}
		renderVideoTimer = new Timer();
		renderVideoTimerTask = new TimerTask() {

			@Override
			public void run() {
				// The task runs on the Timer's own thread and reads render info from the media
				// module each time.
				int setResult = -1;
				if (getRenderVideoInfo(accountId, streamType) != null) {
					setResult = speaker.setDocVideoParam(getRenderVideoInfo(
							accountId, streamType));
				}
				// Only a return of 1 from setDocVideoParam triggers a notification; any other
				// value sends nothing.
				if (setResult == 1) {
					// The message carries the account id to videoParamUpdateHandler, which
					// notifies listeners on its own thread rather than the timer's.
					Message msg = new Message();
					msg.what = VIDEO_PARAM_UPDATE;
					msg.obj = accountId;
					videoParamUpdateHandler.sendMessage(msg);
				}
			}
		};
		// A delay of 0 makes the first check immediate, then every 2000 ms.
		renderVideoTimer.schedule(renderVideoTimerTask, 0, 2000);
	}

	/**
	 * 停止渲染白板视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型
	 * @return int
	 *         <pre>
	 * (0, "成功")
	 * 
	 * (-1, "accountId 为空，或者accountId是自己")
	 * 
	 * (-2, "该视讯号没有发言")
	 * 
	 * (-5, "error.未进行初始化!")
	 *         </pre>
	 */
	public int stopWhiteBoardVideo(String accountId, int mediaType) {

		// Only stops rendering; the stream records, the subscription and any geometry registration
		// stay, unlike stopRemoteVideo.
		int ret = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::stopWhiteBoardVideo() "
				+ "accountId: " + accountId + " | StreamType: " + mediaType);
		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "GalnefenOpenSDK::stopWhiteBoardVideo() "
					+ "error ! 未进行初始化 " + "initStatus: " + mInitStatus);

			ret = -5;

		} else {

			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.e(TAG,
							"GalnefenOpenSDK::stopWhiteBoardVideo()"
									+ "该视讯号没有发言，无法停止渲染");

					ret = -2;

				} else {

					int streamId = speaker.getSreamIdByMediaType(mediaType);

					// A missing stream is only logged; the method still returns 0 below.
					if (streamId == -1) {

						CustomLog.w(TAG,
								"GalnefenOpenSDK::stopRemoteVideo()"
										+ "该视讯号没有对应的流信息发布");

					}

					if (mediaType == 1
							|| mediaType == 3) {
						if (streamId != -1) {
							mSMSDKControl.stopRenderRemoteVideo(streamId);
						}
					}

					ret = 0;

				}

			} else {

				CustomLog.e(TAG,
						"GalnefenOpenSDK::stopWhiteBoardVideo()"
								+ "参数错误 accoutId不能为空，且不是自己: " + accountId);
			}

		}

		return ret;
	}

	/**
	 * 开始渲染白板视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型 1：视频流 3：文档流
	 * @param surfaceView
	 *            渲染到的surfaceview
	 * @return int
	 *         <pre>
	 * (0,"成功")
	 * (-1, "accountId 为空，或者accountId是自己")
	 * (-2, "该视讯号没有发言")
	 * (-3, "该视讯号没有对应的流信息发布")
	 * (-4, "mediaType参数错误")
	 * (-5, "error.未进行初始化!")
	 * </pre>
	 **/
	public int startWhiteBoardVideo(String accountId, int mediaType,
			SurfaceView surfaceView) {

		// Same checks and render call as startRemoteVideo, but without the doc-video timer or
		// geometry registration.
		int ret = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::startWhiteBoardVideo() "
				+ "accountId: " + accountId + " | StreamType: " + mediaType
				+ " surfaceView: " + surfaceView.toString());
		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			ret = -5;

		} else {

			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.w(TAG, "该视讯号没有发言，无法开始渲染");

					ret = -2;

				} else {

					// 开启视频或者文档视频的渲染
					if (mediaType == 1
							|| mediaType == 3) {

						int streamId = speaker
								.getSreamIdByMediaType(mediaType);

						if (streamId == -1) {

							CustomLog.w(TAG, "该视讯号没有对应的流信息发布");
							ret = -3;

						} else {
								
							// The media module's render result is returned unchanged.
							ret = mSMSDKControl.startRenderRemoteVedio(streamId,
									mediaType, surfaceView);
                        }
					} else {
						CustomLog
								.w(TAG,
										"Warning! mediaType不是视频或者文档视频，不支持开启远端渲染");
						ret = -4;
					}

				}

			} else {

				CustomLog.w(TAG, "参数错误 accoutId不能为空，且不是自己: "
						+ accountId);

			}

		}

		return ret;
	}

	/**
	 * 停止渲染远端视讯
	 * 
	 * @param accountId
	 *            视讯码id
	 * @param mediaType
	 *            视讯流类型
	 * @return int
	 *         <pre>
	 * (0, 成功)
	 * (-1, "accountId 为空，或者accountId是自己")
	 * (-2, "该视讯号没有发言")
	 * (-5, "error.未进行初始化!")
	 *         </pre>
	 */
	public int stopRemoteVideo(String accountId, int mediaType) {

		// Returns 0 for any known speaker, even when no stream of that type existed.
		int ret = -1;

		CustomLog.i(TAG, "GalnefenOpenSDK::stopRemoteVideo() " + "accountId: "
				+ accountId + " | StreamType: " + mediaType);
		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "GalnefenOpenSDK::stopRemoteVideo() "
					+ "error ! 未进行初始化 " + "initStatus: " + mInitStatus);

			ret = -5;

		} else {

			if (!TextUtils.isEmpty(accountId)
					&& !accountId.equals(mMeetingInfo.accountId)) {

				SpeakerInfo speaker = mMeetingInfo
						.getSpeakerByAccountId(accountId);

				if (null == speaker) {

					CustomLog.e(TAG, "GalnefenOpenSDK::stopRemoteVideo()"
							+ "该视讯号没有发言，无法停止渲染");

					ret = -2;

				} else {

					// The stream id is looked up once and used for the render stop; the doc branch
					// looks it up again before unsubscribing.
					int streamId = speaker.getSreamIdByMediaType(mediaType);

					if (streamId == -1) {

						CustomLog.w(TAG, "GalnefenOpenSDK::stopRemoteVideo()"
								+ "该视讯号没有对应的流信息发布");
					}

					if (mediaType == 1
							|| mediaType == 3) {
						if (streamId != -1) {
							mSMSDKControl.stopRenderRemoteVideo(streamId);
						}
					}
					// Stopping camera video unsubscribes every stream of this speaker, audio and
					// doc video included; only when all unsubscribes succeeded is the speaker
					// record removed.
					if (mediaType == 1) {
						clearSpeakerSubscribeStrems(speaker);
						CustomLog.i(TAG, "stopRemoteVideo 移除视频流");
						if (speaker.getmStreamsInfo().size() <= 0) {
							CustomLog.i(TAG, "stopRemoteVideo 已无视频流信息,删除发言者信息");
							mMeetingInfo.removeSpeaker(accountId);
						}
					} else if (mediaType == 3) {
						// The geometry module is detached using the frame stream id before the
						// media stream is unsubscribed and forgotten.
						if (mWhiteBoardFlag) {
							StreamInfo streamInfo = speaker
									.getStreamInfoByMediaType(mediaType);
							if (streamInfo != null) {
								int shareType = streamInfo.getShareType();
								if (shareType != -1&&shareType != 0) {
									CustomLog.i(TAG,
											"stopRemoteVideo 告知图元管理模块 shareType="
													+ shareType);
									mGeoMetryControl.removeStreamInfo(
											Integer.parseInt(speaker.getAccountId()),
											mSMSDKControl.getFrameWorkStreamID(streamId));
								}
							}
						}
						// The doc stream is unsubscribed, then both the media 3 record and its
						// companion media 4 record are removed.
						mSMSDKControl.unSucscribe(speaker
								.getSreamIdByMediaType(3));
						speaker.removeStreamInfoByMediaType(mediaType);
						// 文档视讯停止时，同时删除其关联的辅流
						speaker.removeStreamInfoByMediaType(4);
						CustomLog.i(TAG, "stopRemoteVideo 移除文档流");
					}

					// The single refresh timer is cancelled whatever media type was stopped, even
					// if it belonged to another account's doc render.
					if (null != renderVideoTimer) {
						renderVideoTimer.cancel();
						renderVideoTimer = null;
					}
					if (null != renderVideoTimerTask) {
						renderVideoTimerTask.cancel();
						renderVideoTimerTask = null;
					}
					CustomLog.i(TAG, "GalnefenOpenSDK::stopRemoteVideo() "
							+ "speaker size: "
							+ mMeetingInfo.getSpeakers().size());

					ret = 0;

				}

			} else {

				CustomLog.e(TAG, "GalnefenOpenSDK::stopRemoteVideo()"
						+ "参数错误 accoutId不能为空，且不是自己: " + accountId);

			}

		}

		return ret;
	}

	public int openMicrophone(final GalnefenOpenSDKOperationListener listener) {

		// -1 stays the result when not speaking, on a JSON error or on a failed send.
		int ret = -1;

		CustomLog.d(TAG, "GalnefenOpenSDK::openMicrophone " + "打开本地麦克风");

		if (mInitStatus != InitStatus.INITED) {

			CustomLog.e(TAG, "error ! 未进行初始化 " + "initStatus: "
					+ mInitStatus);

			ret = -5;

		} else {

			SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);

			if (null == speaker) {

				CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone "
						+ "error! 当前未发言，无法打开麦克风");

			} else if (speaker
					.getMICStatus() == 1) {

				CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone "
						+ "error! 当前已是打开状态。");

				ret = -2;

			} else {

				// 判断当前是否有针对流的操作。
				if (mMeetingControlOperation == 0) {

					JSONArray jsonArray = new JSONArray();

					JSONObject audeoStreamJson = new JSONObject();

					try {

						// One entry for resource 200, media type 2, with the sync id and -1 for
						// width and height since audio has no resolution.
						audeoStreamJson.put("resourceId",
								String.valueOf(200));
						audeoStreamJson
								.put("mediaType",
										SpeakerInfo
												.ParseSmMediaTypeToStp(2));
						audeoStreamJson.put("extraInfo",
								Cmd.createExtraInfo(speaker.getSyncId(),
										-1, -1));
						jsonArray.put(audeoStreamJson);

						CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());
						// Operation 1 asks the server to accept the publish; the microphone is
						// captured only after the reply.
						int result = mMeetingControl
								.askPublishOrUnPublishStreams(mToken,
										1,
										jsonArray);

						if (result != 0) {

							CustomLog.w(TAG, "向 STP 发布流失败 result: " + result);

						} else {

							// Slot 21 routes reply 8118 to handleAskForOpenMicResp, which
							// publishes the microphone stream.
							mMeetingControlOperation = 21;
							mAskForOpenMicPhoneListenerList.add(listener);

							ret = 0;

						}

					} catch (JSONException e) {

						CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());

					}

				} else {

					CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = "
							+ mMeetingControlOperation);

					ret = -3;

				}

			}

		}

		return ret;

	}

    public int closeMicrophone(GalnefenOpenSDKOperationListener listener) {
        CustomLog.d(TAG, "GalnefenOpenSDK::closeMicrophone 关闭本地麦克风");

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }

        SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);

        // Not speaking gives -1 here.
        if (speaker == null) {
            CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone" + " error! 当前未发言，无法关闭麦克风");
            return -1;
        }

        // A closed microphone gives -2.
        if (speaker.getMICStatus() == 2) {
            CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone" + " error! 当前已是关闭状态。");
            return -2;
        }
        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = "
                    + mMeetingControlOperation);
            return -3;
        }

        // 重新组装json 向服务端取消发布。
        JSONArray jsonArray = new JSONArray();
        JSONObject audeoStreamJson = new JSONObject();
        try {

            audeoStreamJson.put("resourceId", String.valueOf(200));
            audeoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(2));
            audeoStreamJson.put("extraInfo", Cmd.createExtraInfo(speaker.getSyncId(), -1, -1));
            jsonArray.put(audeoStreamJson);

            CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());

            // Operation 2 asks for resource 200 to be unpublished.
            int result = mMeetingControl.askPublishOrUnPublishStreams(mToken, 2, jsonArray);
            if (result != 0) {
                CustomLog.w(TAG, "向 STP 取消发布流失败 result: " + result);
                return -1;
            } else {
                // Slot 22 routes reply 8118 to handleAskForCloseMicResp.
                mMeetingControlOperation = 22;
                mAskForCloseMicPhoneListenerList.add(listener);
            }

        } catch (JSONException e) {
            CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());
            return -1;
        }

        return 0;
    }

    // 个人入会时取消订阅会议中其他发言者的音频流，关闭扬声器
    public void personJoinMeetingCloseUserLoudSpeaker() {
        // Stops hearing others without contacting the server: each other speaker's audio stream is
        // unsubscribed and its resource id saved, so masterOpenUserLoudSpeaker can subscribe the
        // same resource again.
        CustomLog.d(TAG, "personJoinMeetingCloseUserLoudSpeaker");

        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {

            SpeakerInfo speaker = mMeetingInfo.getSpeakers().get(i);
            String userId = speaker.getAccountId();

            CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId="
                    + mMeetingInfo.accountId);
            // The own record only holds published streams, so it is skipped.
            if (userId.equals(mMeetingInfo.accountId)) {
                CustomLog.d(TAG, "GalnefenOpenSDK::unsubscribeStreams()"
                        + " 针对自己的流信息，不做处理。");
                continue;
            }

            int syncId = speaker.getSyncId();
            Set<Map.Entry<Integer, StreamInfo>> set = speaker.getmStreamsInfo().entrySet();
            Iterator<Map.Entry<Integer, StreamInfo>> it = set.iterator();

            // Resource ids to drop are collected and removed after the loop, since removing
            // entries while iterating the map's entry set is not allowed.
            ArrayList<Integer> removeStreamIdList = new ArrayList<Integer>();
            while (it.hasNext()) {
                Map.Entry<Integer, StreamInfo> entry = it.next();
                int resourceId = entry.getKey();
                StreamInfo streamInfo = entry.getValue();

                // Fixed at 2 and used only in the logs below.
                int mediaType = 2;

                CustomLog.i(TAG, "GalnefenOpenSDK::unsubscribeStreams()" + " mediaType=" + mediaType
                        + "streamInfo =" + streamInfo.toString());

                // With a closed remote microphone there is no audio to drop, yet the local
                // loudspeaker is still marked closed.
                if (speaker.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不取消订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(2);

                    continue;

                } else if (speaker.getMICStatus() == 1) {
                    // 如果是音频，取消订阅
                    if (streamInfo.getMediaType() == 2) {
                        // Only audio entries are unsubscribed; video and doc streams of the same
                        // speaker stay.
                        int result = mSMSDKControl.unSucscribe(streamInfo.getStreamId());

                        streamInfo.setSyncId(syncId);
                        if (result == 0) {
                            CustomLog.i(TAG, "GalnefenOpenSDK 取消订阅流成功。 mediaType： " + mediaType
                                    + " | streamId: " + streamInfo.getStreamId());
                            CustomLog.d(TAG, "GalnefenOpenSDK::unSucscribe()"
                                    + " 取消音频流发布，将扬声器置为关闭状态");
                            // The resource id is queued for removal and the loudspeaker marked
                            // closed only when the unsubscribe succeeded.
                            removeStreamIdList.add(resourceId);
                            mMeetingInfo.setLoudspeakerStatus(2);

                        } else {
                            CustomLog.w(TAG, "GalnefenOpenSDK::unsubscribeStreams() 取消订阅流失败." + " mediaType: "
                                    + mediaType + " | streamId: " + streamInfo.getStreamId());

                        }
                    }
                }
            }

            // 清除流信息
            for (int res : removeStreamIdList) {
                // setAudioResourceId keeps the dropped resource before its record goes; with
                // several removed ids the last one wins.
                speaker.setAudioResourceId(res);
                speaker.removeStreamInfo(res);
            }

            CustomLog.d(TAG, "GalnefenOpenSDK::personJoinMeetingCloseUserLoudSpeaker()"
                    + " 清理发言者的订阅信息结束 " + speaker.toString());
        }
    }

    // 主持人关闭发言者扬声器api
    public void masterCloseUserLoudSpeaker() {
        CustomLog.d(TAG, "masterCloseUserLoudSpeaker");
        // Same unsubscribe loop as personJoinMeetingCloseUserLoudSpeaker, but it also reports once
        // per call through the notifyAlert flag.
        boolean notifyAlert = false;
        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {

            SpeakerInfo speaker = mMeetingInfo.getSpeakers().get(i);
            String userId = speaker.getAccountId();

            CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId="
                    + mMeetingInfo.accountId);
            if (userId.equals(mMeetingInfo.accountId)) {

                CustomLog.d(TAG, "GalnefenOpenSDK::unsubscribeStreams()"
                        + " 针对自己的流信息，不做处理。");
                continue;

            }

            int syncId = speaker.getSyncId();
            Set<Map.Entry<Integer, StreamInfo>> set = speaker.getmStreamsInfo().entrySet();
            Iterator<Map.Entry<Integer, StreamInfo>> it = set.iterator();

            ArrayList<Integer> removeStreamIdList = new ArrayList<Integer>();
            while (it.hasNext()) {
                Map.Entry<Integer, StreamInfo> entry = it.next();
                int resourceId = entry.getKey();
                StreamInfo streamInfo = entry.getValue();

                int mediaType = 2;

                CustomLog.i(TAG, "GalnefenOpenSDK::unsubscribeStreams()" + " mediaType=" + mediaType
                        + "streamInfo =" + streamInfo.toString());

                if (speaker.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不取消订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(2);

                    // The first closed-microphone speaker or successful unsubscribe tells the
                    // server the loudspeaker is closed and notifies type 79; later ones do not
                    // repeat it.
                    if (notifyAlert == false) {
                        notifyUserClosedLoudspeaker();

                        handleNotifyListenerListOnNotify(79, null);

                        notifyAlert = true;
                    }
                    continue;

                } else if (speaker.getMICStatus() == 1) {
                    // 如果是音频，取消订阅
                    if (streamInfo.getMediaType() == 2) {
                        int result = mSMSDKControl.unSucscribe(streamInfo.getStreamId());

                        streamInfo.setSyncId(syncId);
                        if (result == 0) {
                            CustomLog.i(TAG, "GalnefenOpenSDK 取消订阅流成功。 mediaType： " + mediaType
                                    + " | streamId: " + streamInfo.getStreamId());
                            CustomLog.d(TAG, "GalnefenOpenSDK::unSucscribe()"
                                    + " 取消音频流发布，将扬声器置为关闭状态");

                            removeStreamIdList.add(resourceId);
                            mMeetingInfo.setLoudspeakerStatus(2);

                            if (notifyAlert == false) {
                                notifyUserClosedLoudspeaker();
                                // 主动取消订阅后通知UI界面
                                handleNotifyListenerListOnNotify(79, null);
                                notifyAlert = true;
                            }

                        } else {
                            CustomLog.w(TAG, "GalnefenOpenSDK::unsubscribeStreams() 取消订阅流失败." + " mediaType: "
                                    + mediaType + " | streamId: " + streamInfo.getStreamId());
                            // A failed unsubscribe notifies type 80 only if nothing was reported
                            // yet; after a 79 has gone out a later failure stays silent.
                            if (notifyAlert == false) {
                                handleNotifyListenerListOnNotify(80, null);
                                notifyAlert = true;
                            }
                        }
                    }
                }
            }

            // 清除流信息
            for (int res : removeStreamIdList) {
                speaker.setAudioResourceId(res);
                speaker.removeStreamInfo(res);
            }

            CustomLog.d(TAG, "GalnefenOpenSDK::masterCloseUserLoudSpeaker()"
                    + " 清理发言者的订阅信息结束 " + speaker.toString());
        }
    }

    // 主持人开启别人扬声器api
    public void masterOpenUserLoudSpeaker() {
        // Resubscribes every other speaker's audio and reports once per call through notifyAlert,
        // mirroring masterCloseUserLoudSpeaker.
        boolean notifyAlert = false;
        CustomLog.d(TAG, "masterOpenUserLoudSpeaker");
        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {

            SpeakerInfo speaker = mMeetingInfo.getSpeakers().get(i);
            String userId = speaker.getAccountId();
            CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId="
                    + mMeetingInfo.accountId);
            if (userId.equals(mMeetingInfo.accountId)) {

                CustomLog.d(TAG, "GalnefenOpenSDK::subscribeStreams()"
                        + " 针对自己的流信息，不做处理。");

            } else {

                int syncId = speaker.getSyncId();

                StreamInfo streamInfo = new StreamInfo();
                int mediaType = 2;

                // 未记录音频资源ID时使用默认值200
                if (speaker.getAudioResourceId() == -1) {
                    speaker.setAudioResourceId(200);
                }
                streamInfo.setResourcesId(speaker.getAudioResourceId());
                // The saved resource is consumed, so a second open without a close in between
                // falls back to 200.
                speaker.setAudioResourceId(-1);

                streamInfo.setMediaType(mediaType);
                streamInfo.setSyncId(syncId);

                // A closed remote microphone has nothing to subscribe, yet the loudspeaker is
                // marked open and the first such case tells the server and notifies type 77.
                if (speaker.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(1);

                    if (notifyAlert == false) {
                        notifyUserOpenedLoudspeaker();

                        handleNotifyListenerListOnNotify(77, null);
                        notifyAlert = true;

                    }

                } else if (speaker.getMICStatus() == 1) {

                    // 发起音频订阅
                    int streamId = mSMSDKControl.subscribe(userId, mediaType,
                            streamInfo.getResourcesId(), syncId);

                    // Only a positive stream id counts as success here; 0 is treated as failure.
                    if (streamId > 0) {
                        CustomLog.i(TAG, "GalnefenOpenSDK 订阅流成功。 mediaType： " + mediaType
                                + " | streamId: " + streamId + " | resourceId:"
                                + streamInfo.getResourcesId());
                        CustomLog.d(TAG, "GalnefenOpenSDK::subscribeStreams()"
                                + " 存在音频流发布，将扬声器置为打开状态");
                        streamInfo.setStreamId(streamId);
                        mMeetingInfo.setLoudspeakerStatus(1);

                        if (notifyAlert == false) {
                            notifyUserOpenedLoudspeaker();
                            handleNotifyListenerListOnNotify(77, null);

                            notifyAlert = true;
                        }

                    } else {
                        CustomLog.w(TAG, "GalnefenOpenSDK::subscribeStreams() 订阅流失败." + " mediaType: "
                                + mediaType + " | streamId: " + streamInfo.getStreamId()
                                + " | resourceId:" + streamInfo.getResourcesId());

                        if (notifyAlert == false) {
                            handleNotifyListenerListOnNotify(78, null);

                            notifyAlert = true;
                        }
                    }

                    // The stream is recorded only when its id is not -1, so a failed subscribe
                    // leaves no record.
                    if (streamInfo.getStreamId() != -1) {
                        // 能获取到流，加入到发言者信息中
                        speaker.addStreamInfo(streamInfo.getResourcesId(), streamInfo);
                    }

                    CustomLog.d(TAG, "GalnefenOpenSDK::addSpeakerSubscribeStrems()"
                            + " 添加发言者的订阅信息结束 " + speaker.toString());
                }

            }
        }
    }

    // 申请打开扬声器
    public int askForOpenLoudspeaker(GalnefenOpenSDKOperationListener listener) {
        CustomLog.d(TAG, "GalnefenOpenSDK::askForOpenLoudspeaker 申请打开本地扬声器");

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }

        // An already open loudspeaker gives -2.
        if (mMeetingInfo.getLoudspeakerStatus() == 1) {
            CustomLog.w(TAG, "GalnefenOpenSDK::askForOpenLoudspeaker" + " error! 当前已是打开状态。");
            return -2;
        }

        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation="
                    + mMeetingControlOperation);
            return -3;
        }

        int result = mMeetingControl.askForOpenLoudspeaker(mToken);

        if (result != 0) {
            CustomLog.d(TAG, "GalnefenOpenSDK::askForOpenLoudspeaker()" + " 申请打开本地扬声器失败");
            return -1;
        } else {

            // Slot 25 routes the server's reply to handleAskForOpenLoudSpeakerResp; the
            // loudspeaker is marked open now, before that reply arrives.
            mMeetingControlOperation = 25;
            mAskForOpenLoudspeakerListenerList.add(listener);
            mMeetingInfo.setLoudspeakerStatus(1);
        }

        return 0;
    }

    // 申请关闭扬声器
    public int askForCloseLoudspeaker(GalnefenOpenSDKOperationListener listener) {
        CustomLog.d(TAG, "GalnefenOpenSDK::askForCloseLoudspeaker 申请关闭本地扬声器");

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }

        // An already closed loudspeaker gives -2.
        if (mMeetingInfo.getLoudspeakerStatus() == 2) {
            CustomLog.w(TAG, "GalnefenOpenSDK::askForCloseLoudspeaker" + " error! 当前已是关闭状态。");
            return -2;
        }

        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation="
                    + mMeetingControlOperation);
            return -3;
        }

        int result = mMeetingControl.askForCloseLoudspeaker(mToken);

        if (result != 0) {
            CustomLog.d(TAG, "GalnefenOpenSDK::askForCloseLoudspeaker()" + " 申请关闭本地扬声器失败");
            return -1;
        } else {

            // Slot 26 routes the reply to handleAskForCloseLoudSpeakerResp; the status is set
            // closed at once.
            mMeetingControlOperation = 26;
            mAskForCloseLoudspeakerListenerList.add(listener);
            mMeetingInfo.setLoudspeakerStatus(2);
        }

        return 0;
    }

    // 通知自已已经打开扬声器
    public void notifyUserOpenedLoudspeaker() {
        CustomLog.d(TAG,
                "GalnefenOpenSDK::notifyUserOpenedLoudspeaker 通过请求打开扬声器来改变自己在其他终端显示的扬声器状态");

        // Sends the same request as askForOpenLoudspeaker but takes no slot and queues no
        // listener, so only the server-side state shown to others changes.
        mMeetingControl.askForOpenLoudspeaker(mToken);
    }

    // 通知自已已经关闭扬声器
    public void notifyUserClosedLoudspeaker() {
        CustomLog.d(TAG,
                "GalnefenOpenSDK::notifyUserClosedLoudspeaker 通过请求关闭扬声器来改变自己在其他终端显示的扬声器状态");
        // Counterpart of notifyUserOpenedLoudspeaker for the closed state.
        mMeetingControl.askForCloseLoudspeaker(mToken);
    }

    /**
     * 设置会议信息中的 isAutoSpeak 标志，会议信息为空时先创建
     * 
     * @param boolValue
     *            isAutoSpeak 的值
     * @return 错误码，总是返回0
     */
    public int setAutoSpeak(boolean boolValue) {

        // May be called before init; the MeetingInfo created here is kept by init, and isAutoSpeak
        // is sent with every join.
        if (mMeetingInfo == null) {
            mMeetingInfo = new MeetingInfo();
        }

        mMeetingInfo.isAutoSpeak = boolValue;

        return 0;
    }

    /**
     * 设置视频采集模式（已废弃，只检查初始化状态）
     * 
     * @param mode
     *            视频采集模式，不再使用
     * @return 错误码，0表示操作成功
     */
    @Deprecated
    public int setVideoCaptureRate(int mode) {

        CustomLog.d(TAG, "GalnefenOpenSDK::setVideoCaptureRate 设置视频采集模式: " + mode);

        // Only the init state is checked; the mode is ignored.
        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }

        return 0;
    }

    /**
     * 设置视频编码参数
     * 
     * @param resourceId
     *            -视频资源ID
     * @param videoParameter
     *            -视频编码参数
     * @return 错误码，0表示操作成功
     */
    public int setVideoParam(int resourceId, VideoParameter videoParameter) {

        CustomLog.d(TAG, "GalnefenOpenSDK::setVideoParam 设置视频采集模式.resourceId: " + resourceId);

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }
        // The media module's result is returned unchanged.
        int result = mSMSDKControl.setVideoParam(resourceId, videoParameter);

        return result;
    }

    /**
     * 设置媒体流的自适应配置
     * 
     * @param param
     *            自适应配置参数
     * @return 错误码，0表示操作成功
     */
    public int setMediaAdaptiveParam(String param) {
        CustomLog.d(TAG, "GalnefenOpenSDK::setMediaAdaptiveParam 设置媒体自适应配置.param: " + param);
        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }
        // The parameter string goes to the media module unchanged.
        int result = mSMSDKControl.setMediaAdaptiveParam(param);

        return result;
    }

	public int setRelayWhiteList(String WhiteList) {

		CustomLog.d(TAG, "GalnefenOpenSDK::setRelayWhiteList() \u8bbe\u7f6erelay\u767d\u540d\u5355. " + WhiteList);
		int ret = 0;
		if (InitStatus.INITED != mInitStatus) {
			CustomLog.e(TAG, "error ! \u672a\u8fdb\u884c\u521d\u59cb\u5316 initStatus: " + mInitStatus);
			return -5;
		}
		// Stored only; it takes effect on the next joinMeeting or rejoin, so it must be set after
		// init and before joining.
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

		// Each guard returns null, so callers such as the doc-video timer treat null as no
		// information.
		if (InitStatus.INITED != mInitStatus) {
			CustomLog.e(TAG, "error ! \u672a\u8fdb\u884c\u521d\u59cb\u5316 initStatus: " + mInitStatus);
			return null;
		}

		if (TextUtils.isEmpty(accoutId)) {
			CustomLog.w(TAG, "\u53c2\u6570\u9519\u8bef accoutId\u4e0d\u80fd\u4e3a\u7a7a");
			return null;
		}

		// Only camera video (1) and doc video (3) have render parameters.
		if ((mediaType != 1) && (mediaType != 3)) {
			CustomLog.w(TAG, "Warning! mediaType\u4e0d\u662f\u89c6\u9891\u6216\u8005\u6587\u6863\u89c6\u9891\uff0c\u4e0d\u652f\u6301\u83b7\u53d6\u7a97\u53e3\u6e32\u67d3\u53c2\u6570");
			return null;
		}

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

		// A released media module also yields null.
		if (null == mSMSDKControl || null == String.valueOf(streamId)) {
			CustomLog.d(TAG, "mSMSDKControl==null||String.valueOf(streamId)==null");
			return null;
		}

		CustomLog.d(TAG, "mSMSDKControl.getRenderVideoInfo");
		// The parameters come straight from the media module for this stream id.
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
		// Holds the last level reported by media event 41, 0 until the first report.
		return mSignalStrengthLevel;
	}

	public int getScreenSharingPort() {

		// Requires a completed init, as mScreenShareControl is null before it and after release.
		return mScreenShareControl.getPort();
	}

	public JSONArray getParticipatorList() {

		// Returns the field itself, the array from the last successful participant-list reply.
		return mParticipatorList;
	}

	public boolean isSpeaking() {

		// Speaking means an own speaker record exists; MeetingInfo must exist, which init or
		// setAutoSpeak ensures.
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

	@Deprecated
	public boolean isVideoMode() {

		// Always true.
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

	public int sendDataViewControlPoint(String dataviewerId, float valueX, float valueY) {

		CustomLog.i(TAG, "GalnefenOpenSDK::sendDataViewControlPoint() \u53cd\u5411\u64cd\u4f5c\u6570\u636e\u89c6\u56fe\u753b\u9762 dataviewerId: " + dataviewerId + " |valueX: " + valueX
				+ " |valueY: " + valueY);
		// Returns -5 before init, -2 when not speaking, -1 when the send fails, 0 otherwise; no
		// slot is used.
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

		// No init check is made, so the media module must exist.
		return mSMSDKControl.adjustPreviewSize(previewWidth, previewHeight);
	}

	private int initMeetingControl() {

		CustomLog.i(TAG, "GalnefenOpenSDK::initMeetingControl()");
		int ret;
		// The signalling listener is attached here, so commands can arrive from this point on.
		mMeetingControl = new MeetingControl(mContext);
		// The whiteboard flag is read here, at init time.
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
		// This object and the media listener are handed over, so media events reach
		// dispatchSMSDKResp.
		ret = mSMSDKControl.initSMSDK(mMeetingInfo.meetingId, mMeetingInfo.accountId, mRcURL, mCfgPath, mLogFileOutPath, mDeviceType, UvcCamera, this, mSMSDKListener);

		// Network information and the closed-camera background id are pushed only after a
		// successful media init.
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
		// The local IP from NetConnectHelper is passed so the share module can bind its side.
		ret = mScreenShareControl.init(mContext, mMeetingInfo.accountId, NetConnectHelper.getLocalIp(mContext), mCfgPath, mLogFileOutPath, mScreenShareListener);
		return ret;
	}

	private int initGeoMetryControl() {

		CustomLog.i(TAG, "GalnefenOpenSDK::initGeoMetryControl()");
		int ret;
		mGeoMetryControl = new GeoMetryControl();
		// The geometry module needs the signalling module's whiteboard processor, which is why
		// init builds signalling first.
		mGeoMetryControl.setWhiteBoardProcessor(mMeetingControl.getWhiteBoardProcessor());
		mGeoMetryControl.setMeetingInfo(mMeetingInfo);
		// The account id must be numeric, since it is parsed with Integer.parseInt.
		ret = mGeoMetryControl.mediaGeometryInit(mLogFileOutPath, mCfgPath, adjustLibPath(), Integer.parseInt(mMeetingInfo.accountId), null);

		return ret;
	}

	private String adjustLibPath() {

		// The package resource path is read only for the logs; the returned path is the fixed lib
		// folder under the package's data directory.
		String path = mContext.getApplicationContext().getPackageResourcePath();

		String libRDCodecPath = "/data/data/" + mContext.getPackageName() + "/lib";
		CustomLog.d(TAG, "tttttttttt  libRDCodecPath = " + libRDCodecPath + "path=" + path);
		Log.e(TAG, "tttttttttt  libRDCodecPath = " + libRDCodecPath + "path=" + path);
		return libRDCodecPath;
	}

	private void setRssiNetInfo(){
		CustomLog.i(TAG, "GalnefenOpenSDK::setNetInfo()");
		// Network type, local IP, link speed and RSSI are gathered and pushed to the media module;
		// media event 27 requests this again.
		if(mSMSDKControl != null){
			int netType = NetConfig.getNetType(mContext);
			String activeIp = NetConnectHelper.getLocalIp(mContext);
			int speed = PhoneStateMonitor.getInstance(mContext).getLinkSpeed();
			int rssi = PhoneStateMonitor.getInstance(mContext).getRSSI();
			mSMSDKControl.setNetInfo(activeIp, netType, speed, rssi,"");
			CustomLog.i(TAG, "mActiveIp="+activeIp+"mNetType"+netType+"mSpeed"+speed+"mRssi="+rssi);
		}
	}

	/**
	 * Called by handleException after the server reports the session broken; it rejoins with the
	 * stored token.
	 */
	private int reJoinMeeting(String token) {

		CustomLog.i(TAG, "\u53d1\u9001\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u547d\u4ee4  mMeetingControlOperation = " + mMeetingControlOperation);
		int ret = 0;
		if (0 != mMeetingControlOperation) {
			CustomLog.i(TAG, "\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u5931\u8d25,\u5b58\u5728\u6b63\u5728\u64cd\u4f5c\u4e8b\u4ef6: -3");
			ret = -3;
		} else {
			// Slot 2, unlike slot 1, is not filtered by onReceiveCmd, so other commands keep being
			// dispatched while the rejoin is pending.
			mMeetingControlOperation = 2;
			mToken = token;
			// Compared with joinMeeting the rejoin flag is 1 and the own stream description from
			// MeetingInfo is sent instead of 0.
			int result = mMeetingControl.joinMeeting(mToken, mMeetingInfo.adminId, isSpeaking() ? 1 : 4, 1, mMeetingInfo.accountName,
					mMeetingInfo.getStreamDesp(mMeetingInfo.accountId), mRelayIdWhiteList, mMeetingInfo.isAutoSpeak);
			if (0 != result) {
				CustomLog.i(TAG, "\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u5931\u8d25 : -1");
				// A failed send frees the slot; handleException ignores the return value.
				mMeetingControlOperation = 0;
				ret = -1;
			} else {
				CustomLog.i(TAG, "\u91cd\u65b0\u52a0\u5165\u4f1a\u8bae\u64cd\u4f5c\u8bf7\u6c42\u6210\u529f\uff0c\u7b49\u5f85\u670d\u52a1\u5668\u8fd4\u56de\uff01");
				ret = 0;
			}
		}

		return ret;
	}

	/**
	 * Sent by handleJoinMeetingResp after a successful join; its reply 9014 frees the slot and
	 * completes the join callback.
	 */
	private int askForParticipatorList() {

		CustomLog.i(TAG, "\u53d1\u9001\u83b7\u53d6\u53c2\u4f1a\u8005\u5217\u8868\u547d\u4ee4  mMeetingControlOperation = " + mMeetingControlOperation);
		int ret = 0;
		if (0 != mMeetingControlOperation) {
			ret = -3;
		} else {
			mMeetingControlOperation = 3;
			int result = mMeetingControl.getParticipatorList(mToken);
			if (0 != result) {
				// A failed send frees the slot and returns -1, and the caller then reports join
				// success directly.
				mMeetingControlOperation = 0;
				ret = -1;
			} else {
				CustomLog.i(TAG, "\u53d1\u9001\u83b7\u53d6\u53c2\u4f1a\u8005\u5217\u8868\u547d\u4ee4\u7ed3\u675f");
			}
		}

		return ret;
	}

	@SuppressWarnings("unused")
	private void handleAskForOpenCameraResp(boolean result, Cmd cmd) {

		// Runs on reply 8118 while slot 11 is pending; on success it switches to video mode,
		// starts the preview and publishes the camera stream.
		CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForOpenCamera()\u5904\u7406\u7533\u8bf7\u6253\u5f00\u6444\u50cf\u5934\u56de\u5e94\uff0c\u662f\u5426\u64cd\u4f5c\u6210\u529f\uff1a" + result);
		if (result) {
			CustomLog.d(TAG, "\u6253\u5f00\u6444\u50cf\u5934\u64cd\u4f5c,mMeetingType\u8f6c\u4e3aMEETING_TYPE_VIDEO,mFirstOpenCamera\u8f6c\u4e3atrue");
			// 设置为视频会议
			setMeetingShowType(MEETING_TYPE_VIDEO, true);
			
			// 拉起预览
			int previewResult = mSMSDKControl.startCameraPreview();
			// A failed preview reports failure with null rather than the command.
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

			// An already open camera is only logged; the publish still proceeds.
			if (speakerInfo.getCamStatus() == 1) {
				CustomLog.e(TAG, "GalnefenOpenSDK::OpenCamera error! \u5f53\u524d\u5df2\u662f\u6253\u5f00\u72b6\u6001\u3002");
			}

			int syncId = speakerInfo.getSyncId();
			StreamInfo streamInfo = new StreamInfo(-1, 100, syncId, 1);

			// The media module returns the new stream id, negative on failure; the camera is
			// marked open only after a valid id.
			int publishResult = mSMSDKControl.publishCameraVideo(100, syncId);
			if (publishResult < 0) {
				CustomLog.e(TAG, "GalnefenOpenSDK::OpenCamera error! \u53d1\u5e03\u89c6\u9891\u6d41\u5931\u8d25\u3002");
				callbackAskForOpenCameraOperation(false, cmd);
				return;
			}
			speakerInfo.setCamStatus(1);
			streamInfo.setStreamId(publishResult);
			CustomLog.i(TAG, "\u53d1\u5e03\u97f3\u9891\u6d41  streamId: " + publishResult);
			speakerInfo.addStreamInfo(100, streamInfo);
		}

		// Reached with the server's own result, so a refused request reports failure with the
		// command.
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

		// Runs for slot 26 on success; for each other speaker with an open microphone the audio
		// stream is unsubscribed and its resource id saved for a later open.
		CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForCloseLoudspeakerResp()\u5904\u7406\u7533\u8bf7\u5173\u95ed\u626c\u58f0\u5668\u56de\u5e94\uff0c\u662f\u5426\u64cd\u4f5c\u6210\u529f\uff1a" + result);

		if (result) {
			// 取消订阅其他发言者的音频流

			for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {
				SpeakerInfo speakerInfo = mMeetingInfo.getSpeakers().get(i);

				String userId = speakerInfo.getAccountId();
				CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId=" + mMeetingInfo.accountId);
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
						// Only audio entries of speakers whose microphone is open are
						// unsubscribed.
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

					// The saved resource id lets handleAskForOpenLoudSpeakerResp subscribe the
					// same resource again.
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

		// Listeners hear the server's result even if some unsubscribes failed.
		callbackAskForCloseLoudspeakerOperation(result, cmd);
	}

    /**
     * Runs for slot 25: resubscribes each other speaker's audio as masterOpenUserLoudSpeaker does,
     * without extra notifications.
     */
    private void handleAskForOpenLoudSpeakerResp(boolean isSuccess, Cmd cmd) {
        CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForOpenLoudSpeakerResp()处理申请打开扬声器回应，是否操作成功："
                + isSuccess);

        if (isSuccess) {
            for (int index = 0; index < mMeetingInfo.getSpeakers().size(); index++) {
                SpeakerInfo curSpeakerInfo = mMeetingInfo.getSpeakers().get(index);
                String id = curSpeakerInfo.getAccountId();

                CustomLog.e(TAG, "userId=" + id + "mMeetingInfo.accountId="
                        + mMeetingInfo.accountId);
                if (id.equals(mMeetingInfo.accountId)) {
                    CustomLog.d(TAG, "GalnefenOpenSDK::subscribeStreams() 针对自己的流信息，不做处理。");
                    continue;
                }

                int syncId = curSpeakerInfo.getSyncId();

                StreamInfo streamInfo = new StreamInfo();

                int mediaType = 2;

                // Without a saved resource the default audio resource 200 is used, and the saved
                // value is consumed.
                if (curSpeakerInfo.getAudioResourceId() == -1) {
                    curSpeakerInfo.setAudioResourceId(200);
                }
                streamInfo.setResourcesId(curSpeakerInfo.getAudioResourceId());
                curSpeakerInfo.setAudioResourceId(-1);
                streamInfo.setMediaType(mediaType);
                streamInfo.setSyncId(syncId);  // 设置音频流的同步号

                if (curSpeakerInfo.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(1);
                } else if (curSpeakerInfo.getMICStatus() == 1) {
                    int subscribeSteamId = mSMSDKControl.subscribe(id, mediaType,
                            streamInfo.getResourcesId(), syncId);
                    // Only a positive id counts as success, and only a stream whose id is not -1
                    // is recorded.
                    if (subscribeSteamId > 0) {
                        CustomLog.i(TAG, "GalnefenOpenSDK 订阅流成功。 mediaType： " + mediaType
                                + " | streamId: " + subscribeSteamId + " | resourceId:"
                                + streamInfo.getResourcesId());
                        CustomLog.d(TAG,
                                "GalnefenOpenSDK::subscribeStreams() 存在音频流发布，将扬声器置为打开状态");
                        streamInfo.setStreamId(subscribeSteamId);
                        mMeetingInfo.setLoudspeakerStatus(1);
                    } else {
                        CustomLog.w(TAG, "GalnefenOpenSDK::subscribeStreams() 订阅流失败. mediaType: "
                                + mediaType + " | streamId: " + streamInfo.getStreamId()
                                + " | resourceId:" + streamInfo.getResourcesId());
                    }

                    if (streamInfo.getStreamId() != -1) {
                        curSpeakerInfo.addStreamInfo(streamInfo.getResourcesId(), streamInfo);
                    }
                    CustomLog.d(TAG, "GalnefenOpenSDK::addSpeakerSubscribeStrems() 添加发言者的订阅信息结束 "
                            + curSpeakerInfo.toString());
                }
            }
        }

        callbackAskForOpenLoudspeakerOperation(isSuccess, cmd);
    }

    //  处理申请关闭摄像头回应
    private void handleAskForCloseCameraResp(boolean isSuccess, Cmd cmd) {
        CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForCloseCamera()处理申请关闭摄像头回应，是否操作成功：" + isSuccess);
        // On success the camera is closed and released before the speaker record is checked.
        if (isSuccess) {
            // 关闭并释放摄像头
            mSMSDKControl.closeCamera();
            int resultCode = mSMSDKControl.releaseCamera();
            // A failed camera release reports failure and leaves the stream record and camera
            // status unchanged.
            if (resultCode != 0) {
                CustomLog.e(TAG, "关闭摄像头失败,result = " + resultCode);
                callbackAskForCloseCameraOperation(false, cmd);
                return;
            }

            SpeakerInfo curSpeaker = getSpeakerInfoById(mMeetingInfo.accountId);
            if (curSpeaker == null) {
                CustomLog.e(TAG, "GalnefenOpenSDK::CloseCamera error! 当前未发言，无法关闭摄像头");
                callbackAskForCloseCameraOperation(false, cmd);
                return;
            }
            if (curSpeaker.getCamStatus() == 2) {
                CustomLog.e(TAG, "GalnefenOpenSDK::CloseCamera error! 当前已是关闭状态。");
            }

            int streamId = curSpeaker.getStreamIdByResource(100);
            CustomLog.d(TAG, "GalnefenOpenSDK::CloseCamera 停止发布的streamId: " + streamId);
            // A failed unpublish is only logged; the camera is still marked closed and the record
            // at resource 100 removed.
            int result = mSMSDKControl.unPublish(streamId);
            if (result != 0) {
                CustomLog.e(TAG, "GalnefenOpenSDK::CloseCamera 取消发布视频流失败! ret: "
                        + result);
            }

            curSpeaker.setCamStatus(2);  // 记录摄像头状态

            // 删除该摄像头信息
            curSpeaker.removeStreamInfo(100);
        }

        callbackAskForCloseCameraOperation(isSuccess, cmd);
    }

    /**
     * 处理申请打开麦克风回应。
     *
     * @param isSuccess 是否操作成功
     * @param cmd       命令对象
     */
    private void handleAskForOpenMicResp(boolean isSuccess, Cmd cmd) {
        CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForOpenMicResp()处理申请打开麦克风回应，是否操作成功："
                + isSuccess);
        // On success the microphone stream is published now that the server has accepted it.
        if (isSuccess) {
            SpeakerInfo curSpeaker = getSpeakerInfoById(mMeetingInfo.accountId);
            if (curSpeaker == null) {
                CustomLog.e(TAG, "GalnefenOpenSDK::openMicrophone error! 当前未发言，无法打开麦克风");
                callbackAskForOpenMic(false, cmd);
                return;
            }
            if (curSpeaker.getMICStatus() == 1) {
                CustomLog.e(TAG, "GalnefenOpenSDK::openMicrophone error! 当前已是打开状态。");
            }

            // 将解析到的发言方syncId传递给发布方
            int syncId = curSpeaker.getSyncId();
            // 构造流
            StreamInfo streamInfo = new StreamInfo(-1, 200, syncId, 2);

            // The media module returns the new stream id, negative on failure.
            int streamId = mSMSDKControl.publishMicAudio(200, syncId);
            if (streamId < 0) {
                CustomLog.e(TAG, "GalnefenOpenSDK::openMicrophone error! 发布音频流失败。");
                callbackAskForOpenMic(false, cmd);
                // -9 also notifies type 17, the same type media event 29 sends.
                if (streamId == -9) {
                    CustomLog.d(TAG, "GalnefenOpenSDK::publishStremsInfo() 通知UI音频采集失败");
                    handleNotifyListenerListOnNotify(17, null);
                }
                return;
            } else {
                curSpeaker.setMICStatus(1);// 记录麦克风状态
            }

            streamInfo.setStreamId(streamId);
            CustomLog.i(TAG, "发布音频流  streamId: " + streamId);

            // The record is stored under resource 200, where close and unpublish look it up.
            curSpeaker.addStreamInfo(200, streamInfo);

        }
        callbackAskForOpenMic(isSuccess, cmd);
    }

    /**
     * 处理申请关闭麦克风回应。
     *
     * @param isSuccess 是否操作成功
     * @param cmd       命令对象
     */
    private void handleAskForCloseMicResp(boolean isSuccess, Cmd cmd) {
        CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForCloseMicResp()处理申请关闭麦克风回应，是否操作成功："
                + isSuccess);
        if (isSuccess) {
            SpeakerInfo curSpeaker = getSpeakerInfoById(mMeetingInfo.accountId);
            if (curSpeaker == null) {
                CustomLog.e(TAG, "GalnefenOpenSDK::closeMicrophone error! 当前未发言，无法关闭麦克风");
                // Without a speaker record the server's success value is still reported, though
                // nothing was unpublished.
                callbackAskForCloseMic(isSuccess, cmd);
                return;
            }
            if (curSpeaker.getMICStatus() == 2) {
                CustomLog.e(TAG, "GalnefenOpenSDK::closeMicrophone error! 当前已是关闭状态。");
            }

            int streamId = curSpeaker.getStreamIdByResource(200);
            CustomLog.d(TAG, "GalnefenOpenSDK::closeMicrophone 停止发布的streamId: " + streamId);
            // A failed unpublish is only logged; the microphone is still marked closed and the
            // record removed.
            int result = mSMSDKControl.unPublish(streamId);
            if (result != 0) {
                CustomLog.e(TAG, "GalnefenOpenSDK::closeMicrophone 取消发布音频流失败! ret: "
                        + result);
            }

            // 记录状态
            curSpeaker.setMICStatus(2);  // 记录麦克风状态

            // 删除音频信息
            curSpeaker.removeStreamInfo(200);
        }

        callbackAskForCloseMic(isSuccess, cmd);
    }

    /**
     * 处理申请加入会议回应。
     *
     * @param cmd 命令对象
     */
    private void handleJoinMeetingResp(Cmd cmd) {
        // Handles both the first join and the rejoins sent by reJoinMeeting and the -982 retry
        // below.
        int status = cmd.getStatus();
        CustomLog.i(TAG, "处理加入会议回应命令 status: " + status);

        // The slot is freed first, for every status.
        mMeetingControlOperation = 0;

        // The server's lock state overwrites the local intent on every join reply.
        mMeetingInfo.intentLockInfo = cmd.getLockInfo();
        CustomLog.i(TAG, "mCurMeetingInfo.intentLockInfo=" + mMeetingInfo.intentLockInfo);

        if (status == 0) {
            // A meeting state of 0 means the reply lacks the expected fields, so the join fails.
            if (cmd.getMeetingState() == 0) {
                CustomLog.w(TAG, "收到7002命令缺少参数");
                callbackJoinMeetingOperation(false, cmd);
                return;
            }
            mMeetingInfo.mMeetingMasterName = cmd.getMasterName();  // 保存master信息
            mMeetingInfo.mMeetingMasterAccountId = cmd.getMasterId();  // 保存master信息
            mMeetingInfo.mLiveStatus = cmd.getLiveStatus();  //直播状态
            // 981重连参会且是主持人时，保留本地的会议模式
            if (mStatus == 18 && cmd.getUserType() == 2) {
                CustomLog.i(TAG, "-981重连参会，并且是主持人，不修改模式");
            } else {
                mMeetingInfo.mMeetingStyle = cmd.getMeetingStyle();  // 保存会议类型
            }
            // The role from the reply decides host-only permissions from now on.
            mMeetingInfo.mCurrentRole = cmd.getUserType();  //获取参会者角色

            String slogtag = "100045_ok_" + mMeetingInfo.accountId + "_加入会议成功";
            KeyEventWrite.write(slogtag);

            // 命令中录制开关打开时，按录制服务器地址和文件存储路径开始录制，成功后通知ui
            if (cmd.getIsRecord() == 1) {
                CustomLog.d(TAG, "handleJoinMeetingResp,是录制状态，开始录制");
                int resultCode = startRecording(cmd.getRecServerAddr().split(":")[0], Integer.valueOf(cmd.getRecServerAddr().split(":")[1]), cmd.getFileAddress());
                if (resultCode == 0) {
                    CustomLog.i(TAG, "开始录制操作成功");
                    mRecordStatus = true;
                    handleNotifyListenerListOnNotify(89, cmd);
                } else {
                    CustomLog.i(TAG, "开始录制操作失败，不通知给ui");
                }
            } else {
                CustomLog.d(TAG, "handleJoinMeetingResp,不是录制状态");
            }

            // State 2 means the meeting has started; for any other non-zero state no speaker
            // records are built and no join callback is made here.
            if (cmd.getMeetingState() == 2) {
                // 当业务加入会议的时候会议已经开始的情况
                if (mStatus == 18) {
                    CustomLog.i(TAG, "加入会议，会议已经开始，发现正在处理981，恢复本地状态");
                    // During recovery the existing records are reconciled with the reply instead
                    // of being rebuilt.
                    handleJoinMeetingWithExceptionResp(cmd);
                } else {

                    // 发言者列表
                    initSpeakerInfo(cmd);

                    CustomLog.i(TAG, "mCurMeetingInfo.mSpeakerInfoList.size="
                            + mMeetingInfo.getSpeakers().size() + mMeetingInfo.getSpeakers().toString());

                    // 根据发言者列表订阅所有可见可听的流
                    subscribeStreams();
                    // Marks a normal session, ending any recovery state.
                    mStatus = 1;

                    // 加入会议成功后，再去获取人数列表
                    int askForParticipatorList = askForParticipatorList();
                    // The join listener is normally called from the participant-list reply; only
                    // when that request could not be sent is success reported here.
                    if (askForParticipatorList < 0) {
                        callbackJoinMeetingOperation(true, cmd);
                    }
                }
            }

            //发言方
            if (mMeetingInfo.isSpeaker == 1) {
                mSMSDKControl.setSpeakMode(mMeetingInfo.isSpeaker);
            }
        } else if (cmd.getStatus() == -982){
            String slogtag = "100045_fail_" + mMeetingInfo.accountId + "_加入会议失败,错误码="
                    + cmd.getStatus();
            KeyEventWrite.write(slogtag);

            if (mStatus == 18) {
                CustomLog.i(TAG, "处理981过程中，发现参会返回超时，继续重试");
                if (mMeetingInfo.exceptionRetryTime < 5) {
                    mMeetingInfo.exceptionRetryTime += 1;
                    mMeetingControl.joinMeeting(
                            mToken,
                            mMeetingInfo.adminId,
                            isSpeaking() ? 1 : 4,
                            1,
                            mMeetingInfo.accountName,
                            mMeetingInfo.getStreamDesp(mMeetingInfo.accountId),
                            mRelayIdWhiteList,
                            mMeetingInfo.isAutoSpeak);
                } else {
                    callbackJoinMeetingOperation(false, cmd);
                }
            } else {
                CustomLog.i(TAG, "参会返回超时，通知上层退出会议");
                callbackJoinMeetingOperation(false, cmd);
            }
        } else {
            // Any other status fails the join after a key-event log entry.
            String slogtag = "100045_fail_" + mMeetingInfo.accountId + "_加入会议失败,错误码="
                    + cmd.getStatus();
            KeyEventWrite.write(slogtag);

            callbackJoinMeetingOperation(false, cmd);
        }

        CustomLog.i(TAG, "处理加入会议回应命令结束");
    }

    //  构造发言者信息
    private int initSpeakerInfo(Cmd cmd) {
        // Builds a record for each entry in the reply's speakers array, with its streams, but
        // subscribes nothing; subscribeStreams does that next.
        CustomLog.i(TAG, "GalnefenOpenSDK::initSpeakerInfo()");
        JSONArray speakers = cmd.getSpeakers();
        if (speakers != null) {
            JSONObject curSpeaker = null;
            SpeakerInfo speakerInfo;
            StreamInfo streamInfo;
            // 解析发言列表
            for (int speakerindex = 0; speakerindex < speakers.length(); speakerindex++) {
                try {
                    curSpeaker = speakers.optJSONObject(speakerindex);
                    if (curSpeaker != null) {
                        CustomLog.d(TAG, "开始构造发言者信息   " + speakerindex);
                        // Every speaker starts as type 2 with the screen-share state from the
                        // reply.
                        speakerInfo = new SpeakerInfo("", "");
                        speakerInfo.setAccountId(curSpeaker.optString("userId"));
                        speakerInfo.setAccountName(curSpeaker.optString("userName"));
                        speakerInfo.setSpeakerType(2);
                        speakerInfo.setScreenShareInfo(curSpeaker.optInt("screenShareInfo"));

                        // The record is added before its streams are parsed, so a JSON error below
                        // leaves it in place without all streams.
                        mMeetingInfo.addSpeaker(speakerInfo);

                        // 再处理流信息
                        CustomLog.d(TAG, "开始构造发言者流信息");
                        JSONArray stps = curSpeaker.optJSONArray("streams");
                        if (stps != null) {
                            JSONObject stp = null;
                            for (int index = 0; index < stps.length(); index++) {
                                stp = stps.getJSONObject(index);

                                String sstpExtraInfo = stp.optString("extraInfo");
                                // The stream's extraInfo is stored on the command because Cmd's
                                // static parsers read it from there; the last stream's value stays
                                // afterwards.
                                cmd.setExtraInfo(sstpExtraInfo);

                                streamInfo = new StreamInfo();
                                int resourceId = stp.optInt("resourceId");
                                // The server's media type is converted to the media module's
                                // numbering, where 1 is video, 2 audio and 3 doc video.
                                int mediaType = SpeakerInfo.ParseStpMediaTypeToSM(stp.optInt("mediaType"));

                                int shareType = Cmd.getShareType(cmd.getExtraInfo());

                                streamInfo.setShareType(shareType);

                                // A listed video stream marks the camera open, except in an audio
                                // meeting or for the own account when first-open is off, where it
                                // is marked closed.
                                if (mediaType == 1) {
                                    if (mMeetingShowType == MEETING_TYPE_AUDIO) {
                                        CustomLog.d(TAG, "initSpeakerInfo，mMeetingShowType=="
                                                + "MEETING_TYPE_AUDIO,将摄像头置为关闭状态");
                                        speakerInfo.setCamStatus(2);
                                    }
                                    // 对于自己的视频流，非第一次打开摄像头时置为关闭
                                    else if (speakerInfo.getAccountId().equals(mMeetingInfo.accountId)
                                            && !mFirstOpenCamera) {
                                        CustomLog.d(TAG,
                                                "initSpeakerInfo，mFirstOpenCamera==false,将摄像头置为关闭状态");
                                        speakerInfo.setCamStatus(2);
                                    } else {
                                        CustomLog.d(TAG, "解析到视频流的发布信息,将摄像头置为打开状态");
                                        speakerInfo.setCamStatus(1);
                                        speakerInfo.setVideoParam(Cmd.getVideoParam(cmd.getExtraInfo()));
                                    }
                                } else if (mediaType == 2) {
                                    CustomLog.d(TAG, "解析到音频流的发布信息,将麦克风置为打开状态");
                                    speakerInfo.setMICStatus(1);
                                } else if (mediaType == 3) {
                                    speakerInfo.setDocVideoParam(Cmd.getVideoParam(cmd.getExtraInfo()));
                                }
                                streamInfo.setResourcesId(resourceId);

                                // 对方同步号
                                try {
                                    // A sync id that cannot be parsed is stored as -1.
                                    streamInfo.setSyncId(Cmd.getSyncId(cmd.getExtraInfo()));
                                } catch(Exception e) {
                                    CustomLog.e(TAG, "error! streamJson.optString(CmdKey.SYNC_ID)" + stp.optString("extraInfo"));
                                    streamInfo.setSyncId(-1);
                                }
                                streamInfo.setMediaType(mediaType);
                                CustomLog.d(TAG, "添加发言者 " + speakerindex + " 的流信息: "
                                        + streamInfo.toString());
                                // Records are keyed by resource id, so a second stream with the
                                // same resource replaces the first.
                                speakerInfo.addStreamInfo(resourceId, streamInfo);
                            }
                            CustomLog.d(TAG, "构造发言者及流信息结束  " + speakerindex + ":"
                                    + speakerInfo.toString());
                        } else {
                            CustomLog.d(TAG, "该发言者无流信息");
                        }
                    }
                } catch (JSONException e) {
                    CustomLog.e(TAG, "GalnefenOpenSDK::initSpeakerInfo() error! " + e.toString());
                    return -1;
                }
            }
            CustomLog.i(TAG, "GalnefenOpenSDK::initSpeakerInfo() 完成 ");
            mMeetingInfo.LogSpeakersInfo();
        }
        return 0;
    }

    /**
     * 订阅所有流
     */
    private void subscribeStreams()
    {
        // Subscribes every recorded stream of every other speaker using the speaker's sync id; own
        // streams are published elsewhere.
        CustomLog.i(TAG,
                "GalnefenOpenSDK::subscribeStreams() 解析所有流信息订阅流");

        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++)
        {
            SpeakerInfo speaker = mMeetingInfo.getSpeakers().get(i);
            String userId = speaker.getAccountId();

            CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId="
                    + mMeetingInfo.accountId);
            if (userId.equals(mMeetingInfo.accountId))
            {
                CustomLog.d(TAG,
                        "GalnefenOpenSDK::subscribeStreams() 针对自己的流信息，不做处理。");
                continue;
            }

            int syncId = speaker.getSyncId();
            Iterator<Map.Entry<Integer, StreamInfo>> it = speaker
                    .getmStreamsInfo().entrySet().iterator();
            while (it.hasNext())
            {

                Map.Entry<Integer, StreamInfo> entry = it.next();
                StreamInfo streamInfo = entry.getValue();
                int mediaType = streamInfo.getMediaType();
                CustomLog.i(TAG,
                        "GalnefenOpenSDK::subscribeStreams() mediaType="
                                + mediaType + "streamInfo ="
                                + streamInfo.toString());

                int streamId = 0;

                // 共享类型为 -1 或 0 时按普通流订阅
                int srcType = streamInfo.getShareType();
                // As in handleServerNoticeStreamChanged, whiteboard share types other than -1 and
                // 0 use subscribe2.
                if (mWhiteBoardFlag
                        && srcType != -1
                        && srcType != 0)
                {
                    streamId = mSMSDKControl.subscribe2(userId, mediaType,
                            streamInfo.getResourcesId(), syncId, srcType);
                    CustomLog.d(TAG, "subscribe2 streamId=" + streamId);
                } else
                {
                    streamId = mSMSDKControl.subscribe(userId, mediaType,
                            streamInfo.getResourcesId(), syncId);
                }

                // Only a positive id counts as subscribed; a failed stream keeps its record with
                // the old id.
                if (streamId > 0)
                {
                    CustomLog.i(TAG, "GalnefenOpenSDK 订阅流成功. mediaType: "
                            + mediaType + " | streamId: " + streamId);
                    streamInfo.setStreamId(streamId);
                    if (mediaType == 1)
                    {

                    	CustomLog.d(
                                TAG,
                                "GalnefenOpenSDK::subscribeStreams() 存在视频流，摄像头置为打开状态");
                        
						speaker.setCamStatus(1);

						// A display the user already closed is paused at once.
						if (speaker.getVideoStatus() == 2)
						{
							CustomLog.d(
									TAG,
									"GalnefenOpenSDK::subscribeStreams() 视频画面关闭状态，暂停订阅");
							pauseSubscribe(userId, 1);
						}

                        
                    } else if (mediaType == 2)
                    {
                        CustomLog.d(
                                TAG,
                                "GalnefenOpenSDK::subscribeStreams()  存在音频流发布，将麦克风置为打开状态");
                        speaker.setMICStatus(1);
                    }

                } else
                {
                    CustomLog.w(TAG,
                            "GalnefenOpenSDK::subscribeStreams() 订阅流失败. mediaType: "
                                    + mediaType + " | streamId: " + streamId);
                }

            }

        }

        CustomLog.i(TAG, "GalnefenOpenSDK::subscribeStreams() 订阅流结束 ");

    }

    /**
     * @brief 处理更改会议模式的回复命令
     * @param cmd
     * @return void
     */
    private void handleNotifyMasterMeetingModeResp(Cmd cmd)
    {
        int operateStatus = cmd.getStatus();
        CustomLog.i(TAG,
                "GalnefenOpenSDK::handleNotifyMasterMeetingModeResp() status: "
                        + operateStatus);

        // The slot is freed first; on success the local style toggles instead of taking a value
        // from the reply.
        mMeetingControlOperation = 0;
        if (0 == operateStatus)
        {
            // Style 1 becomes 2; any other value, including 2, becomes 1.
            if (mMeetingInfo.mMeetingStyle == 1)
            {
                mMeetingInfo.mMeetingStyle = 2;
            } else
            {
                mMeetingInfo.mMeetingStyle = 1;
            }
            CustomLog.i(TAG, "设置会议模式成功 mCurMeetingInfo.mMeetingStyle: "
                    + mMeetingInfo.mMeetingStyle);
            // 设置成功，通知上层UI层改变
            callbackChangeMeetingModeOperation(true, cmd);
        } else
        {
            CustomLog.i(TAG, "设置会议模式失败！");
            // 设置失败
            callbackChangeMeetingModeOperation(false, cmd);
        }

    }

    
    /**
     * @brief 主持人指定发言回应。
     * @param cmd
     * @return void
     */
    private void handleMasterSetUserStartSpeakOnMicResp(Cmd cmd)
    {
        int ret = cmd.getStatus();
        // The slot is freed first; success is status 0.
        mMeetingControlOperation = 0;
        CustomLog.i(TAG,
                "GalnefenOpenSDK::handleMasterSetUserStartSpeakOnMicResp() 主持人指定发言回应: "
                        + ret);

        if (0 == ret)
        {
            CustomLog.i(TAG, "主持人指定发言成功");
            callbackMasterSetUserStartSpeakOperation(true, cmd);
        } else
        {
            CustomLog.w(TAG, "主持人指定发言失败");
            callbackMasterSetUserStartSpeakOperation(false, cmd);
        }
        
    }

    
    /**
     * @brief 用户操作扬声器结果回复命令
     * @param cmd
     * @return void
     */
    private void handleUserAskForOperateLoudspeakerResp(Cmd cmd)
    {
        // Reply 8140 to a loudspeaker request; the pending slot picks the open or close handler.
        int operateNum = cmd.getStatus();
        CustomLog.i(TAG,
                "GalnefenOpenSDK::handleUserAskForOperateLoudspeakerResp() 用户申请操作扬声器回应: "
                        + operateNum);

        // 25：打开扬声器，26：关闭扬声器
        if (operateNum == 0)
        {
            CustomLog.i(TAG, "用户操作扬声器成功");
            // Slot 25 is open, 26 close; with any other slot the reply only frees the slot below.
            if (mMeetingControlOperation == 25)
            {
                handleAskForOpenLoudSpeakerResp(true, cmd);
            } else if (mMeetingControlOperation == 26)
            {
                handleAskForCloseLoudSpeakerResp(true, cmd);
            }
        } else
        {
            CustomLog.w(TAG, "用户操作扬声器失败");
            if (mMeetingControlOperation == 25)
            {
                handleAskForOpenLoudSpeakerResp(false, cmd);
            } else if (mMeetingControlOperation == 26)
            {
                handleAskForCloseLoudSpeakerResp(false, cmd);
            }
        }
        // The slot is freed after the handler ran, whatever it held.
        mMeetingControlOperation = 0;
    }

    
    /**
     * @brief 主持人指定停止发言回应
     * @param cmd
     * @return void
     */
    private void handleMasterSetUserStopSpeakOnMicResp(Cmd cmd)
    {
        int resCode = cmd.getStatus();
        // The slot is freed first; success is status 0.
        mMeetingControlOperation = 0;
        CustomLog.i(TAG,
                "handleMasterSetUserStopSpeakOnMicResp 主持人指定停止发言回应："
                        + resCode);

        if (resCode == 0)
        {
            CustomLog.i(TAG, "主持人指定停止发言成功");
            callbackMasterSetUserStopSpeakOperation(true, cmd);
        } else
        {
            CustomLog.w(TAG, "主持人指定停止发言失败");
            callbackMasterSetUserStopSpeakOperation(false, cmd);
        }
    }

    private void handleMasterKickUserResp(Cmd cmd)
    {
        int resCode = cmd.getStatus();
        
        // The slot is freed first; success is status 0.
        mMeetingControlOperation = 0;

        CustomLog.i(TAG,
                "handleMasterKickUserResp 主持人踢人回应："
                        + resCode);

        if (resCode == 0)
        {
            CustomLog.i(TAG, "主持人指定停止发言成功");
            callbackMasterKickUserOperation(true, cmd);
        } else
        {
            CustomLog.w(TAG, "主持人指定停止发言失败");
            callbackMasterKickUserOperation(false, cmd);
        }
        
    }

    private void handleServerNoticeBeKicked(Cmd cmd)
    {
    	int tempmeetingId = cmd.getMeetingId();
    	String account = cmd.getAccountId();
    	CustomLog.i(TAG, "handleServerNoticeBeKicked() 服务器通知被踢。 meetingId: " + tempmeetingId + " | accountId: " + account);
    	
    	// Only a notice for this meeting and the own account is passed on.
    	if (tempmeetingId != mMeetingInfo.meetingId) {
    		CustomLog.e(TAG, "handleServerNoticeBeKicked() error! 会议id不一致，当前会议： " + mMeetingInfo.meetingId);
    		return;
    	}
    	
    	if (!account.equals(mMeetingInfo.accountId)) {
    		CustomLog.e(TAG, "handleServerNoticeBeKicked() error! 视讯号不一致，当前视讯号： " + mMeetingInfo.accountId);
    		return;
    	}
    	
    	// Listeners get type 69; nothing is released here.
    	handleNotifyListenerListOnNotify(69, cmd);
    }

	/**
	 * @brief 处理用户请求开麦回应命令
	 * @return void
	 */
	private void handleUserAskForRaiseHandResp(Cmd cmd)
	{
		int ret = cmd.getStatus();
		// The slot is freed first; success is status 0.
		mMeetingControlOperation = 0;
		CustomLog.i(TAG, "handleUserAskForRaiseHandResp 举手回应：" + ret);
		if (cmd.getStatus() == 0)
		{
			CustomLog.i(TAG, "举手成功");
			callbackAskForRaiseHandOperation(true, cmd);
		} else
		{
			CustomLog.w(TAG, "举手失败");
			callbackAskForRaiseHandOperation(false, cmd);
		}

	}

	/**
	 * @brief 处理服务器通知会议模式改变
	 * @param cmd
	 * @return void
	 */
	private void handleServerNoticeMeetingModeChange(Cmd cmd)
	{
		int meetingStyle = cmd.getMeetingStyle();
		CustomLog.d(TAG, "GalnefenOpenSDK::handleServerNoticeMeetingModeChange() 服务器通知模式改变, 当前模式: "
				+ mMeetingInfo.mMeetingStyle + " | 目标模式：" + meetingStyle);

		// Listeners get type 12 only when the style actually changes.
		if (mMeetingInfo.mMeetingStyle == meetingStyle)
		{
			CustomLog.w(TAG, "模式相同，不需要改变");
		} else
		{
			mMeetingInfo.mMeetingStyle = cmd.getMeetingStyle();
			handleNotifyListenerListOnNotify(12, cmd);
		}
	}

	// 处理服务器通知举手命令
	private void handleServerNoticeUserAskForRaiseUp(Cmd cmd)
	{
		String accountId = cmd.getAccountId();
		String name = cmd.getUserName();
		CustomLog.i(TAG, "GalnefenOpenSDK::handleServerNoticeUserAskForRaiseUp 收到服务器转发用户举手命令  userId: " + accountId
				+ " |userName:" + name);

		// 判断当前角色是否应该收到这个命令
		if (mMeetingInfo.mCurrentRole == 2)
		{
			// 当前角色是主持人，可以收到开麦通知
			handleNotifyListenerListOnNotify(13, cmd);
		} else
		{
			// 当前角色为参会方，不收到开麦通知
			CustomLog.i(TAG, "当前角色为参会方，不应该收到举手命令");
		}
	}

	/**
	 * @brief 处理开启直播回应
	 * @param cmd
	 * @return void
	 */
	private void handleAskForStartLiveResp(Cmd cmd)
	{
		int ret = cmd.getStatus();
		// The slot is freed first; success also sets the live status to 1.
		mMeetingControlOperation = 0;
		CustomLog.i(TAG, "GalnefenOpenSDK::handleAskForStartLiveResp 开启直播回应： " + ret);
		if (0 == ret)
		{
			mMeetingInfo.mLiveStatus = 1;
			callbackAskForStartLiveOperation(true, cmd);

		} else
		{
			callbackAskForStartLiveOperation(false, cmd);
		}
	}

	/**
	 * @brief 处理服务器通知开启直播命令
	 * @param cmd
	 * @return void
	 */
	private void handleServerNoticeStartLive(Cmd cmd)
	{
		String name = cmd.getLiveName();
		CustomLog.i(TAG, "GalnefenOpenSDK::handleServerNoticeStartLive 服务器通知开启直播  name: " + name);
		// The live status is set whoever started it, and listeners get type 14.
		mMeetingInfo.mLiveStatus = 1;
		// 通知开启直播
		handleNotifyListenerListOnNotify(14, cmd);
	}

	/**
	 * @brief 处理退出会议回复命令
	 * @param cmd
	 * @return void
	 */
	private void handleExitMeetingResp(Cmd cmd)
	{
		int ret = cmd.getStatus();
		CustomLog.i(TAG, "GalnefenOpenSDK::handleExitMeetingResp() 处理退出会议回应命令: " + ret);

		// The slot held 8 since exitMeeting and is freed first.
		mMeetingControlOperation = 0;
		if (0 == ret)
		{
			// Listeners are called before the asynchronous release starts.
			callbackExitMeetingOperation(true, cmd);

			// 退出成功后释放
			exitMeetingRelease();
		} else
		{
			callbackExitMeetingOperation(false, cmd);
		}

		CustomLog.i(TAG, "处理退出会议回应命令结束");
	}

	/**
	 * @brief 处理申请发言回应命令
	 * @param cmd
	 * @return void
	 */
	private void handleAskForSpeakResp(Cmd cmd)
	{
		int operateNum = cmd.getStatus();
		CustomLog.i(TAG, "GalnefenOpenSDK::handleAskForSpeakResp 处理申请发言回应命令: " + operateNum);
		// Status 0 only means accepted; slot 4 stays, and a ten-second timeout is armed until the
		// own start-speak notice 8019 arrives.
		if (operateNum == 0)
		{
			String eventText = "100048_ok_" + mMeetingInfo.accountId + "_" + "申请发言成功";
			KeyEventWrite.write(eventText);
			mTimeoutCmdHandler.sendEmptyMessageDelayed(0, 10 * 1000);
		} else
		{
			String eventText = "100048_fail_" + mMeetingInfo.accountId + "_" + "申请发言失败";
			KeyEventWrite.write(eventText);
			// A refusal frees the slot and reports failure with null.
			mMeetingControlOperation = 0;
			// 回调申请发言失败
			callbackAskForSpeakOperation(false, null);
		}
	}

	/**
	 * @brief 处理申请停止发言回应命令
	 * @param cmd
	 * @return void
	 */
	private void handleAskForStopSpeakResp(Cmd cmd)
	{
		int resCode = cmd.getStatus();
		CustomLog.i(TAG, "GalnefenOpenSDK::handleAskForStopSpeakResp处理申请停止发言回应命令： " + resCode);

		// Status 0 means accepted; slot 5 stays and a ten-second timeout waits for the own
		// stop-speak notice 8021.
		if (resCode == 0)
		{
			String eventText = "100049_ok_" + mMeetingInfo.accountId + "_" + "申请停止发言成功";
			KeyEventWrite.write(eventText);
			mTimeoutCmdHandler.sendEmptyMessageDelayed(0, 10 * 1000);
		} else
		{
			String eventText = "100049_fail_" + mMeetingInfo.accountId + "_" + "申请停止发言失败";
			KeyEventWrite.write(eventText);
			mMeetingControlOperation = 0;
			// 回调申请停止发言失败
			callbackAskForStopSpeakOperation(false, cmd);
		}
	}

	/**
	 * @brief 处理获取参会者列表回应命令
	 * @param cmd
	 * @return void
	 */
	private void handleGetParticipatorsResp(Cmd cmd)
	{
		int operateNum = cmd.getStatus();
		CustomLog.i(TAG, "GalnefenOpenSDK::handleGetParticipatorsResp() 处理获取参会者列表回应命令: " + operateNum);

		// The slot held 3 since askForParticipatorList.
		mMeetingControlOperation = 0;
		if (operateNum == 0)
		{
			String eventText = "100047_ok_" + mMeetingInfo.accountId + "_" + "获取参会者列表成功";
			KeyEventWrite.write(eventText);

			// 获取参会人成功后，通知业务层
			mParticipatorList = cmd.getParticipators();

			CustomLog.i(TAG, "mParticipatorList size = " + mParticipatorList.length());

			handleNotifyListenerListOnNotify(16, cmd);
		} else
		{
			String eventText = "100047_fail_" + mMeetingInfo.accountId + "_" + "获取参会者列表失败";
			KeyEventWrite.write(eventText);
		}
		// The join listener hears success whether or not the list was retrieved.
		callbackJoinMeetingOperation(true, cmd);

	}

	/**
	 * @brief 处理异常加入会议回应命令
	 * @param cmd
	 * @return void
	 */
	private void handleJoinMeetingWithExceptionResp(Cmd cmd)
	{
		int ret = cmd.getStatus();
		CustomLog.i(TAG, "GalnefenOpenSDK::handleJoinMeetingWithExceptionResp() 处理异常加入会议回应命令: " + ret);

		// The slot is freed first.
		mMeetingControlOperation = 0;
		if (ret == 0)
		{

			// A successful recovery resets the -982 retry counter.
			mMeetingInfo.exceptionRetryTime = 0;
			String eventText = "100046_ok" + "_" + mMeetingInfo.accountId + "_" + "处理981成功";
			KeyEventWrite.write(eventText);
			// 更新成员状态
			boolean masterOfMeeting = updateSpeakerInfo(cmd);

			// 重新加入会议成功后，通知上层
			handleNotifyListenerListOnNotify(7, masterOfMeeting);
			// mStatus 1 ends the recovery state set by handleException.
			mStatus = 1;
			mMeetingInfo.isDealWith981 = false;
		} else
		{
			String eventText = "100046_fail" + "_" + mMeetingInfo.accountId + "_" + "处理981失败";
			KeyEventWrite.write(eventText);
			// A failed recovery notifies type 8 with no data.
			handleNotifyListenerListOnNotify(8, null);
		}
		CustomLog.i(TAG, "处理异常加入会议回应命令结束");
	}

	/**
	 * @brief 处理服务器通知主持人操作扬声器命令
	 * @param cmd
	 * @return void
	 */
	private void handleServerNoticeMasterOperateUserLoudspeaker(Cmd cmd)
	{

		int meetingId = cmd.getMeetingId();
		String accountId = cmd.getAccountId();
		CustomLog.i(TAG,
				"handleServerNoticeMasterOperateUserLoudspeaker() 服务器通知主持人要求某人操作扬声器。 meetingId: " + meetingId + " | accountId: " + accountId);

		// Notices for another meeting id are ignored; otherwise listeners get type 76.
		if (meetingId != mMeetingInfo.meetingId)
		{
			CustomLog.e(TAG, "handleServerNoticeMasterOperateUserLoudspeaker() error! 会议id不一致，当前会议：" + mMeetingInfo.meetingId);
			return;
		}

		handleNotifyListenerListOnNotify(76, cmd);
	}

	/**
	 * 处理服务器通知用户更改媒体状态（视频、音频流的发布与取消发布）
	 * 
	 * @param cmd 命令
	 */
	private void handleServerNoticeMasterOperateUserStream(Cmd cmd)
	{
		int meetingId = cmd.getMeetingId();
		String accountId = cmd.getAccountId();
		CustomLog.i(TAG,
				"handleServerNoticeMasterOperateUserStream() 服务器通知用户更改媒体状态。 meetingId: " + meetingId + " | accountId: " + accountId);

		// Notices for another meeting id are ignored.
		if (meetingId != mMeetingInfo.meetingId)
		{
			CustomLog.e(TAG, "handleServerNoticeMasterOperateUserStream() error! 会议id不一致，当前会议：" + mMeetingInfo.meetingId);
			return;
		}

		// 媒体类型 1、3 按视频处理，2 为音频
		if (cmd.getMediaType() == 1 || cmd.getMediaType() == 3)
		{
			// Only listeners are told: types 81 and 82 for video publish and unpublish, 83 and 84
			// for audio; no stream is changed here.
			if (cmd.getNewStreamOperatorType() == 1)
			{
				handleNotifyListenerListOnNotify(81, null);
			} else if (cmd.getNewStreamOperatorType() == 2)
			{
				handleNotifyListenerListOnNotify(82, null);
			} else
			{
				CustomLog.e(TAG, "video getNewStreamOperatorType:" + String.valueOf(cmd.getNewStreamOperatorType()));
			}
		} else if (cmd.getMediaType() == 2)
		{
			if (cmd.getNewStreamOperatorType() == 1)
			{
				handleNotifyListenerListOnNotify(83, null);
			} else if (cmd.getNewStreamOperatorType() == 2)
			{
				handleNotifyListenerListOnNotify(84, null);
			} else
			{
				CustomLog.e(TAG, "audio getNewStreamOperatorType:" + String.valueOf(cmd.getNewStreamOperatorType()));
			}
		}
	}

    private void handleServerNoticeUserChangeLoudspeakerState(Cmd cmd) {

        int meetingId = cmd.getMeetingId();// 当前会议ID
        String accountId = cmd.getAccountId();// 账户ID
        String userName = cmd.getUserName();// 账户名称

        CustomLog.i(TAG, "handleServerNoticeUserChangeLoudspeakerState() 服务器通知用户更改媒体状态。 " + "meetingId: " + meetingId + " | accountId: "
                + accountId + " | userName" + userName);

        // Notices for another meeting id are ignored.
        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "handleServerNoticeUserChangeLoudspeakerState() error! 会议id不一致，当前会议：" + mMeetingInfo.meetingId);
            return;
        }

        // Type 1 maps to notification 73 and type 2 to 74; other types are dropped.
        if (cmd.getType() == 1) {
            handleNotifyListenerListOnNotify(73, cmd);
        } else if (cmd.getType() == 2) {
            handleNotifyListenerListOnNotify(74, cmd);
        }
    }

    /**
     * Reconciles local speaker records with the speakers array of a rejoin reply: new speakers are
     * added and subscribed, existing ones have streams compared, and local speakers missing from
     * the reply are removed. Returns whether anything changed.
     */
    private boolean updateSpeakerInfo(Cmd cmd) {

        CustomLog.i(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 更新发言者信息。 更新前 " + " mCurMeetingInfo.mSpeakerInfoList.size = "
                + mMeetingInfo.getSpeakers().size() + " | " + mMeetingInfo.getSpeakers().toString());
        boolean isChanged = false;
        JSONArray speakersInfoArry = cmd.getSpeakers();

        ArrayList<String> curSpeakerList = new ArrayList<String>();
        if (speakersInfoArry != null) {
            for (int i = 0; i < speakersInfoArry.length(); i++) {
                JSONObject speaker;
                try {
                    speaker = speakersInfoArry.getJSONObject(i);

                    if (null == speaker)
                        continue;

                    String strAccountId = speaker.optString("userId");// 发言者Id
                    String strAccountName = speaker.optString("userName");// 发言者名字

                    CustomLog.d(TAG, "解析第 " + i + " 个发言者信息 " + " accountId: " + strAccountId + " name: " + strAccountName);

                    // 是否开启屏幕分享
                    int screenStatus = speaker.optInt("screenShareInfo");
                    // Unlike initSpeakerInfo, the speaker type comes from the reply.
                    int speakerType = speaker.optInt("speakerType");

                    // Every listed account is remembered for the removal pass after the loop.
                    curSpeakerList.add(strAccountId);

                    SpeakerInfo curSpeakerInfo = getSpeakerInfoById(strAccountId);
                    // 0: 新增发言者，1: 已存在的发言者
                    int changedCode;

                    if (curSpeakerInfo == null) {

                        isChanged = true;
                        CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 新增发言者: " + strAccountId);

                        curSpeakerInfo = new SpeakerInfo("", "");
                        curSpeakerInfo.setAccountId(strAccountId);
                        curSpeakerInfo.setAccountName(strAccountName);
                        curSpeakerInfo.setSpeakerType(speakerType);
                        curSpeakerInfo.setScreenShareInfo(screenStatus);
                        mMeetingInfo.addSpeaker(curSpeakerInfo);

                        // A new own speaker entry means we just became a speaker, so own streams
                        // are published and the stream list is skipped.
                        if (strAccountId.equalsIgnoreCase(mMeetingInfo.accountId)) {
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 新增发言者是自己，需要发布自己音视频流");
                            publishStremsInfo();
                            continue;
                        } else {
                            // Code 0 makes the stream loop subscribe every listed stream of this
                            // new speaker.
                            changedCode = 0;
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 新增发言者不是自己，稍后解析流进行流订阅");
                        }
                    }

                    else {

                        CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 发言者已存在，稍后对比流信息是否有变更: " + strAccountId);

                        // For the own account only the screen-share state is reconciled; own
                        // streams are not compared.
                        if (strAccountId.equalsIgnoreCase(mMeetingInfo.accountId)) {

                            // A locally stopped share stays stopped even if the server still lists
                            // it.
                            if (curSpeakerInfo.getScreenShareStatus() == 2 && screenStatus == 1) {

                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 本地为屏幕分享断开状态，stp告知为连接状态，依然认为是断开");
                                continue;

                            } else if (curSpeakerInfo.getScreenShareStatus() == 1 && screenStatus == 2) {

                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 本地为屏幕分享连接状态，stp告知为断开状态，以stp状态为准");
                                curSpeakerInfo.setScreenShareInfo(screenStatus);
                                mScreenShareControl.forceStopSharing(1, "stp服务器告知断开");

                                mSMSDKControl.unPublish(curSpeakerInfo.getStreamIdByResource(300));
                                curSpeakerInfo.removeStreamInfo(300);
                                curSpeakerInfo.removeStreamInfo(350);

                            }
                            continue;
                        } else {
                            // Code 1 makes the stream loop compare each listed stream with the
                            // existing record.
                            changedCode = 1;

                            if (screenStatus != curSpeakerInfo.getScreenShareStatus()) {
                                curSpeakerInfo.setScreenShareInfo(screenStatus);
                                isChanged = true;
                            }
                        }
                    }

                    JSONArray streams = speaker.optJSONArray("streams");
                    if (streams != null) {

                        // The old statuses are kept only to log changes at the end.
                        int curCamStatus = curSpeakerInfo.getCamStatus();
                        int curMICStatus = curSpeakerInfo.getMICStatus();

                        // 关闭标记
                        curSpeakerInfo.setCamStatus(2);
                        curSpeakerInfo.setMICStatus(2);

                        boolean flag_videoParam_update = false;
                        boolean flag_docVideoParam_update = false;
                        ArrayList<Integer> speakerExistStreamList = new ArrayList<Integer>();

                        // ---------------------解析流，并新增订阅
                        int streamIndex = 0;
                        while (streamIndex < streams.length()) {
                            JSONObject streamJson = streams.getJSONObject(streamIndex);

                            int id = streamJson.optInt("resourceId");// 当前发言者resource
                            // id

                            cmd.setExtraInfo(streamJson.optString("extraInfo"));
                            int syncId = Cmd.getSyncId(cmd.getExtraInfo());// 当前发言者流version
                            int mediatype = SpeakerInfo.ParseStpMediaTypeToSM(streamJson.optInt("mediaType"));// 当前发言者流类型

                            // Listed resource ids are collected for the pruning pass below.
                            speakerExistStreamList.add(id);
                            if (mediatype == 1) {
                                CustomLog.d(TAG, "解析到视频流的发布信息,将摄像头置为打开状态");

                                if (mMeetingShowType == MEETING_TYPE_AUDIO) {
                                    // 音频会议
                                    CustomLog.d(TAG, "updateSpeakerInfo,mMeetingShowType==MEETING_TYPE_AUDIO,将摄像头置为关闭状态");
                                    curSpeakerInfo.setCamStatus(2);
                                } else {
                                    if (curSpeakerInfo.getAccountId().equals(mMeetingInfo.accountId)
                                            && !mFirstOpenCamera) {
                                        // 如果这个发言者的accountId是自己并且这只有是首次进入会议时才需要开启发布。
                                        CustomLog.d(TAG, "updateSpeakerInfo,mFirstOpenCamera==false,将摄像头置为关闭状态");
                                        curSpeakerInfo.setCamStatus(2);
                                    } else {
                                        curSpeakerInfo.setCamStatus(1);
                                    }

                                }

                                // Changed video parameters are stored and flagged, so an unchanged
                                // stream can still notify type 64 below.
                                if (!curSpeakerInfo.getVideoParam().isParamEqual(Cmd.getVideoParam(cmd.getExtraInfo()))) {
                                    CustomLog.d(TAG, "视频采集参数发生改变，需要更新");
                                    // 解析宽、高、码率、帧率
                                    curSpeakerInfo.setVideoParam(Cmd.getVideoParam(cmd.getExtraInfo()));
                                    flag_videoParam_update = true;
                                }
                            } else if (mediatype == 2) {
                                CustomLog.d(TAG, "解析到音频流的发布信息,将麦克风置为打开状态");

                                curSpeakerInfo.setMICStatus(1);
                            } else if (mediatype == 3) {
                                CustomLog.d(TAG, "解析到文档视频流的发布信息");

                                if (!curSpeakerInfo.getDocVideoParam().isParamEqual(Cmd.getVideoParam(cmd.getExtraInfo()))) {
                                    CustomLog.d(TAG, "文档视频采集参数发生改变，需要更新");
                                    // 解析宽、高、码率、帧率
                                    curSpeakerInfo.setDocVideoParam(Cmd.getVideoParam(cmd.getExtraInfo()));
                                    flag_docVideoParam_update = true;
                                }
                            }

                            // 根据发言者是否新增来决定
                            switch (changedCode) {
                                case 0: // 新增
                                {
                                    StreamInfo stream = new StreamInfo();

                                    stream.setResourcesId(id);
                                    stream.setSyncId(syncId);
                                    stream.setMediaType(mediatype);

                                    // 订阅流
                                    int streamId = 0;

                                    // A new speaker's video is not subscribed in an audio meeting;
                                    // its record keeps stream id 0.
                                    if ((mediatype == 1) && (this.mMeetingShowType == MEETING_TYPE_AUDIO)) {
                                        CustomLog.d(TAG, "updateSpeakerInfo,是音频会议,不订阅视频流");
                                    } else {
                                        streamId = mSMSDKControl.subscribe(strAccountId, mediatype, id, syncId);
                                    }
                                    // Only a positive id counts as subscribed; a video display the
                                    // user closed is paused at once.
                                    if (streamId > 0) {
                                        CustomLog.d(TAG, "新增发言者，流订阅成功," + "mediaType:" + mediatype + " streamId: " + streamId);

                                        if ((mediatype == 1) && (curSpeakerInfo.getVideoStatus() == 2)) {
                                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo()，视频画面关闭状态，暂停订阅");
                                            pauseSubscribe(strAccountId, 1);
                                        }

                                    } else {
                                        CustomLog.e(TAG, "新增发言者，流订阅失败," + "mediaType: " + mediatype + " streamId: " + streamId);
                                    }

                                    stream.setStreamId(streamId);
                                    curSpeakerInfo.addStreamInfo(id, stream);
                                    break;
                                }

                                case 1:// 比较是否有变更
                                {
                                    // An existing speaker's stream is looked up by resource id.
                                    StreamInfo curStreamInfo = curSpeakerInfo.getStreamInfo(id);

                                    // An unknown resource is a newly published stream and is
                                    // subscribed and recorded.
                                    if (curStreamInfo == null) {
                                        CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 新增了流信息," + "mediaType: " + mediatype);

                                        StreamInfo thisStreamInfo = new StreamInfo();

                                        thisStreamInfo.setResourcesId(id);
                                        thisStreamInfo.setSyncId(syncId);
                                        thisStreamInfo.setMediaType(mediatype);

                                        if (strAccountId != mMeetingInfo.accountId) {

                                            int streamId = mSMSDKControl.subscribe(strAccountId, mediatype, id, syncId);
                                            if (streamId > 0) {
                                                CustomLog.d(TAG, "新增流订阅成功");
                                            } else {
                                                CustomLog.e(TAG, "新增流订阅失败! " + streamId);
                                            }

                                            if ((mediatype == 1)) {
                                                CustomLog.d(TAG, "新增视频流，判断是否需要暂停订阅");
                                                if (curSpeakerInfo.getVideoStatus() == 2) {
                                                    CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo()，视频画面关闭状态，暂停订阅");
                                                    pauseSubscribe(strAccountId, 1);
                                                }
                                            }

                                            thisStreamInfo.setStreamId(streamId);

                                        }
                                        curSpeakerInfo.addStreamInfo(id, thisStreamInfo);
                                        isChanged = true;
                                        break;
                                    }
                                    // Same resource and same sync id means the stream itself is
                                    // unchanged; only a parameter change is reported.
                                    if (id == curStreamInfo.getResourcesId() && syncId == curStreamInfo.getSyncId())// id和version不变更
                                    {
                                        if (flag_videoParam_update || flag_docVideoParam_update) {
                                            // 发言者视频采集分辨率发生改变
                                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 发言者视频采集分辨率发生改变，通知UI端 : ");

                                            // 通知UI端 发言者视频采集分辨率发生变更
                                            handleNotifyListenerListOnNotify(64, strAccountId);

                                        }
                                        break;
                                    }

                                    CustomLog.d(TAG, "");
                                    // A changed sync id needs a fresh subscription: the old stream
                                    // is unsubscribed and the resource subscribed again with the
                                    // new sync id.
                                    mSMSDKControl.unSucscribe(curStreamInfo.getStreamId());
                                    // 如果resourceid发生变化则硬重订阅
                                    curStreamInfo.setResourcesId(id);
                                    curStreamInfo.setSyncId(syncId);

                                    int streamId = mSMSDKControl.subscribe(strAccountId, mediatype, id, syncId);

                                    if (streamId > 0) {
                                        CustomLog.d(TAG, "订阅成功");
                                        // After resubscribing, a closed video display pauses the
                                        // video subscription again.
                                        if (curSpeakerInfo.getVideoStatus() == 2) {
                                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo()，视频画面关闭状态，暂停订阅");
                                            pauseSubscribe(strAccountId, 1);
                                        }

                                    } else {
                                        CustomLog.e(TAG, "订阅失败! " + streamId);
                                    }

                                    curStreamInfo.setStreamId(streamId);
                                    isChanged = true;
                                    break;
                                }
                                default:
                                    break;
                            }

                            streamIndex++;
                        }

                        // ------------对已订阅流进行筛选-----------------

                        Iterator<Map.Entry<Integer, StreamInfo>> it = curSpeakerInfo.getmStreamsInfo().entrySet().iterator();

                        // Recorded streams whose resource is no longer listed are collected here
                        // and removed after the loop, since the map cannot change during
                        // iteration.
                        ArrayList<Integer> removeIds = new ArrayList<Integer>();
                        while (it.hasNext()) {
                            Map.Entry<Integer, StreamInfo> entry = it.next();
                            int key = entry.getKey();

                            boolean stillListed = false;
                            for (int resourceId : speakerExistStreamList) {
                                if (resourceId == key) {
                                    stillListed = true;
                                    break;
                                }
                            }

                            if (stillListed == false) {
                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo " + "有流被清除 ： " + key);
                                removeIds.add(key);
                            }
                        }

                        // Each dropped stream is unsubscribed, its camera or microphone status
                        // closed, its record removed, and listeners get type 63 per stream.
                        for (int removeRedId : removeIds) {
                            mSMSDKControl.unSucscribe(curSpeakerInfo.getStreamIdByResource(removeRedId));

                            if (curSpeakerInfo.getStreamInfo(removeRedId).getMediaType() == 1) {
                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 取消发布视频流，将摄像头置为关闭状态");
                                curSpeakerInfo.setCamStatus(2);
                            } else if (curSpeakerInfo.getStreamInfo(removeRedId).getMediaType() == 2) {
                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 取消发布音频流，将麦克风置为关闭状态");
                                curSpeakerInfo.setMICStatus(2);
                            }
                            curSpeakerInfo.removeStreamInfo(removeRedId);
                            handleNotifyListenerListOnNotify(63, cmd);
                        }

                        if (curCamStatus != curSpeakerInfo.getCamStatus())
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo 该发言者摄像头状态发生变化");

                        if (curMICStatus != curSpeakerInfo.getMICStatus())
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo 该发言者麦克风状态发生变化");

                    } else {
                        // A listed speaker with no streams has all subscriptions cleared; statuses
                        // were not reset on this path.
                        CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 该发言者无流信息，清除流 ");
                        clearSpeakerSubscribeStrems(curSpeakerInfo);
                        continue;
                    }
                } catch (JSONException e) {
                    CustomLog.e(TAG, "GalnefenOpenSDK::updateSpeakerInfo() error! " + e.toString());
                }
            }
        }

        // 对当前已有发言者进行筛选，剔除取消的发言者
        for (int i = 0; i < this.getSpeakers().size(); i++)
        {
            // Local speakers the reply no longer lists are removed: for the own account all own
            // streams are unpublished, for others all subscriptions are cleared.
            SpeakerInfo curSpeaker = this.getSpeakers().get(i);
            boolean bIsExist = false;
            for (int j = 0; j < curSpeakerList.size(); j++) {
                if (curSpeaker.getAccountId().equalsIgnoreCase(curSpeakerList.get(j))) {
                    bIsExist = true;
                    break;
                }
            }

            if (!bIsExist) {
                if (curSpeaker.getAccountId().equalsIgnoreCase(mMeetingInfo.accountId)) {
                    CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 解析出自己被取消发言");
                    clearSpeakerPublishStreams();
                } else {
                    CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 解析出有发言者被取消发言: " + curSpeaker.getAccountId());
                    clearSpeakerSubscribeStrems(curSpeaker);
                }

                this.mMeetingInfo.removeSpeaker(curSpeaker.getAccountId());
                // The next speaker now stands at i.
                i--;

                // Any removal counts as a change.
                isChanged = true;
            }
        }

        CustomLog.i(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 更新发言者信息。 更新后 mCurMeetingInfo.mSpeakerInfoList.size="
                + mMeetingInfo.getSpeakers().size() + mMeetingInfo.getSpeakers().toString());

        return isChanged;
    }

    /**
     * 清理发言者的订阅信息
     * 取消订阅流 释放订阅数据
     *
     * @param speaker 需要清理的发言者
     */
    private void clearSpeakerSubscribeStrems(SpeakerInfo speaker) {
        // Unsubscribes every recorded stream of this speaker; only successfully unsubscribed
        // records are removed, failed ones stay, and camera and microphone statuses are not
        // changed.
        CustomLog.d(TAG, "GalnefenOpenSDK::clearSpeakerSubscribeStrems() 清理发言者的订阅信息 ： " + speaker.getAccountId());
        List<Integer> removeResList = new ArrayList<Integer>();
        // Removal is deferred to the second loop because entries cannot be removed while iterating
        // the map.
        for (Map.Entry<Integer, StreamInfo> pairs : speaker.getmStreamsInfo().entrySet()) {
            int key = pairs.getKey();
            StreamInfo streamInfo = pairs.getValue();
            CustomLog.i(TAG, "key=" + key + "val=" + streamInfo.toString());
            int ret = mSMSDKControl.unSucscribe(streamInfo.getStreamId());
            if (ret == 0) {
                removeResList.add(key);
                CustomLog.i(TAG, "GalnefenOpenSDK 取消订阅流成功. resourceId: " + key + " | mediaType: " + streamInfo.getMediaType());
            } else {
                CustomLog.w(TAG, "GalnefenOpenSDK 取消订阅流失败. resourceId: " + key + " | mediaType: " + streamInfo.getMediaType()
                        + " | result: " + ret);
            }
        }
        for (int resourceId : removeResList) {
            speaker.removeStreamInfo(resourceId);
        }
        CustomLog.d(TAG, "GalnefenOpenSDK::clearSpeakerSubscribeStrems() 清理发言者的订阅信息结束 " + speaker.toString());
    }

    /**
     * 清理发言者的发布信息
     * 取消发布流 释放发布数据
     */
    private void clearSpeakerPublishStreams() {
        // Unpublishes every own stream; the records stay, since the caller removes the whole
        // speaker afterwards.
        SpeakerInfo speaker = mMeetingInfo.getSpeakerByAccountId(mMeetingInfo.accountId);
        if (speaker == null) { // 自己并不是发言者
            CustomLog.d(TAG, "GalnefenOpenSDK::clearSpeakerSubscribeStrems() 清理发言者的发布信息, 自己不是发言者，不用清理 ");
            return;
        }
        CustomLog.d(TAG, "GalnefenOpenSDK::clearSpeakerSubscribeStrems() 清理发言者的发布信息 ： " + speaker.getAccountId());

        for (Map.Entry<Integer, StreamInfo> pairs : mMeetingInfo.getSpeakerByAccountId(mMeetingInfo.accountId).getmStreamsInfo()
                .entrySet()) {
            int key = pairs.getKey();
            StreamInfo streamInfo = pairs.getValue();
            CustomLog.i(TAG, "key=" + key + "val=" + streamInfo.toString());
            int result = mSMSDKControl.unPublish(streamInfo.getStreamId());
            if (result == 0) {
                CustomLog.i(TAG,
                        "GalnefenOpenSDK 取消发布流成功. resourceId: " + key + " |mediaType: " + streamInfo.getMediaType());
            } else {
                CustomLog.w(TAG, "GalnefenOpenSDK 取消发布流失败. resourceId: " + key + " |mediaType: " + streamInfo.getMediaType()
                        + " | result: " + result);
            }
        }
    }

    /**
     * 处理发布或取消发布 白板流 命令
     */
    private void handlePublishOrUnpublishWhiteBoardResp(boolean resp_success, Cmd cmd) {
        // Reply to the whiteboard publish (slot 32); it is only logged.
        int operatorType = cmd.getStreamOperatorType();
        CustomLog.d(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishWhiteBoardResp() ");
        if (resp_success && operatorType == 1) {
            CustomLog.d(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishWhiteBoardResp() 解析到为发布白板流成功回应");
        }
    }

    /**
     * 处理发布或取消发布流命令
     */
    private void handlePublishOrUnpublishResp(boolean resp_success, Cmd cmd) {
        // Reply to the own-stream publish from publishStremsInfo (slot 24); only a failed publish
        // changes anything.
        int operatorType = cmd.getStreamOperatorType();
        CustomLog.d(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishResp() ");
        if (resp_success && operatorType == 1) {
            CustomLog.d(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishResp() 解析到为发布流成功回应");
        } else if (!resp_success && operatorType == 1) {
            CustomLog.w(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishResp() 发布流信息失败，将摄像头、麦克风置为关闭状态");
            // A refused publish closes and releases the camera, unpublishes resources 100 and 200,
            // marks both closed and removes their records.
            mSMSDKControl.closeCamera();
            int result = mSMSDKControl.releaseCamera();
            if(result != 0){
                CustomLog.e(TAG, "关闭摄像头失败,result = "+result);
            }

            // 本地上麦者对象
            SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);
            if (speaker == null) {
                CustomLog.e(TAG, "GalnefenOpenSDK::CloseCamera error! " + "当前未发言，无法关闭摄像头");
            } else {
                if (speaker.getCamStatus() == 2) {
                    CustomLog.e(TAG, "GalnefenOpenSDK::CloseCamera error! " + "当前已是关闭状态。");
                }
                int videoStreamId = speaker.getStreamIdByResource(100);
                CustomLog.d(TAG, "GalnefenOpenSDK::CloseCamera 停止发布的streamId: " + videoStreamId);
                int ret = mSMSDKControl.unPublish(videoStreamId);
                if (ret != 0) { // 失败
                    CustomLog.e(TAG, "GalnefenOpenSDK::CloseCamera 取消发布视频流失败! ret: " + ret);
                }
                speaker.setCamStatus(2); // 更改相机标志为取消发布
                speaker.removeStreamInfo(100);


                if (speaker.getMICStatus() == 2) {
                    CustomLog.e(TAG, "GalnefenOpenSDK::openMicrophone error! " + "当前已是关闭状态。");
                }
                int audioStreamId = speaker.getStreamIdByResource(200);
                CustomLog.d(TAG, "GalnefenOpenSDK::closeMicrophone 停止发布的streamId: " + audioStreamId);
                int retAudio = mSMSDKControl.unPublish(audioStreamId);
                if (retAudio != 0) { // 失败
                    CustomLog.e(TAG, "GalnefenOpenSDK::closeMicrophone 取消发布音频流失败! ret: " + retAudio);
                }
                speaker.setMICStatus(2); // 更改麦克风标志为取消发布
                speaker.removeStreamInfo(200);

                // 回调关闭摄像头和麦克风结果
                handleNotifyListenerListOnNotify(66, null);
                handleNotifyListenerListOnNotify(68, null);
            }
        }
    }

    /**
     * 开始白板绘制
     *
     * @param surfaceView  SurfaceView
     */
    public void startWhiteBoardDraw(SurfaceView surfaceView) {
        CustomLog.d(TAG,"GalnefenOpenSDK::startWhiteBoardDraw() view="+surfaceView);
        // The view is kept for startDraw; drawing starts only when the whiteboard stream was
        // published.
        this.mWhiteBoardView = surfaceView;
        if (publishWhiteBoardStreamInfo()) {
            startDraw();
        }
    }

    private void startDraw() {
        CustomLog.d(TAG, "GalnefenOpenSDK::startDraw()");
        // Relies on publishWhiteBoardStreamInfo having stored the media 3 record, and on the
        // geometry module built at init.
        StreamInfo docStreamInfo = getSpeakerInfoById(mMeetingInfo.accountId).getStreamInfoByMediaType(3);
        // Actor 6 matches the share type 6 written into the whiteboard stream's extraInfo.
        mGeoMetryControl.setGraphicManagerActor(6);
        // The geometry module works with the frame stream id derived from the media stream id, as
        // in startRemoteVideo.
        int docStreamId = mSMSDKControl.getFrameWorkStreamID(docStreamInfo.getStreamId());
        // The account id must be numeric, since it is parsed with Integer.parseInt.
        mGeoMetryControl.addStreamInfo(mWhiteBoardView, Integer.parseInt(mMeetingInfo.accountId), docStreamId);
        mGeoMetryControl.requestDraw(Integer.parseInt(mMeetingInfo.accountId));
        // 画线，颜色为红色 (0xFFFF0000)
        mGeoMetryControl.operateSelect(1, -65536, 7);
    }

    /**
     * 发布 白板流信息
     */
    private boolean publishWhiteBoardStreamInfo() {
        // Announces a resource 300 stream with media type 3 and share type 6 to the server, then
        // publishes it locally; the busy slot is not checked first.
        CustomLog.d(TAG, "GalnefenOpenSDK::publishWihteBoardStreamInfo() 发布自己作为发言者的白板流信息");
        SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);
        if (speaker == null) {
            CustomLog.e(TAG, "GalnefenOpenSDK::publishWihteBoardStreamInfo() 自己未发言");
            return false;
        }
        int syncId = speaker.getSyncId();
        // The record starts with id -1 and receives the real id after the local publish.
        StreamInfo docVideoStream = new StreamInfo(-1, 300, syncId, 3, 6);

        JSONArray jsonArray = new JSONArray();
        JSONObject docVideoStreamJson = new JSONObject();

        // 添加视频流信息
        try {

            CustomLog.d(TAG, "mMeetingShowType==MEETING_MODE_VIDEO，添加videoStreamJson");

            docVideoStreamJson.put("resourceId", String.valueOf(300));
            docVideoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(3));

            // The camera video resolution is used here, with share type 6 as the extra argument.
            docVideoStreamJson.put("extraInfo", Cmd.createExtraInfo(syncId, speaker.getVideoResolution()[0],
                    speaker.getVideoResolution()[1], 6));

            jsonArray.put(docVideoStreamJson);
            
            CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());

            int result = mMeetingControl.askPublishOrUnPublishStreams(mToken,
                    1, jsonArray);
            if (result != 0) {
                CustomLog.w(TAG, "向 STP 发布流失败 result: " + result);
            } else {
                // Slot 32 routes reply 8118 to handlePublishOrUnpublishWhiteBoardResp, which only
                // logs.
                mMeetingControlOperation = 32;
            }
        } catch (JSONException e) {
            CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());
        }

        // Resource 300 with media type 3 is the whiteboard stream; it is stored on the speaker
        // only for a non-negative id, and without it there is nothing to draw on.
        int docStreamId = mSMSDKControl.publishVideo2(8, 300, 3, null);//发布白板流
        // The local publish runs even if the announcement failed; a negative id returns false and
        // no record is stored.
        if (docStreamId < 0) { // 失败
            CustomLog.e(TAG, "发布白板流失败  streamId： " + docStreamId);
            return false;
        } else {
            docVideoStream.setStreamId(docStreamId);
            CustomLog.i(TAG, "发布白板流  streamId: " + docStreamId);
            // 把本地的视频流存入StreamsInfo中
            speaker.addStreamInfo(300, docVideoStream);
        }
        return true;
    }

    // 含有音频
    /**
     * 发布 音频/视频 流信息
     */
    private void publishStremsInfo() {
        // Publishes own camera and microphone on becoming a speaker, called from handleStartSpeak
        // and from updateSpeakerInfo for a new own entry.
        CustomLog.e(TAG, "GalnefenOpenSDK::publishStremsInfo() 发布自己作为发言者的流信息");
        SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);
        if (speaker == null) {
            CustomLog.e(TAG, "GalnefenOpenSDK::publishStremsInfo() 自己未发言");
            return;
        }
        // Video parameters come from the media module first, so the resolution sent to the server
        // matches the capture.
        speaker.setVideoParam(mSMSDKControl.getVideoParam());
        int syncId = speaker.getSyncId();

        //根据会议类型判断是否要发布视频流。
        if (mMeetingShowType == MEETING_TYPE_AUDIO) {
            CustomLog.d(TAG, "publishStremsInfo,mMeetingShowType==MEETING_TYPE_AUDIO,不发布视频流");
            // 设置视频流状态为关闭。
            speaker.setCamStatus(2);
        } else {
            if (!mFirstOpenCamera) {
                CustomLog.d(TAG, "publishStremsInfo,mFirstOpenCamera==false,不发布视频流");
                // 设置视频流状态为关闭。
                speaker.setCamStatus(2);
            } else {
                CustomLog.d(TAG, "mMeetingShowType==MEETING_TYPE_VIDEO,mFirstOpenCamera==true,发布视频流");
                StreamInfo videoStream = new StreamInfo(-1,
                        100, syncId, 1);
                // The returned id is stored and the camera marked open without checking for a
                // negative id.
                int videoStreamId = mSMSDKControl.publishCameraVideo(100,//发布主流
                        syncId);
                videoStream.setStreamId(videoStreamId);
                CustomLog.i(TAG, "发布视频流  streamId: " + videoStreamId);
                // 把本地的视频流存入StreamsInfo中
                speaker.setCamStatus(1);
                speaker.addStreamInfo(100, videoStream);
            }
        }

        // 发布音频流
        StreamInfo audioStream = new StreamInfo(-1, 200,
                syncId, 2);
        // A negative audio id leaves no record and the microphone status unchanged.
        int audioStreamId = mSMSDKControl.publishMicAudio(200, syncId);
        if (audioStreamId < 0) { // 失败
            CustomLog.e(TAG, "发布音频流失败  streamId： " + audioStreamId);
        } else {
            audioStream.setStreamId(audioStreamId);
            CustomLog.i(TAG, "发布音频流  streamId: " + audioStreamId);
            // 把本地的音频流存入StreamsInfo中
            speaker.setMICStatus(1);
            speaker.addStreamInfo(200, audioStream);
        }

        JSONArray jsonArray = new JSONArray();
        JSONObject videoStreamJson = new JSONObject();
        JSONObject audeoStreamJson = new JSONObject();

        // 添加视频流信息
        try {
            //只有当开启摄像头的时候才将视频流信息加入到信令里。
            if (mMeetingShowType != MEETING_TYPE_AUDIO && mFirstOpenCamera) {

                CustomLog.d(TAG, "mMeetingShowType==MEETING_MODE_VIDEO，添加videoStreamJson");

                videoStreamJson.put("resourceId", String.valueOf(100));
                videoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(1));

                videoStreamJson.put("extraInfo", Cmd.createExtraInfo(syncId, speaker.getVideoResolution()[0],
                        speaker.getVideoResolution()[1]));

                jsonArray.put(videoStreamJson);
            } else {
                CustomLog.d(TAG, "mMeetingShowType==MEETING_TYPE_AUDIO,不添加videoStreamJson");
            }

            // The audio entry is sent only for a positive stream id.
            if (audioStreamId > 0) {
                audeoStreamJson.put("resourceId", String.valueOf(200));
                audeoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(2));
                audeoStreamJson.put("extraInfo", Cmd.createExtraInfo(syncId, -1, -1));

                jsonArray.put(audeoStreamJson);
            }
            
            CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());

            int result = mMeetingControl.askPublishOrUnPublishStreams(mToken,
                    1, jsonArray);
            if (result != 0) {
                CustomLog.w(TAG, "向 STP 发布流失败 result: " + result);
            } else {
                // Slot 24 is set whatever was pending; handleStartSpeak frees slot 4 before
                // calling here so the ask-speak callback is not lost.
                mMeetingControlOperation = 24;
            }
        } catch (JSONException e) {
            CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());
        }

        // 通知UI层音频采集失败
        if (audioStreamId == -9) {
            CustomLog.d(TAG, "GalnefenOpenSDK::publishStremsInfo() 通知UI音频采集失败");
            handleNotifyListenerListOnNotify(17, null);
        }
    }

    /**
     * 处理传麦回应命令
     */
    private void handleGiveMicResp(Cmd cmd) {
        int status = cmd.getStatus();
        CustomLog.i(TAG, "GalnefenOpenSDK::handleGiveMicResp() 处理传麦回应命令: " + status);
        // Status 0 only means accepted; slot 6 stays with a ten-second timeout until the own
        // stop-speak notice 8021 completes the hand-over.
        if (status == 0) { // 成功
            // 打点
            String eventText = "100050_" + "ok" + "_"+mMeetingInfo.accountId+"_" + "传麦成功";
            KeyEventWrite.write(eventText);
            // 处理传麦超时
            mTimeoutCmdHandler.sendEmptyMessageDelayed(0, 10000L);
        } else { // 失败
            // 打点
            String eventText = "100050_" + "fail" + "_"+mMeetingInfo.accountId+"_" + "传麦失败";
            KeyEventWrite.write(eventText);
            // 操作失败 将控制界面复位
            mMeetingControlOperation = 0;
            // 回调传麦失败
            callbackGiveMicOperation(false, cmd);
        }
        CustomLog.i(TAG, "处理传麦回应命令结束");
    }

    /**
     * 处理加锁会议回应命令
     */
    private void handleLockMeetingResp(Cmd cmd) {
        int status = cmd.getStatus();
        CustomLog.i(TAG, "GalnefenOpenSDK::handleLockMeetingResp() 处理加锁会议回应命令: " + status);
        // Status 0 only means accepted; slot 7 stays with a ten-second timeout until the lock
        // notice 8039.
        if (status == 0) { // 成功
            // 打点
            String eventText = "100052_" + "ok" + "_"+mMeetingInfo.accountId+"_" + "加|解锁成功";
            KeyEventWrite.write(eventText);
            // 处理加锁会议超时
            mTimeoutCmdHandler.sendEmptyMessageDelayed(0, 10000L);
        } else { // 失败
            // 打点
            String eventText = "100052_" + "fail" + "_"+mMeetingInfo.accountId+"_" + "加|解锁失败";
            KeyEventWrite.write(eventText);
            // 操作失败 将控制界面复位
            mMeetingControlOperation = 0;
            // 操作失败需要还原锁定状态
            mMeetingInfo.intentLockInfo = 1 - mMeetingInfo.intentLockInfo;
            // 回调加锁会议失败回调接口
            callbackLockMeetingOperation(false, cmd);
        }
        CustomLog.i(TAG, "处理加锁会议回应命令结束");
    }

    /**
     * 处理账户被抢占信令
     */
    private void handleBeGrabed(Cmd cmd) {
        // Only listeners are told, with type 4; nothing is released here.
        CustomLog.i(TAG, "GalnefenOpenSDK::handleBeGrabed() 处理账户被抢占命令");
        // 通知上层，当前状态被抢占
        handleNotifyListenerListOnNotify(4, null);
    }

    /**
     * 处理异常信令
     */
    private void handleException(Cmd cmd) {
        CustomLog.i(TAG, "GalnefenOpenSDK::handleException() 处理981异常命令");
        // Marks the recovery state: mStatus 18 makes the next join reply reconcile records instead
        // of rebuilding them.
        mMeetingInfo.isDealWith981 = true;
        mStatus = 18;
        // The slot is freed so the rejoin is not blocked; a pending operation's listeners get no
        // callback.
        mMeetingControlOperation = 0;
        CustomLog.i(TAG, "通知上层出现981，开始重新加入会议");
        // 通知上层，当前状态异常
        handleNotifyListenerListOnNotify(47, cmd);
        // Listeners get type 47 and then 181 before the rejoin is sent with the stored token.
        handleNotifyListenerListOnNotify(181, cmd);
        // 开始重新加入当前的会议
        reJoinMeeting(mToken);
        CustomLog.i(TAG, "处理981异常命令结束");
    }

    /**
     * 处理更新锁定状态信令
     */
    private void handleServiceNotifyLockInfo(Cmd cmd) {
        int lockInfo = cmd.getLockInfo();
        CustomLog.i(TAG,
                "GalnefenOpenSDK::handleServiceNotifyLockInfo() 处理通知更新状态命令  mMeetingControlOperation: " + mMeetingControlOperation + " |lockInfo: " + lockInfo);

        // Only while a lock request is pending is the notice compared with the intended state;
        // either way the timeout is cancelled and the slot freed.
        if (mMeetingControlOperation == 7) { // 执行加锁/解锁会议操作
            if (cmd.getLockInfo() == mMeetingInfo.intentLockInfo) {
                mTimeoutCmdHandler.removeMessages(0);
                callbackLockMeetingOperation(true, cmd);
                mMeetingControlOperation = 0;
            } else {
                mTimeoutCmdHandler.removeMessages(0);
                callbackLockMeetingOperation(false, cmd);
                mMeetingControlOperation = 0;
            }
        }

        // 通知上层更新锁定状态
        handleNotifyListenerListOnNotify(15, cmd);
        CustomLog.i(TAG, "处理通知更新状态命令结束");
    }

    /**
     * 处理非法命令
     */
    private void handleInvalidCmd(Cmd cmd) {
        CustomLog.i(TAG, "处理非法命令 cmdId: " + cmd.getCmdId());
    }

	
	/**
	 * 处理新发言者产生命令
	 * 
	 * @param cmd
	 */
	private void handleSpeakerOnLine(Cmd cmd) {
		String userId = cmd.getAccountId();
		String userName = cmd.getUserName();
		CustomLog.i(TAG, "处理新发言者产生命令，我的ID = " + mMeetingInfo.accountId
				+ " cmd的ID= " + userId);
		// Own speak changes come through the start-speak notice, so an own account here is
		// ignored.
		if (mMeetingInfo.accountId.equalsIgnoreCase(userId)) {
			CustomLog.e(TAG, "error! 根据接口协议自己不应该收到新发言者是自己的命令！");
			return;
		}
		SpeakerInfo speaker = getSpeakerInfoById(userId);
		if (null != speaker) {
			CustomLog.w(TAG, "error! 该发言者已存在于发言列表，不应该再次收到其作为新发言者产生的命令！");
			return;
		}
		// The new speaker starts with type 2 and no streams; handleServerNoticeStreamChanged adds
		// streams as publish notices arrive.
		speaker = new SpeakerInfo();
		speaker.setAccountId(userId);
		speaker.setAccountName(userName);
		speaker.setSpeakerType(2);

		mMeetingInfo.addSpeaker(speaker);

		// Listeners get type 31 with the command.
		handleNotifyListenerListOnNotify(31, cmd);
		CustomLog.i(TAG, "处理新发言者产生命令结束");
	}

	/**
	 * 处理新发言者失效命令
	 * 
	 * @param cmd
	 */
	private void handleSpeakerOffLine(Cmd cmd) {
		String userId = cmd.getAccountId();
		String userName = cmd.getUserName();
		CustomLog.i(TAG, "处理新发言者失效命令，我的ID = " + mMeetingInfo.accountId
				+ " cmd的ID= " + userId + " | userName: " + userName);
		if (mMeetingInfo.accountId.equalsIgnoreCase(userId)) {
			CustomLog.w(TAG, "error! 根据接口协议自己不应该收到发言者失效是自己的命令！");
			return;
		}
		// Only a known speaker is reported; the record is not removed and nothing is unsubscribed
		// here.
		SpeakerInfo speaker = getSpeakerInfoById(userId);
		if (null == speaker) {
			CustomLog.w(TAG, "error! 该发言者不存在于发言列表，不应该再次收到其作为发言者失效的命令！");
			return;
		}
		handleNotifyListenerListOnNotify(32, cmd);
		CustomLog.i(TAG, "处理发言者被取消命令结束");
	}

	/**
	 * 处理开始发言命令 mMeetingInfo 为当前参会者类，自己的账号等信息
	 * 
	 * @param cmd
	 */
	private void handleStartSpeak(Cmd cmd) {
		String userId = cmd.getAccountId();
		CustomLog.i(TAG, "处理开始发言命令，我的ID = " + mMeetingInfo.accountId
				+ " cmd的ID= " + userId);
		// Only the own account's start-speak notice is handled.
		if (!mMeetingInfo.accountId.equalsIgnoreCase(userId)) {
			CustomLog.w(TAG, "error! 开始发言者不是自己！");
			return;
		}
		if (null != mScreenShareControl) {
			// The share module is told before any check, so it may share from now on.
			mScreenShareControl.setSpeakState(true);
		}
		// 通知媒体组件已获取发言权，可以采集音频并上传音频流了
		if (null != mSMSDKControl) {
			// 显示类型非 0 且是首次打开摄像头
			if (mMeetingShowType != MEETING_TYPE_AUDIO && mFirstOpenCamera) {
				// Video capture is enabled only in a video meeting with first-open on.
				mSMSDKControl.setSpeakStatus(true, true);
			} else {
				mSMSDKControl.setSpeakStatus(true, false);
			}
		}

		SpeakerInfo speaker = getSpeakerInfoById(userId);
		// An existing own record ends processing here, so no publish and no ask-speak callback
		// follow.
		if (null != speaker) {
			CustomLog.e(TAG, "error！ 已存在于发言者列表中。");
			return;
		}
		// The speak status uses a case-sensitive match, while the check above ignored case.
		if (null != userId && null != mMeetingInfo.accountId
				&& userId.equals(mMeetingInfo.accountId)) {
			mMeetingInfo.setSpeakStatus(true);
		}
		
		speaker = new SpeakerInfo();
		speaker.setAccountId(userId);
		speaker.setAccountName(mMeetingInfo.accountName);
		speaker.setSpeakerType(2);

		mMeetingInfo.addSpeaker(speaker);
		// A pending ask-speak completes here; the slot must be freed before publishStremsInfo
		// takes slot 24.
		if (mMeetingControlOperation == 4) {
			mTimeoutCmdHandler.removeMessages(0);
			callbackAskForSpeakOperation(true, null);
			mMeetingControlOperation = 0;
		}
		publishStremsInfo();
		// Listeners get type 28 after the streams were published.
		handleNotifyListenerListOnNotify(28, cmd);

	}

	/**
	 * 停止发言处理
	 * 
	 * @param cmd
	 */
	private void handleStopSpeak(Cmd cmd) {
		String userId = cmd.getAccountId();
		CustomLog.i(TAG, "处理停止发言命令，我的ID = " + mMeetingInfo.accountId
				+ " cmd的ID= " + userId);
		// Only the own account's stop-speak notice is handled.
		if (!mMeetingInfo.accountId.equalsIgnoreCase(userId)) {
			CustomLog.w(TAG, "error! 停止发言者不是自己！");
			return;
		}
		SpeakerInfo speaker = getSpeakerInfoById(userId);
		if (null == speaker) {
			CustomLog.w(TAG, "error！ 发言者列表中不存在自己。");
			return;
		}
		
		// 根据停止发言命令，停止屏幕共享
		if (null != mScreenShareControl) {
			// Losing the floor also stops any screen share, with reason code 2.
			mScreenShareControl.setSpeakState(false);
			mScreenShareControl.forceStopSharing(2,
					"停止发言");
		}
		// 通知媒体组件已失去发言权，不可以采集音频上传音频流了
		if (null != mSMSDKControl) {
			// Capture is disabled in the media module before the streams are unpublished.
			mSMSDKControl.setSpeakStatus(false, false);
		}
		if (null != userId && null != mMeetingInfo.accountId
				&& userId.equals(mMeetingInfo.accountId)) {
			mMeetingInfo.setSpeakStatus(false);
		}
		Map<Integer, StreamInfo> streaminfoMap = speaker
				.getmStreamsInfo();
		Iterator<Map.Entry<Integer, StreamInfo>> iterator = streaminfoMap
				.entrySet().iterator();
		// Every own stream is unpublished; the records and the own speaker entry are left in
		// place.
		while (iterator.hasNext()) {
			Map.Entry<Integer, StreamInfo> entry = iterator.next();
			int key = entry.getKey();
			StreamInfo streamInfo = entry.getValue();
			CustomLog.i(TAG, "key=" + key + "val=" + streamInfo.toString());

			int result = mSMSDKControl.unPublish(streamInfo.getStreamId());
			if (result == 0) {
				CustomLog.i(TAG, "GalnefenOpenSDK 取消发布流成功. resourceId: " + key
						+ " mediaType: " + streamInfo.getMediaType());
			} else {
				CustomLog.w(TAG, "GalnefenOpenSDK 取消发布流失败. resourceId: " + key
						+ " mediaType: " + streamInfo.getMediaType() + " | result: " + result);
			}

		}
		handleNotifyListenerListOnNotify(29, cmd);
		// Slot 5 completes a stop-speak request and slot 6 a give-mic request, each cancelling its
		// timeout; otherwise this was an unrequested stop.
		if (mMeetingControlOperation == 5) {
			mTimeoutCmdHandler.removeMessages(0);
			callbackAskForStopSpeakOperation(true, cmd);
			mMeetingControlOperation = 0;
		} else if (mMeetingControlOperation == 6) {
			mTimeoutCmdHandler.removeMessages(0);
			callbackGiveMicOperation(true, cmd);
			mMeetingControlOperation = 0;
		} else {
			CustomLog.i(TAG, "处理停止发言命令");
		}
	}

	/**
	 * 处理参会者加入会议命令
	 * 
	 * @param cmd
	 */
	private void handlePersonJoinMeeting(Cmd cmd) {
		String userId = cmd.getAccountId();
		String userName = cmd.getUserName();
		CustomLog.i(TAG,
				"GalnefenOpenSDK::handlePersonJoinMeeting() 处理参会者加入会议命令 userId: "
						+ userId + " | userName: " + userName);
		// When the joining user is the host, a changed name replaces the stored host name;
		// userName must not be null.
		if (userId.equalsIgnoreCase(mMeetingInfo.mMeetingMasterAccountId)) {
			if (!userName.equalsIgnoreCase(mMeetingInfo.mMeetingMasterName)) {
				CustomLog.i(TAG,
						"GalnefenOpenSDK::handlePersonJoinMeeting() 主持人名称发生改变，更新主持人名称为： "
								+ userName);
				mMeetingInfo.mMeetingMasterName = userName;
			}
		}
		// Listeners get type 0 with the command.
		handleNotifyListenerListOnNotify(0, cmd);
		CustomLog.i(TAG, "处理参会者加入会议命令结束");
	}

	/**
	 * 处理参会者退出会议命令
	 * 
	 * @param cmd
	 */
	private void handlePersonExitMeeting(Cmd cmd) {
		String userId = cmd.getAccountId();
		String userName = cmd.getUserName();
		CustomLog.i(TAG,
				"GalnefenOpenSDK::handlePersonExitMeeting() 处理参会者退出会议命令 userId: "
						+ userId + " | userName: " + userName);
		// Listeners get type 1 with the command; no record changes.
		handleNotifyListenerListOnNotify(1, cmd);
		CustomLog.i(TAG, "处理参会者退出会议命令结束");
	}

	
	/**
	 * 分发MediaPlaySDK返回的命令
	 * 
	 * @param cmdType
	 * @param object
	 */
	private void dispatchSMSDKResp(int cmdType, Object object) {
		// Maps media module event codes to notification types or local actions; events 10 to 12,
		// 20 and 21 are ignored.
		CustomLog.i(TAG, "处理MediaPlaySDK返回的命令");
		switch (cmdType) {
		case 10:
		case 11:
		case 12:
		case 20:
		case 21:
			break;
		// Events 22 to 26 are forwarded as types 33 to 37 with no data.
		case 22:
			handleNotifyListenerListOnNotify(33, null);
			break;
		case 23:
			handleNotifyListenerListOnNotify(34, null);
			break;
		case 24:
			handleNotifyListenerListOnNotify(35, null);
			break;
		case 25:
			handleNotifyListenerListOnNotify(36, null);
			break;
		case 26:
			handleNotifyListenerListOnNotify(37, null);
			break;
		// MEDIAPLAY_GET_NET_INFO
		case 27:
			CustomLog.i(TAG, "MEDIAPLAY_GET_NET_INFO");

			// The media module asked for network information, so it is gathered and pushed again.
			setRssiNetInfo();
			break;
		// 网络差
		case 28:
			CustomLog.i(TAG, "网络差，自动提示切换到语音模式");
			handleNotifyListenerListOnNotify(42,
					null);
			break;
		// 音频采集设备初始化失败
		case 29:
			CustomLog.i(TAG, "音频采集设备初始化失败");
			handleNotifyListenerListOnNotify(17,
					null);
			break;
		// 音频播放设备初始化失败
		case 30:
			CustomLog.i(TAG, "音频播放设备初始化失败");
			handleNotifyListenerListOnNotify(18,
					null);
			break;
		// CAMERA_OPEN_FAILED
		case 31:
			CustomLog.i(TAG, "CAMERA_OPEN_FAILED");
			handleNotifyListenerListOnNotify(19,
					null);
			break;
		// START_SHARE_DOC
		case 32:
			// Event 32 sends type 44, the same type startShareing sends.
			handleNotifyListenerListOnNotify(
					44, null);
			CustomLog.i(TAG, "START_SHARE_DOC");
			break;
		// 共享文档名称变化
		case 33:
			// The event object must be a String, the new document name.
			mMeetingInfo.shareDocName = (String) object;
			CustomLog.i(TAG, "SHARE_NAME_CHANGE" + mMeetingInfo.shareDocName);
			handleNotifyListenerListOnNotify(46, null);
			break;
		// STOP_SHARE_DOC
		case 34:
			handleNotifyListenerListOnNotify(45,
					null);
			CustomLog.i(TAG, "STOP_SHARE_DOC");
			break;
		// VIDEO_PARAM_UPDATE
		case 39:
			CustomLog.i(TAG, "VIDEO_PARAM_UPDATE 自己的发言分辨率更新");
			// 获取媒体控制器的参数
			getSpeakerInfoById(mMeetingInfo.accountId).setVideoParam(mSMSDKControl.getVideoParam());
			handleNotifyListenerListOnNotify(
					64,
					mMeetingInfo.accountId);

			// The server is told the new resolution of the camera stream at resource 100.
			askUpdateStreams(100);

			break;
		// VIDEO_STREAMID_UPDATE
		case 40:
			// The event object must be an Integer; the own record at resource 100 must exist to
			// take the new stream id.
			int streamId = (Integer) object;
			CustomLog.i(TAG, "VIDEO_STREAMID_UPDATE 视频 streamId 更新: " + streamId);
			getSpeakerInfoById(mMeetingInfo.accountId)
					.getStreamInfo(100).setStreamId(streamId);
			break;
		// 网络信号强度
		case 41:
			// The event object must be an Integer; an unchanged level is not reported.
			int level = (Integer) object;
			CustomLog.i(TAG, "mSignalStrengthLevel ：" + mSignalStrengthLevel
					+ " level: " + level);
			if (mSignalStrengthLevel != level) {
				CustomLog.i(TAG, "mSignalStrengthLevel != level 更新网络信号强度");
				mSignalStrengthLevel = level;
				handleNotifyListenerListOnNotify(
				70,
						mSignalStrengthLevel);
			}
			break;
		case 42:
			handleNotifyListenerListOnNotify(17, null);
			break;
		// CPU_OVERLOAD
		case 43:
			CustomLog.i(TAG, "CPU_OVERLOAD,cpuStatus:" + (Integer) object);
			// The event object must be an Integer and is passed on as type 85.
			handleNotifyListenerListOnNotify(85,
					(Integer) object);
			break;
		// NET_STATUS
		case 44:
			CustomLog.i(TAG, "NET_STATUS,netStatus:" + (Integer) object);
			// The event object must be an Integer and is passed on as type 86.
			handleNotifyListenerListOnNotify(86,
					(Integer) object);
			break;
		// VIDEO_CLOSE_ADAPT
		case 45:
			CustomLog.i(TAG, "VIDEO_CLOSE_ADAPT,videoCloseStreamId:"
					+ (Integer) object);
			// 通过streamid查找accountid
			int videoCloseStreamId = (Integer) object;
			Cmd cmd = new Cmd();
			List<SpeakerInfo> speakerList = mMeetingInfo.getSpeakers();
			SpeakerInfo speakerInfo;
			for (int i = 0; i < speakerList.size(); i++) {
				speakerInfo = speakerList.get(i);
				if (String.valueOf(speakerInfo.getSreamIdByMediaType(1)) != null) {
				int videoStreamId = speakerInfo.getSreamIdByMediaType(1);
				CustomLog.d(TAG, "VIDEO_CLOSE_ADAPT,videoStreamId:"+ String.valueOf(videoStreamId));
				
				if (videoStreamId==videoCloseStreamId) {
					String accountId = speakerInfo.getAccountId();
					cmd.setAccountId(accountId);
					cmd.setMediaType(1);
					CustomLog.d(TAG, "VIDEO_CLOSE_ADAPT,cmd.getAccountId():"+cmd.getAccountId()+" cmd.getMediaType():"+String.valueOf(cmd.getMediaType()));
					break;
				}
			}
				if (String.valueOf(speakerInfo.getSreamIdByMediaType(3)) != null) {
					int docVideoStreamId = speakerInfo.getSreamIdByMediaType(3);
					CustomLog.d(TAG, "VIDEO_CLOSE_ADAPT,docVideoStreamId:"+ String.valueOf(docVideoStreamId));
					
					if (docVideoStreamId == videoCloseStreamId) {
						String accountId = speakerInfo.getAccountId();
						cmd.setAccountId(accountId);
						cmd.setMediaType(3);
						CustomLog.d(TAG, "VIDEO_CLOSE_ADAPT,cmd.getAccountId():"+cmd.getAccountId()+" cmd.getMediaType():"+String.valueOf(cmd.getMediaType()));
						break;
					}
				}
			}
			// Type 87 is sent even when no speaker matched, in which case the command carries no
			// account id.
			handleNotifyListenerListOnNotify(87, cmd);
			break;
		default:
			CustomLog.w(TAG, "MediaPlaySDK返回非法命令");
			break;
		}
	}

	/**
	 * 通知监听器列表发生事件变化
	 * 
	 * @param notifyType
	 * @param object
	 */
	private void handleNotifyListenerListOnNotify(int notifyType, Object object) {
		// Listeners are called in registration order on the calling thread, which may be the
		// signalling, media or timer-handler thread.
		CustomLog.i(TAG, "GalnefenOpenSDK::handleNotifyListenerListOnNotify() 通知回调。 " + notifyType + " | listener size: " + mNotifyListenerList.size());
		for (int i = 0; i < mNotifyListenerList.size(); i++) {
			mNotifyListenerList.get(i).onNotify(notifyType, object);
		}
	}

	/**
	 * 通知监听器列表进展状态
	 * 
	 * @param status
	 * @param object
	 */
	private void callbackJoinMeetingOperation(boolean status, Object object) {
		// Unlike the other operation callbacks this list is not cleared, so every listener ever
		// queued by joinMeeting hears each later join outcome.
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackJoinMeetingOperation() 加入会议操作回调。 listener size: " + mJoinMeetingListenerList.size() + " | status: " + status);
		for (int i = 0; i < mJoinMeetingListenerList.size(); i++) {
			if(status) {

				mJoinMeetingListenerList.get(i).onOperationSuc(
						object);
			} else {
				mJoinMeetingListenerList.get(i).onOperationFail(
						object);
				
			}
		}
	}

	private void callbackAskForSpeakOperation(boolean status, Object object) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForSpeakOperation() 请求发言操作回调。 listener size: " + mAskForSpeakListenerList.size() + " | status: " + status);
		for (int i = 0; i < mAskForSpeakListenerList.size(); i++) {
			if(status) {
				mAskForSpeakListenerList.get(i).onOperationSuc(
						object);	
			} else {
				mAskForSpeakListenerList.get(i).onOperationFail(
						object);
			}
		}
		mAskForSpeakListenerList.clear();
	}

	private void callbackAskForStopSpeakOperation(boolean status, Object object) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackAskForStopSpeakOperation() 申请停止发言操作回调。 listener size: " + mAskForStopSpeakListenerList.size() + " | status: " + status);
		for (int i = 0; i < mAskForStopSpeakListenerList.size(); i++) {
			if(status) {
				mAskForStopSpeakListenerList.get(i).onOperationSuc(
						object);
			} else {
				mAskForStopSpeakListenerList.get(i).onOperationFail(
						object);
			}
		}
		mAskForStopSpeakListenerList.clear();
	}

	private void callbackChangeMeetingModeOperation(boolean status, Object object) {
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackChangeMeetingModeOperation() 改变会议模式回调。 listener size: " + mMasterChangeMeetingModeListenerList.size() + " | status: " + status);
		for (int i = 0; i < mMasterChangeMeetingModeListenerList.size(); i++) {
			if(status) {
				mMasterChangeMeetingModeListenerList.get(i).onOperationSuc(
						object);
			} else {
				mMasterChangeMeetingModeListenerList.get(i).onOperationFail(
						object);
			}
		}
		mMasterChangeMeetingModeListenerList.clear();
	}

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
		for (int i = 0; i < mMasterSetUserStartSpeakOnMicListenerList.size(); i++) {
			if (status) {
				mMasterSetUserStartSpeakOnMicListenerList.get(i).onOperationSuc(obj);
			} else {
				mMasterSetUserStartSpeakOnMicListenerList.get(i).onOperationFail(obj);
			}
		}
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
	 * @param resourceId: 流资源ID
	 */
	private void askUpdateStreams(int resourceId)
	{
		// Resends the stream description of an own resource with the current sync id and camera
		// resolution; nothing is sent when not speaking or the resource has no record.
		CustomLog.d(TAG, "GalnefenOpenSDK::askUpdateStreams() " +
				"更新流信息. resourceId: " + resourceId);

		SpeakerInfo speakerInfo = getSpeakerInfoById(mMeetingInfo.accountId);
		if (speakerInfo == null)
		{
			CustomLog.d(TAG, "GalnefenOpenSDK::askUpdateStreams() " +
					"当前未发言，无法更新流信息！");
			return;
		}

		StreamInfo streamInfo = speakerInfo.getStreamInfo(resourceId);

		if (streamInfo == null) {
			CustomLog.d(TAG, "GalnefenOpenSDK::askUpdateStreams() " +
					"没有对应流，无法更新流信息！");
			return;
		}

		// The resource id is sent as a string, as in the publish requests.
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
		// No init check is made, so the media module must exist.
		int iRet = mSMSDKControl.setAdaptState(on);
		return iRet;
	}

	
	public void setUseUVCCamera(List<DeviceFilter> deviceFilters)
	{
		// No init check is made, so the media module must exist.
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
		// No init check is made, so the media module must exist.
		mSMSDKControl.setRotation(rotation);
	}

	
	/**
	 * 获取当前使用的摄像头.
	 * 
	 * @return -1无摄像头 0后置摄像头 1前置摄像头 2UVC摄像头
	 */
	public int getCurrentCameraIndex()
	{
		// Raw media indices are mapped onto the public camera constants; any value outside -1 to
		// 2, for example 5, becomes NO_CAMERA.
		int index = mSMSDKControl.getCurrentCameraIndex();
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
		// No init check is made, so the media module must exist.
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
		// An empty area or ISP returns -1 without calling the media module.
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
		// Both flags are stored first, since the publish and speaker-building paths read them.
		mMeetingShowType = meetingShowType;
		mFirstOpenCamera = firstOpenCamera;
		// Audio mode closes the local camera and closes each speaker's remote video; for the own
		// account closeRemoteVideo gets -1 from pauseSubscribe and changes nothing.
		if (mMeetingShowType == MEETING_TYPE_AUDIO)
		{
			mSMSDKControl.closeCamera();
			for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++)
			{
				String accountId = mMeetingInfo.getSpeakers().get(i).getAccountId();
				closeRemoteVideo(accountId);
			}
		}
		else
		{
			// In video mode with first-open off the local camera is closed; switching back to
			// video does not resubscribe remote video.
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
		// A null view is only logged and is still passed to the media module.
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

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
            return -5;
        }

        // For the own account the bitmap becomes the closed-camera background locally; for anyone
        // else the picture URL is sent through signalling. targetId must not be null.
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
		// The map string goes to the media module unchanged.
		mSMSDKControl.setConvertRecverIPMap(targetRecverIPMap);
		return 0;
	}

    
    
    /**
     * 设置上转内网唯一标识
     * @param mapStr
     *         内网唯一标识 
     * @return
     *         0：成功
     *         -5 SDK未初始化
     **/
	public int setUpConvertRelayIPMap(String mapStr){
    	CustomLog.d(TAG, "GalnefenOpenSDK::setUpConvertRelayIPMap() begin "+"mapStr:"+mapStr);
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	CustomLog.d(TAG, "mSMSDKControl setUpConvertRelayIPMap()");
    	// The map string goes to the media module unchanged.
    	mSMSDKControl.setUpConvertRelayIPMap(mapStr);

    	return 0;
    }

	/**
     * 设置下转内网唯一标识
     * @param mapStr
     *         内网唯一标识 
     * @return
     *         0：成功
     *         -5 SDK未初始化
     **/
    public int setDownConvertRelayIPMap(String mapStr){
    	CustomLog.d(TAG, "GalnefenOpenSDK::setDownConvertRelayIPMap() begin "+"mapStr:"+mapStr);
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	CustomLog.d(TAG, "mSMSDKControl setDownConvertRelayIPMap()");
    	// The map string goes to the media module unchanged.
    	mSMSDKControl.setDownConvertRelayIPMap(mapStr);

    	return 0;
    }

    
    /**
    * 外网映射改变后更新
    * @param IPMapStr
    *          IP映射关系表字符串
    * @return
    *         0：成功
    *         -5 SDK未初始化
    */
    public int updateIPPortMap(String IPMapStr){
    	CustomLog.d(TAG, "GalnefenOpenSDK::updateIPPortMap() begin "+"IPMapStr:"+IPMapStr);
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	CustomLog.d(TAG, "mMeetingControl updateIPPortMap()");
    	// Unlike the relay maps, this one goes to the signalling module.
    	mMeetingControl.updateIPPortMap(IPMapStr);

    	return 0;
    }

    
    /**
     * 
     * <p>
     * 涂笔选择
     * </p>
     * @param sel:
     *         涂笔类型
     * @param color:
     *         颜色值
     * @param penwidth:
     *         画笔宽度
     * 
     * @return
     *         0：成功
     *         <0  失败
     *         -5 SDK未初始化
     */
    public int operateSelect(int sel,int color,int penwidth){
    	CustomLog.d(TAG, "GalnefenOpenSDK::operateSelect()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	// The geometry module exists only if the whiteboard flag was on at init.
    	return mGeoMetryControl.operateSelect(sel, color, penwidth);
    }

    
    
    /**
	 * <p>
	 * 撤销最后一笔操作
	 * </p>
	 * @return
	 *         0：成功
     *         <0  失败
     *         -5 SDK未初始化
	 */
    public int operateCancel(){
    	CustomLog.d(TAG, "GalnefenOpenSDK::operateCancel()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	// The geometry module exists only if the whiteboard flag was on at init.
    	return mGeoMetryControl.operateCancel();
    }

    
    
    /**
	 * <p>
	 * 涂笔文字操作
	 * </p>
	 * @param text：文字内容
	 * @param font：字体
	 * @param color：颜色
	 * @param fontSize：文字大小
	 * @param x: 文字水平偏移量
	 * @param y：文字垂直偏移量
	 * @return
	 *         0：成功
     *         <0  失败
     *         -5 SDK未初始化
	 */
    public int drawText(String text,int font,int color,int fontSize,int x,int y){
    	CustomLog.d(TAG, "GalnefenOpenSDK::drawText()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	// The geometry module exists only if the whiteboard flag was on at init.
    	return mGeoMetryControl.drawText(text, font, color, fontSize, x, y);
    }

    
    
    /**
     * 发送涂笔指令
     * @param cmd 指令
     * @return 0: 指令执行成功
     *        -5 SDK未初始化
     */
    public int drawCommand(int cmd){
    	
    	CustomLog.d(TAG, "GalnefenOpenSDK::drawCommand()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
		
        // The geometry module exists only if the whiteboard flag was on at init.
        return mGeoMetryControl.drawCommand(cmd);
    }

    
    
    public int imageOperate(int op,String path,int left,int top,int right,int bottom){
    	CustomLog.d(TAG, "GalnefenOpenSDK::imageOperate()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	// The geometry module exists only if the whiteboard flag was on at init.
    	return mGeoMetryControl.imageOperate(op, path, left, top, right, bottom);
    }

    public int requestDraw(int userid){
    	CustomLog.d(TAG, "GalnefenOpenSDK::requestDraw()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	// The geometry module exists only if the whiteboard flag was on at init.
    	return mGeoMetryControl.requestDraw(userid);
    }

    
    public void setWhiteBoardFlag(boolean flag){
    	
    	CustomLog.d(TAG, "GalnefenOpenSDK::setWhiteBoardFlag flag="+flag);
    	
    	// Set it before init: init decides from it whether the geometry module is built, while the
    	// run-time checks read it again, so turning it on later lets those checks pass with no
    	// geometry module.
    	mWhiteBoardFlag = flag;
    }

	
	/**
	 * Performs release()'s teardown on its own thread; the phone-state monitor was already
	 * released by exitMeetingRelease before the thread started.
	 */
	class ReleaseRunnable implements Runnable{
		@Override
		public void run() {
			
			CustomLog.i(TAG, "GalnefenOpenSDK::release() ReleaseRunnable start");
			// Marked uninitialised first, so requests made during teardown answer -5.
			mInitStatus = InitStatus.NULL;

			
			if(renderVideoTimer != null){
				renderVideoTimer.cancel();
				renderVideoTimer = null;
			}
			if(renderVideoTimerTask != null){
				renderVideoTimerTask.cancel();
				renderVideoTimerTask = null;
			}
			
			releaseMeetingControl();
			
			releaseGeoMetryControl();
			
			releaseSmsdkControl();
			
			releaseScreenShareControl();
			
			// Freeing the slot lets requests pass the busy check once init has run again.
			mMeetingControlOperation = 0;
		
			CustomLog.i(TAG, "GalnefenOpenSDK::release() ReleaseRunnable end");
		}
		
	}
}
