package cn.obvolor.butelopensdk.constconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * One speaker of the meeting and the streams it publishes, keyed by resource id. Only the members
 * MeetingInfo uses so far; the SDK's own members come with it.
 */
public class SpeakerInfo {

	private String accountId;
	private String accountName;
	private final Map<Integer, StreamInfo> mStreamsInfo = new HashMap<>();

	public SpeakerInfo() {
	}

	public SpeakerInfo(String accountId, String accountName) {
		this.accountId = accountId;
		this.accountName = accountName;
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

	/**
	 * @return the live map of this speaker's streams, keyed by resource id
	 */
	public Map<Integer, StreamInfo> getmStreamsInfo() {
		return mStreamsInfo;
	}

	@Override
	public String toString() {
		return "SpeakerInfo[accountId=" + accountId + ", accountName=" + accountName + ", streams=" + mStreamsInfo + "]";
	}
}
