package cn.obvolor.butelopensdk;

import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.butelopensdk.vo.VideoParameter;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meeting-control facade. Every request method returns 0 on success, -5 before initialization, -3
 * while another request is pending, and -1 when the request cannot be built or sent.
 */
public class GalnefenOpenSDK {

    private final String TAG = getClass().getName();

    private enum InitStatus {
        NULL, INITED,
    }

    public interface GalnefenOpenSDKOperationListener {

        void onOperationSuc(Object object);

        void onOperationFail(Object object);
    }

    private InitStatus mInitStatus;

    private MeetingInfo mMeetingInfo;
    private MeetingControl mMeetingControl;
    private SMSDKControl mSMSDKControl;

    private String mToken;

    /**
     * 0 means no request is pending. A non-zero value is the code of the request in flight (22
     * close mic, 25 open loudspeaker, 26 close loudspeaker), so only one such request runs at a
     * time.
     */
    private int mMeetingControlOperation;

    private List<GalnefenOpenSDKOperationListener> mAskForCloseMicPhoneListenerList;
    private List<GalnefenOpenSDKOperationListener> mAskForOpenLoudspeakerListenerList;
    private List<GalnefenOpenSDKOperationListener> mAskForCloseLoudspeakerListenerList;

    {
        // Every instance starts uninitialized, so the request methods return -5 until the status
        // becomes INITED.
        mInitStatus = InitStatus.NULL;

        mAskForCloseMicPhoneListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
        mAskForOpenLoudspeakerListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
        mAskForCloseLoudspeakerListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    }

    /**
     * Asks the server to stop publishing the local audio stream. Returns -1 if the local account
     * is not among the speakers or the request fails, -2 if the mic status is already 2 (closed),
     * and -3 if another request is pending.
     */
    public int closeMicrophone(GalnefenOpenSDKOperationListener listener) {
        CustomLog.d(TAG, "GalnefenOpenSDK::closeMicrophone 关闭本地麦克风");

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }

        SpeakerInfo speaker = getSpeakerInfoById(mMeetingInfo.accountId);

        if (speaker == null) {
            CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone" + " error! 当前未发言，无法关闭麦克风");
            return -1;
        }

        if (speaker.getMICStatus() == 2) {
            CustomLog.w(TAG, "GalnefenOpenSDK::openMicrophone" + " error! 当前已是关闭状态。");
            return -2;
        }
        // Checked after the local state checks, so an already-closed mic reports -2 even while
        // another request is pending.
        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作...mMeetingControlOperation = "
                    + mMeetingControlOperation);
            return -3;
        }

        // 重新组装json 向服务端取消发布。
        JSONArray jsonArray = new JSONArray();
        JSONObject audeoStreamJson = new JSONObject();
        try {

            // The audio resource id is sent as the string "200", the same default that
            // masterOpenUserLoudSpeaker falls back to.
            audeoStreamJson.put("resourceId", String.valueOf(200));
            audeoStreamJson.put("mediaType", SpeakerInfo.ParseSmMediaTypeToStp(2));
            audeoStreamJson.put("extraInfo", Cmd.createExtraInfo(speaker.getSyncId(), -1, -1));
            jsonArray.put(audeoStreamJson);

            CustomLog.d(TAG, "jsonArray=" + jsonArray.toString());

            int result = mMeetingControl.askPublishOrUnPublishStreams(mToken, 2, jsonArray);
            if (result != 0) {
                CustomLog.w(TAG, "向 STP 取消发布流失败 result: " + result);
                return -1;
            } else {
                // The listener is queued and the operation marked busy only after the request was
                // accepted, so a failed send leaves nothing pending.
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
        // Drops the audio subscriptions of every other speaker and marks the loudspeaker closed.
        // The local account is skipped. A stream whose unsubscribe fails stays in the speaker's
        // map.
        CustomLog.d(TAG, "personJoinMeetingCloseUserLoudSpeaker");

        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {

            SpeakerInfo speaker = (SpeakerInfo) mMeetingInfo.getSpeakers().get(i);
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

            // Resource ids are collected here and removed after the loop, because removing from
            // the map while iterating its entry set would break the iterator.
            ArrayList<Integer> removeStreamIdList = new ArrayList<Integer>();
            while (it.hasNext()) {
                Map.Entry<Integer, StreamInfo> entry = (Map.Entry<Integer, StreamInfo>) it.next();
                int resourceId = (Integer) entry.getKey();
                StreamInfo streamInfo = (StreamInfo) entry.getValue();

                int mediaType = 2;

                CustomLog.i(TAG, "GalnefenOpenSDK::unsubscribeStreams()" + " mediaType=" + mediaType
                        + "streamInfo =" + streamInfo.toString());

                // A speaker with mic status 2 has no audio to drop, but the loudspeaker is still
                // marked closed.
                if (speaker.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不取消订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(2);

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

                        } else {
                            CustomLog.w(TAG, "GalnefenOpenSDK::unsubscribeStreams() 取消订阅流失败." + " mediaType: "
                                    + mediaType + " | streamId: " + streamInfo.getStreamId());

                        }
                    }
                }
            }

            // 清除流信息
            for (int res : removeStreamIdList) {
                // Removed audio resource ids are stored on the speaker so that
                // masterOpenUserLoudSpeaker can resubscribe with the same id. With several ids,
                // the last one wins.
                speaker.setAudioResourceId(res);
                speaker.removeStreamInfo(res);
            }

            CustomLog.d(TAG, "GalnefenOpenSDK::personJoinMeetingCloseUserLoudSpeaker()"
                    + " 清理发言者的订阅信息结束 " + speaker.toString());
        }
    }

    // 主持人关闭发言者扬声器api
    public void masterCloseUserLoudSpeaker() {
        // Same cleanup as personJoinMeetingCloseUserLoudSpeaker, but it also reports the result to
        // listeners. Code 79 means closed and code 80 means an unsubscribe failed.
        CustomLog.d(TAG, "masterCloseUserLoudSpeaker");
        // Only the first outcome in one call is reported. If a failure comes first, later
        // successes send neither 79 nor the loudspeaker-closed request.
        boolean notifyAlert = false;
        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {

            SpeakerInfo speaker = (SpeakerInfo) mMeetingInfo.getSpeakers().get(i);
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
                Map.Entry<Integer, StreamInfo> entry = (Map.Entry<Integer, StreamInfo>) it.next();
                int resourceId = (Integer) entry.getKey();
                StreamInfo streamInfo = (StreamInfo) entry.getValue();

                int mediaType = 2;

                CustomLog.i(TAG, "GalnefenOpenSDK::unsubscribeStreams()" + " mediaType=" + mediaType
                        + "streamInfo =" + streamInfo.toString());

                if (speaker.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不取消订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(2);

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
        // Resubscribes to the audio of every other speaker whose mic status is 1 and marks the
        // loudspeaker open. Code 77 means opened and code 78 means a subscribe failed. Only the
        // first outcome per call is reported.
        boolean notifyAlert = false;
        CustomLog.d(TAG, "masterOpenUserLoudSpeaker");
        for (int i = 0; i < mMeetingInfo.getSpeakers().size(); i++) {

            SpeakerInfo speaker = (SpeakerInfo) mMeetingInfo.getSpeakers().get(i);
            String userId = speaker.getAccountId();
            CustomLog.e(TAG, "userId=" + userId + "mMeetingInfo.accountId="
                    + mMeetingInfo.accountId);
            if (userId.equals(mMeetingInfo.accountId)) {

                CustomLog.d(TAG, "GalnefenOpenSDK::subscribeStreams()"
                        + " 针对自己的流信息，不做处理。");

            } else {

                int syncId = speaker.getSyncId();
                speaker.getmStreamsInfo().entrySet().iterator();

                StreamInfo streamInfo = new StreamInfo();
                int mediaType = 2;

                // 未记录音频资源ID时使用默认值200
                if (speaker.getAudioResourceId() == -1) {
                    speaker.setAudioResourceId(200);
                }
                streamInfo.setResourcesId(speaker.getAudioResourceId());
                // The id is cleared after use, so the next close records a fresh one and the next
                // open without a close falls back to 200.
                speaker.setAudioResourceId(-1);

                streamInfo.setMediaType(mediaType);
                streamInfo.setSyncId(syncId);

                if (speaker.getMICStatus() == 2) {

                    CustomLog.i(TAG, "麦克风为关闭状态,不订阅音频流");
                    mMeetingInfo.setLoudspeakerStatus(1);

                    if (notifyAlert == false) {
                        notifyUserClosedLoudspeaker();

                        handleNotifyListenerListOnNotify(77, null);
                        notifyAlert = true;

                    }

                } else if (speaker.getMICStatus() == 1) {

                    // 发起音频订阅
                    int streamId = mSMSDKControl.subscribe(userId, mediaType,
                            streamInfo.getResourcesId(), syncId);

                    // Only a positive stream id counts as success. Zero or a negative value is
                    // treated as a failed subscribe.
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
        // Returns -2 if the loudspeaker status is already 1 (open). On success it queues the
        // listener and marks operation 25.
        CustomLog.d(TAG, "GalnefenOpenSDK::askForOpenLoudspeaker 申请打开本地扬声器");

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }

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

            mMeetingControlOperation = 25;
            mAskForOpenLoudspeakerListenerList.add(listener);
            // The status is set to open as soon as the request is accepted, before the server
            // answers.
            mMeetingInfo.setLoudspeakerStatus(1);
        }

        return 0;
    }

    // 申请关闭扬声器
    public int askForCloseLoudspeaker(GalnefenOpenSDKOperationListener listener) {
        // Returns -2 if the loudspeaker status is already 2 (closed). On success it queues the
        // listener and marks operation 26.
        CustomLog.d(TAG, "GalnefenOpenSDK::askForCloseLoudspeaker 申请关闭本地扬声器");

        if (mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! 未进行初始化" + " initStatus: " + mInitStatus);
            return -5;
        }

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

            mMeetingControlOperation = 26;
            mAskForCloseLoudspeakerListenerList.add(listener);
            // The status is set to closed as soon as the request is accepted, before the server
            // answers.
            mMeetingInfo.setLoudspeakerStatus(2);
        }

        return 0;
    }

    // 通知自已已经打开扬声器
    public void notifyUserOpenedLoudspeaker() {
        // Sends the open request only to update how other terminals show this user. It ignores the
        // result, skips the init and pending-request checks, and does not change
        // mMeetingControlOperation.
        CustomLog.d(TAG,
                "GalnefenOpenSDK::notifyUserOpenedLoudspeaker 通过请求打开扬声器来改变自己在其他终端显示的扬声器状态");

        mMeetingControl.askForOpenLoudspeaker(mToken);
    }

    // 通知自已已经关闭扬声器
    public void notifyUserClosedLoudspeaker() {
        // Sends the close request only to update how other terminals show this user. It ignores
        // the result, skips the init and pending-request checks, and does not change
        // mMeetingControlOperation.
        CustomLog.d(TAG,
                "GalnefenOpenSDK::notifyUserClosedLoudspeaker 通过请求关闭扬声器来改变自己在其他终端显示的扬声器状态");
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

        // This method works before initialization, so it creates the meeting info itself when none
        // exists yet.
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
        // The media layer's error code is returned unchanged.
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
        // The media layer's error code is returned unchanged.
        int result = mSMSDKControl.setMediaAdaptiveParam(param);

        return result;
    }
}
