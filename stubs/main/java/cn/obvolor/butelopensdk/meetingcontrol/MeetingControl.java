/*
 * Stand-in (stubs/): the meeting server and its signalling engine, which are not available here.
 * It keeps its meetings in this process, keyed by meeting id, so that two GalnefenOpenSDK instances
 * in one run are two members of one meeting. Each request is answered to its sender, and the
 * matching notices go to the other members, as commands built from the request and the meeting's
 * state, delivered through MeetingControlListener.onReceiveCmd on the main looper, never inside
 * the call. Whiteboard frames sent to its datagram socket on this machine are relayed to their
 * destination members.
 */
package cn.obvolor.butelopensdk.meetingcontrol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.udp.UDPProcessor;

public class MeetingControl {

	private static final String TAG = MeetingControl.class.getName();

	/** The status of a refused request. */
	private static final int REFUSED = -1;
	/** A message to one member that no command of the SDK carries. */
	private static final int TO_MEMBER = 0;
	/** The resource of a shared screen. */
	private static final int SCREEN_RESOURCE = 300;

	/** Every meeting of the process by id; guards all meeting state. */
	private static final Map<Integer, Meeting> MEETINGS = new HashMap<>();

	public interface MeetingControlListener {

		void onReceiveCmd(Cmd cmd);

		void onReceiveWhiteBoardData(byte[] messageData);
	}

	private static class Meeting {
		final int id;
		/** The joined members, in the order they joined. */
		final List<MeetingControl> members = new ArrayList<>();
		/** Speaker id to its streams: resourceId to {resourceId, mediaType, extraInfo}. */
		final Map<String, Map<Integer, JSONObject>> speakers = new LinkedHashMap<>();
		String hostId;
		String hostName;
		String mainSpeakerId;
		String sharerId;
		String liveName;
		String recServerAddr;
		String fileAddress;
		int lockInfo;
		int meetingStyle = 1;
		int liveStatus;
		int isRecord;
		int recordings;

		Meeting(int id) {
			this.id = id;
		}

		MeetingControl member(String accountId) {
			for (MeetingControl c : members) {
				if (c.mAccountId.equals(accountId)) {
					return c;
				}
			}
			return null;
		}

		boolean speaking(MeetingControl c) {
			return c != null && speakers.containsKey(c.mAccountId);
		}
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile MeetingControlListener mListener;
	private int mMeetingId;
	private String mAccountId;
	private String mAccountName;
	private boolean mAutoSpeak;
	private DatagramSocket mSocket;
	private UDPProcessor mProcessor;

	public MeetingControl(Context context) {
	}

	/**
	 * Opens the whiteboard relay's socket on this machine.
	 *
	 * @return 0, or -1 when the socket cannot be opened
	 */
	public int init(MeetingControlListener listener, int meetingId, String accountId, String rcURL,
			String cfgPath, String logFileOutPath, boolean whiteBoardFlag) {
		mMeetingId = meetingId;
		mAccountId = accountId;
		try {
			mSocket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
		} catch (SocketException e) {
			CustomLog.e(TAG, "init: no relay socket " + e);
			return -1;
		}
		mProcessor = new UDPProcessor(mSocket.getLocalAddress().getHostAddress(), mSocket.getLocalPort());
		DatagramSocket socket = mSocket;
		Thread relay = new Thread(() -> relay(socket), "MeetingControl relay " + accountId);
		relay.setDaemon(true);
		relay.start();
		mListener = listener;
		return 0;
	}

	public int joinMeeting(String token, String adminId, int role, int isRejoin, String accountName,
			int streamDesp, String relayIdWhiteList, boolean isAutoSpeak) {
		return request(7002, accountName, isAutoSpeak);
	}

	public int getParticipatorList(String token) {
		return request(9014);
	}

	public int askForSpeak(String token, String replaceId) {
		return request(8008, replaceId);
	}

	public int askForStopSpeak(String token) {
		return request(8032);
	}

	public int giveMic(String token, String beSpeakedUserId) {
		return request(8036, beSpeakedUserId);
	}

	public int lockMeeting(String token, int lockStatus) {
		return request(8038, lockStatus);
	}

	public int exitMeeting(String token, int reason) {
		return request(7004);
	}

	/** operatorType 1 publishes, 2 unpublishes; each stream is {resourceId, mediaType, extraInfo}. */
	public int askPublishOrUnPublishStreams(String token, int operatorType, JSONArray streams) {
		return request(8118, operatorType, streams);
	}

	/** A new extraInfo for one of the sender's streams; no reply. */
	public int askUpdateStreams(String token, String resourceId, int mediaType, String extraInfo) {
		return request(8133, Integer.valueOf(resourceId), mediaType, extraInfo);
	}

	public int masterSetSpeaker(String token, String mainSpeakerId) {
		return request(8112, mainSpeakerId);
	}

	public int masterChangeMeetingMode(String token, int meetingStyle) {
		return request(8086, meetingStyle);
	}

	public int masterSetUserStartSpeakOnMic(String token, String userId, String replaceId) {
		return request(8090, userId, replaceId);
	}

	public int masterSetUserStopSpeakOnMic(String token, String userId) {
		return request(8092, userId);
	}

	public int masterKickUser(String token, String userId) {
		return request(8122, userId);
	}

	public int userAskForRaiseHand(String token) {
		return request(8094);
	}

	public int askForStartLive(String token, String liveName) {
		return request(8098, liveName);
	}

	public int askForStartRecording(String token, String password) {
		return request(8242);
	}

	public int askForStopRecording(String token) {
		return request(8246);
	}

	public int askForOpenLoudspeaker(String token) {
		return request(8140, 1);
	}

	public int askForCloseLoudspeaker(String token) {
		return request(8140, 2);
	}

	public int applyForStartScreenSharing(String token) {
		return request(8102);
	}

	public int applyForStopScreenShareing(String token) {
		return request(8106);
	}

	/** @return 0 when the data viewer is a member of the meeting, otherwise -1 */
	public int sendDataViewControlPoint(String dataviewerId, float x, float y) {
		return request(TO_MEMBER, dataviewerId);
	}

	/** @return 0 when the target is a member of the meeting, otherwise -1 */
	public int sendSharingPicCmd(String targetId, String picUrl) {
		return request(TO_MEMBER, targetId);
	}

	/** The public address map matters to a signalling engine behind NAT only; here it is logged. */
	public void updateIPPortMap(String ipMapStr) {
		CustomLog.i(TAG, "updateIPPortMap " + ipMapStr);
	}

	public UDPProcessor getWhiteBoardProcessor() {
		return mProcessor;
	}

	/** Leaves the meeting (as an exit does, without a reply) and closes the relay. */
	public void release() {
		synchronized (MEETINGS) {
			Meeting m = MEETINGS.get(mMeetingId);
			if (m != null && m.members.contains(this)) {
				leave(m, this);
			}
		}
		mListener = null;
		if (mProcessor != null) {
			mProcessor.close();
		}
		if (mSocket != null) {
			mSocket.close();
		}
	}

	/**
	 * One request of this member, named by the id of its reply (8133 and TO_MEMBER have none).
	 * A member answers; anyone else gets its reply with a refused status.
	 *
	 * @return 0 when the request is accepted, -1 when this engine is not running or (for requests
	 *         without a reply) the request is refused
	 */
	private int request(int id, Object... a) {
		if (mListener == null) {
			return -1;
		}
		synchronized (MEETINGS) {
			Meeting m = MEETINGS.get(mMeetingId);
			if (id == 7002 && m == null) {
				m = new Meeting(mMeetingId);
				MEETINGS.put(mMeetingId, m);
			}
			if (id != 7002 && (m == null || !m.members.contains(this))) {
				if (id == 8133 || id == TO_MEMBER) {
					return -1;
				}
				send(this, cmd(id, REFUSED, this));
				return 0;
			}
			try {
				return handle(m, id, a);
			} catch (JSONException e) {
				CustomLog.e(TAG, "request " + id + ": " + e);
				return -1;
			}
		}
	}

	private int handle(Meeting m, int id, Object[] a) throws JSONException {
		boolean host = mAccountId.equals(m.hostId);
		switch (id) {
		case 7002: { // joinMeeting(accountName, isAutoSpeak)
			boolean rejoin = m.members.contains(this);
			if (!rejoin && m.lockInfo == 1) {
				send(this, cmd(7002, REFUSED, this));
				break;
			}
			mAccountName = (String) a[0];
			mAutoSpeak = (Boolean) a[1];
			if (!rejoin) {
				m.members.add(this);
			}
			if (m.hostId == null) {
				m.hostId = mAccountId;
				m.hostName = mAccountName;
			}
			Cmd reply = cmd(7002, 0, this);
			reply.setMeetingState(2);
			reply.setUserType(mAccountId.equals(m.hostId) ? 2 : 1);
			reply.setMasterId(m.hostId);
			reply.setMasterName(m.hostName);
			reply.setLockInfo(m.lockInfo);
			reply.setMeetingStyle(m.meetingStyle);
			reply.setLiveStatus(m.liveStatus);
			reply.setIsRecord(m.isRecord);
			reply.setRecServerAddr(m.recServerAddr);
			reply.setFileAddress(m.fileAddress);
			reply.setSpeakers(speakers(m));
			send(this, reply);
			if (!rejoin) {
				others(m, this, () -> cmd(9015, 0, this));
			}
			break;
		}
		case 9014: { // getParticipatorList; a member that joined to speak gets the floor after it
			JSONArray participators = new JSONArray();
			for (MeetingControl c : m.members) {
				participators.put(new JSONObject().put("userId", c.mAccountId).put("userName", c.mAccountName)
						.put("userType", c.mAccountId.equals(m.hostId) ? 2 : 1));
			}
			Cmd reply = cmd(9014, 0, this);
			reply.setParticipators(participators);
			send(this, reply);
			if (mAutoSpeak && !m.speaking(this)) {
				startSpeaking(m, this);
			}
			break;
		}
		case 8008: { // askForSpeak(replaceId)
			boolean ok = !m.speaking(this);
			send(this, cmd(8008, ok ? 0 : REFUSED, this));
			if (ok) {
				replace(m, (String) a[0], this);
				startSpeaking(m, this);
			}
			break;
		}
		case 8032: { // askForStopSpeak
			boolean ok = m.speaking(this);
			send(this, cmd(8032, ok ? 0 : REFUSED, this));
			if (ok) {
				stopSpeaking(m, this, true);
			}
			break;
		}
		case 8036: { // giveMic(userId)
			MeetingControl target = m.member((String) a[0]);
			boolean ok = m.speaking(this) && target != null && !m.speaking(target);
			send(this, cmd(8036, ok ? 0 : REFUSED, this));
			if (ok) {
				stopSpeaking(m, this, true);
				startSpeaking(m, target);
			}
			break;
		}
		case 8038: // lockMeeting(lockStatus): every member is told the new state
			send(this, cmd(8038, host ? 0 : REFUSED, this));
			if (host) {
				m.lockInfo = (Integer) a[0];
				for (MeetingControl c : m.members) {
					Cmd notice = cmd(8039, 0, this);
					notice.setLockInfo(m.lockInfo);
					send(c, notice);
				}
			}
			break;
		case 7004: // exitMeeting
			send(this, cmd(7004, 0, this));
			leave(m, this);
			break;
		case 8118: { // askPublishOrUnPublishStreams(operatorType, streams)
			int operatorType = (Integer) a[0];
			JSONArray streams = (JSONArray) a[1];
			Map<Integer, JSONObject> mine = m.speakers.get(mAccountId);
			Cmd reply = cmd(8118, mine != null ? 0 : REFUSED, this);
			reply.setStreamOperatorType(operatorType);
			send(this, reply);
			for (int i = 0; mine != null && i < streams.length(); i++) {
				JSONObject request = streams.getJSONObject(i);
				int resourceId = request.optInt("resourceId");
				JSONObject stream = mine.remove(resourceId);
				if (operatorType == 1) {
					stream = new JSONObject().put("resourceId", resourceId)
							.put("mediaType", request.optInt("mediaType"))
							.put("extraInfo", request.optString("extraInfo"));
					mine.put(resourceId, stream);
				}
				if (stream != null) {
					tellStream(m, this, operatorType, stream);
				}
			}
			break;
		}
		case 8133: { // askUpdateStreams(resourceId, mediaType, extraInfo)
			Map<Integer, JSONObject> mine = m.speakers.get(mAccountId);
			if (mine == null || !mine.containsKey((Integer) a[0])) {
				return -1;
			}
			JSONObject stream = new JSONObject(mine.get((Integer) a[0]).toString()).put("extraInfo", a[2]);
			mine.put((Integer) a[0], stream);
			others(m, this, () -> {
				Cmd notice = streamCmd(8133, this, 0, stream);
				notice.setMediaType((Integer) a[1]);
				return notice;
			});
			break;
		}
		case 8112: { // masterSetSpeaker(userId)
			MeetingControl target = m.member((String) a[0]);
			boolean ok = host && m.speaking(target);
			send(this, cmd(8112, ok ? 0 : REFUSED, this));
			if (ok) {
				MeetingControl old = m.member(m.mainSpeakerId);
				if (old != null) {
					others(m, this, () -> cmd(8115, 0, old));
				}
				m.mainSpeakerId = target.mAccountId;
				others(m, this, () -> cmd(8113, 0, target));
			}
			break;
		}
		case 8086: // masterChangeMeetingMode(meetingStyle)
			send(this, cmd(8086, host ? 0 : REFUSED, this));
			if (host) {
				m.meetingStyle = (Integer) a[0];
				others(m, this, () -> {
					Cmd notice = cmd(8087, 0, this);
					notice.setMeetingStyle(m.meetingStyle);
					return notice;
				});
			}
			break;
		case 8090: { // masterSetUserStartSpeakOnMic(userId, replaceId): the host opened the user's audio
			MeetingControl target = m.member((String) a[0]);
			boolean ok = host && target != null && !m.speaking(target);
			send(this, cmd(8090, ok ? 0 : REFUSED, this));
			if (ok) {
				replace(m, (String) a[1], target);
				startSpeaking(m, target);
				send(target, hostStreamCmd(target, 1));
			}
			break;
		}
		case 8092: { // masterSetUserStopSpeakOnMic(userId): the host closed the user's audio
			MeetingControl target = m.member((String) a[0]);
			boolean ok = host && m.speaking(target);
			send(this, cmd(8092, ok ? 0 : REFUSED, this));
			if (ok) {
				stopSpeaking(m, target, true);
				send(target, hostStreamCmd(target, 2));
			}
			break;
		}
		case 8122: { // masterKickUser(userId)
			MeetingControl target = m.member((String) a[0]);
			boolean ok = host && target != null && target != this;
			send(this, cmd(8122, ok ? 0 : REFUSED, this));
			if (ok) {
				send(target, cmd(8123, 0, target));
				leave(m, target);
			}
			break;
		}
		case 8094: // userAskForRaiseHand
			send(this, cmd(8094, 0, this));
			others(m, this, () -> cmd(8095, 0, this));
			break;
		case 8098: // askForStartLive(liveName)
			send(this, cmd(8098, host ? 0 : REFUSED, this));
			if (host) {
				m.liveStatus = 1;
				m.liveName = (String) a[0];
				others(m, this, () -> {
					Cmd notice = cmd(8099, 0, this);
					notice.setLiveName(m.liveName);
					return notice;
				});
			}
			break;
		case 8242: { // askForStartRecording: the record server is this stand-in's address
			boolean ok = host && m.isRecord == 0;
			if (ok) {
				m.isRecord = 1;
				m.recServerAddr = mSocket.getLocalAddress().getHostAddress() + ":" + mSocket.getLocalPort();
				m.fileAddress = "record/" + m.id + "/" + (++m.recordings);
			}
			send(this, recordCmd(m, 8242, ok ? 0 : REFUSED));
			if (ok) {
				others(m, this, () -> recordCmd(m, 8243, 0));
			}
			break;
		}
		case 8246: { // askForStopRecording
			boolean ok = host && m.isRecord == 1;
			send(this, cmd(8246, ok ? 0 : REFUSED, this));
			if (ok) {
				m.isRecord = 0;
				others(m, this, () -> cmd(8247, 0, this));
			}
			break;
		}
		case 8140: // askForOpen/CloseLoudspeaker(type 1 open, 2 close); the host's is also a host notice
			send(this, cmd(8140, 0, this));
			others(m, this, () -> {
				Cmd notice = cmd(8141, 0, this);
				notice.setType((Integer) a[0]);
				return notice;
			});
			if (host) {
				others(m, this, () -> cmd(8137, 0, this));
			}
			break;
		case 8102: { // applyForStartScreenSharing: a speaker may share, ending the share of another
			send(this, cmd(8102, 0, this));
			boolean ok = m.speaking(this);
			MeetingControl sharer = m.member(m.sharerId);
			if (ok && sharer != null && sharer != this) {
				endShare(m, sharer, true);
			}
			send(this, cmd(8104, ok ? 0 : REFUSED, this));
			if (ok) {
				m.sharerId = mAccountId;
				others(m, this, () -> cmd(8103, 0, this));
			}
			break;
		}
		case 8106: { // applyForStopScreenShareing
			boolean ok = mAccountId.equals(m.sharerId);
			send(this, cmd(8106, ok ? 0 : REFUSED, this));
			if (ok) {
				endShare(m, this, false);
			}
			break;
		}
		case TO_MEMBER:
			return m.member((String) a[0]) != null ? 0 : -1;
		default:
			return -1;
		}
		return 0;
	}

	/** Gives s the floor: 8019 to it, 8025 about it to the others. */
	private static void startSpeaking(Meeting m, MeetingControl s) {
		m.speakers.put(s.mAccountId, new LinkedHashMap<>());
		send(s, cmd(8019, 0, s));
		others(m, s, () -> cmd(8025, 0, s));
	}

	/**
	 * Takes the floor from s (8021 to it when told): its share ends and its streams go, each
	 * unpublished to the others (8119), who then hear 8027.
	 */
	private static void stopSpeaking(Meeting m, MeetingControl s, boolean told) {
		if (s.mAccountId.equals(m.sharerId)) {
			endShare(m, s, false);
		}
		if (s.mAccountId.equals(m.mainSpeakerId)) {
			m.mainSpeakerId = null;
		}
		for (JSONObject stream : m.speakers.remove(s.mAccountId).values()) {
			tellStream(m, s, 2, stream);
		}
		if (told) {
			send(s, cmd(8021, 0, s));
		}
		others(m, s, () -> cmd(8027, 0, s));
	}

	/** The speaker named by replaceId, other than the new speaker s, gives up the floor. */
	private static void replace(Meeting m, String replaceId, MeetingControl s) {
		MeetingControl replaced = m.member(replaceId);
		if (replaced != s && m.speaking(replaced)) {
			stopSpeaking(m, replaced, true);
		}
	}

	/** Ends the share of s (8108 to it when the server ends it), 8107 and its screen stream's 8119 to the others. */
	private static void endShare(Meeting m, MeetingControl s, boolean byServer) {
		m.sharerId = null;
		if (byServer) {
			send(s, cmd(8108, 0, s));
		}
		others(m, s, () -> cmd(8107, 0, s));
		JSONObject stream = m.speakers.get(s.mAccountId).remove(SCREEN_RESOURCE);
		if (stream != null) {
			tellStream(m, s, 2, stream);
		}
	}

	/** s leaves: it stops speaking untold, and the others hear 9017; an empty meeting ends. */
	private static void leave(Meeting m, MeetingControl s) {
		if (m.speaking(s)) {
			stopSpeaking(m, s, false);
		}
		m.members.remove(s);
		others(m, s, () -> cmd(9017, 0, s));
		if (m.members.isEmpty()) {
			MEETINGS.remove(m.id);
		}
	}

	private static void tellStream(Meeting m, MeetingControl s, int operatorType, JSONObject stream) {
		others(m, s, () -> streamCmd(8119, s, operatorType, stream));
	}

	private static Cmd cmd(int cmdId, int status, MeetingControl about) {
		Cmd cmd = new Cmd();
		cmd.setCmdId(cmdId);
		cmd.setStatus(status);
		cmd.setMeetingId(about.mMeetingId);
		cmd.setAccountId(about.mAccountId);
		cmd.setUserName(about.mAccountName);
		return cmd;
	}

	private static Cmd streamCmd(int cmdId, MeetingControl about, int operatorType, JSONObject stream) {
		Cmd cmd = cmd(cmdId, 0, about);
		cmd.setStreamOperatorType(operatorType);
		cmd.setResourceId(stream.optInt("resourceId"));
		cmd.setMediaType(stream.optInt("mediaType"));
		cmd.setExtraInfo(stream.optString("extraInfo"));
		return cmd;
	}

	/** 8145: the host opened (1) or closed (2) the audio of the user. */
	private static Cmd hostStreamCmd(MeetingControl user, int newOperatorType) {
		Cmd cmd = cmd(8145, 0, user);
		cmd.setMediaType(2);
		cmd.setNewStreamOperatorType(newOperatorType);
		return cmd;
	}

	private Cmd recordCmd(Meeting m, int cmdId, int status) {
		Cmd cmd = cmd(cmdId, status, this);
		cmd.setRecServerAddr(m.recServerAddr);
		cmd.setFileAddress(m.fileAddress);
		return cmd;
	}

	/** The speakers as 7002 gives them: userId, userName, screenShareInfo, speakerType, streams. */
	private static JSONArray speakers(Meeting m) throws JSONException {
		JSONArray speakers = new JSONArray();
		for (Map.Entry<String, Map<Integer, JSONObject>> speaker : m.speakers.entrySet()) {
			String id = speaker.getKey();
			speakers.put(new JSONObject().put("userId", id).put("userName", m.member(id).mAccountName)
					.put("screenShareInfo", id.equals(m.sharerId) ? 1 : 2)
					.put("speakerType", id.equals(m.mainSpeakerId) ? 1 : 2)
					.put("streams", new JSONArray(speaker.getValue().values())));
		}
		return speakers;
	}

	/** Each member but except gets its own command. */
	private static void others(Meeting m, MeetingControl except, Supplier<Cmd> cmd) {
		for (MeetingControl c : m.members) {
			if (c != except) {
				send(c, cmd.get());
			}
		}
	}

	private static void send(MeetingControl to, Cmd cmd) {
		post(to, l -> l.onReceiveCmd(cmd));
	}

	/** Runs call on the main looper, unless to has been released by then. */
	private static void post(MeetingControl to, Consumer<MeetingControlListener> call) {
		to.mHandler.post(() -> {
			MeetingControlListener listener = to.mListener;
			if (listener != null) {
				call.accept(listener);
			}
		});
	}

	/** Receives the frames this member's UDPProcessor sends, until the socket closes. */
	private void relay(DatagramSocket socket) {
		byte[] buffer = new byte[65536];
		while (!socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
			} catch (IOException e) {
				break;
			}
			byte[] frame = Arrays.copyOf(packet.getData(), packet.getLength());
			for (MeetingControl to : destinations(frame)) {
				post(to, l -> l.onReceiveWhiteBoardData(frame));
			}
		}
	}

	/**
	 * The members a frame is for. After sendType (1 byte) comes destUserNum (2 bytes) and that many
	 * destination ids (4 bytes each), all little-endian; a frame that names none is for all the
	 * other members.
	 */
	private List<MeetingControl> destinations(byte[] frame) {
		List<MeetingControl> to = new ArrayList<>();
		if (frame.length < 3) {
			return to;
		}
		ByteBuffer buffer = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
		int count = buffer.getShort(1) & 0xffff;
		Set<String> ids = new HashSet<>();
		for (int i = 0; i < count && 7 + 4 * i <= frame.length; i++) {
			ids.add(String.valueOf(buffer.getInt(3 + 4 * i)));
		}
		synchronized (MEETINGS) {
			Meeting m = MEETINGS.get(mMeetingId);
			if (m != null && m.members.contains(this)) {
				for (MeetingControl c : m.members) {
					if (count == 0 ? c != this : ids.contains(c.mAccountId)) {
						to.add(c);
					}
				}
			}
		}
		return to;
	}
}
