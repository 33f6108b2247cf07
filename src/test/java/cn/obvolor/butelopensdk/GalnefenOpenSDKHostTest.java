package cn.obvolor.butelopensdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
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
			until(() -> types.contains(type));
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
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void until(BooleanSupplier condition) {
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		fail("timed out");
	}

	/** The result of the operation, once it comes. */
	private static boolean await(Op op) {
		until(() -> op.ok != null);
		shadowOf(Looper.getMainLooper()).idle();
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
}
