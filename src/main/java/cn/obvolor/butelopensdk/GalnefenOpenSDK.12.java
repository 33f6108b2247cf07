package cn.obvolor.butelopensdk;

import android.view.SurfaceView;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.butelopensdk.whiteboard.GeoMetryControl;
import cn.obvolor.log.CustomLog;

import com.obvolor.keyeventwrite.KeyEventWrite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalnefenOpenSDK {

    private MeetingControl mMeetingControl;

    private final String TAG = getClass().getName();

    private SMSDKControl mSMSDKControl;
    private GeoMetryControl mGeoMetryControl;


    private int mStatus;

    private String mToken;

    private MeetingInfo mMeetingInfo;
    private SurfaceView mWhiteBoardView;

    /**
     * 0 means no pending control operation. The other values used here are 7 (lock), 24
     * (audio/video publish) and 32 (whiteboard publish).
     */
    private int mMeetingControlOperation;

    /**
     * 0 means an audio-only meeting; the default 1 lets publishStremsInfo publish camera video.
     */
    private int mMeetingShowType = 1;

    // 是否打开摄像头 默认为打开
    private boolean mFirstOpenCamera = true;
    /**
     * 清理发言者的订阅信息
     * 取消订阅流 释放订阅数据
     *
     * @param speaker 需要清理的发言者
     */
    private void clearSpeakerSubscribeStrems(SpeakerInfo speaker) {
        CustomLog.d(TAG, "GalnefenOpenSDK::clearSpeakerSubscribeStrems() 清理发言者的订阅信息 ： " + speaker.getAccountId());
        List<Integer> removeResList = new ArrayList<Integer>();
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
        // Removal is deferred until iteration ends, and only streams whose unsubscribe returned 0
        // are dropped, so failed ones stay recorded on the speaker.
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
        SpeakerInfo speaker = mMeetingInfo.getSpeakerByAccountId(mMeetingInfo.accountId);
        if (speaker == null) { // 自己并不是发言者
            CustomLog.d(TAG, "GalnefenOpenSDK::clearSpeakerSubscribeStrems() 清理发言者的发布信息, 自己不是发言者，不用清理 ");
            return;
        }
        CustomLog.d(TAG, "GalnefenOpenSDK::clearSpeakerSubscribeStrems() 清理发言者的发布信息 ： " + speaker.getAccountId());

        // Only unpublishes; the stream entries stay in the speaker's map whatever the result.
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
        int operatorType = cmd.getStreamOperatorType();
        CustomLog.d(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishResp() ");
        // Only a failed publish (operator type 1) triggers rollback; unpublish responses and
        // successes only log.
        if (resp_success && operatorType == 1) {
            CustomLog.d(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishResp() 解析到为发布流成功回应");
        } else if (!resp_success && operatorType == 1) {
            CustomLog.w(TAG, "GalnefenOpenSDK::handlePublishOrUnpublishResp() 发布流信息失败，将摄像头、麦克风置为关闭状态");
            mSMSDKControl.closeCamera();
            // The camera is closed and released before the streams are unpublished; a release
            // failure is only logged.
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
                // Status is forced to 2 (closed) and the resource-100 entry removed even when
                // unPublish failed, so local state always ends up closed.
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
                // Same rollback for audio on resource 200; status 2 is set regardless of retAudio.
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
        this.mWhiteBoardView = surfaceView;
        publishWhiteBoardStreamInfo();
        startDraw();
    }

    private void startDraw() {
        CustomLog.d(TAG, "GalnefenOpenSDK::startDraw()");
        // Relies on publishWhiteBoardStreamInfo having just stored the local media-type-3 stream
        // under resource 300, so startWhiteBoardDraw must publish before drawing.
        StreamInfo docStreamInfo = getSpeakerInfoById(mMeetingInfo.accountId).getStreamInfoByMediaType(3);
        mGeoMetryControl.setGraphicManagerActor(6);
        int docStreamId = mSMSDKControl.getFrameWorkStreamID(docStreamInfo.getStreamId());
        // accountId must parse as a decimal int, or Integer.parseInt throws NumberFormatException;
        // the same id keys both addStreamInfo and requestDraw.
        mGeoMetryControl.addStreamInfo(mWhiteBoardView, Integer.parseInt(mMeetingInfo.accountId), docStreamId);
        mGeoMetryControl.requestDraw(Integer.parseInt(mMeetingInfo.accountId));
        // 画线，颜色为红色 (0xFFFF0000)
        mGeoMetryControl.operateSelect(1, -65536, 7);
    }

    /**
     * 发布 白板流信息
     */
    private void publishWhiteBoardStreamInfo() {
        CustomLog.d(TAG, "GalnefenOpenSDK::publishWihteBoardStreamInfo() 发布自己作为发言者的白板流信息");
        SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);
        if (speaker == null) {
            CustomLog.e(TAG, "GalnefenOpenSDK::publishWihteBoardStreamInfo() 自己未发言");
        }
        int syncId = speaker.getSyncId();
        StreamInfo docVideoStream = new StreamInfo(-1, 300, syncId, 3, 6);

        JSONArray jsonArray = new JSONArray();
        JSONObject docVideoStreamJson = new JSONObject();

        // 添加视频流信息
        try {

            CustomLog.d(TAG, "mMeetingShowType==MEETING_MODE_VIDEO，添加videoStreamJson");

            docVideoStreamJson.put("resourceId", String.valueOf(300));
            docVideoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(3));

            docVideoStreamJson.put("extraInfo", Cmd.createExtraInfo(syncId, speaker.getVideoResolution()[0],
                    speaker.getVideoResolution()[1], 6));

            jsonArray.put(docVideoStreamJson);
            
            CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());

            // The signalling request goes out before the local whiteboard stream is published; 32
            // marks it as pending only if accepted.
            int result = mMeetingControl.askPublishOrUnPublishStreams(mToken,
                    1, jsonArray);
            if (result != 0) {
                CustomLog.w(TAG, "向 STP 发布流失败 result: " + result);
            } else {
                mMeetingControlOperation = 32;
            }
        } catch (JSONException e) {
            CustomLog.e(TAG, "json 构造出错 : " + e.getMessage());
        }

        // Resource 300 with media type 3 is the whiteboard stream; it is stored on the speaker
        // only for a non-negative id.
        int docStreamId = mSMSDKControl.publishVideo2(8, 300, 3, null);//发布白板流
        if (docStreamId < 0) { // 失败
            CustomLog.e(TAG, "发布白板流失败  streamId： " + docStreamId);
        } else {
            docVideoStream.setStreamId(docStreamId);
            CustomLog.i(TAG, "发布白板流  streamId: " + docStreamId);
            // 把本地的视频流存入StreamsInfo中
            speaker.setMICStatus(1);
            speaker.addStreamInfo(300, docVideoStream);
        }

    }

    // 含有音频
    /**
     * 发布 音频/视频 流信息
     */
    private void publishStremsInfo() {
        CustomLog.e(TAG, "GalnefenOpenSDK::publishStremsInfo() 发布自己作为发言者的流信息");
        SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);
        if (speaker == null) {
            CustomLog.e(TAG, "GalnefenOpenSDK::publishStremsInfo() 自己未发言");
        }
        speaker.setVideoParam(mSMSDKControl.getVideoParam());
        int syncId = speaker.getSyncId();

        //根据会议类型判断是否要发布视频流。
        if (mMeetingShowType == 0) {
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
        // Audio is stored under resource 200 only when the stream id is not negative.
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
            if (mMeetingShowType != 0 && mFirstOpenCamera) {

                CustomLog.d(TAG, "mMeetingShowType==MEETING_MODE_VIDEO，添加videoStreamJson");

                videoStreamJson.put("resourceId", String.valueOf(100));
                videoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(1));

                videoStreamJson.put("extraInfo", Cmd.createExtraInfo(syncId, speaker.getVideoResolution()[0],
                        speaker.getVideoResolution()[1]));

                jsonArray.put(videoStreamJson);
            } else {
                CustomLog.d(TAG, "mMeetingShowType==MEETING_TYPE_AUDIO,不添加videoStreamJson");
            }

            // Audio enters the signalling only for a positive stream id; extraInfo uses -1, -1
            // because audio has no resolution.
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
                // 24 records a pending audio/video publish, and is set only when the request was
                // accepted.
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
        CustomLog.i(TAG, "GalnefenOpenSDK::handleBeGrabed() 处理账户被抢占命令");
        // 通知上层，当前状态被抢占
        handleNotifyListenerListOnNotify(4, null);
    }

    /**
     * 处理异常信令
     */
    private void handleException(Cmd cmd) {
        CustomLog.i(TAG, "GalnefenOpenSDK::handleException() 处理981异常命令");
        // The 981 flag and status 18 are set before listeners are notified (47, then 181) and
        // before the rejoin, so callbacks already see the recovering state.
        mMeetingInfo.isDealWith981 = true;
        mStatus = 18;
        // Any pending control operation is dropped; its timeout response no longer matches a
        // tracked operation.
        mMeetingControlOperation = 0;
        CustomLog.i(TAG, "通知上层出现981，开始重新加入会议");
        // 通知上层，当前状态异常
        handleNotifyListenerListOnNotify(47, cmd);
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

        // Only a pending lock/unlock (operation 7) is settled here. The notified lock state is
        // compared with the intent, and either way the 10 s timeout is cancelled and the operation
        // reset to 0.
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

}
