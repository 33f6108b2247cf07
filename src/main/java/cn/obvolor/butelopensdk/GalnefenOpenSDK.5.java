package cn.obvolor.butelopensdk;
import android.text.TextUtils;
import android.view.SurfaceView;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;

public class GalnefenOpenSDK {

    /**
     * getClass() gives the runtime class, so subclasses log under their own name.
     */
    private final String TAG = this.getClass().getName();
    private enum InitStatus{      
        NULL,        //未初始化
        INITED       //已经初始化
    }
    /**
     * Public methods return -5 until this becomes INITED.
     */
    private InitStatus mInitStatus = InitStatus.NULL;
    private MeetingInfo mMeetingInfo;
    private SMSDKControl mSMSDKControl;
    private ScreenShareControl mScreenShareControl;
    
    /*
    * 控制音视频相关命令，如开关麦克风、摄像头等
    * */
    private int mMeetingControlOperation;



    private boolean mWhiteBoardFlag = true;

    private void handleServerReturnSharingResult(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "服务器通知屏幕分享用户断开"+"  meetingId: " + tempMeetingId +" | userId: "+ tempSpeakerId +" |userName: " + tempUserName);

        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
            return;
        }
        
        // This notice is acted on only when it names the local account. Any other account id is
        // logged and ignored.
        if(!tempSpeakerId.equals(mMeetingInfo.accountId)) {
            CustomLog.e(TAG, "STP error! 服务器通知屏幕分享用户断开 应该只发给自己");
            return;
        }
        
        SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
        if (tempSpeaker == null) {
            CustomLog.w(TAG, "error! 屏幕分享用户没有发言 userId: " + tempSpeakerId);
            return;
        }
        
        // This handler rejects only status 2. The stop-notice handler below requires status
        // exactly 1, so any other value passes here but fails there.
        if(tempSpeaker.getScreenShareStatus() == 2) {
            CustomLog.e(TAG, "error! 当前没有进行屏幕分享! screen: "+ tempSpeaker.getScreenShareStatus());
            return;
        }
        
        // The status is set to 2 before sharing is stopped and the stream under resource 300 is
        // unpublished. The order is fixed, but the shown code does not read the status between
        // these calls.
        tempSpeaker.setScreenShareInfo(2);
        mScreenShareControl.forceStopSharing(1, "未发言");
        mSMSDKControl.unPublish(tempSpeaker.getStreamIdByResource(300));
        
        //通知屏幕分享结果 
        handleNotifyListenerListOnNotify(45, null);

    }

    /**
     * Unlike the disconnect handler, this accepts any speaker and only updates status and
     * notifies. It never stops local sharing or unpublishes.
     */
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
        
        if(tempSpeaker.getScreenShareStatus() != 1) {
            CustomLog.e(TAG, "error! 当前该用户没有进行屏幕分享: " + tempSpeaker.getAccountId() + " | screen " + tempSpeaker.getScreenShareStatus() );
            return;
        }
        
        tempSpeaker.setScreenShareInfo(2);
        
        //通知屏幕分享结果
        handleNotifyListenerListOnNotify(59, command);
        
    }

    /**
     * Only status 0 counts as success; every other value is reported as failure.
     */
    private void handleSetMainSpeakerResp(Cmd command) {
        CustomLog.i(TAG, "处理收到主持人设置主讲人回应命令 status: " + command.getStatus());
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

        // A meeting id mismatch only logs, with no early return. The else branch keeps the speaker
        // update from running.
        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.w(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
        }   else {
            SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
            if (tempSpeaker == null) {
                CustomLog.w(TAG, "error! 屏幕分享用户没有发言 userId: " + tempSpeakerId);
                return;
            }
            
           // A new main speaker gets type 1; the invalid notice below sets type 2. Neither clears
           // the type on other speakers.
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
           
           handleNotifyListenerListOnNotify(61, command);
        }
    }

    private void handleAskOpertionStreamResp(Cmd command) {
        boolean successFlag = false;
        
        int tempRet = command.getStatus();
        CustomLog.i(TAG, "处理发布、取消发布流回应命令。 status: " + command.getStatus());
        if (tempRet == 0) {
            successFlag = true;
        }
        // Only one control request is tracked at a time. A response is routed by the last
        // operation code stored, not by anything in the command itself, so codes outside these
        // eight are dropped.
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
         // The pending operation is cleared after every response, even one that matched no branch.
         // A second response arriving without a new request therefore dispatches to no handler.
         mMeetingControlOperation  = 0; 
    }
    

    private void handleServerNoticeStreamChanged(Cmd command) {
        int tempMeetingId = command.getMeetingId();
        String tempSpeakerId = command.getAccountId();
        String tempUserName = command.getUserName();
        CustomLog.i(TAG, "处理收到服务器下发言者发布、取消发布流 "+" meetingId: " + tempMeetingId +" | userId: " + 
                tempSpeakerId +" |userName: " + tempUserName);

        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
            return;
        }
        
        SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
        if (tempSpeaker == null) {
            CustomLog.e(TAG, "error! 不存在该发言者 userId: " + tempSpeakerId);
            return;
        }

        int tempOperatorType = command.getStreamOperatorType();
        int tempResourceId = command.getResourceId();
        int tempMediaType = command.getMediaType();
        int tempSyncId = Cmd.getSyncId(command.getExtraInfo());
        int tempShareType =Cmd.getShareType(command.getExtraInfo());
        if(tempOperatorType == 1) {
            CustomLog.i(TAG, "解析 operatorType 为发布流 " + " resourceId: " + tempResourceId + " |mediaType：" + tempMediaType +
                    " syncId:" + tempSyncId + " shareType:" + tempShareType);
            int tempStreamId = -1;
            // subscribe2 is used only when the whiteboard flag is on and the share type is neither
            // -1 nor 0. Otherwise plain subscribe ignores the share type, but StreamInfo still
            // records it.
            if(mWhiteBoardFlag && tempShareType!=-1 && tempShareType != 0){
            	tempStreamId = mSMSDKControl.subscribe2(tempSpeakerId, tempMediaType, tempResourceId, tempSyncId,tempShareType);
                CustomLog.d(TAG, "subscribe2 streamId="+tempStreamId);
            }else{
            	tempStreamId = mSMSDKControl.subscribe(tempSpeakerId, tempMediaType, tempResourceId, tempSyncId);
            }
            
            StreamInfo tempStreamInfo = new StreamInfo(tempStreamId, tempResourceId, tempSyncId, tempMediaType, tempShareType);
            tempSpeaker.addStreamInfo(tempResourceId, tempStreamInfo);
            
            // Media types other than 1, 2 and 3 are still stored as streams and still reach
            // listeners as event 62.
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
                tempSpeaker.setMICStatus(1);
            } else if (tempMediaType == 3) {
                tempSpeaker.setDocVideoParam(Cmd.getVideoParam(command.getExtraInfo()));
            }

            //通知发言者流变化
            handleNotifyListenerListOnNotify(62, command);
        } else if (tempOperatorType == 2) {
            // On unpublish, the command's own media type is not used. The type recorded for this
            // resource on the speaker replaces it and is written back in the command's format
            // before listeners see the command.
            tempMediaType = tempSpeaker.getMediaTypeFormResourceId(tempResourceId);
            command.setMediaType(SpeakerInfo.ParseSmMediaTypeToStp(tempMediaType));
            CustomLog.i(TAG, "解析 operatorType 为取消发布流 " + " resourceId: " + tempResourceId + " |mediaType：" + tempMediaType+"syncId:" + tempSyncId);
            // The stream id must be read before removeStreamInfo, because removing the entry drops
            // the resource-to-stream mapping.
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

        if(tempMeetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "error! 会议id和当前会议id不一致。" + " current meetingId: "+ mMeetingInfo.meetingId);
            return;
        }
        
        SpeakerInfo tempSpeaker = getSpeakerInfoById(tempSpeakerId);
        if (tempSpeaker == null) {
            CustomLog.e(TAG, "error! 不存在该发言者 userId: " + tempSpeakerId);
            return;
        }


        // Types other than 1 and 3 change nothing but still notify. This event carries the speaker
        // id string rather than the command.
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
     * Returns -5 if not initialized, -1 for an empty or local account, -2 if not speaking, -3 if
     * there is no stream of that media type, otherwise the media control's result.
     */
    public int pauseSubscribe(String accountId, int mediaType){
        int ret = -1;

        CustomLog.i(TAG, "GalnefenOpenSDK::pauseSubscribe() accountId: " + accountId + " | StreamType: " + mediaType);

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
            return -5;
        }

        if (TextUtils.isEmpty(accountId) || accountId.equals(mMeetingInfo.accountId)) {
            CustomLog.e(TAG, "参数错误 accoutId不能为空，且不是自己: " + accountId);
            return -1;
        }

        SpeakerInfo speaker = null;
        speaker = mMeetingInfo.getSpeakerByAccountId(accountId);
        if (null == speaker) {
            CustomLog.e(TAG, "该视讯号没有发言，无法暂停订阅");
            return -2;
        }

        int streamID = speaker.getSreamIdByMediaType(mediaType);
        if (-1 == streamID) {
            CustomLog.e(TAG, "该视讯号没有对应的流信息发布");
            return -3;
        }

        ret = mSMSDKControl.pauseSubscribe(streamID);
        CustomLog.d(TAG, "GalnefenOpenSDK::pauseSubscribe() result: " + ret);
        return ret;
    }

    /**
     * The return codes match pauseSubscribe, plus -4 when the camera or display for the requested
     * type is closed.
     */
    public int resumeSubscribe(String accountId, int mediaType) {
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

        SpeakerInfo speaker = null;
        speaker = mMeetingInfo.getSpeakerByAccountId(accountId);
        if (null == speaker) {
            CustomLog.w(TAG, "该视讯号没有发言，无法暂停订阅");
            return -2;
        }

        // These checks return -4 before the stream lookup. A closed camera or closed display
        // therefore reports -4 even when no stream exists.
        if ((mediaType == 1) && (speaker.getCamStatus() == 2)){
            CustomLog.d(TAG, "恢复订阅视频流，但对方摄像头是关闭状态，不予订阅");
            return ret;
        }

        if ((mediaType == 1) && (speaker.getVideoStatus() == 2)){
            CustomLog.d(TAG, "恢复订阅视频流，但视频画面是关闭状态，不予订阅");
            return ret;
        }

        if ((mediaType == 3) && (speaker.getDocVideoStatus() == 2)) {
            CustomLog.d(TAG, "恢复订阅文档画面流，但文档画面是关闭状态，不予订阅");
            return ret;
        }

        int streamID = speaker.getSreamIdByMediaType(mediaType);
        if (-1 == streamID) {
            CustomLog.w(TAG, "该视讯号没有对应的流信息发布");
            return -3;
        }


        ret = mSMSDKControl.continueSubscribe(streamID);

        CustomLog.d(TAG, "GalnefenOpenSDK::resumeSubscribe() result: " + ret);

        return ret;
    }

    /**
     * Renders only the local account's stream. Returns 0 once the render call is made, whatever
     * the renderer does.
     */
    public int startLocalVideo(int mediaType, SurfaceView surfaceView) {
        CustomLog.i(TAG, "GalnefenOpenSDK::startLocalVideo() 开始本地渲染 mediaType: " + mediaType);


        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + mInitStatus);
            return -5;
        }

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

        mSMSDKControl.startRenderLocalVedio(streamID, mediaType, surfaceView);

        return 0;
    }

   
}
