/*
 * Java front end for a native drawing library. MediaGeoMetryJni stores the user ID and callback,
 * then passes this object to native init so the native side can reach OnCommand. AddStreamInfo
 * keeps a view, and OperateSelect later makes this object that view's touch listener. onTouch
 * turns press, drag and release into action codes pushed to native code. OperateCancel detaches
 * the listener again. AddStreamInfo must supply a view before OperateSelect, or no listener is
 * attached.
 */
package com.galnefen.MediaGeoMetry;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

public class MediaGeoMetryJni  implements View.OnTouchListener {

	public static int GRAPHIC_LAYER_MANAGER = 1;
	public static int WHITE_BOARD_MANAGER = 2;
	public static int PROGRESS_CAPTURE_MANAGER = 3;

	public static int GEO_DRAW_LINE = 0;
	public static int GEO_DRAW_CURVE = 1;
	public static int GEO_DRAW_RECT = 2;
	public static int GEO_DRAW_ELLIPS = 3;
	public static int GEO_ERASE_RECT = 4;
	public static int GEO_SELECT = 5;
	public static int GEO_CLEAR_BOARD = 6;
	public static int GEO_EDIT_TEXT = 7;
	public static int GEO_ERROR_PIC = 8;
	public static int GEO_CORRECT_PIC = 9;
	public static int GEO_SHARE_PIC = 10;
	public static int GEO_PLUS_PIC = 11;
	public static int GEO_FLAG_PIC = 12;
	public static int GEO_STAR_PIC = 13;
	public static int GEO_THUMBTACK_PIC = 14;
	public static int GEO_SINGLE_BRUSH = 15;
	public static int GEO_MULTI_BRUSH = 16;
	public static int GEO_RECTIN_TRAIANGLE = 17;
	public static int GEO_LINE_SEGMENT = 18;
	public static int GEO_LASER_PEN = 19;
	public static int GEO_ERASE_TOOL = 20;
	public static int GEO_DRAW_CMD_REVOCATION = 1;
	public static int GEO_DRAW_CMD_REPAINT = 2;
	public static int GEO_DRAW_CMD_DELETE_MYSELF = 3;
	public static int GEO_DRAW_CMD_DELETE_OTHERS = 4;
	public static int GEO_DRAW_CMD_DELETE_ALL = 5;
	public static int GEO_IMAGE_OP_SCREENSHOT = 0;
	public static int GEO_IMAGE_OP_CHARLET = 1;
	public static int GEO_FONT_SONGTYPE = 0;
	public static int GEO_FONT_SOFTBLACK = 1;
	public static int GEO_FONT_BLACKTYPE = 2;
	public static int GEO_FONT_YOUYUANTYPE = 3;
	public static int GEO_FONT_ARIAL = 4;
	/**
	 * Action codes that onTouch passes to PushLocalMouseAction.
	 */
	public static int GEO_DOWN = 1;
	public static int GEO_DOWNMOVE = 2;
	public static int GEO_UP = 3;

	private int mUserID = -1;
	private SurfaceView mView = null;
	/**
	 * True between ACTION_DOWN and ACTION_UP, so moves are pushed only while pressed.
	 */
	private boolean mDown = false;
	private DrawCommandCallback mCallback = null;
	/**
	 * True while this object is the touch listener of mView; AddStreamInfo and OperateCancel rely
	 * on it.
	 */
	private boolean mIsSetListener = false;
	public interface DrawCommandCallback {
		public void onCommand(int flag,byte[] cmd,int useSecureSend,int timeout);
	}
	static{
		// Loaded in this order once, when the class initializes, before any native method below
		// can run.
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("RDCodec");
		System.loadLibrary("MediaFrameWork");
		System.loadLibrary("MediaGeometry");
	}
	public native int SetGraphicManagerActor(int type);

	public native int ImageOperate(int op, String path, int left, int top, int right, int bottom);

	public native int DrawText(String text, int font, int color, int size, int x, int y);

	public native int DrawCommand(int cmd);

	public native int PushCmdData(byte[] data);

	public native void MediaGeometryUninit();

	public native int LeaveMeeting(int userid);

	public native int RemoveStreamInfo(int userid, int streamid);

	private native int AddStreamInfoNative(Object view, int userid, int streamid);

	private native int PushLocalMouseAction(int action,int x,int y);

	private native int OperateSelectNative(int select,int color, int penwidth);

	private native int OperateCancelNative();

	private native int MediaGeometryInitNative(String logpath,String configpath,String rkpath,int userid,Object object);

	private native int RequestDrawNative(int userid);

	public int MediaGeometryInit(String logpath,String configpath,String rkpath,int userid,DrawCommandCallback callback)
	{
		// Kept so RequestDraw can reject other IDs.
		mUserID = userid;
		mCallback =callback;
		return MediaGeometryInitNative(logpath , configpath, rkpath,userid,this);
	}

	public int AddStreamInfo(SurfaceView view,int userid,int streamid)
	{
		// The view is not handed to native code. It is kept only when registration returns 0, and
		// is later used for touch input: an attached touch listener moves to it, so OperateCancel
		// detaches the view that has it.
		int ret =AddStreamInfoNative(null ,userid , streamid);
		if(ret ==0 && view != null)
		{
			if(mIsSetListener && mView != view)
			{
				mView.setClickable(false);
				mView.setOnTouchListener(null);
				view.setClickable(true);
				view.setOnTouchListener(this);
			}
			mView = view;
		}
		return ret;
	}

	public int OperateSelect(int select,int color, int penwidth)
	{
		int ret = OperateSelectNative(select,color,penwidth);
		// Attaches only once and only when a view is already kept. If OperateSelect runs first
		// with mView null, a later AddStreamInfo sets mView but attaches nothing, since
		// mIsSetListener is still false.
		if(ret == 0 && !mIsSetListener && mView != null)
		{
			mIsSetListener = true;
			// onTouch returns false, so a view that is not clickable would stop receiving MOVE and
			// UP after the first DOWN.
			mView.setClickable(true);
			mView.setOnTouchListener(this);
		}
		return ret;
	}

	public int OperateCancel()
	{
		// The native cancel runs whether or not a listener was attached.
		if(mIsSetListener)
		{
			mView.setClickable(false);
			mView.setOnTouchListener(null);
			mIsSetListener =false;
		}
		return OperateCancelNative();
	}

	public int RequestDraw(int userid)
	{
		// Example: after init with 7, RequestDraw(8) returns -1 without calling native code.
		if(userid != mUserID)
			return -1;
		return RequestDrawNative( userid);
	}

	// Invoked by the native library; forwards the command to the registered callback.
	public void OnCommand(int flag, byte[] cmd,  int useSecureSend, int timeout)
	{
		// Does nothing if init was never called or was given a null callback.
		if (this.mCallback != null)
			this.mCallback.onCommand(flag, cmd, useSecureSend, timeout);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		// Multi-pointer actions such as ACTION_POINTER_DOWN fall to default and are ignored;
		// coordinates are truncated to int.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDown = true;
				PushLocalMouseAction(GEO_DOWN, (int) event.getX(), (int) event.getY());
				break;
			case MotionEvent.ACTION_UP:
				mDown = false;
				PushLocalMouseAction(GEO_UP, (int) event.getX(), (int) event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				if (mDown)
				{
					PushLocalMouseAction(GEO_DOWNMOVE, (int) event.getX(), (int) event.getY());
				}
				break;
			default:
				break;
		}
		return false;
	}
}
