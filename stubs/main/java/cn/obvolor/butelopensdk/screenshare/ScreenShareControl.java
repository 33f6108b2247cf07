/*
 * Stand-in for the screen-capture tool's control (a separate capture client that is not here).
 * init opens a TCP port on 127.0.0.1 and returns it. A connection on that port stands for the
 * capture tool asking to share: the listener gets applyForStart, and once the SDK answers
 * responseApplyForStart(0) it gets startShareing with the screen's size; any other answer closes
 * the connection. The connection's close stands for the tool stopping: the listener gets
 * stopShareing. forceStopSharing closes the connection from this side. Listener calls are made on
 * the main looper. No frames are captured.
 */
package cn.obvolor.butelopensdk.screenshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import cn.obvolor.butelopensdk.vo.VideoParameter;
import cn.obvolor.log.CustomLog;

public class ScreenShareControl {

	private static final String TAG = ScreenShareControl.class.getName();

	public interface ScreenShareListener {
		void stopShareing();

		void startShareing(int height, int width, int bitRate, int filmFormat);

		void onNameChanged(String name);

		void frameDateArrive(byte[] fdata);

		void applyForStop();

		void applyForStart();
	}

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private ScreenShareListener mListener;
	private ServerSocket mServer;
	private volatile Socket mClient;
	private DisplayMetrics mScreen;
	private Thread mAcceptThread;

	/**
	 * @return the port the capture tool connects to, or -1 when it cannot be opened
	 */
	public int init(Context context, String accountId, String localIp, String cfgPath, String logPath,
			ScreenShareListener listener) {
		mListener = listener;
		mScreen = context.getResources().getDisplayMetrics();
		try {
			mServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			CustomLog.e(TAG, "init " + e);
			return -1;
		}
		mAcceptThread = new Thread(this::acceptLoop, "ScreenShareControl");
		mAcceptThread.setDaemon(true);
		mAcceptThread.start();
		return mServer.getLocalPort();
	}

	private void acceptLoop() {
		ServerSocket server = mServer;
		while (!server.isClosed()) {
			try (Socket client = server.accept()) {
				if (server.isClosed()) {
					// accepted while release was closing the port
					break;
				}
				mClient = client;
				mMainHandler.post(() -> mListener.applyForStart());
				InputStream in = client.getInputStream();
				while (in.read() != -1) {
					// the tool's frames are not used
				}
				if (mClient == client) {
					mClient = null;
					mMainHandler.post(() -> mListener.stopShareing());
				}
			} catch (IOException e) {
				if (!server.isClosed()) {
					CustomLog.w(TAG, "capture tool connection: " + e);
				}
			}
		}
	}

	public int getPort() {
		return mServer == null ? -1 : mServer.getLocalPort();
	}

	/**
	 * @param result 0 allowed; otherwise refused, and the capture tool's connection is closed
	 */
	public void responseApplyForStart(int result) {
		CustomLog.i(TAG, "responseApplyForStart " + result);
		if (result == 0) {
			mListener.startShareing(mScreen.heightPixels, mScreen.widthPixels, new VideoParameter().getEncBitrate(), 0);
		} else {
			closeClient();
		}
	}

	/** Ends the share from the SDK's side (1 the server ended it, 2 no longer speaking). */
	public void forceStopSharing(int reason, String message) {
		CustomLog.i(TAG, "forceStopSharing " + reason + " " + message);
		closeClient();
	}

	private void closeClient() {
		Socket client = mClient;
		mClient = null;
		if (client != null) {
			try {
				client.close();
			} catch (IOException e) {
				CustomLog.e(TAG, "close " + e);
			}
		}
	}

	public void setStreamId(int streamId) {
		CustomLog.i(TAG, "setStreamId " + streamId);
	}

	public void setSpeakState(boolean speaking) {
		CustomLog.i(TAG, "setSpeakState " + speaking);
	}

	/** Closes the port; it refuses connections once the accept in progress has ended. */
	public void release() {
		closeClient();
		try {
			if (mServer != null) {
				mServer.close();
				// The port is closed for good only once the accepting thread has left accept().
				mAcceptThread.join(1000);
			}
		} catch (IOException | InterruptedException e) {
			CustomLog.e(TAG, "release " + e);
		}
	}
}
