/*
 * Tracks a single one-to-one call at a time and turns each outcome (cancel, refusal with or
 * without a quick reply, timeout, normal or failed hang-up, or a switch to a multi-party meeting)
 * into a stored chat notice through NoticesDao. It also posts the system notifications for
 * dialing, incoming, missed and ongoing calls. The caller side fills the shared fields in
 * makeCall, and the callee side fills them in p2PMessageReveice. A successful build starts a
 * one-second timer that refreshes the ongoing-call notification. Each end-of-call path stops the
 * call session, writes its notice and then calls eraseAccountCache so the fields start empty for
 * the next call.
 */
package cn.obvolor.meeting.im.agent;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import cn.obvolor.log.CustomLog;
import cn.obvolor.meeting.AccountManager;
import cn.obvolor.meeting.MedicalApplication;
import cn.obvolor.meeting.R;
import cn.obvolor.meeting.config.SettingData;
import cn.obvolor.meeting.contacts.contact.interfaces.Contact;
import cn.obvolor.meeting.contacts.contact.manager.ContactManager;
import cn.obvolor.meeting.im.bean.GalnefenMeetingExInfo;
import cn.obvolor.meeting.im.bean.CallerUserInfo;
import cn.obvolor.meeting.im.bean.ContactFriendBean;
import cn.obvolor.meeting.im.bean.ShowNameUtil;
import cn.obvolor.meeting.im.dao.MedicalDaoImpl;
import cn.obvolor.meeting.im.dao.NoticesDao;
import cn.obvolor.meeting.im.fileTask.FileTaskManager;
import cn.obvolor.meeting.im.work.MessageReceiveAsyncTask;
import cn.obvolor.meeting.meeting.meetingManage.MedicalMeetingManage;
import cn.obvolor.meeting.util.NotificationUtil;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose fields hold the current call, so every public method reads or
 * clears state that earlier calls left behind. Methods must run in call order: set-up first,
 * notices next, erase last.
 */
public class IMCommunicateManager {
    private final String TAG = IMCommunicateManager.class.getSimpleName();

    public static final int TYPE_ERROR_EVENT = 493;
    public static final int TYPE_MEETING_AUDIO = 0;
    public static final int TYPE_MEETING_AUDIO_CALL = 2;
    public static final int TYPE_MEETING_VIDEO = 1;
    public static final int TYPE_MEETING_VIDEO_CALL = 3;
    /**
     * communicationType is compared against these two values: 2 maps to notice type 32 and 3 to
     * notice type 33, and any other value leaves the notice type at 0.
     */
    public static final int TYPE_VOICE_COMMUNICATE = 2;
    public static final int TYPE_VIDEO_COMMUNICATE = 3;

    /**
     * Selects the branch in sendMeetingMsg: 1 writes an outgoing meeting notice from the local
     * account, 2 writes an incoming one from senderNube.
     */
    private final int INSERT_SEND_MSG = 1;
    private final int INSERT_RECV_MSG = 2;

    /**通话结束原因代码：正常挂断*/
    private final int TYPE_HANG_UP_NORMAL = 490;
    /**通话结束原因代码：通话异常结束*/
    private final int TYPE_HANG_UP_EXCEPTION = 491;
    /**通话结束原因代码：呼叫超时*/
    private final int TYPE_HANG_UP_TIMEOUT = 492;

    /**拒绝通话原因代码：拒绝呼叫*/
    private final int TYPE_REFUSE_COMMUNICATE = 485;
    /**拒绝通话原因代码：对方已在通话中拒绝呼叫*/
    private final int TYPE_REFUSE_IN_THE_LINE = 182;
    /**拒绝原因代码：对端忙*/
    private final int TYPE_REFUSE_BUSY = 486;
    /**拒绝原因代码：手机快捷短信，稍后回复*/
    private final int TYPE_REFUSE_QUICK_NEWS_1 = 487;
    /**拒绝原因代码：手机快捷短信，会议中*/
    private final int TYPE_REFUSE_QUICK_NEWS_2 = 488;
    /**拒绝原因代码：手机快捷短信，驾驶中*/
    private final int TYPE_REFUSE_QUICK_NEWS_3 = 489;
        
    /**
     * Set by makeCall or onBuildCallSuccess and reset to 0 by eraseAccountCache; it picks the
     * notice type and the meeting type written into meeting notices.
     */
    private int communicationType;
    private String calleeNube;
    /**
     * Kept as a string but parsed as a long in insertOnRefuseCallMsg, so it must hold digits
     * whenever that path runs.
     */
    private String sendTime;
    private String msgID;
    private String targetCallAccountNum;
    private String senderNube;
    private Context mContext;
    private TimerTask timerTask;
    /**
     * Incremented once per tick of the one-second timer and formatted by getStringTime as elapsed
     * seconds; only eraseAccountCache resets it.
     */
    private int tenMSecs = 0;
    /**
     * Static and read on the Timer thread: while true, each tick cancels all notifications instead
     * of posting the ongoing-call one.
     */
    private static boolean pauseSendNotify; // 是否停止发送通知标志位
     private final NoticesDao noticeDao;
     private static IMCommunicateManager mInstance;
    private final MedicalMeetingManage medicalMeetingManager;
    private String meetingID;
    /**
     * Set by onOthersJoinCallSession; while true, a normal or failed hang-up writes a meeting
     * notice instead of a call-duration notice.
     */
    private boolean hasChangeToMeeting; // 是否加入会议
    /** 主叫/被叫方信息 */
    private CallerUserInfo callerUserInfo;
    /**
     * 是否为主叫方
     * 
     */
    private boolean isCallerParty;
    
    /**
     * Private so that getInstance is the only way in; it passes the application context, which
     * lives as long as the singleton.
     */
    private IMCommunicateManager(Context context) {
        mContext = context;
        noticeDao = new NoticesDao(context);
        medicalMeetingManager = MedicalMeetingManage.getInstance();
    }
    
    /**
     * Synchronized lazy creation, so concurrent first calls still produce exactly one instance.
     */
    public static synchronized IMCommunicateManager getInstance() {
        if (mInstance == null) {
            mInstance = new IMCommunicateManager(MedicalApplication.shareInstance());
        }
        return mInstance;
    }
    
    /** 
     * 取消通话
     * 主叫方在振铃过程中取消通话
     * 
     */
    public void cancelCall() {
        // Caller-side cancel while ringing; it relies on calleeNube and communicationType from
        // makeCall, so it must run before any erase.
        CustomLog.i(TAG, "cancelCall()");
        medicalMeetingManager.stopCallSession();
        int msgType = 0;
        if (communicationType == TYPE_VOICE_COMMUNICATE) {
            msgType = 32;
        } else if (communicationType == TYPE_VIDEO_COMMUNICATE) {
            msgType = 33;
        }
        // Stores an outgoing notice from the local account to the callee; an empty uuid means the
        // insert failed, which is only logged.
        String uuid = noticeDao.createSendFileNotice(AccountManager.getInstance(mContext).getNube(),
                calleeNube, null, "", msgType,
                mContext.getString(R.string.have_canceled), "", null);
        if (TextUtils.isEmpty(uuid)) {
            CustomLog.e(TAG, "发送消息插入失败");
        }
        // Clears every per-call field so the next call starts from empty values.
        eraseAccountCache();
    }

    /**
     * 取消通话
     * 被叫方在振铃过程中对方取消通话
     * 
     * @param sender 发送方帐号
     * @param communicationType 通信类型
     */
    public void onCancelCall(String sender,int communicationType) {
        CustomLog.i(TAG, "onCancelCall() | sender = " + sender);
        medicalMeetingManager.stopCallSession();
        // The missed-call notification is posted only when appOnTheDesk reports the app hidden,
        // the screen off or the screen locked.
        if(appOnTheDesk()){
            onSendCancelCallNotification(communicationType);
        }
        int msgType = 0;
        if (communicationType == TYPE_VOICE_COMMUNICATE) {
            msgType = 32;
        } else if (communicationType == TYPE_VIDEO_COMMUNICATE) {
            msgType = 33;
        }
        // Uses the msgID and sendTime saved by p2PMessageReveice, so the incoming notice carries
        // the original call message's ID and time.
        String uuid=noticeDao.createReceiveMsgNotice(msgID, sender, AccountManager.getInstance(mContext).getNube(),
                createRecTxtMsgBody(mContext.getString(R.string.others_have_canceled), false),
                msgType, mContext.getString(R.string.phone_msg_title), "",
                sendTime, "", "");
        if (TextUtils.isEmpty(uuid)) {
            CustomLog.e(TAG, "接收消息插入失败");
        }
        eraseAccountCache();
    }
    
    /** 
     * 拒绝通话
     * @param refuseCode
     *            拒绝原因代码
     * 
     */
    public void refuseCall(int refuseCode) {
        CustomLog.i(TAG, "refuseCall() | refuseCode = " + refuseCode);
        medicalMeetingManager.stopCallSession();
        int msgType = 0;
        if (communicationType == TYPE_VOICE_COMMUNICATE) {
            msgType = 32;
        } else if (communicationType == TYPE_VIDEO_COMMUNICATE) {
            msgType = 33;
        }
        String quickNews = "";
        switch (refuseCode) {
            case TYPE_REFUSE_COMMUNICATE:
                insertRefuseCallMsg(msgType);
                break;
            case TYPE_REFUSE_QUICK_NEWS_1:
                quickNews = mContext.getString(R.string.now_busy_please_call_me_later);
                insertRefuseQuickNewsMsg(msgType, quickNews);
                break;
            case TYPE_REFUSE_QUICK_NEWS_2:
                quickNews = mContext.getString(R.string.now_meeting_reply_you_later);
                insertRefuseQuickNewsMsg(msgType, quickNews);
                break;
            case TYPE_REFUSE_QUICK_NEWS_3:
                quickNews = mContext.getString(R.string.now_driving_reply_you_later);
                insertRefuseQuickNewsMsg(msgType, quickNews);
                break;
            default:
                break;
        } 
    }

    /**
     * 插入拒绝快捷短信消息
     * @param msgType 消息类型
     * @param quickNews 快捷短信内容
     */
    private void insertRefuseQuickNewsMsg(int msgType, String quickNews){
        // Stores the quick reply as an incoming type-8 notice from targetCallAccountNum. It must
        // run before insertRefuseCallMsg, whose erase empties msgID and sendTime.
        String uuid = noticeDao.createReceiveMsgNotice(msgID, targetCallAccountNum, AccountManager
                .getInstance(mContext).getNube(), createRecTxtMsgBody(quickNews,false), 8,
                mContext.getString(R.string.phone_msg_title), "", sendTime, "", "");
        if(TextUtils.isEmpty(uuid)){
            CustomLog.e(TAG, "接收消息插入失败");
        }
        insertRefuseCallMsg(msgType);
    }
    
    /**
     * 插入拒绝消息
     * @param msgType 消息类型
     */
    private void insertRefuseCallMsg(int msgType){
        // Outgoing notice addressed to calleeNube with the refused text and the type chosen by the
        // caller.
        String uuid = noticeDao.createSendFileNotice(AccountManager.getInstance(mContext).getNube(),
                calleeNube, null, "", msgType,
                mContext.getString(R.string.others_have_refused), "", null);
        if (TextUtils.isEmpty(uuid)) {
            CustomLog.e(TAG, "发送消息插入失败");
        }
        // Erasing here means both refuseCall branches that write notices also reset the call
        // state.
        eraseAccountCache();
    }

    /**
     * 拒绝通话
     * <p>主叫方在振铃过程中，被叫方拒绝，会接收到onRefuseCall消息</p>
     * 
     * @param refuseCode
     *            拒绝原因代码
     */
    public void onRefuseCall(int refuseCode, String sender, int communicationType) {
        // Caller-side handling of the callee's refusal; sender is the callee and communicationType
        // comes from the event, not from the field.
        CustomLog.i(TAG, "onRefuseCall()  | refuseCode | " + refuseCode  + " | sender = " + sender);
        medicalMeetingManager.stopCallSession();
        int msgType = 0;
        if (communicationType == TYPE_VOICE_COMMUNICATE) {
            msgType = 32;
        } else if (communicationType == TYPE_VIDEO_COMMUNICATE) {
            msgType = 33;
        }
        String quickNews = "";
        switch (refuseCode) {
            case TYPE_REFUSE_COMMUNICATE:
                insertOnRefuseCallMsg(msgType, sender);
                break;
            case TYPE_REFUSE_QUICK_NEWS_1:
                quickNews = mContext.getString(R.string.now_busy_please_call_me_later);
                insertOnRefuseQuickNewsMsg(msgType, quickNews, sender);
                break;
            case TYPE_REFUSE_QUICK_NEWS_2:
                quickNews = mContext.getString(R.string.now_meeting_reply_you_later);
                insertOnRefuseQuickNewsMsg(msgType, quickNews, sender);
                break;
            case TYPE_REFUSE_QUICK_NEWS_3:
                quickNews = mContext.getString(R.string.now_driving_reply_you_later);
                insertOnRefuseQuickNewsMsg(msgType, quickNews, sender);
                break;
            default:
                break;
        }
    }

    /**
     * 插入被拒绝快捷短信消息
     * @param msgType 消息类型
     * @param quickNewsContent 快捷短信内容
     * @param sender 发送方
     */
    private void insertOnRefuseQuickNewsMsg( int msgType, String quickNewsContent, String sender) {
        CustomLog.i(TAG, "insertOnRefuseQuickNewsMsg() | sender = " + sender);
        // The callee's quick reply is stored as an outgoing type-8 phone notice from the local
        // account to sender, stamped with sendTime.
        String uuid = noticeDao.createSendPhoneNotice(AccountManager.getInstance(mContext)
                .getNube(), sender, null, "", 8, quickNewsContent, "", sendTime, null);
        if (TextUtils.isEmpty(uuid)) {
            CustomLog.e(TAG, "发送消息插入失败");
        }
        insertOnRefuseCallMsg(msgType, sender);
    }

    /**
     * 插入被拒绝消息
     * @param msgType 消息类型
     * @param sender 发送方
     */
    private void insertOnRefuseCallMsg(int msgType, String sender) {
        CustomLog.i(TAG, "insertOnRefuseCallMsg() | targetCallAccountNum = " + targetCallAccountNum + " | sendTime = " + sendTime);
        // The refusal notice is stamped one unit after sendTime, for example "1000" becomes 1001,
        // so it follows the quick-reply notice stamped 1000. An empty or non-numeric sendTime
        // makes Long.parseLong throw NumberFormatException.
        long sendTimeL = Long.parseLong(sendTime)+1;
        String uuid = noticeDao.createReceiveMsgNotice(msgID, sender, AccountManager
                .getInstance(mContext).getNube(), createRecTxtMsgBody(mContext.getString(R.string.have_refused), false),
                msgType, mContext.getString(R.string.phone_msg_title), "",
                String.valueOf(sendTimeL), "", "");
        if (TextUtils.isEmpty(uuid)) {
            CustomLog.e(TAG, "接收消息插入失败");
        }
    }

    /**
     * 挂断通话
     * 
     * @param hungUpReasonCode
     *            通话结束原因代码
     * @param totalCommunicateTime
     *            通话时长
     */
    public void hangUpCall(int hungUpReasonCode, long totalCommunicateTime) {
        // Local hang-up: code 492 stores a no-response notice. Codes 490 and 491 store either a
        // duration notice or, after a third party joined, a meeting notice. Any other code stores
        // nothing, and the state is erased in every case.
        CustomLog.i(TAG, "hangUpCall() | hangUpCode = " + hungUpReasonCode + " | totalCommunicateTime" + totalCommunicateTime);
        medicalMeetingManager.stopCallSession();
        // Cancels the one-second task so no further ongoing-call notifications are posted after
        // the call ends.
        stopNotifyMsg();
        int msgType = 0;
        if(communicationType == TYPE_VOICE_COMMUNICATE){
            msgType = 32;
        } else if(communicationType == TYPE_VIDEO_COMMUNICATE){
            msgType = 33;
        }
        String uuid = "";
        if (hungUpReasonCode == TYPE_HANG_UP_TIMEOUT ) {
            uuid = noticeDao.createSendFileNotice(AccountManager.getInstance(mContext).getNube(),
                    calleeNube, null, "", msgType, mContext.getString(R.string.others_have_not_response), "", null);
        } else if(hungUpReasonCode == TYPE_HANG_UP_NORMAL || hungUpReasonCode == TYPE_HANG_UP_EXCEPTION) {
            if(hasChangeToMeeting){
                CustomLog.i(TAG, "第三方加入通话时，meetingID = " + meetingID);
                sendMeetingMsg(INSERT_SEND_MSG, meetingID);
            }else{
                uuid = noticeDao.createSendFileNotice(AccountManager.getInstance(mContext).getNube(),
                        calleeNube, null, "", msgType,
                        mContext.getString(R.string.communicate_time) + " " + getStringTime((int) totalCommunicateTime), "", null);
            }

        }
        if(TextUtils.isEmpty(uuid)){
            CustomLog.e(TAG, "主叫方消息插入失败");
        }
        eraseAccountCache();
    }

    /**
     * 停止消息通知发送
     */
    private void stopNotifyMsg(){
        stopTimeRecord();
    }

    /**
     * 主叫通话时候发送消息
     * 
     * @param hungUpReasonCode
     *            通话结束原因代码
     * @param totalCommunicateTime
     *            通话时长
     */
    public void onHangUpCall(int hungUpReasonCode, long totalCommunicateTime,String sender, int communicationType) {
        // Hang-up handling that is tied to a remote sender: notices are written as received from
        // sender using the stored msgID and sendTime. The notice type follows the
        // communicationType argument.
        CustomLog.i(TAG, "onHangUpCall() | hangUpCode = " + hungUpReasonCode + " | totalCommunicateTime" + totalCommunicateTime + " | sender = " + sender);
        medicalMeetingManager.stopCallSession();
        int msgType = 0;
        stopNotifyMsg();
        if(communicationType == TYPE_VOICE_COMMUNICATE){
            msgType = 32;
        } else if(communicationType == TYPE_VIDEO_COMMUNICATE){
            msgType = 33;
        }
        String uuid = "";
        if (hungUpReasonCode == TYPE_HANG_UP_TIMEOUT) {
            // Timeout produces a highlighted (redTxtColor true) incoming notice and, when the app
            // is not in front, a missed-call notification.
            uuid = noticeDao.createReceiveMsgNotice(msgID, sender, AccountManager.getInstance(mContext).getNube(),
                    createRecTxtMsgBody(mContext.getString(R.string.not_response_click_to_anwser), true), msgType,
                    mContext.getString(R.string.phone_msg_title), "", sendTime, "", "");
            if(appOnTheDesk()){
                onSendCancelCallNotification(communicationType);
            }
        } else if(hungUpReasonCode == TYPE_HANG_UP_NORMAL
                || hungUpReasonCode == TYPE_HANG_UP_EXCEPTION) {
            CustomLog.i(TAG, "hasChangeToMeeting = " + hasChangeToMeeting);

            if(hasChangeToMeeting){
                // After a third party joined, the incoming side records a meeting notice from
                // senderNube instead of the call duration.
                sendMeetingMsg(INSERT_RECV_MSG, meetingID);
            }else{
                uuid = noticeDao.createReceiveMsgNotice(msgID, sender, AccountManager.getInstance(mContext).getNube(),
                        createRecTxtMsgBody(mContext.getString(R.string.communicate_time)+getStringTime((int) totalCommunicateTime), false),
                        msgType, mContext.getString(R.string.phone_msg_title), "", sendTime, "", "");
            }
        }
        if(TextUtils.isEmpty(uuid)){
            CustomLog.e(TAG, "接收消息插入失败");
        }
        eraseAccountCache();
    }

    /**
     * 发送IM消息（非P2P消息）
     * @param target 接收消息接收方
     * @param content 消息主体内容
     * @param offinePushContent 离线发送内容
     */
    public void sendIMMessage(String target,String content,String offinePushContent){
    	CustomLog.i(TAG, "sendIMMessage() | target = " + target + " | content" + content);
        try {
            // Builds a "common" message for one receiver; extJson carries the offline-push heading
            // and version "1.00". A JSONException is only printed, and then nothing is sent.
            FileTaskManager.SCIMBean msg = new FileTaskManager.SCIMBean();
            msg.msgType = "common";
            msg.text = content;
            msg.recvs = new String[] {target};
            JSONObject extendObj = new JSONObject();
            extendObj.put("msgHead",offinePushContent);
            extendObj.put("ver", "1.00");
            msg.extJson = extendObj.toString();
            AppP2PAgentManager.getInstance().sendIMMessage(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收P2P消息
     * 
     * @param senderNube
     *            P2P消息发送方nube号
     * @param content
     *            P2P消息内容
     * @param msgID
     *            消息ID
     * @param currentTime
     *            发送时间
     */
    public int p2PMessageReveice(String senderNube, String content, String msgID,
            String currentTime) {
        // Saves the message ID, time and sender used by later callee-side notices and
        // notifications before passing the content to MedicalMeetingManage, whose result is
        // returned unchanged.
        CustomLog.i(TAG, "p2PMessageReveice() | senderNube = " + senderNube + " | content = " + content + " | msgID = " + msgID + " | sendTime = " + currentTime);
        this.msgID = msgID;
        this.sendTime = currentTime;
        this.senderNube = senderNube;
        // On the callee side the sender becomes the caller and the local account the callee; the
        // caller side keeps what makeCall set.
        if(!isCallerParty){
            CustomLog.i(TAG, "callee set callerUserInfo");
            callerUserInfo = new CallerUserInfo(senderNube, AccountManager.getInstance(mContext).getNube());
        }
        return MedicalMeetingManage.getInstance().p2PMessageReveice(senderNube, content);
    }

    /**
     * 发起1V1呼叫
     * 
     * @param calleeNube 被叫方nube号
     * @param calleeName 被叫方名称
     * @param calleeHeadUrl 被叫方头像URL
     * @param communicationType 通信类型
     * @return
     */
    public int makeCall(String calleeNube, String calleeName,
            String calleeHeadUrl, int communicationType) {
        CustomLog.i(TAG, "makeCall() | calleeNube = " + calleeNube + " | targetCallName = " + calleeName + " | targetCallHeadUrl = " + calleeHeadUrl + " | communicationType" + communicationType);
        // Caller state is recorded before the call starts so later cancel, refuse and hang-up
        // notices can address the callee; calleeNube and targetCallAccountNum get the same number.
        this.calleeNube = calleeNube;
        this.communicationType = communicationType;
        this.targetCallAccountNum = calleeNube;
        isCallerParty = true;
        CustomLog.i(TAG, "caller set callerUserInfo");
        callerUserInfo = new CallerUserInfo(AccountManager.getInstance(mContext).getNube(), this.calleeNube);
        int ret = MedicalMeetingManage.getInstance().makeCall(calleeNube, calleeName, calleeHeadUrl, communicationType);
        return ret;
    }

    /**
     * 创建P2P文本消息内容
     *
     * @param txt
     * @param isRedTxtColor 内容文本是否高亮
     * @return
     */
    private String createRecTxtMsgBody(String txt,Boolean isRedTxtColor) {
        // Wraps the text as a one-element JSON array whose object holds txt and redTxtColor; for
        // example, "Hi" with false yields one object with txt "Hi" and redTxtColor false. Null or
        // empty text, or a JSONException, yields "".
        String recTxtMsgBody = "";
        if (!TextUtils.isEmpty(txt)) {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("txt", txt);
                jsonObj.put("redTxtColor", isRedTxtColor);
                jsonArray.put(jsonObj);
                recTxtMsgBody = jsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            CustomLog.d(TAG, "createRecTxtMsgBody txt is null");
            recTxtMsgBody = "";
        }
        return recTxtMsgBody;
    }

    /**
     * 释放数据
     *
     */
    public void release() {
        // Only clears per-call state; it does not cancel the notification timer.
        eraseAccountCache();
    }

    /**
     *呼叫状态通知
     */
    public void sendCallingNotification() {
        CustomLog.i(TAG, "sendCallingNotification()");
        // Caller-side dialing notification addressed to calleeNube; calleeNube must already be set
        // by makeCall.
        String nickName = getNickName(calleeNube);
        String callingText = mContext.getString(R.string.calling_to) + nickName;
        NotificationUtil.sendCallingNotification(calleeNube,callingText);
    }

    /**
     * 来电状态通知
     */
    public void onSendCallingNotification(int communicateType) {
        CustomLog.i(TAG, "onSendCallingNotification()");
        String callingText = "";
        // Any type other than 2 is treated as video.
        if(communicateType == TYPE_VOICE_COMMUNICATE){
            callingText = getNickName(senderNube) + mContext.getString(R.string.invite_you_to_have_audio_call);
        }else{
            callingText = getNickName(senderNube) + mContext.getString(R.string.invite_you_to_have_video_call);
        }
        NotificationUtil.onSendCallingNotification(senderNube,callingText);
    }
    
    /** 
     *呼叫接听/主动呼叫通知
     */
    public void sendCommunicatingNotification() {
        CustomLog.i(TAG, "sendCommunicatingNotification() | communicationType = " + communicationType );
        // Only clears the pause flag; it posts nothing itself, but a running timer resumes posting
        // on its next tick.
        pauseSendNotify = false;
    }
    
    /**
     * 被动呼叫通知
     * @param communicateType
     */
    public void onSendCommunicatingNotifaction(int communicateType) {
        pauseSendNotify = false;
    }
    
    
    /** 
     * 呼叫状态通知
     */
    public void showCommunicatingNotifaction() {
        CustomLog.i(TAG, "showCommunicatingNotifaction() | communicationType = " + communicationType );
        // The flag is set before the timer starts, so its ticks cancel notifications until
        // sendCommunicatingNotification or onSendCommunicatingNotifaction clears it.
        pauseSendNotify = true;
        sendCommunicationNotify(calleeNube, communicationType, getNickName(calleeNube), getHeadUrl(calleeNube));
    }
    
    /** 
     * 呼叫状态通知
     */
    public void onShowCommunicatingNotifaction(int communicateType) {
        CustomLog.i(TAG, "onShowCommunicatingNotifaction() | communicationType = " + communicateType );
        pauseSendNotify = true;
        sendCommunicationNotify(senderNube, communicateType, getNickName(senderNube), getHeadUrl(senderNube));
    }
    
    /**
     *呼叫取消List发送通知（不显示弹窗）
     */
    private void onSendCancelCallNotification(int communicateType) {
        // Missed-call text is built for senderNube; any type other than 2 is treated as video.
        CustomLog.i(TAG, "onSendCancelCallNotification()");
        String cancelCallText = "";
        if(communicateType == TYPE_VOICE_COMMUNICATE){
            cancelCallText = mContext.getString(R.string.missed_voice_call_from)+getNickName(senderNube);
        }else{
            cancelCallText = mContext.getString(R.string.missed_video_call_from)+getNickName(senderNube);
        }
        NotificationUtil.onSendCancelCallNotification(senderNube,cancelCallText);
    }

    /**
     * 建立通信会话成功
     * @param meetingID
     */
    public void buildCallSuccess(String meetingID) {
        // The meetingID argument is only logged; it is not stored in the meetingID field.
        CustomLog.i(TAG, "buildCallSuccess() | meetingID = " + meetingID);
        showCommunicatingNotifaction();
    }
    
    /** 
     * 第三方加入现有通话
     * @param meetingID
     */
    public void onOthersJoinCallSession(String meetingID) {
        CustomLog.i(TAG, "onOthersJoinCallSession()");
        // Records the meeting to report and sets hasChangeToMeeting so a normal or failed hang-up
        // writes a meeting notice.
        this.meetingID = meetingID;
        hasChangeToMeeting = true;
    }

    /**
     * 发送正在通话的通知
     */
    private void sendCommunicationNotify(final String nube,
            final int communicationType, final String name, final String headUrl) {
        // Starts the per-second timer; if a task is already scheduled, this call schedules nothing
        // new.
        startTimeRecord(nube, communicationType, name, headUrl);
    }

    /**
     * 根据通话类型发送消息
     *
     * @param msgInsertType 插入消息类型，1->发送消息，2->接收消息
     */
    private void sendMeetingMsg(int msgInsertType, String meetingID) {
        CustomLog.i(TAG, "sendMeetingMsg()");
        CustomLog.i(TAG, "msgInsertType = " + msgInsertType + " | meetingID = " + meetingID);
        NoticesDao noticesdao = new NoticesDao(mContext);
        String uuid = "";
        // Outgoing meeting notice: the local account is the inviter, the meeting number is
        // meetingID and the link comes from SettingData. A voice type maps to 0 and a video type
        // to 1, and the GalnefenMeetingExInfo object is passed to the DAO as a type-11 notice
        // addressed to targetCallAccountNum.
        if(msgInsertType == INSERT_SEND_MSG){
                String inviterId = AccountManager.getInstance(mContext)
                        .getNube();
            String inviterName = AccountManager.getInstance(mContext).getName();
                String inviterHeadUrl = getHeadUrl(inviterId);
                String meetingNumber = meetingID;
                String meetingUrl = SettingData.getInstance().DOWNLAOD_LINK;
            GalnefenMeetingExInfo info = new GalnefenMeetingExInfo();
            info.setInviterId(inviterId);
            info.setInviterName(inviterName);
            info.setInviterHeadUrl(inviterHeadUrl);
            info.setMeetingRoom(meetingNumber);
            info.setMeetingUrl(meetingUrl);
            info.setShowMeeting(true);
            if (communicationType == TYPE_VOICE_COMMUNICATE) {
                info.setCommunicationType(0);
            } else if (communicationType == TYPE_VIDEO_COMMUNICATE) {
                info.setCommunicationType(1);
            }
                    uuid = noticesdao.createSendFileNotice(inviterId,targetCallAccountNum ,null,
                            MedicalApplication.getContext().getString(R.string.messsge_title_meeting),
                            11, "", "",info);

        }else if(msgInsertType == INSERT_RECV_MSG){
            // Incoming meeting notice: senderNube is the inviter, and its name and head URL are
            // looked up locally.
            String inviterId = senderNube;
            String inviterName = getNickName(inviterId);
            String inviterHeadUrl = getHeadUrl(inviterId);
            String meetingNumber = meetingID;
            String meetingUrl = SettingData.getInstance().DOWNLAOD_LINK;
            GalnefenMeetingExInfo info = new GalnefenMeetingExInfo();
            info.setInviterId(inviterId);
            info.setInviterName(inviterName);
            info.setInviterHeadUrl(inviterHeadUrl);
            info.setMeetingRoom(meetingNumber);
            info.setMeetingUrl(meetingUrl);
            info.setShowMeeting(true);
            if (communicationType == TYPE_VOICE_COMMUNICATE) {
                info.setCommunicationType(0);
            } else if (communicationType == TYPE_VIDEO_COMMUNICATE) {
                info.setCommunicationType(1);
            }
            // The incoming notice needs the meeting details as a JSON-array body, so the info
            // fields are copied into one object by hand.
            JSONObject json = new JSONObject();
            try {
                json.put("inviterId", info.getInviterId());
                json.put("inviterName", info.getInviterName());
                json.put("inviterHeadUrl", info.getInviterHeadUrl());
                json.put("meetingRoom", info.getMeetingRoom());
                json.put("meetingUrl", info.getMeetingUrl());
                json.put("showMeeting", info.isShowMeeting());
                if (info.getCommunicationType() == 0) {
                    json.put("meetingType", "audio");
                } else if (info.getCommunicationType() == 1) {
                    json.put("meetingType", "video");
                }
                json.put("meetingType", info.getCommunicationType());

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(json);
                String recCtrlMsgBody = jsonArray.toString();

                            // Stored with the original msgID and sendTime as a type-11 notice from
                            // senderNube.
                            uuid = noticeDao.createReceiveMsgNotice(msgID, senderNube, AccountManager
                        .getInstance(mContext).getNube(), recCtrlMsgBody, 11,
                        MedicalApplication.getContext().getString(R.string.messsge_title_meeting), "", sendTime,
                        "", "");

            } catch (JSONException e) {
                e.printStackTrace();
                CustomLog.e(TAG, e.toString());
            }
        }
        if(TextUtils.isEmpty(uuid)){
            CustomLog.e(TAG, "发送开始音频会议消息失败");
        }
    }

    /** 
     * 获取联系人/通讯录显示昵称
     * @param nube
     * @return
     */
    private String getNickName(String nube) {
        // The display name comes from ShowNameUtil for the number whether or not the friend lookup
        // finds a record.
        MedicalDaoImpl myDao = new MedicalDaoImpl(mContext);
        ContactFriendBean contactFriend = myDao.queryFriendInfoByNube(nube);
        String nickName;
        if (null != contactFriend) {
            ShowNameUtil.NameElement element = ShowNameUtil.getNameElement(nube);
            nickName = ShowNameUtil.getShowName(element);
        } else {
            ShowNameUtil.NameElement element = ShowNameUtil.getNameElement(nube);
            nickName = ShowNameUtil.getShowName(element);
        }
        return nickName;
    }
    
    /** 
     * 获取联系人头像URL
     * @param nube
     * @return
     */
    private String getHeadUrl(String nube) {
        // The head URL is read from the ContactManager entry for the number.
        Contact contact = ContactManager.getInstance(mContext).getContactInfoByNubeNumber(nube);
        String url = contact.getHeadUrl();
        return url;
    }

    /** 
     * 发起1V1通信连接建立会话成功
     * @param communicationType 通信类型
     */
    public void onBuildCallSuccess(int communicationType) {
        // Stores the type so later hang-up and meeting notices use it, then starts the
        // ongoing-call notification for senderNube.
        this.communicationType = communicationType;
        onShowCommunicatingNotifaction(communicationType);
    }

    /**
     * 判断程序是否在桌面
     * @return  false->显示在程序内，true->程序在后台、屏幕关闭或已锁屏
     */
    private boolean appOnTheDesk() {
        // Returns true if any check holds; for example, app in front and screen on but locked
        // still gives true.
        boolean bkg1 = isApplicationBroughtToBackground(mContext);
        boolean scrOn = isScreenOn(mContext);
        boolean scrlocked = MessageReceiveAsyncTask.isScreenLocked(mContext);
        CustomLog.d(TAG, "normal msg BroughtToBackground:" + bkg1
                + " | scrOn:" + scrOn + " | scrlocked:" + scrlocked);
        return bkg1 || !scrOn || scrlocked;
    }

    /**
     * 判断APP是否运行在后台
     * 
     * @param context
     * @return true if another app's activity is on top, otherwise false
     */
    private boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the most recent task; if the list is empty, the app counts as in the
        // foreground.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // A top activity from a different package means the app is in the background.
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断屏幕是否点亮
     * 
     * @param context
     * @return true if the screen is on
     */
    private boolean isScreenOn(final Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean screenon = pm.isScreenOn();
        return screenon;
    }
    /**
     * 根据秒数转换为"00:00"或者"00:00:00"形式的时间字符串
     * @param totalCommunicateTime
     * @return
     */
    private String getStringTime(int totalCommunicateTime) {

        // Splits seconds into hours, minutes and seconds; for example, 3725 gives 1, 2 and 5,
        // which formats as "01:02:05", while 65 gives "01:05". The fixed Locale keeps the output
        // the same on any device locale.
        int hour = totalCommunicateTime / 3600;
        int minute = (totalCommunicateTime % 3600) / 60;
        int second = totalCommunicateTime % 60;

        String totalCommTime;
        if (hour == 0) {
            totalCommTime = String.format(Locale.CHINA, "%02d:%02d", minute,
                    second);
        } else {
            totalCommTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour,
                    minute, second);
        }
        return totalCommTime;
    }

    /**
     * 暂停发送通话中通知
     */
    public void onPauseSendingNotify() {
        // Makes each further timer tick cancel all notifications instead of refreshing the
        // ongoing-call one.
        pauseSendNotify = true;
    }

    /**
     * 开始通信时长计时
     * @param nube 用户Nube号码
     * @param communicateType 通信类型
     * @param nickName 联系人/通讯录显示昵称
     * @param headUrl 头像URL
     */
    public void startTimeRecord(final String nube, final int communicateType,
            final String nickName,final String headUrl) {
        // Only one task may exist: while timerTask is non-null, a second call schedules nothing.
        // The task runs on the Timer's own thread.
        Timer timer = new Timer();
        if(timerTask==null){

            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Counting happens before formatting, so the first notification, sent
                    // immediately, shows "00:01".
                    tenMSecs++; // 累加1秒的记数
                    if (pauseSendNotify) {
                        NotificationUtil.cancelAllNotifacation();
                    } else {
                        NotificationUtil.sendCommunicatingNotify(nickName, nube, headUrl, communicateType, getStringTime(tenMSecs));
                    }
                }

            };
            // Zero delay, then a 1000 ms period, so each tick stands for one second of the call.
            timer.schedule(timerTask, 0, 1000);
        }

    }

    /**
     * 结束通信计时
     */
    public void stopTimeRecord() {
        // Clearing the reference lets the next startTimeRecord schedule a fresh task; tenMSecs is
        // not reset here.
        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 清空数据
     */
    private void eraseAccountCache() {
        // Strings are reset to "" rather than null. callerUserInfo is kept but emptied, and the
        // call session is stopped again.
        CustomLog.i(TAG, "eraseAccountCache()");
        communicationType = 0;
        calleeNube = "";
        sendTime = "";
        msgID = "";
        targetCallAccountNum = "";
        senderNube = "";
        tenMSecs = 0;
        pauseSendNotify = false; // 是否停止发送通知标志位
        hasChangeToMeeting = false;
        meetingID = "";
        isCallerParty = false;
        if(callerUserInfo != null){
            callerUserInfo.earseAll();
        }
        MedicalMeetingManage.getInstance().stopCallSession();
    }

    public int getCommunicationType() {
        // Returns whatever the last makeCall, onBuildCallSuccess or erase left, 0 after an erase.
        CustomLog.i(TAG, "getCommunicationType()");
        CustomLog.i(TAG, "communicationType = " + communicationType);
        return communicationType;
    }

    public void onSomebodyJoinMeeting(String joinerNube) {
        CustomLog.i(TAG, "onSomebodyJoinMeeting()");
        CustomLog.i(TAG, "joiner's nube = " + joinerNube);
        // Cleared first so the flag ends up true only when this joiner is a third party.
        hasChangeToMeeting = false;

        if(callerUserInfo == null){
            CustomLog.i(TAG, "callerUserInfo is null");
        }else{
            String callerNube = callerUserInfo.getCallerNube();
            String calleeNube = callerUserInfo.getCalleeNube();
            CustomLog.i(TAG, "caller's nube = " + callerNube);
            CustomLog.i(TAG, "callee's nube = " + calleeNube);
            // The active meeting ID is refreshed for every joiner, so a later
            // onOthersJoinCallSession records the current meeting.
            meetingID = MedicalMeetingManage.getInstance().getActiveMeetingId();
            CustomLog.i(TAG, "meetingID = " + meetingID);
            // Without both numbers, no third-party check is possible and the flag stays false.
            if(TextUtils.isEmpty(callerNube) || TextUtils.isEmpty(calleeNube)){
                CustomLog.i(TAG, "callerUserInfo is not complete");
            }else{
                // 加入者既非主叫也非被叫时，视为第三方加入
                if(!joinerNube.equalsIgnoreCase(callerNube) && !joinerNube.equalsIgnoreCase(calleeNube)){
                    onOthersJoinCallSession(meetingID);
                }
            }

        }
    }

    public void stopCallSession(){
        // Only clears the meeting flag; unlike the end-of-call paths, it leaves
        // MedicalMeetingManage alone.
        hasChangeToMeeting = false;
    }
}
