package cn.obvolor.butelopensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.butelopensdk.vo.VideoParameter;
import cn.obvolor.butelopensdk.whiteboard.GeoMetryControl;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;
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
	 * getClass() makes subclasses log under their own runtime class name.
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

	private Context mContext;

	/**
	 * Application initialisation parameters used by the SDK
	 */
	private String mRelayIdWhiteList;

	private String mCfgPath;

	private String mLogFileOutPath;

	private int mCloseCameraId;
	@Deprecated
	private int mDeviceResolutionType;

	private String mRcURL;

	private int mMeetingShowType = 1;

	/**
	 * The application's token
	 */
	private String mToken;

	private int mStatus;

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
	private InitStatus mInitStatus = InitStatus.NULL;

	/**
	 * Meeting information class instance
	 */
	private MeetingInfo mMeetingInfo;

	/**
	 * 	Listener list
	 */

	private List<GalnefenOpenSDKNotifyListener> mNotifyListenerList;

	/**
	 * 参会者列表
	 *  */
	private JSONArray mParticipatorList = new JSONArray();

	/** true: 不使用系统摄像头，选择 UVC 摄像头 */
	private boolean mSelectUvcCamera = false;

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

	private ScreenShareControl mScreenShareControl;

	private GeoMetryControl mGeoMetryControl;

	/**
	 * 媒体监听器
	 */
	private SMSDKControl.SMSDKListener mSMSDKListener = new SMSDKControl.SMSDKListener(){

		@Override
		public void onStatus(int state, Object obj) {
			// Media status is forwarded without the init or pending-join filter that commands get.
			dispatchSMSDKResp(state, obj);
		}
	};

	/**
	 * 会控监听器
	 */
	private MeetingControl.MeetingControlListener mMeetingControlListener = new MeetingControl.MeetingControlListener(){

		@Override
		public void onReceiveCmd(Cmd cmd) {

			CustomLog.i(TAG, "GalnefenOpenSDK::MeetingControlListener onReceiveCmd.id = " + cmd.getCmdId());
			// Only command 7002 gets through before init has finished or while a join is pending
			// (operation 1). Every other command is dropped rather than queued.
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
			// Whiteboard data is dropped when the flag is off, or when init never got as far as
			// creating the geometry control.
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
			CustomLog.i(TAG, "GalnefenOpenSDK::stopShareing()");
			// Requires init to have created mMeetingInfo; before that, this dereference fails.
			SpeakerInfo mySpeaker = mMeetingInfo
					.getSpeakerByAccountId(mMeetingInfo.accountId);
			if (mySpeaker == null) {
				CustomLog.w(TAG, "GalnefenOpenSDK::stopShareing() 未发言，不用停止屏幕分享!");
			} else if (mySpeaker.getScreenShareStatus() != 1) {
				CustomLog.w(TAG,
						"warning! GalnefenOpenSDK::stopShareing()，已经未进行屏幕分享，无需停止");

			} else {
				// Resource 300 is the id startShareing registers the screen-share stream under.
				StreamInfo streamInfo = mySpeaker.getStreamInfo(300);
				if (streamInfo == null) {
					CustomLog.w(TAG, "error! GalnefenOpenSDK::stopShareing() 无文档共享视频流信息");
				} else {
					int streamID = streamInfo.getStreamId();
					if (mSMSDKControl != null) {
						mSMSDKControl.unPublish(streamID);
						mMeetingControl.applyForStopScreenShareing(mToken);
						// Notify 45 is sent only after the unpublish and the stop request. Both
						// are skipped when mSMSDKControl is null.
						handleNotifyListenerListOnNotify(45, null);
					}
				}
			}
		}

		@Override
		public void startShareing(int height, int width, final int bitRate, int filmFormat) {
			CustomLog.i(TAG, "GalnefenOpenSDK::startShareing() height: " + height
					+ " |width: " + width + " |bitrate: " + bitRate + " filmformat: " + filmFormat);
			SpeakerInfo mySpeaker = mMeetingInfo
					.getSpeakerByAccountId(mMeetingInfo.accountId);
			if (mySpeaker == null) {
				CustomLog.e(TAG, "GalnefenOpenSDK::startShareing() 未发言，无法开始屏幕分享!");
				// Sharing is refused with code 2 when this account has no speaker entry.
				mScreenShareControl
						.forceStopSharing(2,
								"未发言");
			} else {
				// This id must match the one stopShareing looks up, or stopping will not find the
				// stream.
				final int resource_id = 300;
				int sync_id = mySpeaker.getSyncId();
				int streamID = mSMSDKControl.publishDocVideo(resource_id,
						width, height, bitRate, sync_id, filmFormat);
				// 更新发布者列表信息
				mySpeaker.setScreenShareInfo(1);
				mySpeaker.setDocVideoParam(new VideoParameter(width, height,
						VideoParameter.DEFAULT_FPS, bitRate));
				// The share control keeps the published stream id, and the same id is stored in
				// the speaker's stream list below.
				mScreenShareControl.setStreamId(streamID);
				CustomLog.i(TAG, "GalnefenOpenSDK::startShareing() streamId: " + streamID);
				// Media type 3 is also the value converted with ParseSmMediaTypeToStp for the
				// server entry below, so the two must change together.
				StreamInfo streamInfo = new StreamInfo(streamID, resource_id, sync_id,
						3);
				mySpeaker.addStreamInfo(resource_id, streamInfo);
				CustomLog.d(TAG, "speaker = " + mySpeaker.toString());
				// 设置向会话服务器添加到列表中
				JSONArray publishList = new JSONArray();
				JSONObject videoStream = new JSONObject();
				try {
					videoStream.put("resourceId", String.valueOf(resource_id));
					videoStream.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(3));
					// 拼装额外消息
					videoStream.put("extraInfo", Cmd.createExtraInfo
							(sync_id, mySpeaker.getDocVideoResolution()[0],
									mySpeaker.getDocVideoResolution()[1]));
				} catch (JSONException e) {
					CustomLog.e(TAG, "error ! 构造json 出错! " + e.toString());
				}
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
			mMeetingControl.applyForStopScreenShareing(mToken);
		}

		@Override
		public void applyForStart() {
			CustomLog.i(TAG, "GalnefenOpenSDK::ScreenShareListener applyForStart");
			int ret = mMeetingControl.applyForStartScreenSharing(mToken);
			// A non-zero return is answered at once with responseApplyForStart(1), so the share
			// control does not wait for a server reply.
			if (ret != 0) {
				CustomLog.d(TAG, "GalnefenOpenSDK::applyForStart() 申请开始屏幕分享失败，ret: 0");
				mScreenShareControl.responseApplyForStart(1);
			}
		}
	};


	/** 超时机制消息处理 */
	private Handler mTimeoutCmdHandler = new Handler() {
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
			// Every timeout clears the pending operation so the next request is not refused with
			// -3. A pending join (1) gets no failure callback here, but it is cleared too.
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

	private Timer renderVideoTimer;
	private TimerTask renderVideoTimerTask;

	private Handler videoParamUpdateHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// The sender must put a String in obj, or the cast throws ClassCastException. The
				// payload reaches listeners as notify type 64.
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

		CustomLog.i(TAG, "构造ButelOpenSDK");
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


		// A repeated init keeps the same MeetingInfo and only overwrites the account and meeting
		// fields.
		if(mMeetingInfo == null){
			mMeetingInfo = new MeetingInfo();
		}

		// 记录应用信息
		mMeetingInfo.meetingId = meetingId;
		mMeetingInfo.accountId = accountId;
		mMeetingInfo.accountName = accountName;

		mCloseCameraId = closecameraid;
		mDeviceResolutionType = deviceResolutionType;
		mCfgPath = cfgPath;
		mLogFileOutPath = logFileOutPath;
		mRcURL = rcURL;
		mDeviceType = deviceType;
		// The flag is the inverse of selectSystemCamera. For example, false selects the UVC
		// camera.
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
					result = initGeoMetryControl();
					if(result != 0){
						CustomLog.w(TAG, "初始化图元管理模块失败:" + result);
						// Returns straight away, so mInitStatus stays NULL and screen sharing is
						// never initialised.
						return -4;
					}else{
						CustomLog.i(TAG,"初始图元管理模块成功");
					}
				}
				/** 初始化屏幕分享 */
				result = initScreenSharingControl();
				// Screen-share init reports success with a positive value, unlike the other steps,
				// where 0 is success. A result of 0 or below maps to -3.
				if (result <= 0) {
					CustomLog.w(TAG, "初始化屏幕分享失败:" + result);
					result = -3;
				} else {
					CustomLog.i(TAG, "初始屏幕分享成功");
					CustomLog.i(TAG, "初始化ButelOpenSDK完成" + this);
					// 标记已经初始化
					mInitStatus = InitStatus.INITED;
					// Overwrites the positive screen-share result so callers see 0 on success.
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
			// The list is created on the first add. Before that, removal returns false.
			mNotifyListenerList = new ArrayList<>();
		}

		// 重复添加直接忽略
		if (!mNotifyListenerList.contains(listener_)) {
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
			// The contains check means a listener that was never added returns false without
			// touching the list.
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

		CustomLog.i(TAG, "发送加入会议命令  mMeetingControlOperation = " + mMeetingControlOperation);

		int result = 0;
		// The init check comes first, so an uninitialised SDK returns -5 even if an operation is
		// pending.
		if(mInitStatus != InitStatus.INITED){
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: "
					+ mInitStatus);
			result = -5; // SDK未初始化状态
		}else if(mMeetingControlOperation != 0){
			CustomLog.w(TAG, "加入会议失败,存在正在操作事件: -3");
			result = -3; // 操作被阻塞
		}else{
			// Set before the request goes out. While it is 1, onReceiveCmd drops every command
			// except 7002, and joinMeeting and askForSpeak return -3.
			mMeetingControlOperation = 1; // 标记正在加入会议
			// 保存token 和 adminId
			mToken = token;
			mMeetingInfo.adminId = adminId;
			// 发起加入会议请求
			int joinResult = mMeetingControl.joinMeeting(mToken,
					mMeetingInfo.adminId,
					isSpeaking() ? 1 : 4,
					0, mMeetingInfo.accountName, 0, mRelayIdWhiteList, mMeetingInfo.isAutoSpeak
			);

			// 根据操作结果，做出操作返回
			if(joinResult != 0){
				CustomLog.w(TAG, "加入会议失败-1");
				result = -1; // 加入失败
			}else{
				// The listener is kept only when the request was accepted. The join outcome
				// arrives later through it, not through the return value.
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

		int result = 0;

		// Checked before the pending-operation test, so a speaking user gets -4 even while another
		// operation is pending.
		if(isSpeaking()){
			CustomLog.w(TAG, "正在发言，不能在申请发言");
			result = -4;
			return result;
		}

		CustomLog.i(TAG,"发送申请发言命令  mMeetingControlOperation = " + mMeetingControlOperation);

		// [1]. 把回调加入列表中
		mAskForSpeakListenerList.add(askForSpeakListener);

		// [2]. 检查是否有正在处理操作
		if(mMeetingControlOperation != 0){
			result = -3; // 已有事件正在处理
		}else{
			// [3]. 标记正在申请发言
			mMeetingControlOperation = 4;
			int apply = mMeetingControl.askForSpeak(mToken, replaceId);
			if(apply != 0){
				// [4]-1. 发起申请发言失败
				result = -1;
			}else{
				// [4]-2. 发起申请发言成功
				result = 0;
				CustomLog.i(TAG,"发送申请发言命令结束");
			}
		}
		return result;
	}

}
