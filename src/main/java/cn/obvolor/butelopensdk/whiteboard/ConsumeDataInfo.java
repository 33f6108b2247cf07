/*
 * A record that can be changed, holding an outgoing frame's bytes, the message id its ack refers
 * to and a count of sends.
 */
package cn.obvolor.butelopensdk.whiteboard;

/**
 * One outgoing whiteboard frame waiting for its ack.
 */
public class ConsumeDataInfo {

	public byte[] data;
	/** How often it has been sent. */
	public int sendCount;
	public int messageId;
}
