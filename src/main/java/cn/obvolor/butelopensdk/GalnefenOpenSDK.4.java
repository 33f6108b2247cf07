package cn.obvolor.butelopensdk;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;

import com.obvolor.keyeventwrite.KeyEventWrite;

/**
 * sdk对外接口类，
 *
 */
public class GalnefenOpenSDK {
    /**
     * getClass() gives the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getName();

    /**
     * Reset to 0 by the reply handlers and by a -900 status, so another control operation can
     * begin.
     */
    private int mMeetingControlOperation;// 标识会议控制操作是否正在进行, 此时只能有一个会议控制操作
    private int mStatus;

    private MeetingInfo mMeetingInfo;
    private SMSDKControl mSMSDKControl;
    private ScreenShareControl mScreenShareControl;//屏幕共享操作

    private boolean mRecordStatus = false;

    /**
     * 分发命令
     *
     * @param cmd
     */
    private void dispatchCmd(Cmd cmd) {
        CustomLog.i(TAG, "GalnefenOpenSDK::dispatchCmd 分发命令：" + cmd.getCmdId());

        // These fatal status checks run before the switch, so a command carrying one of these
        // statuses is reported upward whatever its id is, and its normal handler never runs.
        // Statuses -916 and -917 pass the command on to listeners; -915 and -999 pass null.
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

        // A -900 status also skips the handler. It clears the pending control operation so a new
        // one can start, sets mStatus to 18 and notifies listeners with no command. Only a 7002
        // reply also writes a key event, which reads mMeetingInfo.accountId, so mMeetingInfo must
        // already be set.
        if (cmd.getStatus() == -900) { // 网络连接断开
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
            // Camera open and close replies are covered by the stream handlers, so these two ids
            // are only logged.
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

            // Any id not listed here goes to handleInvalidCmd.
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
        // The control operation is cleared first, so the next control request can start whether or
        // not recording starts.
        mMeetingControlOperation = 0;

        CustomLog.i(TAG, "handleAskForStartRecordingResp 开始录制请求 回应：" + status);

        if (status == 0) {
            CustomLog.i(TAG, "开始录制请求成功");
            // The record server address is expected as "host:port". For example, "host:5000" gives
            // ip "host" and port 5000, parsed with Integer.valueOf.
            int ret = startRecording(cmd.getRecServerAddr().split(":")[0], Integer.valueOf(cmd.getRecServerAddr().split(":")[1]), cmd.getFileAddress());
            if (ret == 0) {
                CustomLog.i(TAG, "开始录制操作成功");
                // mRecordStatus changes only after the media layer reports success. A failed start
                // leaves it unchanged and sends a false callback.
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
        // Notices for another meeting are dropped before any media call, so recording state
        // changes only for the current meeting.
        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "handleServerNoticeStartRecording() error! 会议id不一致，当前会议： " + mMeetingInfo.meetingId);
            return;
        }

        // Unlike the request reply, this path only reaches the UI on success. A failed start is
        // logged and no one is notified.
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
        CustomLog.d(TAG, "startRecording");
        // Returns -1 before any media call when the host or the file address is null.
        if (ip == null || String.valueOf(port) == null || fileAddr == null) {
            CustomLog.e(TAG, "startRecording 失败，参数为空");
            return -1;
        }

        // The server address must be set before startRecord. If setting it fails, the method
        // returns -2 and startRecord is never called.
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
        // The control operation is cleared whatever the reply status is.
        mMeetingControlOperation = 0;

        CustomLog.i(TAG, "handleAskForStopRecordingResp 停止录制请求回应：" + status);

        if (status == 0) {
            CustomLog.i(TAG, "停止录制请求成功");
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
        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "handleServerNoticeStopRecording() error! 会议id不一致，当前会议： " + mMeetingInfo.meetingId);
            return;
        }

        // A failed stop leaves mRecordStatus as it was and is not passed to listeners.
        int ret = stopRecording();
        if (ret == 0) {
            CustomLog.i(TAG, "停止录制操作成功");
            mRecordStatus = false;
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
        // Any non-zero media result becomes -1, so callers see only 0 or -1.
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
        // A non-zero status means the request was not accepted. The share control gets 3, and the
        // later server result is not awaited.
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
        // Only clears the pending control operation. The reply status is logged and nothing else
        // is done with it.
        mMeetingControlOperation = 0;
    }

    /**
     * 收到申请开始屏幕分享的结果
     *
     * @param cmd
     */
    private void handleServerReturnApplayForSharingResult(Cmd cmd) {
        CustomLog.i(TAG, "处理申请开始屏幕分享结果  status: " + cmd.getStatus());

        // Only a negative status counts as failure here, so zero and positive statuses both go on
        // as success. The request reply at 8102 treats any non-zero status as failure.
        if (cmd.getStatus() < 0) {
            CustomLog.i(TAG, "申请开始屏幕分享失败");
            mScreenShareControl.responseApplyForStart(3);
            return;
        }

        CustomLog.i(TAG, "申请开始屏幕分享成功");
        // The share control gets 0 before the meeting id and speaker checks. It is told of success
        // even when a check below returns early. This path never notifies the UI listeners.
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

        // If the speaker is already sharing, the method returns before setting the status again,
        // so a repeated result leaves state unchanged.
        if (speakerInfo.getScreenShareStatus() == 1) {
            CustomLog.e(TAG, "error! 当前已经在屏幕分享! screen: " + speakerInfo.getScreenShareStatus());
            return;
        }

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

        // A sharer must already be a known speaker. If not, the notice is dropped and the UI is
        // not told.
        SpeakerInfo speakerInfo = getSpeakerInfoById(userId);
        if (speakerInfo == null) {
            CustomLog.e(TAG, "error! 服务器通知的屏幕分享用户没有发言 userId: " + userId);
            return;
        }

        // This duplicate check also stops listeners being told twice about the same sharer.
        if (speakerInfo.getScreenShareStatus() == 1) {
            CustomLog.e(TAG, "error! 当前用户已经在屏幕分享: " + speakerInfo.getAccountId() + " | screen " + speakerInfo.getScreenShareStatus());
            return;
        }

        speakerInfo.setScreenShareInfo(1);

        CustomLog.i(TAG, "通知UI端新屏幕分享产生。  meetingId: " + meetingId + " | userId: " + userId + " |userName: " + userName);
        // Listeners are notified only after the speaker's share status has been set to 1.
        handleNotifyListenerListOnNotify(58, cmd);
    }
}
