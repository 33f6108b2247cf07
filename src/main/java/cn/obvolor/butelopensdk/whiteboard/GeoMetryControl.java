/*
 * Carries drawing commands between a native whiteboard library and a UDP channel, with acks,
 * resending and ordering. analyzeData parses each incoming little-endian packet, acks data packets
 * at once through transfer2RespsData, drops repeats, joins fragments and queues packets per sender
 * for the DealReOrder thread, which pushes payloads to the native side in messageId order.
 * Outgoing commands come from the native side through drawCommandCallback. createData frames and
 * splits them into mConsumeDataMap, and the DealConsumeData thread resends them every 100 ms until
 * an ack removes them or three sends are made. Set the processor and meeting info first, then
 * mediaGeometryInit starts both threads and release stops them.
 */
package cn.obvolor.butelopensdk.whiteboard;

import android.view.SurfaceView;

import cn.obvolor.butelopensdk.MeetingInfo;
import cn.obvolor.log.CustomLog;
import cn.obvolor.network.udp.UDPProcessor;

import com.galnefen.MediaGeoMetry.MediaGeoMetryJni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GeoMetryControl {
    private final String TAG = getClass().getName();
    /**
     * Native binding. Received payloads go in through PushCmdData, and outgoing commands come back
     * through drawCommandCallback, which is registered in mediaGeometryInit.
     */
    private MediaGeoMetryJni mediaGeoMetryJni = null;
    /**
     * UDP sender for acks and for the DealConsumeData resend loop. It must be set before either
     * runs, or the send call fails and the failure is caught and logged.
     */
    private UDPProcessor mWhiteBoardProcessor = null;
    /**
     * Source of this side's accountId, which is parsed as an int into every outgoing header. A
     * non-numeric value makes createData and transfer2RespsData fail and log.
     */
    private MeetingInfo mMeetingInfo = null;
    /**
     * Partly assembled multi-packet payloads, keyed by sender accountId and messageId.
     */
    private Map<Long, byte[]> dataMap = new HashMap<>();
    /**
     * Offsets already received for each sender and messageId, so repeated fragments are ignored.
     */
    private Map<Long, List<Integer>> dataRecive = new HashMap<>();
    /**
     * Sender accountId and messageId to dataLen of single-packet messages already accepted, used
     * to drop duplicates.
     */
    private Map<Long, Integer> msgIdMap = new HashMap<>();
    /**
     * messageId for the next outgoing message, shared by all its fragments. createData counts it
     * from 0 to 32767 and then back to 0.
     */
    private int sendCount = 0;
    private DealReOrder dealReOrder = null;
    private DealConsumeData dealConsumeData = null;
    /**
     * Packets waiting for in-order delivery, as sender accountId to (messageId to packet).
     * analyzeData fills it and DealReOrder drains it.
     */
    private Map<Integer, Map<Integer, UnSerializedCmdData>> mUserOrderData = new ConcurrentHashMap<>();
    /**
     * Next messageId expected from each sender. It is seeded from the first packet a sender sends
     * and moved on by DealReOrder.
     */
    private Map<Integer, Integer> mMinMessageId = new ConcurrentHashMap<>();
    /**
     * Outgoing packets still waiting for an ack, keyed by messageId plus fragment offset.
     * analyzeData removes the same sum when a type-17 packet comes back. Example: the second
     * 1200-byte fragment of message 10 has key 1210.
     */
    private Map<Integer, ConsumeDataInfo> mConsumeDataMap = new ConcurrentHashMap<>();
    /**
     * Loop flags of the two worker threads. They are set in mediaGeometryInit and cleared in
     * mediaGeometryUninit before the threads are joined.
     */
    private boolean mReOrder;
    private boolean mConsumeData;

    /**
     * Only creates the native binding. No thread runs and nothing is sent until mediaGeometryInit.
     */
    public GeoMetryControl() {
        mediaGeoMetryJni = new MediaGeoMetryJni();
    }

    public void setWhiteBoardProcessor(UDPProcessor processor) {
        mWhiteBoardProcessor = processor;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        mMeetingInfo = meetingInfo;
    }

    /**
     * Parses one received datagram. All multi-byte fields are little-endian: sendType(1),
     * destUserNum(2), destUserNum 4-byte destination ids, sender accountId(4), packetType(1),
     * messageId(2), dataLen(2), dataLen payload bytes, messageLen(2), offset(2), packetNum(2). A
     * datagram that is too short throws inside the try and is only logged.
     */
    public void analyzeData(byte[] data) {
        try {
            UnSerializedCmdData cmdData = new UnSerializedCmdData();
            int analyzeOffSet = 0;
            short sendType = (short) (data[analyzeOffSet] & 0xff);
            analyzeOffSet += 1;
            cmdData.sendType = sendType;

            // Sets how many 4-byte destination ids follow. With 0 the loop is skipped and the
            // sender id comes next.
            short destUserNum = (short) byte2ToUnsignedShort(data, analyzeOffSet);
            analyzeOffSet += 2;
            cmdData.destUserNum = destUserNum;

            List<Integer> destUserIDList = new ArrayList<>();
            for (int i = 0; i < destUserNum; i++) {
                int destUserID = byte4ToInt(data, analyzeOffSet);
                destUserIDList.add(destUserID);
                analyzeOffSet += 4;
                CustomLog.d(TAG, "analyzeData destUserID=" + destUserID);
            }
            cmdData.destUserIDList = destUserIDList;

            // Id of the sender. It keys de-duplication, fragment joining and ordering, and it
            // becomes the destination of the ack.
            int accountId = byte4ToInt(data, analyzeOffSet);
            analyzeOffSet += 4;
            cmdData.accountId = accountId;

            short packetType = (short) (data[analyzeOffSet] & 0xff);
            analyzeOffSet += 1;
            cmdData.packetType = packetType;

            int messageId = byte2ToUnsignedShort(data, analyzeOffSet);
            analyzeOffSet += 2;
            cmdData.messageId = messageId;

            // A length above 32767 turns negative in the short cast, so the array allocation below
            // throws and the catch drops the packet.
            short dataLen = (short) byte2ToUnsignedShort(data, analyzeOffSet);
            analyzeOffSet += 2;
            cmdData.dataLen = dataLen;

            byte[] destData = new byte[dataLen];
            System.arraycopy(data, analyzeOffSet, destData, 0, dataLen);
            analyzeOffSet += dataLen;
            cmdData.data = destData;

            // Length of the whole message this packet belongs to. combineDataPacket sizes its
            // buffer from it.
            short messageLen = (short) byte2ToUnsignedShort(data, analyzeOffSet);
            analyzeOffSet += 2;
            cmdData.messageLen = messageLen;

            short offset = (short) byte2ToUnsignedShort(data, analyzeOffSet);
            analyzeOffSet += 2;
            cmdData.offset = offset;

            // This is the last field, so the offset is not moved on, and any bytes after it are
            // ignored.
            short packetNum = (short) byte2ToUnsignedShort(data, analyzeOffSet);
            cmdData.packetNum = packetNum;
            // Arrival time, which DealReOrder compares against its 200 ms wait.
            cmdData.recvtime = System.currentTimeMillis();

            CustomLog.d(TAG, "analyzeData " + cmdData.toString());

            if (packetType == 1) { //数据包，先回应，再按消息号排序处理
                // The ack goes out before the duplicate checks, so each repeated copy is acked
                // again.
                transfer2RespsData(cmdData);
                // Only single-packet messages are de-duplicated here. They count as duplicates
                // when sender, messageId and dataLen match.
                long msgKey = ((long) accountId << 16) | messageId;
                if (packetNum == 1) {
                    if (msgIdMap.containsKey(msgKey) && msgIdMap.get(msgKey) == dataLen) {
                        CustomLog.d(TAG, "analyzeData messageId:" + messageId + " 重复 ");
                        return;
                    } else {
                        msgIdMap.put(msgKey, (int) dataLen);
                    }
                }
                // The sender's messageId wraps after 32767 (see createData), so the duplicate
                // table is emptied once that id arrives and reused ids are not taken for repeats.
                // This empties it for every sender, not just this one.
                if (messageId == 32767) {
                    msgIdMap.clear();
                }
                // Fragments are joined here, and combineDataPacket pushes the full payload itself.
                // The queue entry below only moves the expected id on.
                if (cmdData.packetNum > 1) {
                    combineDataPacket(msgKey, cmdData.messageId, cmdData.offset, cmdData.data, cmdData.messageLen, cmdData.packetNum);
                }
                // The first packet from a sender sets the expected id to its own messageId, so
                // ordering starts wherever the sender's counter is. All fragments of one message
                // share a messageId, so each one replaces the previous one in the sender's queue.
                Map<Integer, UnSerializedCmdData> cmdDataMap = mUserOrderData.get(accountId);
                if (mUserOrderData.get(accountId) == null) {
                    cmdDataMap = new ConcurrentHashMap<>();
                    mMinMessageId.put(accountId, cmdData.messageId);
                }
                cmdDataMap.put(cmdData.messageId, cmdData);
                mUserOrderData.put(accountId, cmdDataMap);
            } else if (packetType == 17) {
                // Ack for one of this side's packets. messageId plus offset rebuilds the key
                // createData stored, and removing that key stops DealConsumeData from sending the
                // packet again.
                CustomLog.d(TAG, "analyzeData DealConsumeData 收到回应包 key=" + (messageId + offset) + " size=" + mConsumeDataMap.size());
                mConsumeDataMap.remove(messageId + offset);
            }
        } catch (Exception e) {
            // Any exception while parsing drops the datagram with only a log line.
            CustomLog.e(TAG, "analyzeData error 数据异常! " + e.toString());
        }
    }

    /**
     * Worker that delivers each sender's queued data packets to the native side in messageId
     * order, polling every 10 ms.
     */
    class DealReOrder extends Thread {
        @Override
        public void run() {
            super.run();
            CustomLog.d(TAG, "DealReOrder thread begin");
            while (mReOrder) {
                try {
                    if (mUserOrderData != null && mUserOrderData.size() > 0) {
                        // A sender's entries are visited in hash order, not by id. A young entry
                        // is delivered only when its id equals the expected one at the moment it
                        // is visited, so others wait for a later pass.
                        for (Map.Entry<Integer, Map<Integer, UnSerializedCmdData>> unSerializedCmdDataMap : mUserOrderData.entrySet()) {
                            long now = System.currentTimeMillis();
                            Map<Integer, UnSerializedCmdData> cmdDataMap = unSerializedCmdDataMap.getValue();
                            if (cmdDataMap != null && cmdDataMap.size() > 0) {
                                Iterator<Map.Entry<Integer, UnSerializedCmdData>> it = cmdDataMap.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry<Integer, UnSerializedCmdData> unSerializedCmdDataEntry = it.next();
                                    // Read again for each entry, since a delivery earlier in the
                                    // same pass may have moved it on.
                                    int minv = mMinMessageId.get(unSerializedCmdDataMap.getKey());
                                    int elapse = (int) (now - unSerializedCmdDataEntry.getValue().recvtime);
                                    int id = unSerializedCmdDataEntry.getValue().messageId;
                                    // An entry older than 200 ms is settled now, delivered or
                                    // dropped, and is removed either way.
                                    if (elapse > 200) {
                                        // The expected id is delivered, and a later id skips the
                                        // gap. A difference above 2000 is taken as the sender's
                                        // wraparound. Example: expected 32760, id 3 gives a
                                        // difference of 32757, so it is delivered. Expected 50,
                                        // id 40 is stale and is dropped.
                                        if ((id >= minv) || (minv - id > 2000)) {
                                            // Only single-packet payloads are pushed here.
                                            // Fragmented ones were already pushed by
                                            // combineDataPacket when complete.
                                            if (unSerializedCmdDataEntry.getValue().packetNum == 1) {
                                                CustomLog.d(TAG, "dealReOrder PushCmdData messageId=" + unSerializedCmdDataEntry.getValue().messageId);
                                                mediaGeoMetryJni.PushCmdData(unSerializedCmdDataEntry.getValue().data);
                                            }
                                            mMinMessageId.put(unSerializedCmdDataMap.getKey(), id + 1);
                                            // After a wrap, messageIds are reused, so every
                                            // sender's partly joined fragments and offset records
                                            // are cleared to keep old fragments from mixing with
                                            // new ones.
                                            if (minv - id > 2000) {
                                                dataMap.clear();
                                                dataRecive.clear();
                                            }
                                        } else {
                                            CustomLog.e(TAG, "dealReOrder 超时丢掉 messageId=" + unSerializedCmdDataEntry.getValue().messageId + " elapse=" + elapse + " size=" + cmdDataMap.size() + " min=" + minv);
                                        }
                                        it.remove();
                                    } else {
                                        // For an entry younger than 200 ms, only the exact
                                        // expected id is delivered. Any other entry stays for a
                                        // later pass until it times out.
                                        if (id == minv) {
                                            if (unSerializedCmdDataEntry.getValue().packetNum == 1) {
                                                CustomLog.d(TAG, "dealReOrder PushCmdData messageId=" + unSerializedCmdDataEntry.getValue().messageId);
                                                mediaGeoMetryJni.PushCmdData(unSerializedCmdDataEntry.getValue().data);
                                            }
                                            mMinMessageId.put(unSerializedCmdDataMap.getKey(), minv + 1);
                                            it.remove();
                                        }
                                    }
                                }
                            }

                        }
                    }
                    // Pause between passes. The loop flag is checked after each pass and pause, so
                    // a stop takes effect then.
                    sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            CustomLog.d(TAG, "DealReOrder thread exit");
        }
    }

    /**
     * Worker that sends the pending outgoing packets. Every 100 ms, each entry of mConsumeDataMap
     * is sent once more.
     */
    class DealConsumeData extends Thread {
        @Override
        public void run() {
            super.run();
            CustomLog.d(TAG, "DealConsumeData thread begin");
            while (mConsumeData) {
                try {
                    Iterator<Map.Entry<Integer, ConsumeDataInfo>> it = mConsumeDataMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<Integer, ConsumeDataInfo> consumeDataEntry = it.next();
                        ConsumeDataInfo consumeDataInfo = consumeDataEntry.getValue();
                        CustomLog.d(TAG, "DealConsumeData send msgID=" + consumeDataInfo.messageId);
                        mWhiteBoardProcessor.send(consumeDataInfo.data);
                        // This local count shadows the outgoing messageId field, so only the
                        // entry's own count changes here.
                        int sendCount = consumeDataInfo.sendCount;
                        consumeDataInfo.sendCount = ++sendCount;
                        mConsumeDataMap.put(consumeDataEntry.getKey(), consumeDataInfo);
                        // Send 1 is the first transmission, send 2 is logged as a resend, and
                        // after send 3 the entry is dropped. An unacked packet therefore goes out
                        // at most three times, about 100 ms apart.
                        if (sendCount > 1) {
                            CustomLog.e(TAG, "DealConsumeData 未收到回应 补发次数:" + sendCount + " msgID=" + consumeDataInfo.messageId);
                            if (sendCount > 2) {
                                it.remove();
                            }
                        }
                    }
                    sleep(100);
                } catch (Exception e) {
                    // A failing send, such as one with no processor set, is logged, and the loop
                    // carries on with the next pass.
                    CustomLog.e(TAG, "DealConsumeData Exception:" + e.toString());
                }
            }
            CustomLog.d(TAG, "DealConsumeData thread exit");
        }
    }

    /**
     * Joins one fragment of a multi-packet message and pushes the whole payload to the native side
     * once every fragment is in. The dataLen parameter receives messageLen, the full message
     * length, not the fragment size. It runs on the caller of analyzeData and pushes at once,
     * outside DealReOrder's ordering.
     */
    public void combineDataPacket(long msgKey, int messageId, int offSet, byte[] data, int dataLen, int packetNum) {
        CustomLog.d(TAG, "combineDataPacket begin messageId=" + messageId + " offset=" + offSet + " messageLen=" + dataLen + " packetNum=" + packetNum);
        // A repeated offset means the fragment was already copied, so the method returns before
        // touching the buffer.
        List<Integer> dataOffSetNum = dataRecive.get(msgKey);
        if (dataOffSetNum != null) {
            for (int i = 0; i < dataOffSetNum.size(); i++) {
                if (dataOffSetNum.get(i) == offSet) {
                    CustomLog.d(TAG, "combineDataPacket 该数据已处理");
                    return;
                }
            }
            dataOffSetNum.add(offSet);
            dataRecive.put(msgKey, dataOffSetNum);
        } else {
            dataOffSetNum = new ArrayList<Integer>();
            dataOffSetNum.add(offSet);
            dataRecive.put(msgKey, dataOffSetNum);
        }
        // The message is put together in a buffer of the declared length, each fragment at its
        // offset, so fragments may come in any order.
        byte[] destData = dataMap.get(msgKey);
        if (destData == null) {
            // The buffer is sized from the first fragment that arrives. Later fragments are
            // checked against the same messageLen argument.
            destData = new byte[dataLen];
            dataMap.put(msgKey, destData);
        }
        // A fragment reaching past the declared message discards the whole message and its
        // offset record.
        if (offSet + data.length > dataLen) {
            CustomLog.e(TAG, "combineDataPacket length exceeds messageLen, drop messageId=" + messageId
                    + " length=" + (offSet + data.length) + " messageLen=" + dataLen);
            dataMap.remove(msgKey);
            dataRecive.remove(msgKey);
            return;
        }
        System.arraycopy(data, 0, destData, offSet, data.length);
        // Complete once all packetNum fragments are in. The offset record is kept, so late
        // repeats of the same fragments are still ignored.
        if (dataOffSetNum.size() == packetNum) {
            // Example: a 2500-byte message from createData arrives as offsets 0, 1200 and 2400
            // with packetNum 3. The third distinct offset triggers the push, whatever order the
            // fragments came in.
            CustomLog.d(TAG, "combineDataPacket PushCmdData");
            mediaGeoMetryJni.PushCmdData(destData);
            dataMap.remove(msgKey);
        }
    }

    /**
     * Reads two bytes little-endian as 0..65535. Example: bytes 0x34, 0x12 give 0x1234, which is
     * 4660.
     */
    private int byte2ToUnsignedShort(byte[] bytes, int off) {
        int high = bytes[off + 1];
        int low = bytes[off];
        return (high << 8 & 0xFF00) | (low & 0xFF);
    }

    /**
     * Reads four bytes little-endian. The top byte sets the sign, so 0xFF 0xFF 0xFF 0xFF gives -1.
     */
    private int byte4ToInt(byte[] bytes, int off) {
        int b0 = bytes[off] & 0xFF;
        int b1 = bytes[off + 1] & 0xFF;
        int b2 = bytes[off + 2] & 0xFF;
        int b3 = bytes[off + 3] & 0xFF;
        return (b0 << 0) | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    /**
     * Builds the ack for a received data packet and sends it at once. It carries the same header
     * fields and payload, packetType 0x11 (17), one destination set to the original sender, and
     * this side's accountId as sender. The ack is not queued, so it is sent once for each received
     * copy.
     */
    public void transfer2RespsData(UnSerializedCmdData cmdData) {
        CustomLog.e(TAG, "transfer2RespsData begin");
        try {
            byte[] sendType = new byte[1];
            sendType[0] = charToByte(cmdData.sendType);

            byte[] destUserNum = shortToByte((short) 1);

            byte[] destUserID = intToByte(cmdData.accountId);

            // Throws if mMeetingInfo is unset or its accountId is not numeric. The catch below
            // then drops the ack with a log.
            byte[] accountID = intToByte(Integer.parseInt(mMeetingInfo.accountId));

            byte[] packetType = new byte[1];
            packetType[0] = charToByte((short) 0x11);

            byte[] messageId = shortToByte((short) cmdData.messageId);

            byte[] dataLen = shortToByte(cmdData.dataLen);

            byte[] messageLen = shortToByte(cmdData.messageLen);

            byte[] offSet = shortToByte(cmdData.offset);

            byte[] packetNum = shortToByte(cmdData.packetNum);

            // 22 bytes of header for one destination id, plus the echoed payload.
            byte[] data = new byte[22 + cmdData.data.length];

            int dataOffSet = 0;
            System.arraycopy(sendType, 0, data, dataOffSet, 1);
            dataOffSet = dataOffSet + 1;
            System.arraycopy(destUserNum, 0, data, dataOffSet, 2);
            dataOffSet = dataOffSet + 2;
            System.arraycopy(destUserID, 0, data, dataOffSet, 4);
            dataOffSet = dataOffSet + 4;
            System.arraycopy(accountID, 0, data, dataOffSet, 4);
            dataOffSet = dataOffSet + 4;
            System.arraycopy(packetType, 0, data, dataOffSet, 1);
            dataOffSet = dataOffSet + 1;
            System.arraycopy(messageId, 0, data, dataOffSet, 2);
            dataOffSet = dataOffSet + 2;
            System.arraycopy(dataLen, 0, data, dataOffSet, 2);
            dataOffSet = dataOffSet + 2;
            System.arraycopy(cmdData.data, 0, data, dataOffSet, cmdData.data.length);
            dataOffSet = dataOffSet + cmdData.data.length;
            System.arraycopy(messageLen, 0, data, dataOffSet, 2);
            dataOffSet = dataOffSet + 2;
            System.arraycopy(offSet, 0, data, dataOffSet, 2);
            dataOffSet = dataOffSet + 2;
            System.arraycopy(packetNum, 0, data, dataOffSet, 2);

            mWhiteBoardProcessor.send(data);
            CustomLog.d(TAG, "transfer2RespsData end totalData.length=" + data.length);
        } catch (Exception e) {
            CustomLog.e(TAG, "transfer2RespsData error " + e.toString());
        }
    }

    /**
     * Renders a byte as eight '0'/'1' characters, most significant bit first. Example: (byte) 0xA5
     * gives "10100101".
     */
    private String byteToBit(byte b) {
        return "" + (int) ((byte) ((b >> 7) & 0x1)) + (int) ((byte) ((b >> 6) & 0x1))
                + (int) ((byte) ((b >> 5) & 0x1)) + (int) ((byte) ((b >> 4) & 0x1))
                + (int) ((byte) ((b >> 3) & 0x1)) + (int) ((byte) ((b >> 2) & 0x1))
                + (int) ((byte) ((b >> 1) & 0x1)) + (int) ((byte) ((b >> 0) & 0x1));
    }

    /**
     * Parses a 4- or 8-character binary string; null or any other length gives 0. Eight characters
     * starting with '1' are read as two's complement, so "10100101" is 165 minus 256, which is
     * -91. Four characters give 0..15.
     */
    private byte bitToByte(String byteStr) {
        int re, len;
        if (null == byteStr) {
            return 0;
        }
        len = byteStr.length();
        if (len != 4 && len != 8) {
            return 0;
        }
        if (len == 8) {// 8 bit处理
            if (byteStr.charAt(0) == '0') {// 正数
                re = Integer.parseInt(byteStr, 2);
            } else {// 负数
                re = Integer.parseInt(byteStr, 2) - 256;
            }
        } else {//4 bit处理
            re = Integer.parseInt(byteStr, 2);
        }
        return (byte) re;
    }

    /**
     * Frames one outgoing command from the native side and queues it for DealConsumeData rather
     * than sending it. A positive accountId addresses that one user (destUserNum 1, 22-byte
     * header). Zero or less is a broadcast with no destination id (18-byte header).
     */
    private void createData(byte[] data, int accountId) {
        CustomLog.e(TAG, "createData begin flag=" + accountId + " data.length=" + data.length);
        try {
            byte[] sendType = new byte[1];
            sendType[0] = charToByte((short) 2);
            byte[] destUserNum = null;
            byte[] destUserID = null;
            if (accountId > 0) {
                destUserNum = shortToByte((short) 1);
                destUserID = intToByte(accountId);
            } else {
                destUserNum = shortToByte((short) 0);
            }

            byte[] accountID = intToByte(Integer.parseInt(mMeetingInfo.accountId));

            byte[] packetType = new byte[1];
            packetType[0] = charToByte((short) 1);

            // All fragments of this message share the current sendCount as messageId. The receiver
            // uses it for de-duplication, joining and ordering.
            byte[] messageId = shortToByte((short) sendCount);

            byte[] dataLen = shortToByte((short) data.length);

            byte[] messageLen = shortToByte((short) data.length);

            byte[] packetNum = shortToByte((short) 1);

            int dataOffSet = 0;

            // Payloads above 1200 bytes are split into 1200-byte chunks. The last chunk takes the
            // remainder. Example: 2500 bytes gives chunks of 1200, 1200 and 100 at offsets 0, 1200
            // and 2400. Each chunk carries its own length as dataLen and the chunk count as
            // packetNum, as analyzeData reads them.
            if (data.length > 1200) {
                byte[] dataResult;
                List<byte[]> dataList = new ArrayList<>();
                for (int i = 0; i < data.length / 1200 + 1; i++) {
                    if(i == data.length / 1200) {
                        dataResult = new byte[data.length - i * 1200];
                    } else {
                        dataResult = new byte[1200];
                    }
                    System.arraycopy(data, i * 1200, dataResult, 0, dataResult.length);
                    dataList.add(dataResult);
                }
                for (int i = 0; i < dataList.size(); i++) {
                    byte[] offSet = shortToByte((short) (i * 1200));
                    byte[] sendData = null;
                    if(accountId > 0) {
                        sendData = new byte[22 + dataList.get(i).length];
                    } else {
                        sendData = new byte[18 + dataList.get(i).length];
                    }
                    dataOffSet = 0;
                    System.arraycopy(sendType, 0, sendData, dataOffSet, 1);
                    dataOffSet = dataOffSet + 1;
                    System.arraycopy(destUserNum, 0, sendData, dataOffSet, 2);
                    dataOffSet = dataOffSet + 2;
                    if(accountId > 0) {
                        System.arraycopy(destUserID, 0, sendData, dataOffSet, 4);
                        dataOffSet = dataOffSet + 4;
                    }
                    System.arraycopy(accountID, 0, sendData, dataOffSet, 4);
                    dataOffSet = dataOffSet + 4;
                    System.arraycopy(packetType, 0, sendData, dataOffSet, 1);
                    dataOffSet = dataOffSet + 1;
                    System.arraycopy(messageId, 0, sendData, dataOffSet, 2);
                    dataOffSet = dataOffSet + 2;
                    System.arraycopy(shortToByte((short) dataList.get(i).length), 0, sendData, dataOffSet, 2);
                    dataOffSet = dataOffSet + 2;
                    System.arraycopy(dataList.get(i), 0, sendData, dataOffSet, dataList.get(i).length);
                    dataOffSet = dataOffSet + dataList.get(i).length;
                    System.arraycopy(messageLen, 0, sendData, dataOffSet, 2);
                    dataOffSet = dataOffSet + 2;
                    System.arraycopy(offSet, 0, sendData, dataOffSet, 2);
                    dataOffSet = dataOffSet + 2;
                    // packetNum is the number of chunks. The receiver compares it with the count
                    // of distinct offsets to tell when the message is complete.
                    System.arraycopy(shortToByte((short) dataList.size()), 0, sendData, dataOffSet, 2);
                    ConsumeDataInfo consumeDataInfo = new ConsumeDataInfo();
                    consumeDataInfo.data = sendData;
                    consumeDataInfo.sendCount = 0;
                    consumeDataInfo.messageId = sendCount;
                    // Each fragment's ack key is sendCount plus its offset, matching the messageId
                    // plus offset that analyzeData uses to remove it.
                    mConsumeDataMap.put(sendCount + i * 1200, consumeDataInfo);
                    CustomLog.d(TAG, "createData end（第" + (i + 1) + "个包） totalData.length=" + sendData.length + " dataLen=" + dataList.get(i).length + " offset=" + i * 1200);
                }
            } else {
                // A payload that fits in one packet uses offset 0, packetNum 1 and a messageLen
                // equal to its own length.
                byte[] offSet = shortToByte((short) 0);
                byte[] sendData = null;
                if(accountId > 0) {
                    sendData = new byte[22 + data.length];
                } else {
                    sendData = new byte[18 + data.length];
                }

                dataOffSet = 0;
                System.arraycopy(sendType, 0, sendData, dataOffSet, 1);
                dataOffSet = dataOffSet + 1;
                System.arraycopy(destUserNum, 0, sendData, dataOffSet, 2);
                dataOffSet = dataOffSet + 2;
                if(accountId > 0) {
                    System.arraycopy(destUserID, 0, sendData, dataOffSet, 4);
                    dataOffSet = dataOffSet + 4;
                }
                System.arraycopy(accountID, 0, sendData, dataOffSet, 4);
                dataOffSet = dataOffSet + 4;
                System.arraycopy(packetType, 0, sendData, dataOffSet, 1);
                dataOffSet = dataOffSet + 1;
                System.arraycopy(messageId, 0, sendData, dataOffSet, 2);
                dataOffSet = dataOffSet + 2;
                System.arraycopy(dataLen, 0, sendData, dataOffSet, 2);
                dataOffSet = dataOffSet + 2;
                System.arraycopy(data, 0, sendData, dataOffSet, data.length);
                dataOffSet = dataOffSet + data.length;
                System.arraycopy(messageLen, 0, sendData, dataOffSet, 2);
                dataOffSet = dataOffSet + 2;
                System.arraycopy(offSet, 0, sendData, dataOffSet, 2);
                dataOffSet = dataOffSet + 2;
                System.arraycopy(packetNum, 0, sendData, dataOffSet, 2);
                ConsumeDataInfo consumeDataInfo = new ConsumeDataInfo();
                consumeDataInfo.data = sendData;
                consumeDataInfo.sendCount = 0;
                consumeDataInfo.messageId = sendCount;
                mConsumeDataMap.put(sendCount, consumeDataInfo);
                CustomLog.d(TAG, "createData end totalData.length=" + sendData.length);
            }
            // Wraps after 32767 so the id stays positive in the short cast. Receivers clear
            // duplicate state when 32767 arrives and treat a drop of more than 2000 as a wrap.
            if (sendCount == 32767) {
                sendCount = 0;
            } else {
                sendCount++;
            }
        } catch (Exception e) {
            // A bad own accountId ends here, before anything is queued and without advancing
            // sendCount.
            CustomLog.e(TAG, "createData error " + e.toString());
        }
    }

    /**
     * Keeps the low 8 bits. Example: 0x11 stays 0x11, and 0x1FF gives 0xFF.
     */
    private byte charToByte(short num) {
        byte b = (byte) (num & 0XFF);
        return b;
    }

    /**
     * Writes a short little-endian, low byte first, the order byte2ToUnsignedShort reads. Example:
     * 0x1234 gives {0x34, 0x12}.
     */
    private byte[] shortToByte(short num) {
        int temp = num;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Integer(temp & 0xff).byteValue();
            temp = temp >> 8;
        }
        return b;
    }

    /**
     * Writes an int little-endian, the order byte4ToInt reads. Example: 5 gives {5, 0, 0, 0}.
     */
    private byte[] intToByte(int num) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((num >> 24) & 0XFF);
        bytes[2] = (byte) ((num >> 16) & 0XFF);
        bytes[1] = (byte) ((num >> 8) & 0XFF);
        bytes[0] = (byte) (num & 0XFF);
        return bytes;
    }

    /**
     * Registered with the native side in mediaGeometryInit. Each command it reports becomes one
     * outgoing message, with flag used as the destination accountId when positive and as a
     * broadcast otherwise.
     */
    private MediaGeoMetryJni.DrawCommandCallback drawCommandCallback = new MediaGeoMetryJni.DrawCommandCallback() {
        @Override
        public void onCommand(int flag, byte[] data, int useSecureSend, int timeout) {
            CustomLog.d(TAG, "DrawCommandCallback onCommand flag=" + flag + " length=" + data.length);
            createData(data, flag);
        }
    };

    /**
     * Clears all shared maps, then stops the worker threads and shuts down the native side through
     * mediaGeometryUninit. It returns 0 when it completes. It needs mediaGeometryInit to have run
     * first, since it joins the threads that call starts.
     */
    public int release() {
        CustomLog.d(TAG, "GeoMetryControl::release()");
        dataMap.clear();
        dataRecive.clear();
        msgIdMap.clear();

        mUserOrderData.clear();
        mMinMessageId.clear();
        mConsumeDataMap.clear();

        int ret = 0;
        mediaGeometryUninit();
        return ret;
    }

    /**********************SDK Method*************************/
    public int mediaGeometryInit(String logPath, String configPath,
                                 String rkPath, int userid, MediaGeoMetryJni.DrawCommandCallback cb) {
        // Starts the reorder and resend threads before the native library is set up, so both loops
        // are running when the first command or packet arrives. It returns the native init result,
        // and the threads keep running whatever that result is.
        CustomLog.d(TAG, "mediaGeometryInit logPath=" + logPath + " configPath=" + configPath
                + " rkPath=" + rkPath + " userid=" + userid);
        mReOrder = true;
        dealReOrder = new DealReOrder();
        dealReOrder.start();
        mConsumeData = true;
        dealConsumeData = new DealConsumeData();
        dealConsumeData.start();
        return mediaGeoMetryJni.MediaGeometryInit(logPath, configPath,
                rkPath, userid, drawCommandCallback);
    }

    private void mediaGeometryUninit() {
        CustomLog.d(TAG, "mediaGeometryUninit");

        // Each flag is cleared before its join, so the thread leaves its loop after its current
        // pass and pause, up to 10 ms or 100 ms.
        mReOrder = false;
        try {
            dealReOrder.join();
        } catch (InterruptedException e) {
            CustomLog.d(TAG, "mediaGeometryUninit join dealReOrder thread failed");
        }
        dealReOrder = null;
        mConsumeData = false;
        try {
            dealConsumeData.join();
        } catch (InterruptedException e) {
            CustomLog.d(TAG, "mediaGeometryUninit join dealConsumeData thread failed");
        }
        dealConsumeData = null;

        // Cleared after both threads have stopped, so no queued or partly joined state outlives
        // them.
        mUserOrderData.clear();
        mMinMessageId.clear();

        dataMap.clear();
        dataRecive.clear();
        msgIdMap.clear();

        // The native side is shut down last, once the reorder thread can no longer push to it.
        mediaGeoMetryJni.MediaGeometryUninit();
    }

    /**
     * Hands a surface to the native side for the given user and stream. This method and the
     * wrappers below log their arguments and return the native result unchanged.
     */
    public int addStreamInfo(SurfaceView surfaceView, int userid, int streamid) {
        CustomLog.d(TAG, "addStreamInfo surface=" + surfaceView + " userid=" + userid + " streamid=" + streamid);
        int ret = mediaGeoMetryJni.AddStreamInfo(surfaceView, userid, streamid);
        return ret;
    }

    public int removeStreamInfo(int userid, int streamid) {
        CustomLog.d(TAG, "removeStreamInfo userid=" + userid + " streamid=" + streamid);
        int ret = mediaGeoMetryJni.RemoveStreamInfo(userid, streamid);
        return ret;
    }

    /**
     * Maps 6 and 3 to the two named managers. Any other value selects PROGRESS_CAPTURE_MANAGER.
     */
    public int setGraphicManagerActor(int type) {
        CustomLog.d(TAG, "setGraphicManagerActor type=" + type);
        int ret;
        if (type == 6) {
            ret = mediaGeoMetryJni.SetGraphicManagerActor(MediaGeoMetryJni.WHITE_BOARD_MANAGER);
        } else if (type == 3) {
            ret = mediaGeoMetryJni.SetGraphicManagerActor(MediaGeoMetryJni.GRAPHIC_LAYER_MANAGER);
        } else {
            ret = mediaGeoMetryJni.SetGraphicManagerActor(MediaGeoMetryJni.PROGRESS_CAPTURE_MANAGER);
        }
        return ret;
    }

    public int operateSelect(int operator, int color, int thickness) {
        CustomLog.d(TAG, "operateSelect sel=" + operator + " color=" + color + " penwidth=" + thickness);
        int ret = mediaGeoMetryJni.OperateSelect(operator, color, thickness);
        return ret;
    }

    public int operateCancel() {
        CustomLog.d(TAG, "operateCancel()");
        int ret = mediaGeoMetryJni.OperateCancel();
        return ret;
    }

    public int requestDraw(int local) {
        CustomLog.d(TAG, "requestDraw userid=" + local);
        int ret = mediaGeoMetryJni.RequestDraw(local);
        return ret;
    }

    /**
     * Passes the user id straight to the native side. The local queues and maps are not touched
     * here, only in release.
     */
    public int leaveMeeting(int userid) {
        CustomLog.d(TAG, "leaveMeeting userid=" + userid);
        int ret = mediaGeoMetryJni.LeaveMeeting(userid);
        return ret;
    }

    public int drawText(String text, int code, int color, int size, int x, int y) {
        CustomLog.d(TAG, "drawText text=" + text + " font=" + code + " color="
                + color + " fontSize=" + size + " x=" + x + " y=" + y);
        int ret = mediaGeoMetryJni.DrawText(text, code, color, size, x, y);
        return ret;
    }

    public int drawCommand(int operator) {
        CustomLog.d(TAG, "drawCommand cmd=" + operator);
        int ret = mediaGeoMetryJni.DrawCommand(operator);
        return ret;
    }

    public int imageOperate(int operator, String imagePath, int left, int top, int right, int bottom) {
        CustomLog.d(TAG, "imageOperate op=" + operator + " path=" + imagePath + " left=" + left
                + " top=" + top + " right=" + right + " bottom=" + bottom);
        int ret = mediaGeoMetryJni.ImageOperate(operator, imagePath, left, top, right, bottom);
        return ret;
    }

}
