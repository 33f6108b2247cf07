/*
 * A record of one stream's numbers that can be changed. Every field is -1 until a constructor or a
 * setter fills it. SpeakerInfo keeps these records in its map and takes its sync id from them.
 */
package cn.obvolor.butelopensdk.constconfig;

/**
 * One published or subscribed stream of a speaker: the media engine's stream id (-1 while there is
 * none), the resource id (100 camera, 200 microphone, 300 document, 350 its auxiliary stream), the
 * sync id, the media type (1 video, 2 audio, 3 document, 4 auxiliary) and the share type (-1 or 0
 * for an ordinary stream, 6 whiteboard).
 */
public class StreamInfo {

	private int streamId = -1;
	private int resourcesId = -1;
	private int syncId = -1;
	private int mediaType = -1;
	private int shareType = -1;

	public StreamInfo() {
	}

	/**
	 * The four-argument form leaves shareType at -1, the same value Cmd.getShareType gives for an
	 * extraInfo that has no share type.
	 */
	public StreamInfo(int streamId, int resourceId, int syncId, int mediaType) {
		this(streamId, resourceId, syncId, mediaType, -1);
	}

	public StreamInfo(int streamId, int resourceId, int syncId, int mediaType, int shareType) {
		this.streamId = streamId;
		this.resourcesId = resourceId;
		this.syncId = syncId;
		this.mediaType = mediaType;
		this.shareType = shareType;
	}

	public int getStreamId() {
		return streamId;
	}

	public void setStreamId(int streamId) {
		this.streamId = streamId;
	}

	public int getResourcesId() {
		return resourcesId;
	}

	public void setResourcesId(int resourcesId) {
		this.resourcesId = resourcesId;
	}

	public int getSyncId() {
		return syncId;
	}

	public void setSyncId(int syncId) {
		this.syncId = syncId;
	}

	public int getMediaType() {
		return mediaType;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	@Override
	public String toString() {
		// SpeakerInfo.toString prints these through the toString of its stream map.
		return "StreamInfo[streamId=" + streamId + ", resourceId=" + resourcesId + ", syncId=" + syncId
				+ ", mediaType=" + mediaType + ", shareType=" + shareType + "]";
	}
}
