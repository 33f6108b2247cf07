/*
 * A plain record of one frame's header and payload, filled field by field by whoever reads the
 * frame. Nothing here checks that dataLen matches the length of data, that offset lies within
 * messageLen, or that the id list holds destUserNum entries.
 */
package cn.obvolor.butelopensdk.whiteboard;

import java.util.List;

/**
 * One whiteboard frame as GeoMetryControl.analyzeData reads it off the wire.
 */
public class UnSerializedCmdData {

	public short sendType;
	public short destUserNum;
	public List<Integer> destUserIDList;
	/** The sender. */
	public int accountId;
	/** 1 data, 0x11 ack. */
	public short packetType;
	public int messageId;
	/** Length of this frame's payload. */
	public short dataLen;
	/**
	 * The payload bytes. toString leaves them out so that a log line stays short.
	 */
	public byte[] data;
	/** Length of the whole message. */
	public short messageLen;
	/** This frame's position in the whole message. */
	public short offset;
	public short packetNum;
	/** When the frame arrived, in ms. */
	public long recvtime;

	@Override
	public String toString() {
		return "UnSerializedCmdData[sendType=" + sendType + ", destUserNum=" + destUserNum
				+ ", destUserIDList=" + destUserIDList + ", accountId=" + accountId
				+ ", packetType=" + packetType + ", messageId=" + messageId + ", dataLen=" + dataLen
				+ ", messageLen=" + messageLen + ", offset=" + offset + ", packetNum=" + packetNum
				+ ", recvtime=" + recvtime + "]";
	}
}
