/*
 * Models one speaker: its account, its media statuses, two video parameters and a map of streams
 * keyed by resource id. addStreamInfo stores a stream and may also replace the speaker's sync id,
 * so the id follows the last added stream that carries one. Until then each speaker holds its own
 * id from a counter shared by the process. Lookups by media type walk the map and return whichever
 * match the HashMap gives first, which is not the order in which streams were added.
 */
package cn.obvolor.butelopensdk.constconfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import cn.obvolor.butelopensdk.vo.VideoParameter;

/**
 * One speaker of the meeting and the streams it publishes, keyed by resource id. Statuses are
 * 1 open/on and 2 closed/off.
 */
public class SpeakerInfo {

	/**
	 * incrementAndGet gives each new speaker a distinct id starting at 1, so a fresh speaker's id
	 * never equals -1, the value StreamInfo uses for none.
	 */
	private static final AtomicInteger NEXT_SYNC_ID = new AtomicInteger();

	private String accountId;
	private String accountName;
	/**
	 * Keys are resource ids, so adding a second stream under the same id replaces the first one.
	 */
	private final Map<Integer, StreamInfo> mStreamsInfo = new HashMap<>();

	/** 1 main speaker, 2 ordinary speaker. */
	private int speakerType = 2;
	/** 1 sharing the screen, 2 not. */
	private int screenShareInfo = 2;
	/**
	 * The camera and the microphone both start closed (2).
	 */
	private int camStatus = 2;
	private int micStatus = 2;
	/** Whether this client shows the speaker's video, and why it was turned off (-1 none). */
	private int videoStatus = 1;
	private int videoOffReason = -1;
	private int docVideoStatus = 1;
	/** The audio-video sync id of this speaker's streams: its own until a stream brings one. */
	private int syncId = NEXT_SYNC_ID.incrementAndGet();
	/**
	 * Stays -1 until setAudioResourceId is called; addStreamInfo never sets it.
	 */
	private int audioResourceId = -1;
	/**
	 * Each speaker starts with its own default VideoParameter. setVideoParam replaces the
	 * reference it is given without making a copy.
	 */
	private VideoParameter videoParam = new VideoParameter();
	private VideoParameter docVideoParam = new VideoParameter();

	public SpeakerInfo() {
	}

	public SpeakerInfo(String accountId, String accountName) {
		this.accountId = accountId;
		this.accountName = accountName;
	}

	/**
	 * The media engine and the meeting server number media types the same way (1 video, 2 audio,
	 * 3 document, 4 auxiliary), so both conversions keep the value.
	 */
	public static int ParseSmMediaTypeToStp(int smMediaType) {
		return smMediaType;
	}

	public static int ParseStpMediaTypeToSM(int stpMediaType) {
		return stpMediaType;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setSpeakerType(int speakerType) {
		this.speakerType = speakerType;
	}

	public int getScreenShareStatus() {
		return screenShareInfo;
	}

	public void setScreenShareInfo(int screenShareInfo) {
		this.screenShareInfo = screenShareInfo;
	}

	public int getCamStatus() {
		return camStatus;
	}

	public void setCamStatus(int camStatus) {
		this.camStatus = camStatus;
	}

	public int getMICStatus() {
		return micStatus;
	}

	public void setMICStatus(int micStatus) {
		this.micStatus = micStatus;
	}

	public int getVideoStatus() {
		return videoStatus;
	}

	/**
	 * The status and the reason are changed together. A reason stays in place until the next call
	 * passes another one.
	 */
	public void setVideoStatus(int videoStatus, int offReason) {
		this.videoStatus = videoStatus;
		this.videoOffReason = offReason;
	}

	public int getVideoOffReason() {
		return videoOffReason;
	}

	public int getDocVideoStatus() {
		return docVideoStatus;
	}

	public void setDocVideoStatus(int docVideoStatus) {
		this.docVideoStatus = docVideoStatus;
	}

	public int getSyncId() {
		return syncId;
	}

	public VideoParameter getVideoParam() {
		return videoParam;
	}

	public void setVideoParam(VideoParameter videoParam) {
		this.videoParam = videoParam;
	}

	public VideoParameter getDocVideoParam() {
		return docVideoParam;
	}

	/**
	 * @return 1 when the value differs from the one held before (and is kept), otherwise 0
	 */
	public int setDocVideoParam(VideoParameter param) {
		// A null param is ignored. Equality is decided by isParamEqual, so an object that is
		// different but equal is not stored, and 0 tells the caller that nothing changed.
		if (param == null || param.isParamEqual(docVideoParam)) {
			return 0;
		}
		docVideoParam = param;
		return 1;
	}

	/** @return {width, height} of the camera video */
	public int[] getVideoResolution() {
		// Builds a new array on each call from the current videoParam, so a later setVideoParam
		// shows only in later calls.
		return new int[] { videoParam.getCapWidth(), videoParam.getCapHeight() };
	}

	/** @return {width, height} of the document video */
	public int[] getDocVideoResolution() {
		return new int[] { docVideoParam.getCapWidth(), docVideoParam.getCapHeight() };
	}

	/**
	 * Keeps the stream under its resource id; a stream that carries a sync id gives it to the speaker.
	 */
	public void addStreamInfo(int resourceId, StreamInfo streamInfo) {
		// The put runs first, so a stream is kept even when it carries no sync id. Example:
		// StreamInfo(5, 100, 7, 1) makes getSyncId return 7, and a later StreamInfo(6, 200, -1, 2)
		// leaves it at 7.
		mStreamsInfo.put(resourceId, streamInfo);
		if (streamInfo.getSyncId() != -1) {
			syncId = streamInfo.getSyncId();
		}
	}

	/** @return the stream under that resource id, or null */
	public StreamInfo getStreamInfo(int resourceId) {
		return mStreamsInfo.get(resourceId);
	}

	/** @return the stream id under that resource id, or -1 */
	public int getStreamIdByResource(int resourceId) {
		StreamInfo stream = mStreamsInfo.get(resourceId);
		return stream == null ? -1 : stream.getStreamId();
	}

	/** @return the stream id of the first stream of that media type, or -1 */
	public int getSreamIdByMediaType(int mediaType) {
		StreamInfo stream = getStreamInfoByMediaType(mediaType);
		return stream == null ? -1 : stream.getStreamId();
	}

	/** @return the first stream of that media type, or null */
	public StreamInfo getStreamInfoByMediaType(int mediaType) {
		// The map is walked in HashMap order, so with two streams of one type the result is not
		// fixed.
		for (StreamInfo stream : mStreamsInfo.values()) {
			if (stream.getMediaType() == mediaType) {
				return stream;
			}
		}
		return null;
	}

	/** @return the media type of the stream under that resource id, or -1 */
	public int getMediaTypeFormResourceId(int resourceId) {
		StreamInfo stream = mStreamsInfo.get(resourceId);
		return stream == null ? -1 : stream.getMediaType();
	}

	public void removeStreamInfo(int resourceId) {
		mStreamsInfo.remove(resourceId);
	}

	public void removeStreamInfoByMediaType(int mediaType) {
		// Removing through the iterator drops entries during the walk without a
		// ConcurrentModificationException. Every stream of that type goes, not only the first.
		Iterator<StreamInfo> it = mStreamsInfo.values().iterator();
		while (it.hasNext()) {
			if (it.next().getMediaType() == mediaType) {
				it.remove();
			}
		}
	}

	/**
	 * @return the live map of this speaker's streams, keyed by resource id
	 */
	public Map<Integer, StreamInfo> getmStreamsInfo() {
		return mStreamsInfo;
	}

	public int getAudioResourceId() {
		return audioResourceId;
	}

	public void setAudioResourceId(int audioResourceId) {
		this.audioResourceId = audioResourceId;
	}

	@Override
	public String toString() {
		return "SpeakerInfo[accountId=" + accountId + ", accountName=" + accountName + ", speakerType=" + speakerType
				+ ", cam=" + camStatus + ", mic=" + micStatus + ", share=" + screenShareInfo + ", syncId=" + syncId
				+ ", streams=" + mStreamsInfo + "]";
	}
}
