package cn.obvolor.butelopensdk;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GalnefenOpenSDK {

	/**
	 * Holds the runtime class name, so a subclass logs under its own name.
	 */
	private final String TAG = getClass().getName();

	// 会议显示类型
	private int mMeetingShowType = 1;

	// 当前正在等待结果的会控操作
	private int mMeetingControlOperation;

	private MeetingInfo mMeetingInfo;

	private List<GalnefenOpenSDKNotifyListener> mNotifyListenerList;
	private List<GalnefenOpenSDKOperationListener> mJoinMeetingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
	
	private ScreenShareControl mScreenShareControl;
	private SMSDKControl mSMSDKControl;
	
	private boolean mFirstOpenCamera = true;
	private int mSignalStrengthLevel = 0;
	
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
		// Ids compare ignoring case, and a command naming self is dropped without notifying. Needs
		// mMeetingInfo with a non-null accountId.
		if (mMeetingInfo.accountId.equalsIgnoreCase(userId)) {
			CustomLog.e(TAG, "error! 根据接口协议自己不应该收到新发言者是自己的命令！");
			return;
		}
		// A second online command for the same id is dropped, so this path keeps one entry per id.
		SpeakerInfo speaker = getSpeakerInfoById(userId);
		if (null != speaker) {
			CustomLog.w(TAG, "error! 该发言者已存在于发言列表，不应该再次收到其作为新发言者产生的命令！");
			return;
		}
		speaker = new SpeakerInfo();
		speaker.setAccountId(userId);
		speaker.setAccountName(userName);
		speaker.setSpeakerType(2);

		mMeetingInfo.addSpeaker(speaker);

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
		// This path only notifies with 32; the speaker entry stays in the list.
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
		if (!mMeetingInfo.accountId.equalsIgnoreCase(userId)) {
			CustomLog.w(TAG, "error! 开始发言者不是自己！");
			return;
		}
		if (null != mScreenShareControl) {
			mScreenShareControl.setSpeakState(true);
		}
		// 通知媒体组件已获取发言权，可以采集音频并上传音频流了
		if (null != mSMSDKControl) {
			// 显示类型非 0 且是首次打开摄像头
			if (mMeetingShowType != 0 && mFirstOpenCamera) {
				mSMSDKControl.setSpeakStatus(true, true);
			} else {
				mSMSDKControl.setSpeakStatus(true, false);
			}
		}

		// Screen share and media were already told of the speak above, so a duplicate start
		// command still updates them before it is rejected here.
		SpeakerInfo speaker = getSpeakerInfoById(userId);
		if (null != speaker) {
			CustomLog.e(TAG, "error！ 已存在于发言者列表中。");
			return;
		}
		// This match is case-sensitive while the check above ignores case. An id that differs only
		// in case gets this far but leaves the speak status unchanged.
		if (null != userId && null != mMeetingInfo.accountId
				&& userId.equals(mMeetingInfo.accountId)) {
			mMeetingInfo.setSpeakStatus(true);
		}
		
		speaker = new SpeakerInfo();
		speaker.setAccountId(userId);
		speaker.setAccountName(mMeetingInfo.accountName);
		speaker.setSpeakerType(2);

		mMeetingInfo.addSpeaker(speaker);
		// A pending operation 4 is finished here: drop timeout message 0, report success, then
		// reset to 0 so the timeout cannot report it a second time.
		if (mMeetingControlOperation == 4) {
			mTimeoutCmdHandler.removeMessages(0);
			callbackAskForSpeakOperation(true, null);
			mMeetingControlOperation = 0;
		}
		publishStremsInfo();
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
			mScreenShareControl.setSpeakState(false);
			mScreenShareControl.forceStopSharing(2,
					"停止发言");
		}
		// 通知媒体组件已失去发言权，不可以采集音频上传音频流了
		if (null != mSMSDKControl) {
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
		// Every stream of the own speaker entry is unpublished. A nonzero result is only logged,
		// and the loop goes on to the next stream.
		while (iterator.hasNext()) {
			Map.Entry<Integer, StreamInfo> entry = iterator.next();
			int key = (Integer) entry.getKey();
			StreamInfo val = (StreamInfo) entry.getValue();
			CustomLog.i(TAG, "key=" + key + "val=" + val.toString());

			int result = mSMSDKControl.unPublish(val.getStreamId());
			if (result == 0) {
				CustomLog.i(TAG, "GalnefenOpenSDK 取消发布流成功. resourceId: " + key
						+ " mediaType: " + val.getMediaType());
			} else {
				CustomLog.w(TAG, "GalnefenOpenSDK 取消发布流失败. resourceId: " + key
						+ " mediaType: " + val.getMediaType() + " | result: " + result);
			}

		}
		handleNotifyListenerListOnNotify(29, cmd);
		// Listeners hear 29 before a pending operation 5 or 6 is resolved. Each branch cancels
		// timeout message 0 and resets the pending operation to 0, so it is reported once.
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
		// The master name is replaced only when the joining user is the master and the name
		// differs, ignoring case.
		if (userId.equalsIgnoreCase(mMeetingInfo.mMeetingMasterAccountId)) {
			if (!userName.equalsIgnoreCase(mMeetingInfo.mMeetingMasterName)) {
				CustomLog.i(TAG,
						"GalnefenOpenSDK::handlePersonJoinMeeting() 主持人名称发生改变，更新主持人名称为： "
								+ userName);
				mMeetingInfo.mMeetingMasterName = userName;
			}
		}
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
		CustomLog.i(TAG, "处理MediaPlaySDK返回的命令");
		switch (cmdType) {
		// These response types are accepted and deliberately produce no notification.
		case 10:
		case 11:
		case 12:
		case 20:
		case 21:
			break;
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
			handleNotifyListenerListOnNotify(
					44, null);
			CustomLog.i(TAG, "START_SHARE_DOC");
			break;
		// 共享文档名称变化
		case 33:
			// The object must be a String. It is stored before listeners get 46, so they can read
			// the new name.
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

			askUpdateStreams(100);

			break;
		// VIDEO_STREAMID_UPDATE
		case 40:
			int streamId = (Integer) object;
			CustomLog.i(TAG, "VIDEO_STREAMID_UPDATE 视频 streamId 更新: " + streamId);
			// Needs the own speaker entry and its stream info under key 100. The object must be an
			// Integer.
			getSpeakerInfoById(mMeetingInfo.accountId)
					.getStreamInfo(100).setStreamId(streamId);
			break;
		// 网络信号强度
		case 41:
			int level = (Integer) object;
			CustomLog.i(TAG, "mSignalStrengthLevel ：" + mSignalStrengthLevel
					+ " level: " + level);
			// Listeners get 70 only when the level changes. The stored level starts at 0, so a
			// first report of 0 is not forwarded.
			if (mSignalStrengthLevel != level) {
				CustomLog.i(TAG, "mSignalStrengthLevel != level 更新网络信号强度");
				mSignalStrengthLevel = level;
				handleNotifyListenerListOnNotify(
				70,
						mSignalStrengthLevel);
			}
			break;
		// Reports the same 17 as case 29.
		case 42:
			handleNotifyListenerListOnNotify(17, null);
			break;
		// CPU_OVERLOAD
		case 43:
			CustomLog.i(TAG, "CPU_OVERLOAD,cpuStatus:" + (Integer) object);
			handleNotifyListenerListOnNotify(85,
					(Integer) object);
			break;
		// NET_STATUS
		case 44:
			CustomLog.i(TAG, "NET_STATUS,netStatus:" + (Integer) object);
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
				// For each speaker the type 1 stream id is compared before the type 3 one. The
				// first match fills cmd, and break leaves the whole speaker loop, not the switch.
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
			// When no stream id matches, listeners still get 87, with a cmd whose account id was
			// never set.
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
		CustomLog.i(TAG, "GalnefenOpenSDK::handleNotifyListenerListOnNotify() 通知回调。 " + notifyType + " | listener size: " + mNotifyListenerList.size());
		// Listeners are called synchronously in list order. The size is read on each pass, so a
		// listener added during a callback is also called this round.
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
		CustomLog.i(TAG, "GalnefenOpenSDK::callbackJoinMeetingOperation() 加入会议操作回调。 listener size: " + mJoinMeetingListenerList.size() + " | status: " + status);
		// Unlike the request lists below, this list is not cleared after the callback, so its
		// listeners hear every later result.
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

	private List<GalnefenOpenSDKOperationListener> mAskForSpeakListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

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
		// These listeners are one-shot: the list is cleared after every result, success or
		// failure.
		mAskForSpeakListenerList.clear();
	}

	private List<GalnefenOpenSDKOperationListener> mAskForStopSpeakListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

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

	private List<GalnefenOpenSDKOperationListener> mMasterChangeMeetingModeListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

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

}
