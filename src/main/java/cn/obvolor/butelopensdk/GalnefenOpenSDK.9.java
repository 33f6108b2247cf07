package cn.obvolor.butelopensdk;

import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;

import com.obvolor.keyeventwrite.KeyEventWrite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies meeting-control responses to local meeting state (speakers, streams, camera and
 * microphone) and then reports each result through its callback.
 */
public class GalnefenOpenSDK {

    private final String TAG = getClass().getName();

    private SMSDKControl mSMSDKControl;
    private MeetingControl mMeetingControl;
    private String mToken;
    private int mMeetingControlOperation;

    private MeetingInfo mMeetingInfo;

    /**
     * 1 by default; 0 is the audio-only mode checked when building the speaker list.
     */
    private int mMeetingShowType = 1;
    private String mRelayIdWhiteList;
    private boolean mRecordStatus = false;

    private boolean mFirstOpenCamera = true;  //  第一次打开摄像头的标识

    private int mStatus;

    private void handleAskForOpenLoudSpeakerResp(boolean isSuccess, Cmd cmd) {
        CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForOpenLoudSpeakerResp()处理申请打开扬声器回应，是否操作成功："
                + isSuccess);

        if (isSuccess) {
            for (int index = 0; index < mMeetingInfo.getSpeakers().size(); index++) {
                SpeakerInfo curSpeakerInfo = mMeetingInfo.getSpeakers().get(index);
                String id = curSpeakerInfo.getAccountId();

                CustomLog.e(TAG, "userId=" + id + "mMeetingInfo.accountId="
                        + mMeetingInfo.accountId);
                // The user's own streams are never subscribed.
                if (id.equals(mMeetingInfo.accountId)) {
                    CustomLog.d(TAG, "GalnefenOpenSDK::subscribeStreams() 针对自己的流信息，不做处理。");
                    continue;
                }

                int syncId = curSpeakerInfo.getSyncId();

                curSpeakerInfo.getmStreamsInfo().entrySet().iterator();
                StreamInfo streamInfo = new StreamInfo();

                int mediaType = 2;

                // A speaker without an audio resource id (-1) falls back to 200. The field is
                // reset to -1 once it is copied into the stream, so the next response takes the
                // same fallback unless something sets it again.
                if (curSpeakerInfo.getAudioResourceId() == -1) {
                    curSpeakerInfo.setAudioResourceId(200);
                }
                streamInfo.setResourcesId(curSpeakerInfo.getAudioResourceId());
                curSpeakerInfo.setAudioResourceId(-1);
                streamInfo.setMediaType(mediaType);
                streamInfo.setSyncId(syncId);  // 设置音频流的同步号

                // Only MIC status 1 subscribes. Status 2 still marks the loudspeaker as open (1),
                // and any other value changes nothing.
                if (curSpeakerInfo.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(1);
                } else if (curSpeakerInfo.getMICStatus() == 1) {
                    int subscribeSteamId = mSMSDKControl.subscribe(id, mediaType,
                            streamInfo.getResourcesId(), syncId);
                    // Only a positive id counts as a subscribed stream. The stream id is set only
                    // in that branch.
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

                    // The stream is stored on the speaker only when its id is not -1.
                    if (streamInfo.getStreamId() != -1) {
                        curSpeakerInfo.addStreamInfo(streamInfo.getResourcesId(), streamInfo);
                    }
                    CustomLog.d(TAG, "GalnefenOpenSDK::addSpeakerSubscribeStrems() 添加发言者的订阅信息结束 "
                            + curSpeakerInfo.toString());
                }
            }
        }

        // The callback runs on both success and failure, after all speakers are processed.
        callbackAskForOpenLoudspeakerOperation(isSuccess, cmd);
    }

    //  处理申请关闭摄像头回应
    private void handleAskForCloseCameraResp(boolean isSuccess, Cmd cmd) {
        CustomLog.d(TAG, "GalnefenOpenSDK::handleAskForCloseCamera()处理申请关闭摄像头回应，是否操作成功：" + isSuccess);
        if (isSuccess) {
            // 关闭并释放摄像头
            mSMSDKControl.closeCamera();
            int resultCode = mSMSDKControl.releaseCamera();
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
            // An already closed camera is only logged; the unpublish and cleanup still run.
            if (curSpeaker.getCamStatus() == 2) {
                CustomLog.e(TAG, "GalnefenOpenSDK::CloseCamera error! 当前已是关闭状态。");
            }

            // Resource 100 is the key used here for the camera video stream.
            int streamId = curSpeaker.getStreamIdByResource(100);
            CustomLog.d(TAG, "GalnefenOpenSDK::CloseCamera 停止发布的streamId: " + streamId);
            int result = mSMSDKControl.unPublish(streamId);
            // An unpublish failure is only logged. The camera is still recorded as closed (2) and
            // its stream entry is dropped.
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
        if (isSuccess) {
            SpeakerInfo curSpeaker = getSpeakerInfoById(mMeetingInfo.accountId);
            if (curSpeaker == null) {
                CustomLog.e(TAG, "GalnefenOpenSDK::openMicrophone error! 当前未发言，无法打开麦克风");
                callbackAskForOpenMic(false, cmd);
                return;
            }
            // An already open microphone is only logged; the audio is published again.
            if (curSpeaker.getMICStatus() == 1) {
                CustomLog.e(TAG, "GalnefenOpenSDK::openMicrophone error! 当前已是打开状态。");
            }

            // 将解析到的发言方syncId传递给发布方
            int syncId = curSpeaker.getSyncId();
            // 构造流
            StreamInfo streamInfo = new StreamInfo(-1, 200, syncId, 2);

            int streamId = mSMSDKControl.publishMicAudio(200, syncId);
            // A negative id means the publish failed. The failure callback runs first; -9
            // additionally raises listener notification 17. The mic status is recorded only on
            // success.
            if (streamId < 0) {
                CustomLog.e(TAG, "GalnefenOpenSDK::openMicrophone error! 发布音频流失败。");
                callbackAskForOpenMic(false, cmd);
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
                callbackAskForCloseMic(isSuccess, cmd);
                return;
            }
            if (curSpeaker.getMICStatus() == 2) {
                CustomLog.e(TAG, "GalnefenOpenSDK::closeMicrophone error! 当前已是关闭状态。");
            }

            // Resource 200 is the key used here for the microphone audio stream.
            int streamId = curSpeaker.getStreamIdByResource(200);
            CustomLog.d(TAG, "GalnefenOpenSDK::closeMicrophone 停止发布的streamId: " + streamId);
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
        int status = cmd.getStatus();
        CustomLog.i(TAG, "处理加入会议回应命令 status: " + status);

        // Cleared for every join response, before the status is examined, so a failed join also
        // ends the pending operation.
        mMeetingControlOperation = 0;

        mMeetingInfo.intentLockInfo = cmd.getLockInfo();
        CustomLog.i(TAG, "mCurMeetingInfo.intentLockInfo=" + mMeetingInfo.intentLockInfo);

        if (status == 0) {
            // A successful status with meeting state 0 is treated as a missing parameter and
            // reported as a failed join.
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
            mMeetingInfo.mCurrentRole = cmd.getUserType();  //获取参会者角色

            String slogtag = "100045_ok_" + mMeetingInfo.accountId + "_加入会议成功";
            KeyEventWrite.write(slogtag);

            // 命令中录制开关打开时，按录制服务器地址和文件存储路径开始录制，成功后通知ui
            if (cmd.getIsRecord() == 1) {
                CustomLog.d(TAG, "handleJoinMeetingResp,是录制状态，开始录制");
                // Expects the record server address as "host:port". For example, "a:5000" gives
                // host "a" and port 5000. Without a colon, index 1 throws; a non-numeric port
                // throws NumberFormatException.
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

            // Only meeting state 2 builds the speaker list and subscribes. Other non-zero states
            // keep the saved meeting data but subscribe to nothing.
            if (cmd.getMeetingState() == 2) {
                // 当业务加入会议的时候会议已经开始的情况
                if (mStatus == 18) {
                    CustomLog.i(TAG, "加入会议，会议已经开始，发现正在处理981，恢复本地状态");
                    handleJoinMeetingWithExceptionResp(cmd);
                } else {

                    // 发言者列表
                    initSpeakerInfo(cmd);

                    CustomLog.i(TAG, "mCurMeetingInfo.mSpeakerInfoList.size="
                            + mMeetingInfo.getSpeakers().size() + mMeetingInfo.getSpeakers().toString());

                    // 根据发言者列表订阅所有可见可听的流
                    subscribeStreams();
                    // Status 1 is set only after the subscriptions are made, and only on the
                    // non-reconnect path.
                    mStatus = 1;

                    // 加入会议成功后，再去获取人数列表
                    int askForParticipatorList = askForParticipatorList();
                    // The join callback reports success from here only when the participant list
                    // request fails. A non-negative result sends no join callback from this
                    // method.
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
                // Retries the join only while the retry count is below 5. After that, the join is
                // reported as failed. It rejoins with role 1 if speaking, otherwise 4.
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
            String slogtag = "100045_fail_" + mMeetingInfo.accountId + "_加入会议失败,错误码="
                    + cmd.getStatus();
            KeyEventWrite.write(slogtag);

            callbackJoinMeetingOperation(false, cmd);
        }

        CustomLog.i(TAG, "处理加入会议回应命令结束");
    }

    //  构造发言者信息
    private int initSpeakerInfo(Cmd cmd) {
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
                        // The speaker is added to the meeting before its streams are parsed. A
                        // JSONException in a later stream returns -1 and leaves this speaker and
                        // all earlier ones in place with the streams read so far.
                        speakerInfo = new SpeakerInfo("", "");
                        speakerInfo.setAccountId(curSpeaker.optString("userId"));
                        speakerInfo.setAccountName(curSpeaker.optString("userName"));
                        speakerInfo.setSpeakerType(2);
                        speakerInfo.setScreenShareInfo(curSpeaker.optInt("screenShareInfo"));

                        mMeetingInfo.addSpeaker(speakerInfo);

                        // 再处理流信息
                        CustomLog.d(TAG, "开始构造发言者流信息");
                        JSONArray stps = curSpeaker.optJSONArray("streams");
                        if (stps != null) {
                            JSONObject stp = null;
                            for (int index = 0; index < stps.length(); index++) {
                                stp = stps.getJSONObject(index);

                                String sstpExtraInfo = stp.optString("extraInfo");
                                // Each stream's extraInfo is written into cmd and read back from
                                // it. After the loop, cmd holds the extraInfo of the last stream
                                // parsed.
                                cmd.setExtraInfo(sstpExtraInfo);

                                streamInfo = new StreamInfo();
                                int resourceId = stp.optInt("resourceId");
                                // After mapping, 1 is handled as video, 2 as audio, and 3 as
                                // document video.
                                int mediaType = SpeakerInfo.ParseStpMediaTypeToSM(stp.optInt("mediaType"));

                                int shareType = Cmd.getShareType(cmd.getExtraInfo());

                                streamInfo.setShareType(shareType);

                                if (mediaType == 1) {
                                    // Show type 0 is the audio-only meeting, so the camera is
                                    // recorded as closed even when a video stream is published.
                                    if (mMeetingShowType == 0) {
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
                                    streamInfo.setSyncId(Cmd.getSyncId(cmd.getExtraInfo()));
                                } catch(Exception e) {
                                    CustomLog.e(TAG, "error! streamJson.optString(CmdKey.SYNC_ID)" + stp.optString("extraInfo"));
                                    streamInfo.setSyncId(-1);
                                }
                                streamInfo.setMediaType(mediaType);
                                CustomLog.d(TAG, "添加发言者 " + speakerindex + " 的流信息: "
                                        + streamInfo.toString());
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
        // Also returns 0 when the command carries no speaker list.
        return 0;
    }
}
