package cn.obvolor.butelopensdk;

import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade over MeetingControl for one meeting. Camera and host requests are asynchronous: an int
 * result of 0 only means the request was sent, and the outcome reaches the listener later. Only
 * one such request may be pending at a time.
 */
public class GalnefenOpenSDK {

	private final String TAG = this.getClass().getName();

	private MeetingControl mMeetingControl;
	private String mToken;
	// 保存当前会议的信息
	private MeetingInfo mMeetingInfo;
	
	// 当前会议的展示类型。 如果是语音会议，不去订阅视频流
	// 1 视频会议
	// 0 音频会议
	private int mMeetingShowType = 1;


	//当前会议控制接口使用的操作类型，0 表示当前没有正在执行的操作
	private int mMeetingControlOperation;

	
	/**
	 * 本SDK的回调接口
	 * 
	 */
	public interface GalnefenOpenSDKOperationListener {
		public void onOperationFail(Object object);

		public void onOperationSuc(Object object);
	}
	

	/**
	 * 用户申请打开摄像头的回调方法列表
	 */
	private List<GalnefenOpenSDKOperationListener> mAskForOpenCameraListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	/**
	 * 用户申请关闭摄像头的回调方法列表
	 */
	private List<GalnefenOpenSDKOperationListener> mAskForCloseCameraListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	/**
	 * 主持人修改会议模式的回调方法列表
	 */
	private List<GalnefenOpenSDKOperationListener> mMasterChangeMeetingModeListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

	/**
	 * 主持人设置主会场的接口回调方法列表
	 */
	private List<GalnefenOpenSDKOperationListener> mMasterSetMainSpeakerListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
	
	/**
	 * 主持人设置与会者发言的接口回调方法列表
	 */
	private List<GalnefenOpenSDKOperationListener> mMasterSetUserStartSpeakOnMicListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
	

	/**
	 * 主持人设置与会者取消发言的接口回调方法列表
	 */
	private List<GalnefenOpenSDKOperationListener> mMasterSetUserStopSpeakOnMicListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
	
	/**
	 * 主持人踢人接口回调方法
	 */
	private List<GalnefenOpenSDKOperationListener> mMasterKickUserListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
	

	//初始化状态
	private enum InitStatus {
		NULL, INITED
	}

	private InitStatus mInitStatus = InitStatus.NULL;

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
		CustomLog.d(TAG, "GalnefenOpenSDK::askForOpenCamera()申请打开摄像头");

		int result = -1;

		// This must run before anything else, because the later steps read mMeetingInfo. Every
		// guarded method returns -5 before touching it.
		if (mInitStatus != InitStatus.INITED) {
			result = -5;
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
			return result;
		}

		// If our own account is missing from the speaker list, the user is not speaking and cannot
		// publish video, so this returns -1.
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

		// Only one control request may be pending. Each successful send stores its own nonzero
		// code (11 here, 12 close camera, 14 mode, 15 start speak, 16 stop speak, 19 main speaker,
		// 23 kick), and every guarded method returns -3 while the field is nonzero.
		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "askForOpenCamera,正在执行其他操作,mMeetingControlOperation = " + mMeetingControlOperation);
			result = -3;
			return result;
		}

		JSONArray jsonArray = new JSONArray();
		JSONObject videoStreamJson = new JSONObject();
		try {
			// resourceId is sent as a string, not a number. Close camera builds the same payload;
			// only the publish action passed to askPublishOrUnPublishStreams differs (1 publish, 2
			// unpublish).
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

			if (ret != 0) {
				CustomLog.w(TAG, "向 STP 发布流失败 result: " + ret);
			} else {
				// The operation code and listener are recorded only after the send returns 0. A
				// failed send or a JSONException leaves the gate clear and registers no callback,
				// and result stays -1.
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
			// This payload is identical to the one in askForOpenCamera, so the stream being
			// unpublished is described the same way as the one that was published.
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
		int result = 0;
		int reason = -1;
		SpeakerInfo speakerInfo = getSpeakerInfoById(accountId);

		// An account with no SpeakerInfo is still subscribed; only its local status tracking is
		// skipped.
		if (speakerInfo != null) {
			// 与会者存在，则判断是否已是打开状态。
			if (speakerInfo.getVideoStatus() == 1) {
				// 已是打开状态，不需要发视频流
				CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 视频画面已是打开状态，无需再次操作");
				return result;
			}

			// The previous off reason is saved before the status is set to open, so a failed
			// subscribe can restore it. Setting the status first also makes a repeated call return
			// early.
			reason = speakerInfo.getVideoOffReason();
			speakerInfo.setVideoStatus(1, -1);
		}

		// 0 表示音频会议
		if (mMeetingShowType == 0) {
			CustomLog.d(TAG, "mMeetingShowType==MEETING_TYPE_AUDIO,不订阅视频流");
		} else {
			result = resumeSubscribe(accountId, 1);
		}

		if (result == 0) {
			CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 打开视频画面成功");
		} else {
			CustomLog.e(TAG, "GalnefenOpenSDK::openRemoteVideo 打开视频画面失败. result: " + result);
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

		// Media type 1 is the participant video; the doc video methods use 3.
		int result = pauseSubscribe(accountId, 1);

		// -3 from pauseSubscribe is also treated as closed, and the caller receives 0. Off reason
		// 2 is recorded here.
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
			// Doc video keeps no off reason, unlike camera video, so failure simply sets the
			// status back to 2.
			speakerInfo.setDocVideoStatus(1);
		}

		// 0 表示音频会议
		if (mMeetingShowType == 0) {
			CustomLog.d(TAG, "mMeetingShowType==MEETING_TYPE_AUDIO,不订阅视频流");
		} else {
			result = resumeSubscribe(accountId, 3);
		}

		if (result == 0) {
			CustomLog.d(TAG, "GalnefenOpenSDK::openRemoteVideo 打开文档视频画面成功");
		} else {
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

		int result = pauseSubscribe(accountId, 3);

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
	 */
	@Deprecated
	public int masterSetMainSpeaker(String mainSpeakerId,GalnefenOpenSDKOperationListener masterSetMainSpeakerListener) {
		int result = -1;

		// 角色 2 表示主持人
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有操作权限");
			return -2;
		}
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

		// The same-mode check runs before the role check, so a non-host asking for the current
		// mode receives -4, not -2.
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

		int ret = mMeetingControl.masterChangeMeetingMode(mToken, meetingStyle);
		if (ret == 0) {
			mMasterChangeMeetingModeListenerList.add(masterChangeMeetingModeListener);
			CustomLog.i(TAG, "mMasterChangeMeetingModeListenerList 发送请求");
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
		
		int ret = mMeetingControl.masterSetUserStartSpeakOnMic(mToken, beSpeakedUserId, replaceId);
		if (ret != 0) {
			result = -1;
			CustomLog.w(TAG, "指定发言失败 resultId: " + ret);
		} else {
			mMasterSetUserStartSpeakOnMicListenerList.add(masterSetUserStartSpeakOnMicListener);
			CustomLog.i(TAG, "masterSetUserStartSpeakOnMic 发送请求");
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

		// A target who is not currently speaking gets -1, the same code as a failed send.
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

		// No check is made that beKickedUserId is present in the meeting; only role and
		// pending-operation state are checked before sending.
		int ret = mMeetingControl.masterKickUser(mToken, beKickedUserId);
		if (ret != 0) {
			CustomLog.w(TAG, "主持人踢人失败。 resultId: " + ret);
			result = -1;
		} else {
			mMasterKickUserListenerList.add(masterKickUserListener);
			CustomLog.i(TAG, "masterKickUser 发送请求");
			mMeetingControlOperation = 23;
			result = 0;
		}

		return result;
	}
}
