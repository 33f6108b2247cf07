/*
 * Carries one signalling command as a flat bean, plus static helpers for a stream's extraInfo
 * string. createExtraInfo builds a JSON object with syncId, width and height, and optionally
 * shareType. getSyncId, getShareType and getVideoParam read it back through parse. parse turns
 * null or malformed text into an empty object, so these getters fall back to their defaults
 * instead of throwing. The speaker and participator lists stay raw JSONArray objects for the
 * reader to walk.
 */
package cn.obvolor.butelopensdk.vo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One command of the meeting signalling: a reply to a request or a notice from the meeting
 * server, told apart by its cmdId. Each command fills only the fields it carries; the others keep
 * their defaults (0, null).
 * <p>
 * A stream's extraInfo is a JSON object in a String, built by {@link #createExtraInfo} and read
 * back by the static getters. The server keeps it as the publisher sent it and hands it on
 * unchanged.
 */
public class Cmd {

	/**
	 * createExtraInfo writes these keys and the getters read them. extraInfo passes between
	 * clients unchanged, so sender and receiver must use the same names.
	 */
	private static final String SYNC_ID = "syncId";
	private static final String WIDTH = "width";
	private static final String HEIGHT = "height";
	private static final String SHARE_TYPE = "shareType";

	private int cmdId;
	private int status;
	private int meetingId;
	/** The user the command is about. */
	private String accountId;
	private String userName;
	/** "host:port" of the record server. */
	private String recServerAddr;
	private String fileAddress;
	/** 0 unlocked, 1 locked. */
	private int lockInfo;
	/** 2 the meeting has started. */
	private int meetingState;
	private String masterName;
	private String masterId;
	/** 1 live. */
	private int liveStatus;
	/** 2 host, 1 participant. */
	private int userType;
	private int meetingStyle;
	/** 1 recording. */
	private int isRecord;
	/**
	 * Kept as the JSON arrays received; the objects inside them are not parsed here.
	 */
	private JSONArray speakers;
	private JSONArray participators;
	/**
	 * Passed through as received; read it with the static getters.
	 */
	private String extraInfo;
	/** 1 publish, 2 unpublish. */
	private int streamOperatorType;
	/** 1 open, 2 close. */
	private int newStreamOperatorType;
	private int resourceId;
	private int mediaType;
	private int type;
	private String liveName;

	public Cmd() {
	}

	/**
	 * @return the extraInfo of a stream: its sync id and resolution (-1, -1 for audio)
	 */
	public static String createExtraInfo(int syncId, int width, int height) {
		// Example: createExtraInfo(7, 640, 480) gives an object with syncId 7, width 640 and
		// height 480. An audio stream passes -1, -1 as its size.
		return extraInfo(syncId, width, height).toString();
	}

	/**
	 * @return the extraInfo of a shared stream; shareType 6 is the whiteboard, 3 the graphic layer
	 */
	public static String createExtraInfo(int syncId, int width, int height, int shareType) {
		JSONObject json = extraInfo(syncId, width, height);
		try {
			// The checked JSONException from put is rethrown as IllegalArgumentException, so
			// callers do not have to handle it.
			json.put(SHARE_TYPE, shareType);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return json.toString();
	}

	/**
	 * @return the sync id of extraInfo, -1 when it has none
	 */
	public static int getSyncId(String extraInfo) {
		// optInt gives -1 when the key is missing or its value cannot be read as a number.
		// getSyncId(null) therefore gives -1.
		return parse(extraInfo).optInt(SYNC_ID, -1);
	}

	/**
	 * @return the share type of extraInfo; -1 for an ordinary stream (made without one)
	 */
	public static int getShareType(String extraInfo) {
		// An extraInfo made by the three-argument createExtraInfo has no shareType, so this gives
		// -1.
		return parse(extraInfo).optInt(SHARE_TYPE, -1);
	}

	/**
	 * @return never null: the resolution of extraInfo with the default frame rate and bitrate, so
	 *         that two results of the same extraInfo are equal
	 */
	public static VideoParameter getVideoParam(String extraInfo) {
		JSONObject json = parse(extraInfo);
		// Starting from a default VideoParameter means a missing width or height keeps its default
		// value. Example: an extraInfo with width 1280 and no height gives 1280 by the default
		// height.
		VideoParameter param = new VideoParameter();
		param.setCapWidth(json.optInt(WIDTH, param.getCapWidth()));
		param.setCapHeight(json.optInt(HEIGHT, param.getCapHeight()));
		return param;
	}

	private static JSONObject extraInfo(int syncId, int width, int height) {
		try {
			// Each put returns the same object, so the chain builds one object holding all three
			// keys.
			return new JSONObject().put(SYNC_ID, syncId).put(WIDTH, width).put(HEIGHT, height);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** An empty object for a null, empty or malformed extraInfo. */
	private static JSONObject parse(String extraInfo) {
		if (extraInfo != null) {
			try {
				return new JSONObject(extraInfo);
			} catch (JSONException e) {
				// falls through to the empty object
			}
		}
		return new JSONObject();
	}

	public int getCmdId() {
		return cmdId;
	}

	public void setCmdId(int cmdId) {
		this.cmdId = cmdId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(int meetingId) {
		this.meetingId = meetingId;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRecServerAddr() {
		return recServerAddr;
	}

	public void setRecServerAddr(String recServerAddr) {
		this.recServerAddr = recServerAddr;
	}

	public String getFileAddress() {
		return fileAddress;
	}

	public void setFileAddress(String fileAddress) {
		this.fileAddress = fileAddress;
	}

	public int getLockInfo() {
		return lockInfo;
	}

	public void setLockInfo(int lockInfo) {
		this.lockInfo = lockInfo;
	}

	public int getMeetingState() {
		return meetingState;
	}

	public void setMeetingState(int meetingState) {
		this.meetingState = meetingState;
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public int getLiveStatus() {
		return liveStatus;
	}

	public void setLiveStatus(int liveStatus) {
		this.liveStatus = liveStatus;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getMeetingStyle() {
		return meetingStyle;
	}

	public void setMeetingStyle(int meetingStyle) {
		this.meetingStyle = meetingStyle;
	}

	public int getIsRecord() {
		return isRecord;
	}

	public void setIsRecord(int isRecord) {
		this.isRecord = isRecord;
	}

	public JSONArray getSpeakers() {
		return speakers;
	}

	public void setSpeakers(JSONArray speakers) {
		this.speakers = speakers;
	}

	public JSONArray getParticipators() {
		return participators;
	}

	public void setParticipators(JSONArray participators) {
		this.participators = participators;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public int getStreamOperatorType() {
		return streamOperatorType;
	}

	public void setStreamOperatorType(int streamOperatorType) {
		this.streamOperatorType = streamOperatorType;
	}

	public int getNewStreamOperatorType() {
		return newStreamOperatorType;
	}

	public void setNewStreamOperatorType(int newStreamOperatorType) {
		this.newStreamOperatorType = newStreamOperatorType;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getLiveName() {
		return liveName;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}
}
