package cn.obvolor.butelopensdk;

import cn.obvolor.butelopensdk.media.SMSDKControl;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.whiteboard.GeoMetryControl;
import cn.obvolor.log.CustomLog;
import java.util.Timer;
import java.util.TimerTask;

public class GalnefenOpenSDK
{

    
    
    public interface GalnefenOpenSDKOperationListener{
    	void onOperationSuc(Object obj);
    	void onOperationFail(Object obj);
    }
    
    public interface GalnefenOpenSDKNotifyListener{
    	void onNotify(int cmd, Object parameter);
    }
    
    /**
     * The name comes from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getName();
    
	/**
	 * NULL is the starting state, and it makes every guarded call fail with -5.
	 */
	private InitStatus mInitStatus = InitStatus.NULL;
	
	private int mMeetingControlOperation;
	
	private MeetingControl mMeetingControl;
	private SMSDKControl mSMSDKControl;
	
    private GeoMetryControl mGeoMetryControl;
    
    private Timer renderVideoTimer;
	private TimerTask renderVideoTimerTask;
	
	private boolean mWhiteBoardFlag = true;

    
    
    /**
     * 设置上转内网唯一标识
     * @param mapStr
     *         内网唯一标识 
     * @return
     *         0：成功
     *         -5 SDK未初始化
     **/
	public int setUpConvertRelayIPMap(String mapStr){
    	CustomLog.d(TAG, "GalnefenOpenSDK::setUpConvertRelayIPMap() begin "+"mapStr:"+mapStr);
    	
    	// Every public call checks this first and returns -5 unless init has completed, so the
    	// control objects are only used after that point.
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	CustomLog.d(TAG, "mSMSDKControl setUpConvertRelayIPMap()");
    	mSMSDKControl.setUpConvertRelayIPMap(mapStr);

    	return 0;
    }

	/**
     * 设置下转内网唯一标识
     * @param mapStr
     *         内网唯一标识 
     * @return
     *         0：成功
     *         -5 SDK未初始化
     **/
    public int setDownConvertRelayIPMap(String mapStr){
    	CustomLog.d(TAG, "GalnefenOpenSDK::setDownConvertRelayIPMap() begin "+"mapStr:"+mapStr);
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	CustomLog.d(TAG, "mSMSDKControl setDownConvertRelayIPMap()");
    	mSMSDKControl.setDownConvertRelayIPMap(mapStr);

    	return 0;
    }
    
    /**
    * 外网映射改变后更新
    * @param IPMapStr
    *          IP映射关系表字符串
    * @return
    *         0：成功
    *         -5 SDK未初始化
    */
    public int updateIPPortMap(String IPMapStr){
    	CustomLog.d(TAG, "GalnefenOpenSDK::updateIPPortMap() begin "+"IPMapStr:"+IPMapStr);
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	CustomLog.d(TAG, "mMeetingControl updateIPPortMap()");
    	// The IP port map goes to the meeting control, while both relay maps go to the media
    	// control.
    	mMeetingControl.updateIPPortMap(IPMapStr);

    	return 0;
    }
    
    /**
     * 
     * <p>
     * 涂笔选择
     * </p>
     * @param sel:
     *         涂笔类型
     * @param color:
     *         颜色值
     * @param penwidth:
     *         画笔宽度
     * 
     * @return
     *         0：成功
     *         <0  失败
     *         -5 SDK未初始化
     */
    public int operateSelect(int sel,int color,int penwidth){
    	CustomLog.d(TAG, "GalnefenOpenSDK::operateSelect()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	// The result from the whiteboard control is returned unchanged, so callers can tell its
    	// own negative codes apart from the -5 this wrapper adds.
    	return mGeoMetryControl.operateSelect(sel, color, penwidth);
    }
    
    
    /**
	 * <p>
	 * 撤销最后一笔操作
	 * </p>
	 * @return
	 *         0：成功
     *         <0  失败
     *         -5 SDK未初始化
	 */
    public int operateCancel(){
    	CustomLog.d(TAG, "GalnefenOpenSDK::operateCancel()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	return mGeoMetryControl.operateCancel();
    }
    
    
    /**
	 * <p>
	 * 涂笔文字操作
	 * </p>
	 * @param text：文字内容
	 * @param font：字体
	 * @param color：颜色
	 * @param fontSize：文字大小
	 * @param x: 文字水平偏移量
	 * @param y：文字垂直偏移量
	 * @return
	 *         0：成功
     *         <0  失败
     *         -5 SDK未初始化
	 */
    public int drawText(String text,int font,int color,int fontSize,int x,int y){
    	CustomLog.d(TAG, "GalnefenOpenSDK::drawText()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	return mGeoMetryControl.drawText(text, font, color, fontSize, x, y);
    }
    
    
    /**
     * 发送涂笔指令
     * @param cmd 指令
     * @return 0: 指令执行成功
     *        -5 SDK未初始化
     */
    public int drawCommand(int cmd){
    	
    	CustomLog.d(TAG, "GalnefenOpenSDK::drawCommand()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
		
        return mGeoMetryControl.drawCommand(cmd);
    }
    
    
    /**
     * Like the other whiteboard calls, this returns -5 before init and otherwise returns the
     * whiteboard control's result.
     */
    public int imageOperate(int op,String path,int left,int top,int right,int bottom){
    	CustomLog.d(TAG, "GalnefenOpenSDK::imageOperate()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	return mGeoMetryControl.imageOperate(op, path, left, top, right, bottom);
    }
    
    
    public int requestDraw(int userid){
    	CustomLog.d(TAG, "GalnefenOpenSDK::requestDraw()");
    	
    	if(mInitStatus != InitStatus.INITED){
    		CustomLog.e(TAG, "error ! 未进行初始化"+" initStatus: "+mInitStatus);
    		return -5;
    	}
    	
    	return mGeoMetryControl.requestDraw(userid);
    }
    
    /**
     * This only stores the flag, which starts as true, and is not gated on init.
     */
    public void setWhiteBoardFlag(boolean flag){
    	
    	CustomLog.d(TAG, "GalnefenOpenSDK::setWhiteBoardFlag flag="+flag);
    	
    	mWhiteBoardFlag = flag;
    }
    
    
	private enum InitStatus{
		NULL,
		INITED
	};
	
	/**
	 * Release runs the teardown steps in a fixed order, and the counter is reset only after every
	 * control has been released.
	 */
	class ReleaseRunnable implements Runnable{
		@Override
		public void run() {
			
			CustomLog.i(TAG, "GalnefenOpenSDK::release() ReleaseRunnable start");

			
			// Both timer fields are set to null after cancelling, so running this again skips them
			// instead of cancelling twice.
			if(renderVideoTimer != null){
				renderVideoTimer.cancel();
				renderVideoTimer = null;
			}
			if(renderVideoTimerTask != null){
				renderVideoTimerTask.cancel();
				renderVideoTimerTask = null;
			}
			
			releaseMeetingControl();
			
			releaseGeoMetryControl();
			
			releaseSmsdkControl();
			
			releaseScreenShareControl();
			
			mMeetingControlOperation = 0;
		
			CustomLog.i(TAG, "GalnefenOpenSDK::release() ReleaseRunnable end");
		}
		
	}
}
