package cn.obvolor.butelopensdk;

import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;

import com.obvolor.keyeventwrite.KeyEventWrite;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

/**
 * mMeetingControlOperation holds the control request awaiting a reply, with 0 meaning none
 * pending. Each response handler clears it.
 */
public class GalnefenOpenSDK
{
	private final String TAG = getClass().getName();
	private MeetingInfo mMeetingInfo;
	private int mStatus;
	/**
	 * Starts empty and is replaced as a whole by each successful participant list reply.
	 */
	private JSONArray mParticipatorList = new JSONArray();
	private int mMeetingControlOperation;
	/**
	 * True by default, so shared streams go through subscribe2 unless the flag is cleared.
	 */
	private boolean mWhiteBoardFlag = true;

	private SMSDKControl mSMSDKControl;

    /**
     * 订阅所有流
     */
    private void subscribeStreams()
    {
        CustomLog.i(TAG,
                "GalnefenOpenSDK::subscribeStreams() 解析所有流信息订阅流");

        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++)
        {
            SpeakerInfo speaker = (SpeakerInfo) mMeetingInfo.getSpeakers().get(i);
            String userId = speaker.getAccountId();

            CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId="
                    + mMeetingInfo.accountId);
            // The local account's own streams are skipped so it never subscribes to itself.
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

                int ret = 0;

                // 共享类型为 -1 或 0 时按普通流订阅
                int srcType = streamInfo.getShareType();
                // When the whiteboard flag is set and the share type is neither -1 nor 0,
                // subscribe2 carries the share type. Otherwise a plain subscribe is used.
                if (mWhiteBoardFlag
                        && srcType != -1
                        && srcType != 0)
                {
                    ret = mSMSDKControl.subscribe2(userId, mediaType,
                            streamInfo.getResourcesId(), syncId, srcType);
                    CustomLog.d(TAG, "subscribe2 streamId=" + ret);
                } else
                {
                    ret = mSMSDKControl.subscribe(userId, mediaType,
                            streamInfo.getResourcesId(), syncId);
                }

                int streamId = ret;
                // Only a positive id counts as success; zero or negative leaves the stream's id
                // and the speaker's mic/cam status unchanged.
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

						// With video status 2 the stream is still subscribed first, so its id is
						// stored, and only then paused.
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

        // The style is flipped between 1 and 2 on success rather than read from the reply, so any
        // value other than 1 becomes 1 (for example, 3 becomes 1).
        mMeetingControlOperation = 0;
        if (0 == operateStatus)
        {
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
        int operateNum = cmd.getStatus();
        CustomLog.i(TAG,
                "GalnefenOpenSDK::handleUserAskForOperateLoudspeakerResp() 用户申请操作扬声器回应: "
                        + operateNum);

        // 25：打开扬声器，26：关闭扬声器
        if (operateNum == 0)
        {
            CustomLog.i(TAG, "用户操作扬声器成功");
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
        // Cleared only after dispatch, because the pending code (25 opens, 26 closes) picks the
        // callback. If no operation is pending, no callback runs at all.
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
    	
    	// The kick notice is forwarded as 69 only when both the meeting id and the account match
    	// the current meeting. Otherwise it is dropped.
    	if (tempmeetingId != mMeetingInfo.meetingId) {
    		CustomLog.e(TAG, "handleServerNoticeBeKicked() error! 会议id不一致，当前会议： " + mMeetingInfo.meetingId);
    		return;
    	}
    	
    	if (!account.equals(mMeetingInfo.accountId)) {
    		CustomLog.e(TAG, "handleServerNoticeBeKicked() error! 视讯号不一致，当前视讯号： " + mMeetingInfo.accountId);
    		return;
    	}
    	
    	handleNotifyListenerListOnNotify(69, cmd);
    }

	/**
	 * @brief 处理用户请求开麦回应命令
	 * @return void
	 */
	private void handleUserAskForRaiseHandResp(Cmd cmd)
	{
		int ret = cmd.getStatus();
		mMeetingControlOperation = 0;
		CustomLog.i(TAG, "handleUserAskForRaiseHandResp 举手回应：" + ret);
		// Status is read again from the reply; it is the same value as ret.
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

		// An unchanged style raises no notification. A new style is stored before notification 12,
		// so listeners read the new value.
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
		mMeetingControlOperation = 0;
		CustomLog.i(TAG, "GalnefenOpenSDK::handleAskForStartLiveResp 开启直播回应： " + ret);
		if (0 == ret)
		{
			// The live status is set before the callback so the callback sees it; on failure it is
			// left unchanged.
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
		// Stored before notification 14 so listeners see live status 1.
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

		mMeetingControlOperation = 0;
		if (0 == ret)
		{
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
		if (operateNum == 0)
		{
			String Message = new String("100048_ok_" + mMeetingInfo.accountId + "_" + "申请发言成功");
			KeyEventWrite.write(Message);
			// On success the pending operation is kept and no callback is made here. Message 0 is
			// posted to mTimeoutCmdHandler after 10 * 1000 = 10000 ms instead.
			mTimeoutCmdHandler.sendEmptyMessageDelayed(0, 10 * 1000);
		} else
		{
			String Message = new String("100048_fail_" + mMeetingInfo.accountId + "_" + "申请发言失败");
			KeyEventWrite.write(Message);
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

		if (resCode == 0)
		{
			String Message = new String("100049_ok_" + mMeetingInfo.accountId + "_" + "申请停止发言成功");
			KeyEventWrite.write(Message);
			// Same as the ask-for-speak path: success leaves the pending operation set and arms a
			// 10000 ms message 0. Only failure clears it and calls back.
			mTimeoutCmdHandler.sendEmptyMessageDelayed(0, 10 * 1000);
		} else
		{
			String Message = new String("100049_fail_" + mMeetingInfo.accountId + "_" + "申请停止发言失败");
			KeyEventWrite.write(Message);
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

		mMeetingControlOperation = 0;
		if (operateNum == 0)
		{
			String Message = new String("100047_ok_" + mMeetingInfo.accountId + "_" + "获取参会者列表成功");
			KeyEventWrite.write(Message);

			// 获取参会人成功后，通知业务层
			mParticipatorList = cmd.getParticipators();

			CustomLog.i(TAG, "mParticipatorList size = " + mParticipatorList.length());

			handleNotifyListenerListOnNotify(16, cmd);
		} else
		{
			String Message = new String("100047_fail_" + mMeetingInfo.accountId + "_" + "获取参会者列表失败");
			KeyEventWrite.write(Message);
		}
		// The join callback always reports true, even when the participant list request failed. On
		// failure mParticipatorList keeps its previous value.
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

		mMeetingControlOperation = 0;
		if (ret == 0)
		{

			mMeetingInfo.exceptionRetryTime = 0;
			String Message = new String("100046_ok" + "_" + mMeetingInfo.accountId + "_" + "处理981成功");
			KeyEventWrite.write(Message);
			// 更新成员状态
			boolean masterOfMeeting = updateSpeakerInfo(cmd);

			// 重新加入会议成功后，通知上层
			handleNotifyListenerListOnNotify(7, masterOfMeeting);
			mStatus = 1;
			mMeetingInfo.isDealWith981 = false;
		} else
		{
			String Message = new String("100046_fail" + "_" + mMeetingInfo.accountId + "_" + "处理981失败");
			KeyEventWrite.write(Message);
			// On failure the retry count and the 981 flag are left as they were.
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

		// Only the meeting id is checked here; the account in the notice is not compared.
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

		if (meetingId != mMeetingInfo.meetingId)
		{
			CustomLog.e(TAG, "handleServerNoticeMasterOperateUserStream() error! 会议id不一致，当前会议：" + mMeetingInfo.meetingId);
			return;
		}

		// 媒体类型 1、3 按视频处理，2 为音频
		if (cmd.getMediaType() == 1 || cmd.getMediaType() == 3)
		{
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

}
