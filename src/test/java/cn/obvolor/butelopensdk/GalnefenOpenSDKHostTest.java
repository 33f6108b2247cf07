package cn.obvolor.butelopensdk;

import static cn.obvolor.butelopensdk.MainLooper.idleUntil;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import cn.obvolor.butelopensdk.GalnefenOpenSDK.GalnefenOpenSDKNotifyListener;
import cn.obvolor.butelopensdk.GalnefenOpenSDK.GalnefenOpenSDKOperationListener;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.stubs.ShadowMediaGeoMetryJni;

/**
 * Host calls, participant calls, screen sharing and the whiteboard, through two GalnefenOpenSDK
 * instances in one meeting of the MeetingControl stand-in: the first to join (1001) is the host.
 */
@RunWith(RobolectricTestRunner.class)
public class GalnefenOpenSDKHostTest {

	private static int sMeetingId = 80000;
	private final int meetingId = ++sMeetingId;
	private final List<GalnefenOpenSDK> sdks = new ArrayList<>();

	/** A member: its SDK and the notifications it heard. */
	private static class Member implements GalnefenOpenSDKNotifyListener {
		final GalnefenOpenSDK sdk;
		final List<Integer> types = new ArrayList<>();
		final List<Object> data = new ArrayList<>();

		Member(GalnefenOpenSDK sdk) {
			this.sdk = sdk;
		}

		@Override
		public void onNotify(int notifyType, Object object) {
			types.add(notifyType);
			data.add(object);
		}

		/** The object of the last notification of this type, once there is one. */
		Object heard(int type) {
			idleUntil(() -> types.contains(type));
			return data.get(types.lastIndexOf(type));
		}
	}

	private static class Op implements GalnefenOpenSDKOperationListener {
		Boolean ok;
		Object obj;

		@Override
		public void onOperationSuc(Object o) {
			ok = true;
			obj = o;
		}

		@Override
		public void onOperationFail(Object o) {
			ok = false;
			obj = o;
		}
	}

	@After
	public void tearDown() {
		for (GalnefenOpenSDK sdk : sdks) {
			sdk.release();
		}
		ShadowLooper.idleMainLooper();
	}

	/** The result of the operation, once it comes. */
	private static boolean await(Op op) {
		idleUntil(() -> op.ok != null);
		ShadowLooper.idleMainLooper();
		return op.ok;
	}

	private Member join(String id, boolean whiteBoard) {
		GalnefenOpenSDK sdk = new GalnefenOpenSDK(RuntimeEnvironment.getApplication());
		sdks.add(sdk);
		Member m = new Member(sdk);
		sdk.addGalnefenOpenSDKNotifyListener(m);
		sdk.setWhiteBoardFlag(whiteBoard);
		assertEquals(0, sdk.init(id, "name" + id, meetingId, 0, "", "", "", "phone", 0, true));
		Op op = new Op();
		assertEquals(0, sdk.joinMeeting(op, "token", ""));
		assertTrue(await(op));
		return m;
	}

	private Member join(String id) {
		return join(id, true);
	}

	private static void speak(Member m) {
		Op op = new Op();
		assertEquals(0, m.sdk.askForSpeak(op, ""));
		assertTrue(await(op));
	}

	private static Socket shareTool(Member m) throws IOException {
		return new Socket(InetAddress.getLoopbackAddress(), m.sdk.getScreenSharingPort());
	}

	private static SurfaceView view() {
		return new SurfaceView(RuntimeEnvironment.getApplication());
	}

	private static void stroke(SurfaceView board, float... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
		}
	}

	private static ShadowMediaGeoMetryJni engine(Member m) {
		return Shadow.extract(ReflectionHelpers.getField(ReflectionHelpers.getField(m.sdk, "mGeoMetryControl"), "mediaGeoMetryJni"));
	}

	/** The commands that came into the member's whiteboard engine, once there are n. */
	private static List<String> commands(Member m, int n) {
		idleUntil(() -> engine(m).getIncoming().size() >= n);
		List<String> out = new ArrayList<>();
		for (byte[] cmd : engine(m).getIncoming()) {
			out.add(new String(cmd, UTF_8));
		}
		return out;
	}

	@Test
	public void hostSetsMainSpeakerAndLaterRequestsAreNotRefused() {
		Member host = join("1001"), user = join("1002");
		speak(user);
		Op op = new Op();
		assertEquals(0, host.sdk.masterSetMainSpeaker("1002", op));
		assertTrue(await(op));
		assertEquals("1002", ((Cmd) user.heard(60)).getAccountId());
		assertEquals(0, host.sdk.masterChangeMeetingMode(2, new Op()));
	}

	@Test
	public void hostChangesMeetingModeAndTheOtherIsTold() {
		Member host = join("1001"), user = join("1002");
		assertEquals(-2, user.sdk.masterChangeMeetingMode(2, new Op()));
		Op op = new Op();
		assertEquals(0, host.sdk.masterChangeMeetingMode(2, op));
		assertTrue(await(op));
		assertEquals(2, host.sdk.getMeetingMode());
		assertEquals(2, ((Cmd) user.heard(12)).getMeetingStyle());
		assertEquals(2, user.sdk.getMeetingMode());
		assertEquals(-4, host.sdk.masterChangeMeetingMode(2, new Op()));
	}

	@Test
	public void hostPutsAUserOnAndOffTheMic() {
		Member host = join("1001"), user = join("1002");
		Op on = new Op();
		assertEquals(0, host.sdk.masterSetUserStartSpeakOnMic("1002", "user", "", on));
		assertTrue(await(on));
		user.heard(28);
		user.heard(83);
		assertTrue(user.sdk.isSpeaking());
		assertEquals("1002", ((Cmd) host.heard(31)).getAccountId());
		assertEquals(-4, host.sdk.masterSetUserStartSpeakOnMic("1002", "user", "", new Op()));
		Op off = new Op();
		assertEquals(0, host.sdk.masterSetUserStopSpeakOnMic("1002", off));
		assertTrue(await(off));
		user.heard(29);
		user.heard(84);
		host.heard(32);
	}

	@Test
	public void hostKicksAUser() {
		Member host = join("1001"), user = join("1002");
		assertEquals(-2, user.sdk.masterKickUser("1001", new Op()));
		Op op = new Op();
		assertEquals(0, host.sdk.masterKickUser("1002", op));
		assertTrue(await(op));
		assertEquals("1002", ((Cmd) user.heard(69)).getAccountId());
		assertEquals("1002", ((Cmd) host.heard(1)).getAccountId());
	}

	@Test
	public void hostLocksAndUnlocksTheMeeting() {
		Member host = join("1001"), user = join("1002");
		Op lock = new Op();
		assertEquals(0, host.sdk.lockMeeting(lock, 1));
		assertTrue(await(lock));
		assertEquals(1, host.sdk.getLockInfo());
		assertEquals(1, ((Cmd) user.heard(15)).getLockInfo());
		assertEquals(-4, host.sdk.lockMeeting(new Op(), 1));
		Op unlock = new Op();
		assertEquals(0, host.sdk.lockMeeting(unlock, 0));
		assertTrue(await(unlock));
		assertEquals(0, host.sdk.getLockInfo());
	}

	@Test
	public void hostStartsAndStopsRecording() {
		Member host = join("1001"), user = join("1002");
		Op start = new Op();
		assertEquals(0, host.sdk.askForStartRecording("pw", start));
		assertTrue(await(start));
		user.heard(89);
		Op stop = new Op();
		assertEquals(0, host.sdk.askForStopRecording(stop));
		assertTrue(await(stop));
		user.heard(90);
	}

	@Test
	public void hostStartsLive() {
		Member host = join("1001"), user = join("1002");
		Op op = new Op();
		assertEquals(0, host.sdk.askForStartLive("live", op));
		assertTrue(await(op));
		assertEquals(1, host.sdk.getLiveStatus());
		assertEquals("live", ((Cmd) user.heard(14)).getLiveName());
		assertEquals(1, user.sdk.getLiveStatus());
		assertEquals(-4, host.sdk.askForStartLive("live", new Op()));
	}

	@Test
	public void userRaisesAHandAndTheHostIsTold() {
		Member host = join("1001"), user = join("1002");
		assertEquals(-2, host.sdk.userAskForRaiseHand(new Op()));
		Op op = new Op();
		assertEquals(0, user.sdk.userAskForRaiseHand(op));
		assertTrue(await(op));
		assertEquals("1002", ((Cmd) host.heard(13)).getAccountId());
	}

	@Test
	public void speakerGivesTheMicToTheOther() {
		Member host = join("1001"), user = join("1002");
		assertEquals(-4, user.sdk.giveMic(new Op(), "1001"));
		speak(user);
		Op op = new Op();
		assertEquals(0, user.sdk.giveMic(op, "1001"));
		assertTrue(await(op));
		user.heard(29);
		host.heard(28);
		assertTrue(host.sdk.isSpeaking());
	}

	@Test
	public void screenShareAskedThroughThePortIsRenderedByTheOtherAndStopped() throws IOException {
		Member host = join("1001"), user = join("1002");
		speak(user);
		try (Socket tool = shareTool(user)) {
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
		Member host = join("1001"), user = join("1002");
		speak(user);
		speak(host);
		try (Socket first = shareTool(user)) {
			user.heard(44);
			try (Socket second = shareTool(host)) {
				host.heard(44);
				assertEquals(null, user.heard(45));
				assertEquals(2, user.sdk.getSpeakerInfoById("1002").getScreenShareStatus());
				assertEquals(-1, first.getInputStream().read());
				assertEquals("1001", ((Cmd) user.heard(58)).getAccountId());
			}
		}
	}

	@Test
	public void strokeDrawnOnTheWhiteBoardReachesTheOtherMembersEngine() {
		Member host = join("1001"), user = join("1002");
		speak(user);
		SurfaceView board = view();
		user.sdk.startWhiteBoardDraw(board);
		Cmd stream = (Cmd) host.heard(62);
		assertEquals(300, stream.getResourceId());
		assertEquals(6, Cmd.getShareType(stream.getExtraInfo()));
		assertEquals(0, host.sdk.startRemoteVideo("1002", 3, view()));

		stroke(board, 10, 20, 15, 25, 30, 40);
		assertEquals("user=1002 stroke tool=1 color=-65536 width=7 points=10,20 15,25 30,40", commands(host, 1).get(0));
		assertEquals(0, user.sdk.operateSelect(15, 255, 3));
		stroke(board, 1, 2, 3, 4);
		assertEquals(0, user.sdk.drawText("hi", 4, 255, 12, 5, 6));
		assertEquals(0, user.sdk.drawCommand(5));
		assertEquals(0, user.sdk.imageOperate(1, "/a.png", 1, 2, 3, 4));
		assertEquals(0, user.sdk.operateCancel());
		stroke(board, 7, 7, 8, 8);
		assertEquals(0, user.sdk.drawCommand(1));
		assertEquals(List.of("user=1002 stroke tool=1 color=-65536 width=7 points=10,20 15,25 30,40",
				"user=1002 stroke tool=15 color=255 width=3 points=1,2 3,4",
				"user=1002 text font=4 color=255 size=12 at=5,6 hi", "user=1002 command 5",
				"user=1002 image op=1 rect=1,2,3,4 /a.png", "user=1002 command 1"), commands(host, 6));
		assertEquals(0, user.sdk.requestDraw(1002));
		assertEquals(-1, user.sdk.requestDraw(1001));
		assertEquals(1, engine(host).getStreams().size());
		assertEquals(0, host.sdk.stopRemoteVideo("1002", 3));
		assertEquals(Set.of(), engine(host).getStreams());
	}

	@Test
	public void whiteBoardKeepsTheMicStateAndAMemberWithoutWhiteBoardRendersItAsVideo() {
		Member host = join("1001", false), user = join("1002");
		speak(user);
		Op close = new Op();
		assertEquals(0, user.sdk.closeMicrophone(close));
		assertTrue(await(close));
		SurfaceView view = view();
		assertEquals(-3, host.sdk.startWhiteBoardVideo("1002", 3, view));
		user.sdk.startWhiteBoardDraw(view());
		assertEquals(2, user.sdk.getSpeakerInfoById("1002").getMICStatus());
		assertEquals(300, ((Cmd) host.heard(62)).getResourceId());

		assertEquals(0, host.sdk.startRemoteVideo("1002", 3, view));
		assertEquals(0, host.sdk.startWhiteBoardVideo("1002", 3, view));
		assertEquals(-4, host.sdk.startWhiteBoardVideo("1002", 2, view));
		assertEquals(-1, host.sdk.startWhiteBoardVideo("1001", 3, view));
		assertEquals(0, host.sdk.stopWhiteBoardVideo("1002", 3));
		assertEquals(0, host.sdk.startWhiteBoardVideo("1002", 3, view));
	}

	@Test
	public void pictureAndDataViewPointGoOnlyToMembers() {
		Member host = join("1001"), user = join("1002");
		assertEquals(0, user.sdk.sendSharingPicCmd("1002", null, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
		assertEquals(0, user.sdk.sendSharingPicCmd("1001", "http://127.0.0.1/p.png", null));
		assertEquals(-2, user.sdk.sendDataViewControlPoint("1001", 0.5f, 0.5f));
		speak(user);
		assertEquals(0, user.sdk.sendDataViewControlPoint("1001", 0.5f, 0.5f));
		assertEquals(-1, user.sdk.sendDataViewControlPoint("1003", 0.5f, 0.5f));
		GalnefenOpenSDK idle = new GalnefenOpenSDK(RuntimeEnvironment.getApplication());
		assertEquals(-5, idle.sendSharingPicCmd("1001", "", null));
		assertEquals(-5, idle.sendDataViewControlPoint("1001", 0, 0));
	}
}
