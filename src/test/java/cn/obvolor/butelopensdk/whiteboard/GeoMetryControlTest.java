/*
 * Checks the whiteboard data channel in GeoMetryControl by wiring controls together through
 * loopback sockets. Each control sends through a UDPProcessor to a DatagramSocket that the test
 * reads; the test hands captured frames to another control's analyzeData, and feeds that control's
 * acks back to the sender the same way. What a receiver passes on is read from the
 * ShadowMediaGeoMetryJni behind its private engine field. Frame fields are decoded little-endian
 * with le16 and le32, and every control and socket is released in tearDown.
 */
package cn.obvolor.butelopensdk.whiteboard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.SurfaceView;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import cn.obvolor.butelopensdk.MeetingInfo;
import cn.obvolor.network.udp.UDPProcessor;
import cn.obvolor.stubs.ShadowMediaGeoMetryJni;

/**
 * The whiteboard data channel, set up as the SDK does it. Account 100 draws; its frames are caught
 * on a socket and handed to account 200, whose acks are caught on another and handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoMetryControlTest {

	private final List<GeoMetryControl> controls = new ArrayList<>();
	private final List<DatagramSocket> sockets = new ArrayList<>();
	/**
	 * Field initialisers run for each test instance, so each test binds fresh ephemeral ports for
	 * frames and acks.
	 */
	private final DatagramSocket frames = socket();
	private final DatagramSocket acks = socket();

	@After
	public void tearDown() {
		for (GeoMetryControl control : controls) {
			control.release();
		}
		for (DatagramSocket socket : sockets) {
			socket.close();
		}
	}

	@Test
	public void outgoingCommandIsFramedSentAndResentUntilAcked() throws Exception {
		GeoMetryControl a = control(100, frames), b = control(200, acks);
		assertEquals(0, a.drawCommand(2));
		byte[] f = receive(frames, 2000);
		byte[] cmd = "user=100 command 2".getBytes(UTF_8);
		int n = cmd.length;
		// 12 header bytes come before the command and 6 trailer bytes after it; "user=100 command
		// 2" has 18 bytes, so the frame is 36.
		assertEquals(18 + n, f.length);
		assertEquals(2, f[0]); // sendType
		assertEquals(0, le16(f, 1)); // destUserNum: everyone
		assertEquals(100, le32(f, 3)); // sender
		assertEquals(1, f[7]); // data
		assertEquals(0, le16(f, 8)); // messageId
		assertEquals(n, le16(f, 10)); // dataLen
		assertArrayEquals(cmd, Arrays.copyOfRange(f, 12, 12 + n));
		assertEquals(n, le16(f, 12 + n)); // messageLen
		assertEquals(0, le16(f, 14 + n)); // offset
		assertEquals(1, le16(f, 16 + n)); // packetNum

		// b's ack goes to the acks socket, and handing it to a stops the resends, so nothing more
		// arrives within 400 ms.
		b.analyzeData(f);
		a.analyzeData(receive(acks, 2000));
		assertNull(receive(frames, 400));
	}

	@Test
	public void frameWithoutAckIsSentThreeTimes() throws Exception {
		GeoMetryControl a = control(100, frames);
		assertEquals(0, a.imageOperate(1, "/sdcard/a.png", 1, 2, 3, 4));
		byte[] f = receive(frames, 2000);
		assertTrue(new String(f, UTF_8).contains("user=100 image op=1 rect=1,2,3,4 /sdcard/a.png"));
		// With no ack, the same frame arrives three times in all and then stops.
		assertArrayEquals(f, receive(frames, 2000));
		assertArrayEquals(f, receive(frames, 2000));
		assertNull(receive(frames, 400));
	}

	@Test
	public void incomingFrameIsAckedToItsSenderAndPushedToTheEngine() throws Exception {
		GeoMetryControl a = control(100, frames), b = control(200, acks);
		a.drawCommand(1);
		byte[] f = receive(frames, 2000);
		b.analyzeData(f);
		byte[] ack = receive(acks, 2000);
		byte[] cmd = "user=100 command 1".getBytes(UTF_8);
		// The ack has 16 bytes before the echoed command and 6 after. It names one destination,
		// the sender, in 4 bytes; bytes 14 and 15 are not checked.
		assertEquals(22 + cmd.length, ack.length);
		assertEquals(2, ack[0]);
		assertEquals(1, le16(ack, 1)); // one destination:
		assertEquals(100, le32(ack, 3)); // the sender
		assertEquals(200, le32(ack, 7)); // from the receiver
		assertEquals(0x11, ack[11]);
		assertEquals(0, le16(ack, 12));
		assertArrayEquals(cmd, Arrays.copyOfRange(ack, 16, 16 + cmd.length));
		assertEquals(Arrays.asList("user=100 command 1"), pushed(b, 1));
	}

	@Test
	public void repeatIsAckedButPushedOnceAndTruncatedFrameIsDroppedWithoutAck() throws Exception {
		GeoMetryControl a = control(100, frames), b = control(200, acks);
		a.drawCommand(1);
		a.drawCommand(2);
		List<byte[]> f = distinct(frames, 2);
		b.analyzeData(f.get(0));
		// A repeated frame is acked again, but the engine gets its command only once.
		b.analyzeData(f.get(0));
		assertNotNull(receive(acks, 2000));
		assertNotNull(receive(acks, 2000));
		// A frame one byte short gets no ack, and its command is never pushed.
		b.analyzeData(Arrays.copyOf(f.get(1), f.get(1).length - 1));
		assertNull(receive(acks, 400));
		assertEquals(Arrays.asList("user=100 command 1"), pushed(b, 1));
	}

	@Test
	public void framesOfEachSenderArePushedInMessageIdOrder() throws Exception {
		DatagramSocket other = socket();
		GeoMetryControl a = control(100, frames), b = control(200, acks), c = control(300, other);
		for (int i = 1; i <= 3; i++) {
			a.drawCommand(i);
		}
		c.drawCommand(9);
		List<byte[]> f = sortedById(distinct(frames, 3));
		b.analyzeData(f.get(0));
		// b gets a's messages 1 and 3, then c's 9, then a's 2; a's commands still reach the engine
		// in id order, and c's is ordered on its own.
		b.analyzeData(f.get(2));
		b.analyzeData(receive(other, 2000));
		b.analyzeData(f.get(1));
		List<String> pushed = pushed(b, 4);
		assertTrue(pushed.remove("user=300 command 9"));
		assertEquals(Arrays.asList("user=100 command 1", "user=100 command 2", "user=100 command 3"), pushed);
	}

	@Test
	public void commandOver1200BytesIsSplitAndPutTogetherInAnyOrderForEachSender() throws Exception {
		DatagramSocket other = socket();
		GeoMetryControl a = control(100, frames), b = control(200, acks), c = control(300, other);
		char[] text = new char[3000];
		for (int i = 0; i < text.length; i++) {
			text[i] = (char) ('a' + i % 26);
		}
		// 3000 characters come out as three frames, which are fed in reverse and each acked.
		a.drawText(new String(text), 4, 255, 12, 5, 6);
		List<byte[]> f = sortedById(distinct(frames, 3));
		for (int i = 2; i >= 0; i--) {
			b.analyzeData(f.get(i));
			assertNotNull(receive(acks, 2000));
		}
		// The second sender numbers its messages from 0 too.
		c.drawText(new String(text), 4, 255, 12, 5, 6);
		for (byte[] g : distinct(other, 3)) {
			b.analyzeData(g);
		}
		assertEquals(Arrays.asList("user=100 text font=4 color=255 size=12 at=5,6 " + new String(text),
				"user=300 text font=4 color=255 size=12 at=5,6 " + new String(text)), pushed(b, 2));
	}

	@Test
	public void framesAfterALostOneArePushedOnceTheWaitIsOver() throws Exception {
		GeoMetryControl a = control(100, frames), b = control(200, acks);
		for (int i = 0; i <= 3; i++) {
			a.drawCommand(i);
		}
		List<byte[]> f = sortedById(distinct(frames, 4));
		b.analyzeData(f.get(0));
		// Frame 1 is lost; 2 and 3 come in the same millisecond, so they time out together.
		for (long t = System.currentTimeMillis(); System.currentTimeMillis() == t; ) {
		}
		b.analyzeData(f.get(2));
		b.analyzeData(f.get(3));
		// Command 1 never arrives; once the wait is over, 2 and 3 are pushed after 0.
		assertEquals(Arrays.asList("user=100 command 0", "user=100 command 2", "user=100 command 3"), pushed(b, 3));
	}

	@Test
	public void strokeDrawnOnTheViewIsSentAfterSelectAndNotAfterCancel() throws Exception {
		GeoMetryControl a = control(100, frames);
		SurfaceView view = new SurfaceView(RuntimeEnvironment.getApplication());
		// Registering the view attaches touch handling, and operateSelect sets tool 15, colour
		// 0xff0000 and width 3.
		assertEquals(0, a.addStreamInfo(view, 100, 1));
		assertEquals(0, a.operateSelect(15, 0xff0000, 3));
		touch(view, MotionEvent.ACTION_DOWN, 10.7f, 20f);
		touch(view, MotionEvent.ACTION_MOVE, 15f, 25f);
		touch(view, MotionEvent.ACTION_UP, 30f, 40f);
		byte[] f = receive(frames, 2000);
		// The coordinate 10.7 comes out as 10, and the colour as the decimal 16711680.
		assertTrue(new String(f, UTF_8).contains("user=100 stroke tool=15 color=16711680 width=3 points=10,20 15,25 30,40"));

		// a view registered later takes over touch input, and cancel detaches it from there
		assertEquals(0, a.addStreamInfo(new SurfaceView(RuntimeEnvironment.getApplication()), 100, 2));
		assertEquals(0, a.operateCancel());
		touch(view, MotionEvent.ACTION_DOWN, 1f, 1f);
		touch(view, MotionEvent.ACTION_UP, 2f, 2f);
		// Any further frames may only be resends of the first stroke, so the touches after cancel
		// sent nothing.
		for (byte[] g; (g = receive(frames, 400)) != null; ) {
			assertArrayEquals(f, g); // only the resends of the first stroke
		}
	}

	@Test
	public void requestDrawAnswersMinusOneForAnotherUser() {
		GeoMetryControl a = control(100, frames);
		// requestDraw gives 0 for the control's own account and -1 for any other.
		assertEquals(-1, a.requestDraw(200));
		assertEquals(0, a.requestDraw(100));
	}

	@Test
	public void removeStreamLeaveAndReleaseStopTheChannel() throws Exception {
		GeoMetryControl a = control(100, frames);
		// Removing the stream and leaving do not stop sending; only release ends the resends.
		assertEquals(0, a.removeStreamInfo(100, 1));
		assertEquals(0, a.leaveMeeting(100));
		a.drawCommand(5);
		assertNotNull(receive(frames, 2000));
		// The control is taken out of the list so tearDown does not release it a second time.
		controls.remove(a);
		assertEquals(0, a.release());
		assertNull(receive(frames, 400));
	}

	private DatagramSocket socket() {
		try {
			// Port 0 lets the system pick a free port on 127.0.0.1.
			DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
			sockets.add(socket);
			return socket;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private GeoMetryControl control(int account, DatagramSocket to) {
		GeoMetryControl control = new GeoMetryControl();
		control.setWhiteBoardProcessor(new UDPProcessor("127.0.0.1", to.getLocalPort()));
		MeetingInfo info = new MeetingInfo();
		info.accountId = String.valueOf(account);
		control.setMeetingInfo(info);
		// The control is initialised with empty strings, its account number and null.
		control.mediaGeometryInit("", "", "", account, null);
		controls.add(control);
		return control;
	}

	/** The commands the control's engine got, once there are n of them (or after 2 s). */
	private static List<String> pushed(GeoMetryControl control, int n) throws InterruptedException {
		// Reads the private engine field by reflection and gets its shadow, which records each
		// command pushed in.
		ShadowMediaGeoMetryJni engine = Shadow.extract(ReflectionHelpers.getField(control, "mediaGeoMetryJni"));
		for (long end = System.currentTimeMillis() + 2000; engine.getIncoming().size() < n && System.currentTimeMillis() < end; ) {
			Thread.sleep(10);
		}
		// The extra 300 ms lets any unexpected push show up, so a test can also check that nothing
		// more came.
		Thread.sleep(300); // nothing more may come
		List<String> out = new ArrayList<>();
		for (byte[] cmd : engine.getIncoming()) {
			out.add(new String(cmd, UTF_8));
		}
		return out;
	}

	private static byte[] receive(DatagramSocket socket, int timeoutMs) throws IOException {
		socket.setSoTimeout(timeoutMs);
		DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
		try {
			socket.receive(packet);
		} catch (SocketTimeoutException e) {
			return null;
		}
		// The buffer is 4096 bytes, so the copy is cut to the datagram's real length.
		return Arrays.copyOf(packet.getData(), packet.getLength());
	}

	/** The first n different frames (each frame is sent up to three times). */
	private static List<byte[]> distinct(DatagramSocket socket, int n) throws IOException {
		List<byte[]> out = new ArrayList<>();
		while (out.size() < n) {
			byte[] f = receive(socket, 2000);
			assertNotNull(f);
			// Frames are resent up to three times, so only the first copy of each distinct content
			// is kept.
			if (out.stream().noneMatch(o -> Arrays.equals(o, f))) {
				out.add(f);
			}
		}
		return out;
	}

	/** By messageId, then offset (frames with no destination). */
	private static List<byte[]> sortedById(List<byte[]> f) {
		// The key is messageId << 16 plus the offset, which sits 4 bytes before the end; id 1 at
		// offset 2 gives 65538. Reading the id at byte 8 holds only for frames with no
		// destinations.
		f.sort((x, y) -> (le16(x, 8) << 16 | le16(x, x.length - 4)) - (le16(y, 8) << 16 | le16(y, y.length - 4)));
		return f;
	}

	private static void touch(SurfaceView view, int action, float x, float y) {
		// Down time and event time are 0 and meta state is 0; only the action and position vary.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static int le16(byte[] b, int off) {
		// Little-endian: bytes 0x12, 0x00 give 18. le32 joins two such halves, low half first.
		return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8;
	}

	private static int le32(byte[] b, int off) {
		return le16(b, off) | le16(b, off + 2) << 16;
	}
}
