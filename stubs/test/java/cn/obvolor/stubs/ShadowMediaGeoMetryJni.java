package cn.obvolor.stubs;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.galnefen.MediaGeoMetry.MediaGeoMetryJni;

/**
 * Stand-in for the native whiteboard engine (the MediaGeometry libraries behind MediaGeoMetryJni),
 * as a Robolectric shadow. It draws nothing. Init keeps the callback object; a finished stroke
 * (down ... up through PushLocalMouseAction), DrawText, DrawCommand and ImageOperate each hand one
 * command, text that describes the operation, to OnCommand for everyone (flag 0), as the engine
 * hands its commands on. PushCmdData keeps the commands that come in, AddStreamInfo and
 * RemoveStreamInfo the streams registered. The rest return 0.
 */
@Implements(MediaGeoMetryJni.class)
public class ShadowMediaGeoMetryJni {

	private MediaGeoMetryJni mCallbackObject = null;
	private int mUserId = -1;
	private String mTool = "";
	private final StringBuilder mStroke = new StringBuilder();
	private final List<byte[]> mIncoming = new CopyOnWriteArrayList<>();
	private final Set<String> mStreams = new CopyOnWriteArraySet<>();

	/** The commands that came in through PushCmdData, in order. */
	public List<byte[]> getIncoming() {
		return mIncoming;
	}

	/** The streams registered and not removed, each as "userid/streamid". */
	public Set<String> getStreams() {
		return mStreams;
	}

	@Implementation
	protected int MediaGeometryInitNative(String logpath, String configpath, String rkpath, int userid, Object object) {
		mUserId = userid;
		mCallbackObject = (MediaGeoMetryJni) object;
		return 0;
	}

	@Implementation
	protected void MediaGeometryUninit() {
		mCallbackObject = null;
	}

	@Implementation
	protected int OperateSelectNative(int select, int color, int penwidth) {
		mTool = "tool=" + select + " color=" + color + " width=" + penwidth;
		return 0;
	}

	@Implementation
	protected int PushLocalMouseAction(int action, int x, int y) {
		if (action == MediaGeoMetryJni.GEO_DOWN) {
			mStroke.setLength(0);
		}
		mStroke.append(' ').append(x).append(',').append(y);
		if (action == MediaGeoMetryJni.GEO_UP) {
			command("stroke " + mTool + " points=" + mStroke.toString().trim());
		}
		return 0;
	}

	@Implementation
	protected int DrawText(String text, int font, int color, int size, int x, int y) {
		return command("text font=" + font + " color=" + color + " size=" + size + " at=" + x + "," + y + " " + text);
	}

	@Implementation
	protected int DrawCommand(int cmd) {
		return command("command " + cmd);
	}

	@Implementation
	protected int ImageOperate(int op, String path, int left, int top, int right, int bottom) {
		return command("image op=" + op + " rect=" + left + "," + top + "," + right + "," + bottom + " " + path);
	}

	@Implementation
	protected int PushCmdData(byte[] data) {
		mIncoming.add(data);
		return 0;
	}

	@Implementation
	protected int AddStreamInfoNative(Object view, int userid, int streamid) {
		mStreams.add(userid + "/" + streamid);
		return 0;
	}

	@Implementation
	protected int RemoveStreamInfo(int userid, int streamid) {
		mStreams.remove(userid + "/" + streamid);
		return 0;
	}

	@Implementation
	protected int OperateCancelNative() {
		return 0;
	}

	@Implementation
	protected int RequestDrawNative(int userid) {
		return 0;
	}

	@Implementation
	protected int LeaveMeeting(int userid) {
		return 0;
	}

	@Implementation
	protected int SetGraphicManagerActor(int type) {
		return 0;
	}

	/** The engine's commands come from the user given to init. */
	private int command(String description) {
		if (mCallbackObject == null) {
			return -1;
		}
		mCallbackObject.OnCommand(0, ("user=" + mUserId + " " + description).getBytes(StandardCharsets.UTF_8), 0, 0);
		return 0;
	}
}
