/*
 * Keeps the meeting state of this client: public fields for identity and settings, and a list of
 * speakers looked up by account id. addSpeaker appends without checking for an entry that already
 * has the account. Lookup returns the first match, so with duplicates removeSpeaker drops only
 * that first entry. getStreamDesp counts the found speaker's stream map.
 */
package cn.obvolor.butelopensdk;

import java.util.ArrayList;
import java.util.List;

import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.log.CustomLog;

/**
 * The state of the meeting this client is in: who it is, the meeting's settings and the live list
 * of speakers.
 */
public class MeetingInfo {

	private static final String TAG = MeetingInfo.class.getName();

	public int meetingId;
	/** Must hold a number when the whiteboard is on. */
	public String accountId;
	public String accountName;
	public String adminId;
	/** 0 unlocked, 1 locked. */
	public int intentLockInfo;
	public boolean isAutoSpeak;
	public boolean isDealWith981;
	/** 1 makes a join switch to speak mode 1. */
	public int isSpeaker;
	/** -982 retries made so far. */
	public int exceptionRetryTime;
	/** 2 host, 1 participant. */
	public int mCurrentRole;
	/** 1 live. */
	public int mLiveStatus;
	public String mMeetingMasterAccountId;
	public String mMeetingMasterName;
	/** 1 or 2. */
	public int mMeetingStyle;
	public String shareDocName;

	/**
	 * getSpeakers returns this list itself, so a caller that changes the returned list changes
	 * this state.
	 */
	private final List<SpeakerInfo> mSpeakers = new ArrayList<>();
	/** 1 open, 2 closed. */
	private int mLoudspeakerStatus = 1;
	private boolean mSpeakStatus = false;

	/**
	 * @return the speaker with that account id, or null when that account is not speaking
	 */
	public SpeakerInfo getSpeakerByAccountId(String accountId) {
		// A speaker with a null account id never matches. A null argument matches nothing either,
		// because equals(null) is false.
		for (SpeakerInfo speaker : mSpeakers) {
			if (speaker.getAccountId() != null && speaker.getAccountId().equals(accountId)) {
				return speaker;
			}
		}
		return null;
	}

	/**
	 * @return the live list of speakers
	 */
	public List<SpeakerInfo> getSpeakers() {
		return mSpeakers;
	}

	public void addSpeaker(SpeakerInfo speaker) {
		mSpeakers.add(speaker);
	}

	public void removeSpeaker(String accountId) {
		SpeakerInfo speaker = getSpeakerByAccountId(accountId);
		if (speaker != null) {
			// Removal is by the object that was found, so only the first speaker with that id
			// goes.
			mSpeakers.remove(speaker);
		}
	}

	public int getLoudspeakerStatus() {
		return mLoudspeakerStatus;
	}

	public void setLoudspeakerStatus(int status) {
		mLoudspeakerStatus = status;
	}

	public boolean getSpeakStatus() {
		return mSpeakStatus;
	}

	public void setSpeakStatus(boolean speakStatus) {
		mSpeakStatus = speakStatus;
	}

	/**
	 * The stream description a rejoin sends: the number of streams the account publishes, 0 when
	 * it is not speaking (as a first join sends).
	 */
	public int getStreamDesp(String accountId) {
		SpeakerInfo speaker = getSpeakerByAccountId(accountId);
		// Example: a speaker with a camera stream (100) and a microphone stream (200) gives 2; an
		// account that is not in the list gives 0.
		return speaker == null ? 0 : speaker.getmStreamsInfo().size();
	}

	public void LogSpeakersInfo() {
		CustomLog.d(TAG, "LogSpeakersInfo count=" + mSpeakers.size());
		for (SpeakerInfo speaker : mSpeakers) {
			CustomLog.d(TAG, "LogSpeakersInfo " + speaker.toString());
		}
	}
}
