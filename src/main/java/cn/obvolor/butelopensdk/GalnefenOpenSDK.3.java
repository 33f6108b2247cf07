package cn.obvolor.butelopensdk;

import android.content.Context;
import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.screenshare.ScreenShareControl;
import cn.obvolor.butelopensdk.whiteboard.GeoMetryControl;
import cn.obvolor.commonutil.PhoneStateMonitor;
import cn.obvolor.log.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Facade over the meeting, media, whiteboard and screen-share controls. Request methods report
 * outcomes as int codes instead of throwing. mMeetingControlOperation is a single in-flight slot.
 * 0 means idle, and each sent request stores its own code (30 start recording, 31 stop recording,
 * 17 raise hand, 18 start live, 5 stop speaking, 6 give mic, 7 lock, 8 exit). So only one
 * meeting-control request is pending at a time, and others get -3.
 */
public class GalnefenOpenSDK {
    private final String TAG = getClass().getName();
    private String mToken;
    private MeetingInfo mMeetingInfo;// 当前会议信息
    private SMSDKControl mSMSDKControl;// 多媒体控制类
    private MeetingControl mMeetingControl;// 会议控制类
    private GeoMetryControl mGeoMetryControl;// 白板控制类
    private ScreenShareControl mScreenShareControl;
    /**
     * Only INITED lets requests through. Any other state makes them return -5 before mMeetingInfo
     * or the controls are touched.
     */
    private InitStatus mInitStatus = InitStatus.NULL;// 初始化的状态，如果不是INITED状态，则谈不上呼叫
    // 会议控制操作
    private int mMeetingControlOperation;

    private Timer renderVideoTimer;
    private TimerTask renderVideoTimerTask;

    private Context mContext;

    // 申请停止发言监听数组
    private List<GalnefenOpenSDKOperationListener> mAskForStopSpeakListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    // 传麦监听数组
    private List<GalnefenOpenSDKOperationListener> mGiveMicListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    // 加|解锁会议监听数组
    private List<GalnefenOpenSDKOperationListener> mLockMeetingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    // 举手监听数组
    private List<GalnefenOpenSDKOperationListener> mUserAskForRaiseHandListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    // 开启直播监听数组
    private List<GalnefenOpenSDKOperationListener> mAskForStartLiveListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    /**
     * Listeners for record start and stop requests. Like the lists above, one entry is appended
     * for each request that was actually sent.
     */
    private List<GalnefenOpenSDKOperationListener> mAskForStartRecordingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();
    private List<GalnefenOpenSDKOperationListener> mAskForStopRecordingListenerList = new ArrayList<GalnefenOpenSDKOperationListener>();

    private enum InitStatus {
        NULL, INITED;
    }

    /**
     * Result callback for an asynchronous request. The methods here only store it, and the payload
     * type is left open as Object.
     */
    public interface GalnefenOpenSDKOperationListener {

        public void onOperationSuc(Object paramObj);

        public void onOperationFail(Object paramObj);
    }

    /******************************************************
    功能名称：请求表决开始录制                   
    输入参数：
         password-录制密码
     
    返回值：
        0-请求成功
       -1-请求不成功
       -2-没有权限
       -3-正在执行其他操作
       -5-未进行初始化
	*******************************************************/
	public int askForStartRecording(String password,
			GalnefenOpenSDKOperationListener askForStartRecordingListener) {
		CustomLog.i(TAG,
				"GalnefenOpenSDK::askForStartRecording(),password:" + password);
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

		// 是否是主持人
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			return -2;
		}

		// The check order fixes which code a caller sees: init, then role, then the busy slot.
		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = "
					+ mMeetingControlOperation);
			return -3;
		}

		int resultId = mMeetingControl.askForStartRecording(mToken, password);
		if (resultId != 0) {
			CustomLog.w(TAG, "开始录制请求失败。" + " resultId: " + resultId);
			return -1;
		}
		// The listener is stored and the slot claimed only after the control layer accepted the
		// request. A -1 return therefore leaves no listener behind and keeps the slot free.
		mAskForStartRecordingListenerList.add(askForStartRecordingListener);
		CustomLog.i(TAG, "askForStartRecording 发送请求");
		mMeetingControlOperation = 30;
		return 0;
	}

    /******************************************************
    功能名称：请求表决停止录制                   
	输入参数：
        askForStopRecordingListener-停止录制监听
	输出参数：
        无
	返回值：
        0-请求成功
       -1-请求不成功
       -2-没有权限
       -3-正在执行其他操作
       -5-未进行初始化
	*******************************************************/
	public int askForStopRecording(
			GalnefenOpenSDKOperationListener askForStopRecordingListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::askForStopRecording()");
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

		// 是否是主持人
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			return -2;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = "
					+ mMeetingControlOperation);
			return -3;
		}

		int resultId = mMeetingControl.askForStopRecording(mToken);
		if (resultId != 0) {
			CustomLog.w(TAG, "停止录制请求。" + " resultId: " + resultId);
			return -1;
		}
		mAskForStopRecordingListenerList.add(askForStopRecordingListener);
		CustomLog.i(TAG, "askForStopRecording 发送请求");
		mMeetingControlOperation = 31;
		return 0;
	}

	/******************************************************
	功能名称：参会方举手
	输入参数：userAskForRaiseHandListener 举手监听
	输出参数：无
	返回：0-请求成功
		 -1 异常或者失败
		 -2 不是参会方
		 -3 正在执行其他操作
		 -5 未进行初始化
	*******************************************************/
    public int userAskForRaiseHand(GalnefenOpenSDKOperationListener userAskForRaiseHandListener) {
        CustomLog.d(TAG, "GalnefenOpenSDK::userAskForRaiseHand()");
        if (this.mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! " + "未进行初始化" + " initStatus: " + this.mInitStatus);
            return -5;
        }
        // Only role 1 may raise a hand. Role 2, which the other methods treat as host, gets -2
        // here.
        if (mMeetingInfo.mCurrentRole != 1) {
            CustomLog.w(TAG, "参会方才能举手");
            return -2;
        }
        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = " + mMeetingControlOperation);
            return -3;
        }
        int resultId = mMeetingControl.userAskForRaiseHand(mToken);
        if (resultId != 0) {
            return -1;
        }

        mUserAskForRaiseHandListenerList.add(userAskForRaiseHandListener);
        CustomLog.i(TAG, "USER_ASK_FOR_RAISE_HAND 发送请求");
        mMeetingControlOperation = 17;
        return 0;
    }

	/******************************************************
	功能名称：开启直播
	输入参数：String liveName               直播名称
	输出参数：无
	返回：0-正常
		 -1 异常或者失败
		 -2 不是主持人
		 -3 正在执行其他操作
		 -4 已经是直播状态
		 -5 未进行初始化
	*******************************************************/
	public int askForStartLive(String liveName,final GalnefenOpenSDKOperationListener askForLive) {
        CustomLog.d(TAG, "GalnefenOpenSDK::askForStartLive 开启直播 liveName: " + liveName);
        int result = 0;
        if (this.mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! " + "未进行初始化" + " initStatus: " + this.mInitStatus);
            return -5;
        }
        // Live status is checked before the role, so a non-host gets -4 rather than -2 while live
        // is on.
        if (mMeetingInfo.mLiveStatus == 1) {
            CustomLog.w(TAG, "已经是直播状态，不能开启直播");
            return -4;
        }
        // 是否是主持人
        if (mMeetingInfo.mCurrentRole != 2) {
            CustomLog.w(TAG, "不是主持人，不能开启直播");
            return -2;
        }
        if (mMeetingControlOperation != 0) {
            CustomLog.w(TAG, "正在执行其他操作..." + "mMeetingControlOperation = " + mMeetingControlOperation);
            return -3;
        }
		result = mMeetingControl.askForStartLive(mToken, liveName); 
				
		// Any nonzero result from the control layer becomes -1. The original value is only logged.
		if (result != 0) {
			CustomLog.w(TAG, "开启直播失败 result: " + result);
			result = -1;
		} else {
			mAskForStartLiveListenerList.add(askForLive);
			CustomLog.i(TAG, "askForStartLive 发送请求");
			mMeetingControlOperation = 18;
		}
		return result;
	}

	/**
	 * Only logs and always returns 0. The listener is never called.
	 */
	@Deprecated
	public int switchVideoOrAudioMode(int modeType, final GalnefenOpenSDKOperationListener askForCloseOrOpenCameraListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::switchVideoOrAudioMode() modeType: " + modeType);
		return 0;
	}

    /******************************************************
    功能名称：申请停止发言                                                                           
    输入参数：GalnefenOpenSDKOperationListener askForStopSpeakListener  申请停止发言监听
    返回值：int
             0，请求已发送
             -1 异常或者失败，或当前没有在发言
             -3 正在执行其他操作
             -4 该操作正在进行，请稍后
             -5 未进行初始化
	*******************************************************/
	public int askForStopSpeak(
			GalnefenOpenSDKOperationListener askForStopSpeakListener) {
		CustomLog.i(TAG, "GalnefenOpenSDK::askForStopSpeak() 申请停止发言");
		int result = -1;
		if (mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG, "error ! 未进行初始化 initStatus: " + this.mInitStatus);
			return -5;
		}

        // Not speaking returns the initial -1, so -1 covers both this case and a rejected send.
        if (!isSpeaking()) {
            CustomLog.w(TAG, "当前没有在发言，不能停止发言");
            return result;
        }

        // Testing for a pending stop-speak (5) before the general busy check lets a repeated call
        // get -4 instead of -3.
        if (mMeetingControlOperation == 5) {
            CustomLog.w(TAG, "当前正在操作申请停止发言");
            return -4;
        } else {
            CustomLog.i(TAG, "发送申请停止发言命令  mMeetingControlOperation = " + mMeetingControlOperation);
            if (mMeetingControlOperation != 0) {
                return -3;
            }
			result = mMeetingControl.askForStopSpeak(mToken);
			if (result != 0) {
				CustomLog.w(TAG, "申请停止发言失败 result: " + result);
				return -1;
			}
            mMeetingControlOperation = 5;
            mAskForStopSpeakListenerList.add(askForStopSpeakListener);
            CustomLog.i(TAG, "发送申请停止发言命令结束");
            return 0;
        }

    }

	/******************************************************
	功能名称：   传麦给某人                                                                         
	输入参数：
	            GalnefenOpenSDKOperationListener giveMicListener 传麦监听
       beSpeakedUserId  被传麦的人用户ID
		返回值：int
            0，请求已发送，结果会走监听
            -1 异常或者失败
	        -3 正在执行其他操作
	        -4 当前没有在发言
	        -5 未进行初始化
              
	*******************************************************/
	public int giveMic(GalnefenOpenSDKOperationListener giveMicListener,
			String beSpeakedUserId) {
		CustomLog.i(TAG, "GalnefenOpenSDK::giveMic() 传麦给  " + beSpeakedUserId);
		int result = -1;
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

        // Here not speaking gives -4, unlike askForStopSpeak, where it gives -1.
        if (!isSpeaking()) {
            CustomLog.w(TAG, "当前没有在发言，不能传麦");
			return -4;
		}

		CustomLog.i(TAG, "发送传麦命令  mMeetingControlOperation = "
				+ mMeetingControlOperation);

		if (mMeetingControlOperation != 0) {
			return -3;
		}
		mMeetingControlOperation = 6;
		result = mMeetingControl.giveMic(mToken, beSpeakedUserId);
		if (result != 0) {
			CustomLog.w(TAG, "传麦失败 result: " + result);
			return -1;
		}
		mGiveMicListenerList.add(giveMicListener);
		CustomLog.i(TAG, "发送传麦命令结束");
		return 0;
	}

	/******************************************************
	功能名称：  加|解锁会议                                                                         
	输入参数：
	         GalnefenOpenSDKOperationListener  lockMeetingListener 加|解锁会议监听
	         lockstatus 目标加|解锁状态
            返回  0  请求成功
                  -2 非主持人权限 
                  -3 正在操作其他申请，请等待                  
                  -4 已经加锁或者解锁不用请求
                  -1 其他问题败
                  -5 未初始化	
	*******************************************************/
	public int lockMeeting(GalnefenOpenSDKOperationListener lockMeetingListener,
			int lockstatus) {
		CustomLog.i(TAG, "GalnefenOpenSDK::lockMeeting() curLockStatus: "
				+ mMeetingInfo.intentLockInfo + " desLockStatus: " + lockstatus);
		int result;
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}
		if (mMeetingInfo.mCurrentRole != 2) {
			CustomLog.w(TAG, "不是主持人，不具有此权限");
			return -2;
		}
		if (mMeetingControlOperation != 0) {
			return -3;
		} else if (lockstatus == mMeetingInfo.intentLockInfo) {
			CustomLog.w(TAG, "当前已经是加锁或者解锁状态，不需要加解锁 lockInfo="
					+ lockstatus + "mCurMeetingInfo.intentLockInfo="
					+ mMeetingInfo.intentLockInfo);
			return -4;
		} else {
			CustomLog.i(TAG, "发送加|解锁会议命令" + "  mMeetingControlOperation = "
					+ mMeetingControlOperation);
			result = mMeetingControl.lockMeeting(mToken, lockstatus);
			if (result != 0) {
				CustomLog.w(TAG, "加/解锁失败， result: " + result);
				result = -1;
			} else {
				mMeetingControlOperation = 7;
				mLockMeetingListenerList.add(lockMeetingListener);
				// Stored on send, before any result arrives. A later call with the same value
				// returns -4.
				mMeetingInfo.intentLockInfo = lockstatus;
				result = 0;
				CustomLog
						.i(TAG, "发送加|解锁会议命令结束" + "lockInfo=" + lockstatus);
			}
		}
		return result;
	}

	/******************************************************
	功能名称：  退出会议                                                                         
	输入参数：无                                                                      
		返回值：  1 可以退出
                 -3 正在做其他需要执行，暂时不能退出
                 -5 未进行初始化
	*******************************************************/
	public int exitMeeting() {
		// Success here is 1, not 0 as in the other requests. The value returned by
		// mMeetingControl.exitMeeting is not used, so 1 is reported once the call is made.
		int result = 1;
		CustomLog.i(TAG, "GalnefenOpenSDK::exitMeeting()");
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}

		if (mMeetingControlOperation != 0) {
			CustomLog
					.w(TAG, "处理退出会议失败  mMeetingControlOperation = "
							+ mMeetingControlOperation);
			return -3;
		}

		// Claiming the slot makes every other request, and changeCamera, return -3 while the exit
		// is pending.
		mMeetingControlOperation = 8;
		mMeetingControl.exitMeeting(mToken, 1);
		CustomLog.i(TAG, "处理退出会议结束");
		return result;
	}
	
	/******************************************************
    功能名称：摄像头切换--前后                                                                      
	输入参数：无                            
	返回值：int
                 多媒体控制切换摄像头的结果
                 -3 正在执行其他操作
                 -5 未初始化
	*******************************************************/
	public int changeCamera() {
		CustomLog.d(TAG, "GalnefenOpenSDK::changeCamera() 切换前后置摄像头");
		int result;
		if (this.mInitStatus != InitStatus.INITED) {
			CustomLog.e(TAG,
					"error ! " + "未进行初始化" + " initStatus: "
							+ this.mInitStatus);
			return -5;
		}
		// Camera switching is refused while any meeting-control request is pending, even though
		// the switch itself goes to the media control.
		if (this.mMeetingControlOperation != 0) {
			return -3;
		}
		// The media control's result is returned unchanged.
		result = mSMSDKControl.changeCamera();
		return result;
	}

	/*****************************************************
	功能名称：
		     停止观看摄像头
	输入参数：
		     无
	返回值：     
	     1-已初始化，-5未初始化
    *******************************************************/
	@Deprecated
	public int stopWatchCamera() {
        CustomLog.i(TAG, "GalnefenOpenSDK::stopWatchCamera() 关闭摄像头监控");
        int result = -5; // 未初始化
        if (this.mInitStatus != InitStatus.INITED) {
            CustomLog.e(TAG, "error ! " + "未进行初始化" + " initStatus: " + this.mInitStatus);
        } else {
            // The result of isSpeaking is discarded. Once initialised this always reports 1.
            isSpeaking();
            result = 1;
        }
        return result;
    }

	/*****************************
	功能名称：
		     重新开启摄像头监控
	输入参数：
		     无
	返回值：     
	     总是返回1
    *******************************/
	@Deprecated
	public int startWatchCamera() {
        CustomLog.i(TAG, "GalnefenOpenSDK::startWatchCamera() 重新开启摄像头监控");
        // Unlike stopWatchCamera there is no init check, so this returns 1 in every state.
        isSpeaking();
        return 1;
    }
	
	/**
	 * Synchronous teardown. The render timer and task are cancelled first, so no further render
	 * run is scheduled while the controls are released. Each control is nulled after release, so a
	 * second call skips it.
	 */
	public void release() {
		CustomLog.i(TAG, "GalnefenOpenSDK::release()");
		if (renderVideoTimer != null) {
			renderVideoTimer.cancel();
			renderVideoTimer = null;
		}
		if(renderVideoTimerTask != null) {
			renderVideoTimerTask.cancel();
			renderVideoTimerTask = null;
		}
		
		// A failure in the phone-state monitor is logged and swallowed, so the control releases
		// below still run.
		try {
			if(mContext != null) {
				PhoneStateMonitor.getInstance(mContext).release();
			}
		} catch (Exception e) {
			CustomLog.e(TAG,"release:" + e.toString());
		}
		
		releaseMeetingControl();
		releaseGeoMetryControl();
		releaseSmsdkControl();
		releaseScreenShareControl();
		
		// Clearing the busy slot lets requests pass the -3 check again. The -5 check still depends
		// on mInitStatus, which is not changed here.
		mMeetingControlOperation = 0;
	}
	
	// 非阻塞调用
	public void exitMeetingRelease() {
		// Returns at once. The phone-state monitor is released on the calling thread, and the
		// remaining teardown in ReleaseRunnable runs on a new thread.
		CustomLog.i(TAG, "GalnefenOpenSDK::exitMeetingRelease()");
        try {
            if (mContext != null) {
                PhoneStateMonitor.getInstance(mContext).release();
            }
        } catch (Exception e) {
            CustomLog.e(TAG, "exitMeetingRelease:" + e.toString());
        }

        Thread thread = new Thread(new ReleaseRunnable());
        thread.start();
    }	

	private void releaseMeetingControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseMeetingControl()");
		if (mMeetingControl != null) {
			mMeetingControl.release();
			mMeetingControl = null;
		}
	}

	private void releaseSmsdkControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseSmsdkControl()");
		if (mSMSDKControl != null) {
			mSMSDKControl.release();
			mSMSDKControl = null;
		}
	}
	
	private void releaseScreenShareControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseScreenShareControl");
		if(mScreenShareControl != null) {
			mScreenShareControl.release();
			mScreenShareControl = null;
		}
	}
	
	private void releaseGeoMetryControl() {
		CustomLog.i(TAG, "GalnefenOpenSDK::releaseGeoMetryControl");
		if(mGeoMetryControl != null) {
			mGeoMetryControl.release();
			mGeoMetryControl = null;
		}
	}
}
