package cn.obvolor.butelopensdk;

import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.constconfig.StreamInfo;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalnefenOpenSDK {
    private final String TAG = this.getClass().getName();
    private SMSDKControl mSMSDKControl;
    private MeetingInfo mMeetingInfo;
    private ScreenShareControl mScreenShareControl;

    private boolean mFirstOpenCamera = true;// 首次开启本地摄像头
    private int mMeetingShowType = 1;// 会议类型，音频会议为0

    /**
     * Forwards a loudspeaker state change for the current meeting to listeners: type 1 as notify
     * 73 and type 2 as notify 74. Other types, and notices for another meeting id, are ignored.
     */
    private void handleServerNoticeUserChangeLoudspeakerState(Cmd cmd) {

        int meetingId = cmd.getMeetingId();// 当前会议ID
        String accountId = cmd.getAccountId();// 账户ID
        String userName = cmd.getUserName();// 账户名称

        CustomLog.i(TAG, "handleServerNoticeUserChangeLoudspeakerState() 服务器通知用户更改媒体状态。 " + "meetingId: " + meetingId + " | accountId: "
                + accountId + " | userName" + userName);

        // A notice for a meeting other than the current one is logged and dropped.
        if (meetingId != mMeetingInfo.meetingId) {
            CustomLog.e(TAG, "handleServerNoticeUserChangeLoudspeakerState() error! 会议id不一致，当前会议：" + mMeetingInfo.meetingId);
            return;
        }

        if (cmd.getType() == 1) {
            handleNotifyListenerListOnNotify(73, cmd);
        } else if (cmd.getType() == 2) {
            handleNotifyListenerListOnNotify(74, cmd);
        }
    }

    /**
     * Reconciles the local speaker list and their stream subscriptions with the speakers array of
     * a server notice. Speakers and streams are matched by account id and resource id, and a
     * stream's version by syncId. Returns true when a speaker is added or removed, a screen share
     * status changes, or a stream is added or resubscribed. Removing a stream, changing capture
     * parameters or changing camera or microphone status alone leaves it false.
     */
    private boolean updateSpeakerInfo(Cmd cmd) {

        CustomLog.i(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 更新发言者信息。 更新前 " + " mCurMeetingInfo.mSpeakerInfoList.size = "
                + mMeetingInfo.getSpeakers().size() + " | " + mMeetingInfo.getSpeakers().toString());
        boolean isChanged = false;
        JSONArray speakersInfoArry = cmd.getSpeakers();

        // Holds every account id listed in this notice. Any current speaker missing from it is
        // removed at the end, so a null or empty speakers array removes all speakers.
        ArrayList<String> mCurSpeakerList = new ArrayList<String>();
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
                    int speakerType = speaker.optInt("speakerType");

                    // The id is recorded before any later step can fail, so a speaker whose entry
                    // throws JSONException is still kept.
                    mCurSpeakerList.add(strAccountId);

                    SpeakerInfo mCurSpeakerInfo = getSpeakerInfoById(strAccountId);
                    // 0: 新增发言者，1: 已存在的发言者
                    int changedCode;

                    // A null result means the speaker is new: it is added to the meeting and then
                    // every one of its streams is subscribed as new (changedCode 0).
                    if (mCurSpeakerInfo == null) {

                        isChanged = true;
                        CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 新增发言者: " + strAccountId);

                        mCurSpeakerInfo = new SpeakerInfo("", "");
                        mCurSpeakerInfo.setAccountId(strAccountId);
                        mCurSpeakerInfo.setAccountName(strAccountName);
                        mCurSpeakerInfo.setSpeakerType(speakerType);
                        mCurSpeakerInfo.setScreenShareInfo(screenStatus);
                        mMeetingInfo.addSpeaker(mCurSpeakerInfo);

                        // A newly added own speaker publishes its local streams and skips
                        // subscription; own streams are never subscribed here.
                        if (strAccountId.equalsIgnoreCase(mMeetingInfo.accountId)) {
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 新增发言者是自己，需要发布自己音视频流");
                            publishStremsInfo();
                            continue;
                        } else {
                            changedCode = 0;
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 新增发言者不是自己，稍后解析流进行流订阅");
                        }
                    }

                    else {

                        CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 发言者已存在，稍后对比流信息是否有变更: " + strAccountId);

                        if (strAccountId.equalsIgnoreCase(mMeetingInfo.accountId)) {

                            // For the own account the local screen share state wins over a server
                            // report of connected (1) when it is locally disconnected (2); that
                            // case is skipped without further change.
                            if (mCurSpeakerInfo.getScreenShareStatus() == 2 && screenStatus == 1) {

                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 本地为屏幕分享断开状态，stp告知为连接状态，依然认为是断开");
                                continue;

                            } else if (mCurSpeakerInfo.getScreenShareStatus() == 1 && screenStatus == 2) {

                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 本地为屏幕分享连接状态，stp告知为断开状态，以stp状态为准");
                                mCurSpeakerInfo.setScreenShareInfo(screenStatus);
                                mScreenShareControl.forceStopSharing(1, "stp服务器告知断开");

                                mSMSDKControl.unPublish(mCurSpeakerInfo.getStreamIdByResource(300));
                                mCurSpeakerInfo.removeStreamInfo(300);
                                mCurSpeakerInfo.removeStreamInfo(350);

                            }
                            // An existing own speaker never reaches stream parsing; its streams
                            // are not compared or subscribed here.
                            continue;
                        } else {
                            changedCode = 1;

                            // Only a screen share status change marks an existing speaker as
                            // changed at this stage; stream changes are checked later.
                            if (screenStatus != mCurSpeakerInfo.getScreenShareStatus()) {
                                mCurSpeakerInfo.setScreenShareInfo(screenStatus);
                                isChanged = true;
                            }
                        }
                    }

                    JSONArray streams = speaker.optJSONArray("streams");
                    if (streams != null) {

                        int curCamStatus = mCurSpeakerInfo.getCamStatus();
                        int curMICStatus = mCurSpeakerInfo.getMICStatus();

                        // 关闭标记
                        mCurSpeakerInfo.setCamStatus(2);
                        mCurSpeakerInfo.setMICStatus(2);

                        // These flags stay set for the rest of this speaker's streams once any
                        // stream changes its parameters.
                        boolean flag_videoParam_update = false;
                        boolean flag_docVideoParam_update = false;
                        ArrayList<Integer> mSpeakerExistStreamList = new ArrayList<Integer>();

                        // ---------------------解析流，并新增订阅
                        int i1 = 0;
                        while (i1 < streams.length()) {
                            JSONObject obj2 = streams.getJSONObject(i1);

                            int id = obj2.optInt("resourceId");// 当前发言者resource
                            // id

                            cmd.setExtraInfo(obj2.optString("extraInfo"));
                            int syncId = Cmd.getSyncId(cmd.getExtraInfo());// 当前发言者流version
                            int mediatype = SpeakerInfo.ParseStpMediaTypeToSM(obj2.optInt("mediaType"));// 当前发言者流类型

                            mSpeakerExistStreamList.add(id);
                            if (mediatype == 1) {
                                CustomLog.d(TAG, "解析到视频流的发布信息,将摄像头置为打开状态");

                                if (mMeetingShowType == 0) {
                                    // 音频会议
                                    CustomLog.d(TAG, "updateSpeakerInfo,mMeetingShowType==MEETING_TYPE_AUDIO,将摄像头置为关闭状态");
                                    mCurSpeakerInfo.setCamStatus(2);
                                } else {
                                    // For the own account, camera status becomes open only while
                                    // mFirstOpenCamera is true; this method never changes that
                                    // flag.
                                    if (mCurSpeakerInfo.getAccountId().equals(mMeetingInfo.accountId)
                                            && !mFirstOpenCamera) {
                                        // 如果这个发言者的accountId是自己并且这只有是首次进入会议时才需要开启发布。
                                        CustomLog.d(TAG, "updateSpeakerInfo,mFirstOpenCamera==false,将摄像头置为关闭状态");
                                        mCurSpeakerInfo.setCamStatus(2);
                                    } else {
                                        mCurSpeakerInfo.setCamStatus(1);
                                    }

                                }

                                if (!mCurSpeakerInfo.getVideoParam().isParamEqual(Cmd.getVideoParam(cmd.getExtraInfo()))) {
                                    CustomLog.d(TAG, "视频采集参数发生改变，需要更新");
                                    // 解析宽、高、码率、帧率
                                    mCurSpeakerInfo.setVideoParam(Cmd.getVideoParam(cmd.getExtraInfo()));
                                    flag_videoParam_update = true;
                                }
                            } else if (mediatype == 2) {
                                CustomLog.d(TAG, "解析到音频流的发布信息,将麦克风置为打开状态");

                                mCurSpeakerInfo.setMICStatus(1);
                            } else if (mediatype == 3) {
                                CustomLog.d(TAG, "解析到文档视频流的发布信息");

                                if (!mCurSpeakerInfo.getDocVideoParam().isParamEqual(Cmd.getVideoParam(cmd.getExtraInfo()))) {
                                    CustomLog.d(TAG, "文档视频采集参数发生改变，需要更新");
                                    // 解析宽、高、码率、帧率
                                    mCurSpeakerInfo.setDocVideoParam(Cmd.getVideoParam(cmd.getExtraInfo()));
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

                                    // In an audio meeting (mMeetingShowType 0) video is not
                                    // subscribed, and streamId stays 0.
                                    if ((mediatype == 1) && (this.mMeetingShowType == 0)) {
                                        CustomLog.d(TAG, "updateSpeakerInfo,是音频会议,不订阅视频流");
                                    } else {
                                        streamId = mSMSDKControl.subscribe(strAccountId, mediatype, id, syncId);
                                    }
                                    if (streamId > 0) {
                                        CustomLog.d(TAG, "新增发言者，流订阅成功," + "mediaType:" + mediatype + " streamId: " + streamId);

                                        // The subscription is kept but paused while the speaker's
                                        // video display is off (status 2).
                                        if ((mediatype == 1) && (mCurSpeakerInfo.getVideoStatus() == 2)) {
                                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo()，视频画面关闭状态，暂停订阅");
                                            pauseSubscribe(strAccountId, 1);
                                        }

                                    } else {
                                        CustomLog.e(TAG, "新增发言者，流订阅失败," + "mediaType: " + mediatype + " streamId: " + streamId);
                                    }

                                    // The stream is stored even when streamId is 0 or negative, so
                                    // later notices find it by resource id and compare syncId
                                    // instead of treating it as new.
                                    stream.setStreamId(streamId);
                                    mCurSpeakerInfo.addStreamInfo(id, stream);
                                    break;
                                }

                                case 1:// 比较是否有变更
                                {
                                    StreamInfo curStreamInfo = mCurSpeakerInfo.getStreamInfo(id);

                                    // A resource id not yet known for an existing speaker is added
                                    // as a new stream and subscribed.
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
                                                if (mCurSpeakerInfo.getVideoStatus() == 2) {
                                                    CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo()，视频画面关闭状态，暂停订阅");
                                                    pauseSubscribe(strAccountId, 1);
                                                }
                                            }

                                            thisStreamInfo.setStreamId(streamId);

                                        }
                                        mCurSpeakerInfo.addStreamInfo(id, thisStreamInfo);
                                        isChanged = true;
                                        break;
                                    }
                                    // The same resource id and syncId keep the existing
                                    // subscription; only a changed capture parameter triggers
                                    // notify 64.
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
                                    // Any change in resource id or syncId means a full
                                    // resubscribe: the old stream is unsubscribed with its old id
                                    // before the new id is stored.
                                    mSMSDKControl.unSucscribe(curStreamInfo.getStreamId());
                                    // 如果resourceid发生变化则硬重订阅
                                    curStreamInfo.setResourcesId(id);
                                    curStreamInfo.setSyncId(syncId);

                                    int streamId = mSMSDKControl.subscribe(strAccountId, mediatype, id, syncId);

                                    if (streamId > 0) {
                                        CustomLog.d(TAG, "订阅成功");
                                        if (mCurSpeakerInfo.getVideoStatus() == 2) {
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

                            i1++;
                        }

                        // ------------对已订阅流进行筛选-----------------

                        mCurSpeakerInfo.getmStreamsInfo();
                        // Stale resource ids are collected first and removed in a second loop, so
                        // the map is not changed while it is being iterated.
                        Iterator<Map.Entry<Integer, StreamInfo>> it = mCurSpeakerInfo.getmStreamsInfo().entrySet().iterator();

                        ArrayList<Integer> removeIds = new ArrayList<Integer>();
                        while (it.hasNext()) {
                            Map.Entry<Integer, StreamInfo> entry = it.next();
                            int key = entry.getKey();

                            boolean flag = false;
                            for (int resourceId : mSpeakerExistStreamList) {
                                if (resourceId == key) {
                                    flag = true;
                                    break;
                                }
                            }

                            if (flag == false) {
                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo " + "有流被清除 ： " + key);
                                removeIds.add(key);
                            }
                        }

                        for (int removeRedId : removeIds) {
                            // The stream id and media type are read before removeStreamInfo,
                            // because both lookups need the entry to still exist.
                            mSMSDKControl.unSucscribe(mCurSpeakerInfo.getStreamIdByResource(removeRedId));

                            if (mCurSpeakerInfo.getStreamInfo(removeRedId).getMediaType() == 1) {
                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 取消发布视频流，将摄像头置为关闭状态");
                                mCurSpeakerInfo.setCamStatus(2);
                            } else if (mCurSpeakerInfo.getStreamInfo(removeRedId).getMediaType() == 2) {
                                CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 取消发布音频流，将麦克风置为关闭状态");
                                mCurSpeakerInfo.setMICStatus(2);
                            }
                            mCurSpeakerInfo.removeStreamInfo(removeRedId);
                            // Listeners are notified once for every stream removed.
                            handleNotifyListenerListOnNotify(63, cmd);
                        }

                        if (curCamStatus != mCurSpeakerInfo.getCamStatus())
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo 该发言者摄像头状态发生变化");

                        if (curMICStatus != mCurSpeakerInfo.getMICStatus())
                            CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo 该发言者麦克风状态发生变化");

                    } else {
                        CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 该发言者无流信息，清除流 ");
                        // With no streams array, the speaker keeps its place in the list but all
                        // its subscriptions are cleared.
                        clearSpeakerSubscribeStrems(mCurSpeakerInfo);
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
            SpeakerInfo mCurSpeaker = this.getSpeakers().get(i);
            boolean bIsExist = false;
            for (int j = 0; j < mCurSpeakerList.size(); j++) {
                if (mCurSpeaker.getAccountId().equalsIgnoreCase(mCurSpeakerList.get(j))) {
                    bIsExist = true;
                    break;
                }
            }

            if (!bIsExist) {
                // A removed own speaker stops publishing; any other removed speaker has its
                // subscriptions cleared. Either way it is then dropped from mMeetingInfo.
                if (mCurSpeaker.getAccountId().equalsIgnoreCase(mMeetingInfo.accountId)) {
                    CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 解析出自己被取消发言");
                    clearSpeakerPublishStreams();
                } else {
                    CustomLog.d(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 解析出有发言者被取消发言: " + mCurSpeaker.getAccountId());
                    clearSpeakerSubscribeStrems(mCurSpeaker);
                }

                this.mMeetingInfo.removeSpeaker(mCurSpeaker.getAccountId());

                isChanged = true;
            }
        }

        CustomLog.i(TAG, "GalnefenOpenSDK::updateSpeakerInfo() 更新发言者信息。 更新后 mCurMeetingInfo.mSpeakerInfoList.size="
                + mMeetingInfo.getSpeakers().size() + mMeetingInfo.getSpeakers().toString());

        return isChanged;
    }

}
