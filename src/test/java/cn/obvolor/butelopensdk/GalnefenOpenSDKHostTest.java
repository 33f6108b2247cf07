/*
 * Drives two GalnefenOpenSDK members, 1001 and 1002, through one meeting per test, checking each
 * call's return code and what the other member receives. Asynchronous calls take an Op that the
 * test awaits. heard(n) gives what a member received under that number, cast to Cmd where fields
 * are read. Whiteboard strokes are made as touch events and read back as UTF-8 commands from the
 * other member's engine shadow. Each nonzero return code is pinned where a call is refused.
 */
package cn.obvolor.butelopensdk;

import static cn.obvolor.butelopensdk.MainLooper.idleUntil;
import static cn.obvolor.butelopensdk.SdkMeeting.view;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import cn.obvolor.butelopensdk.SdkMeeting.Member;
import cn.obvolor.butelopensdk.SdkMeeting.Op;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.stubs.ShadowMediaGeoMetryJni;

/**
 * Host calls, participant calls, screen sharing and the whiteboard, through two GalnefenOpenSDK
 * instances in one meeting of the MeetingControl stand-in: the first to join (1001) is the host.
 */
@RunWith(RobolectricTestRunner.class)
public class GalnefenOpenSDKHostTest {

	/**
	 * JUnit builds a fresh test instance, and so a fresh rule and meeting, for every test method.
	 */
	@Rule
	public final SdkMeeting meeting = new SdkMeeting();

	/**
	 * Turns coordinate pairs into one touch gesture: the first pair is DOWN, the last UP and the
	 * rest MOVE. For example, (10,20,15,25,30,40) gives DOWN 10,20, MOVE 15,25 and UP 30,40. The
	 * first check wins, so a single pair sends only DOWN, and xy needs an even length.
	 */
	private static void stroke(SurfaceView board, float... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
		}
	}

	/**
	 * Reaches the member's engine shadow through the private fields mGeoMetryControl and
	 * mediaGeoMetryJni by reflection, so renaming either field breaks every whiteboard test.
	 */
	private static ShadowMediaGeoMetryJni engine(Member m) {
		return Shadow.extract(ReflectionHelpers.getField(ReflectionHelpers.getField(m.sdk, "mGeoMetryControl"), "mediaGeoMetryJni"));
	}

	/** The commands that came into the member's whiteboard engine, once there are n. */
	private static List<String> commands(Member m, int n) {
		// Waits until at least n commands have arrived, then returns all of them, which can be
		// more than n.
		idleUntil(() -> engine(m).getIncoming().size() >= n);
		List<String> out = new ArrayList<>();
		for (byte[] cmd : engine(m).getIncoming()) {
			out.add(new String(cmd, UTF_8));
		}
		return out;
	}

	@Test
	public void hostSetsMainSpeakerAndLaterRequestsAreNotRefused() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		user.speak();
		Op op = new Op();
		assertEquals(0, host.sdk.masterSetMainSpeaker("1002", op));
		op.await(true);
		assertEquals("1002", ((Cmd) user.heard(60)).getAccountId());
		// A later host request is still taken with 0 once the main-speaker change has completed.
		assertEquals(0, host.sdk.masterChangeMeetingMode(2, new Op()));
	}

	@Test
	public void hostChangesMeetingModeAndTheOtherIsTold() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		// A non-host asking for the change gets -2.
		assertEquals(-2, user.sdk.masterChangeMeetingMode(2, new Op()));
		Op op = new Op();
		assertEquals(0, host.sdk.masterChangeMeetingMode(2, op));
		op.await(true);
		assertEquals(2, host.sdk.getMeetingMode());
		assertEquals(2, ((Cmd) user.heard(12)).getMeetingStyle());
		assertEquals(2, user.sdk.getMeetingMode());
		// Asking again for the mode already set gives -4.
		assertEquals(-4, host.sdk.masterChangeMeetingMode(2, new Op()));
	}

	@Test
	public void hostPutsAUserOnAndOffTheMic() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		Op on = new Op();
		assertEquals(0, host.sdk.masterSetUserStartSpeakOnMic("1002", "user", "", on));
		on.await(true);
		user.heard(28);
		user.heard(83);
		assertTrue(user.sdk.isSpeaking());
		assertEquals("1002", ((Cmd) host.heard(31)).getAccountId());
		// Putting an already speaking user on the mic again gives -4.
		assertEquals(-4, host.sdk.masterSetUserStartSpeakOnMic("1002", "user", "", new Op()));
		Op off = new Op();
		// Taking the user off mirrors the on path, with 29, 84 and 32 in place of 28, 83 and 31.
		assertEquals(0, host.sdk.masterSetUserStopSpeakOnMic("1002", off));
		off.await(true);
		user.heard(29);
		user.heard(84);
		host.heard(32);
	}

	@Test
	public void hostKicksAUser() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		assertEquals(-2, user.sdk.masterKickUser("1001", new Op()));
		Op op = new Op();
		assertEquals(0, host.sdk.masterKickUser("1002", op));
		op.await(true);
		assertEquals("1002", ((Cmd) user.heard(69)).getAccountId());
		assertEquals("1002", ((Cmd) host.heard(1)).getAccountId());
	}

	@Test
	public void hostLocksAndUnlocksTheMeeting() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		Op lock = new Op();
		assertEquals(0, host.sdk.lockMeeting(lock, 1));
		lock.await(true);
		assertEquals(1, host.sdk.getLockInfo());
		assertEquals(1, ((Cmd) user.heard(15)).getLockInfo());
		// Locking an already locked meeting gives -4; unlocking with 0 is then accepted.
		assertEquals(-4, host.sdk.lockMeeting(new Op(), 1));
		Op unlock = new Op();
		assertEquals(0, host.sdk.lockMeeting(unlock, 0));
		unlock.await(true);
		assertEquals(0, host.sdk.getLockInfo());
	}

	@Test
	public void hostStartsAndStopsRecording() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		Op start = new Op();
		assertEquals(0, host.sdk.askForStartRecording("pw", start));
		start.await(true);
		user.heard(89);
		Op stop = new Op();
		assertEquals(0, host.sdk.askForStopRecording(stop));
		stop.await(true);
		user.heard(90);
	}

	@Test
	public void hostStartsLive() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		Op op = new Op();
		assertEquals(0, host.sdk.askForStartLive("live", op));
		op.await(true);
		assertEquals(1, host.sdk.getLiveStatus());
		assertEquals("live", ((Cmd) user.heard(14)).getLiveName());
		assertEquals(1, user.sdk.getLiveStatus());
		assertEquals(-4, host.sdk.askForStartLive("live", new Op()));
	}

	@Test
	public void userRaisesAHandAndTheHostIsTold() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		// Only a non-host may raise a hand; the host's own attempt gives -2.
		assertEquals(-2, host.sdk.userAskForRaiseHand(new Op()));
		Op op = new Op();
		assertEquals(0, user.sdk.userAskForRaiseHand(op));
		op.await(true);
		assertEquals("1002", ((Cmd) host.heard(13)).getAccountId());
	}

	@Test
	public void speakerGivesTheMicToTheOther() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		// Giving the mic away before speaking gives -4. After speak, the same call succeeds and
		// the host ends up speaking.
		assertEquals(-4, user.sdk.giveMic(new Op(), "1001"));
		user.speak();
		Op op = new Op();
		assertEquals(0, user.sdk.giveMic(op, "1001"));
		op.await(true);
		user.heard(29);
		host.heard(28);
		assertTrue(host.sdk.isSpeaking());
	}

	@Test
	public void screenShareAskedThroughThePortIsRenderedByTheOtherAndStopped() throws IOException {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		user.speak();
		// The share lasts while the tool socket is open: status is 1 inside the try, and closing
		// the socket leaves status 2 on the host's side.
		try (Socket tool = user.shareTool()) {
			user.heard(44);
			assertEquals(1, user.sdk.getSpeakerInfoById("1002").getScreenShareStatus());
			assertEquals("1002", ((Cmd) host.heard(58)).getAccountId());
			assertEquals(300, ((Cmd) host.heard(62)).getResourceId());
			assertEquals(0, host.sdk.startRemoteVideo("1002", 3, view()));
		}
		user.heard(45);
		assertEquals("1002", ((Cmd) host.heard(59)).getAccountId());
		assertEquals(2, host.sdk.getSpeakerInfoById("1002").getScreenShareStatus());
	}

	@Test
	public void serverEndsAShareWhenAnotherSpeakerShares() throws IOException {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		user.speak();
		host.speak();
		try (Socket first = user.shareTool()) {
			user.heard(44);
			try (Socket second = host.shareTool()) {
				host.heard(44);
				assertEquals(null, user.heard(45));
				assertEquals(2, user.sdk.getSpeakerInfoById("1002").getScreenShareStatus());
				// read() returning -1 means end of stream, so the first tool's socket was closed
				// by its other end.
				assertEquals(-1, first.getInputStream().read());
				assertEquals("1001", ((Cmd) user.heard(58)).getAccountId());
			}
		}
	}

	@Test
	public void strokeDrawnOnTheWhiteBoardReachesTheOtherMembersEngine() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		user.speak();
		SurfaceView board = view();
		// Starting to draw makes the host receive resource 300, with share type 6 in the extra
		// info.
		user.sdk.startWhiteBoardDraw(board);
		Cmd stream = (Cmd) host.heard(62);
		assertEquals(300, stream.getResourceId());
		assertEquals(6, Cmd.getShareType(stream.getExtraInfo()));
		assertEquals(0, host.sdk.startRemoteVideo("1002", 3, view()));

		stroke(board, 10, 20, 15, 25, 30, 40);
		assertEquals("user=1002 stroke tool=1 color=-65536 width=7 points=10,20 15,25 30,40", commands(host, 1).get(0));
		// operateSelect(15, 255, 3) sets tool, color and width for the next stroke, which then
		// reads tool=15 color=255 width=3 instead of the first stroke's 1, -65536 and 7.
		assertEquals(0, user.sdk.operateSelect(15, 255, 3));
		stroke(board, 1, 2, 3, 4);
		// drawText(text, font, color, size, x, y) maps to font=4 color=255 size=12 at=5,6 hi.
		assertEquals(0, user.sdk.drawText("hi", 4, 255, 12, 5, 6));
		assertEquals(0, user.sdk.drawCommand(5));
		assertEquals(0, user.sdk.imageOperate(1, "/a.png", 1, 2, 3, 4));
		// After operateCancel, the stroke from 7,7 to 8,8 sends nothing: the expected list goes
		// straight from the image to command 1.
		assertEquals(0, user.sdk.operateCancel());
		stroke(board, 7, 7, 8, 8);
		assertEquals(0, user.sdk.drawCommand(1));
		assertEquals(List.of("user=1002 stroke tool=1 color=-65536 width=7 points=10,20 15,25 30,40",
				"user=1002 stroke tool=15 color=255 width=3 points=1,2 3,4",
				"user=1002 text font=4 color=255 size=12 at=5,6 hi", "user=1002 command 5",
				"user=1002 image op=1 rect=1,2,3,4 /a.png", "user=1002 command 1"), commands(host, 6));
		// requestDraw accepts the drawer's own id, 1002, and gives -1 for 1001.
		assertEquals(0, user.sdk.requestDraw(1002));
		assertEquals(-1, user.sdk.requestDraw(1001));
		assertEquals(1, engine(host).getStreams().size());
		assertEquals(0, host.sdk.stopRemoteVideo("1002", 3));
		assertEquals(Set.of(), engine(host).getStreams());
	}

	@Test
	public void whiteBoardKeepsTheMicStateAndAMemberWithoutWhiteBoardRendersItAsVideo() {
		Member host = meeting.join("1001", sdk -> sdk.setWhiteBoardFlag(false)), user = meeting.join("1002");
		user.sdk.startWhiteBoardDraw(view()); // not speaking: nothing is published or drawn
		assertEquals(Set.of(), engine(user).getStreams());
		user.speak();
		Op close = new Op();
		assertEquals(0, user.sdk.closeMicrophone(close));
		close.await(true);
		SurfaceView view = view();
		// Nothing is published yet, since the earlier draw came while not speaking, so the host
		// gets -3.
		assertEquals(-3, host.sdk.startWhiteBoardVideo("1002", 3, view));
		user.sdk.startWhiteBoardDraw(view());
		// Starting the board leaves the closed mic as it was, so MIC status stays 2.
		assertEquals(2, user.sdk.getSpeakerInfoById("1002").getMICStatus());
		assertEquals(300, ((Cmd) host.heard(62)).getResourceId());

		assertEquals(0, host.sdk.startRemoteVideo("1002", 3, view));
		// With the stream rendered, type 3 is accepted; type 2 gives -4, and the host's own id,
		// 1001, gives -1.
		assertEquals(0, host.sdk.startWhiteBoardVideo("1002", 3, view));
		assertEquals(-4, host.sdk.startWhiteBoardVideo("1002", 2, view));
		assertEquals(-1, host.sdk.startWhiteBoardVideo("1001", 3, view));
		assertEquals(0, host.sdk.stopWhiteBoardVideo("1002", 3));
		assertEquals(0, host.sdk.startWhiteBoardVideo("1002", 3, view));
	}

	@Test
	public void pictureAndDataViewPointGoOnlyToMembers() {
		Member host = meeting.join("1001"), user = meeting.join("1002");
		// A picture may go as a Bitmap with no URL, or as a URL with no Bitmap.
		assertEquals(0, user.sdk.sendSharingPicCmd("1002", null, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
		assertEquals(0, user.sdk.sendSharingPicCmd("1001", "http://127.0.0.1/p.png", null));
		// The sender must be speaking: -2 before speak, and 0 after it.
		assertEquals(-2, user.sdk.sendDataViewControlPoint("1001", 0.5f, 0.5f));
		user.speak();
		assertEquals(0, user.sdk.sendDataViewControlPoint("1001", 0.5f, 0.5f));
		assertEquals(-1, user.sdk.sendDataViewControlPoint("1003", 0.5f, 0.5f));
		// A fresh SDK that never joined gives -5 for both calls.
		GalnefenOpenSDK idle = new GalnefenOpenSDK(RuntimeEnvironment.getApplication());
		assertEquals(-5, idle.sendSharingPicCmd("1001", "", null));
		assertEquals(-5, idle.sendDataViewControlPoint("1001", 0, 0));
	}
}
