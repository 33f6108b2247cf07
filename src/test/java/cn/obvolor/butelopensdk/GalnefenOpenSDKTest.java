/*
 * Runs the SDK's lifecycle through its public calls: init, notify listeners, join, speaking,
 * stopping, exit and release. Each test makes members in a fresh SdkMeeting and checks return
 * codes, the "name ok" entries in a member's results, and notice strings of the form "type account
 * resource". Cross-member effects arrive asynchronously, so one member acts and the other waits in
 * idleUntil for the matching notice. exit also waits for the non-daemon threads that exitMeeting
 * starts, so they do not run into the next test.
 */
package cn.obvolor.butelopensdk;

import static cn.obvolor.butelopensdk.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.SdkMeeting.Member;
import cn.obvolor.butelopensdk.SdkMeeting.Op;
import cn.obvolor.butelopensdk.meetingcontrol.MeetingControl;
import cn.obvolor.butelopensdk.vo.Cmd;

/** The SDK's join, speak and exit jobs, through its public calls, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GalnefenOpenSDKTest {

	@Rule
	public final SdkMeeting meeting = new SdkMeeting();

	private static boolean refused(int port) {
		// Returns true only if a loopback connection to the port fails; the tests use it to show
		// that exit or release closed the screen-share port.
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
			return false;
		} catch (IOException e) {
			return true;
		}
	}

	@Test
	public void initReturnsZeroAndOpensTheScreenSharePort() {
		Member a = meeting.init("1001", sdk -> { });
		// init alone, without joining, already opens the screen-share port.
		assertTrue(a.sdk.getScreenSharingPort() > 0);
	}

	@Test
	public void notifyListenerHearsUntilRemoved() throws InterruptedException {
		Member a = meeting.join("1001");
		List<Integer> heard = new ArrayList<>();
		GalnefenOpenSDK.GalnefenOpenSDKNotifyListener extra = (type, data) -> heard.add(type);
		assertEquals(0, a.sdk.addGalnefenOpenSDKNotifyListener(extra));
		// A second add of the same listener still returns 0, yet heard records b's join only once,
		// so the listener is not called twice.
		assertEquals(0, a.sdk.addGalnefenOpenSDKNotifyListener(extra));
		Member b = meeting.join("1002");
		// The member's own listener hears b's join as type 0 with b's account.
		idleUntil(() -> a.notices.contains("0 1002"));
		assertEquals(List.of(0), heard);

		assertTrue(a.sdk.removeGalnefenOpenSDKNotifyListener(extra));
		// remove returns true the first time and false once the listener is gone.
		assertFalse(a.sdk.removeGalnefenOpenSDKNotifyListener(extra));
		exit(b, a);
		// After removal, the extra listener hears nothing of b's exit, so heard is unchanged.
		assertEquals(List.of(0), heard);
	}

	@Test
	public void joinSucceedsAfterTheParticipatorListWithHostAndRoles() throws JSONException {
		Member a = meeting.join("1001");
		assertEquals("1001", a.sdk.getMasterAccountId());
		// The first member is host with role 2; a member who joins later gets role 1.
		assertEquals(2, a.sdk.getCurrentRole());
		assertEquals(List.of("join ok"), a.results);
		assertTrue(a.notices.contains("16 1001"));

		Member b = meeting.join("1002");
		assertEquals("1001", b.sdk.getMasterAccountId());
		assertEquals("name1001", b.sdk.getMasterName());
		assertEquals(1, b.sdk.getCurrentRole());
		// The participator list holds both members in join order, so index 1 is b.
		assertEquals(2, b.sdk.getParticipatorList().length());
		assertEquals("1002", b.sdk.getParticipatorList().getJSONObject(1).getString("userId"));
	}

	@Test
	public void memberWithoutNotifyListenerJoins() {
		Member a = meeting.member("1001");
		// No notify listener is added; init and join must both still succeed.
		assertEquals(0, a.sdk.init("1001", "n", meeting.id, 0, "", "", "", "phone", 0, true));
		Op join = a.op("join");
		assertEquals(0, a.sdk.joinMeeting(join, "t", ""));
		join.await(true);
	}

	@Test
	public void rejoinAfterTheServersExceptionDropsEverySpeakerItNoLongerLists() throws Exception {
		Member a = meeting.join("1001");
		Member b = meeting.join("1002");
		b.speak();
		idleUntil(() -> a.speaker(b) != null);
		for (String gone : new String[] { "1008", "1009" }) {
			SpeakerInfo speaker = new SpeakerInfo();
			speaker.setAccountId(gone);
			// getSpeakers hands back the live list, so these two entries go straight into a's
			// state for the exception handling to remove.
			a.sdk.getSpeakers().add(speaker);
		}
		// the meeting server's exception notice (7006), as the signalling engine hands it on
		Field field = GalnefenOpenSDK.class.getDeclaredField("mMeetingControlListener");
		field.setAccessible(true);
		Cmd exception = new Cmd();
		exception.setCmdId(7006);
		((MeetingControl.MeetingControlListener) field.get(a.sdk)).onReceiveCmd(exception);
		// The rejoin that follows is done once a hears notify 7.
		a.heard(7);
		// Of b, 1008 and 1009, only b is still listed, so the list shrinks from three to one.
		assertEquals(1, a.sdk.getSpeakers().size());
		assertNotNull(a.speaker(b));
	}

	@Test
	public void othersAreToldOfAMemberJoiningAndLeaving() throws InterruptedException {
		Member a = meeting.join("1001");
		Member b = meeting.join("1002");
		idleUntil(() -> a.notices.contains("0 1002"));
		exit(b, a);
	}

	@Test
	public void askForSpeakPublishesCameraAndMicAndOthersSubscribe() {
		Member a = meeting.join("1001");
		Member b = meeting.join("1002");
		a.speak();
		assertTrue(a.sdk.isSpeaking());
		SpeakerInfo me = a.sdk.getSpeakerInfoById("1001");
		assertEquals(1, me.getCamStatus());
		assertEquals(1, me.getMICStatus());
		assertTrue(me.getStreamIdByResource(100) > 0 && me.getStreamIdByResource(200) > 0);
		assertTrue(a.notices.contains("28 1001"));

		idleUntil(() -> b.notices.contains("62 1001 100") && b.notices.contains("62 1001 200"));
		assertTrue(b.notices.contains("31 1001"));
		SpeakerInfo seen = b.sdk.getSpeakerInfoById("1001");
		assertTrue(seen.getStreamIdByResource(100) > 0 && seen.getStreamIdByResource(200) > 0);
		assertEquals(1, seen.getCamStatus());
		assertEquals(1, seen.getMICStatus());

		// Asking to speak while already speaking is refused with -4.
		assertEquals(-4, a.sdk.askForSpeak(a.op("again"), ""));
	}

	@Test
	public void askForStopSpeakSucceedsAndOthersUnsubscribe() {
		Member a = meeting.join("1001");
		Member b = meeting.join("1002");
		a.speak();
		idleUntil(() -> b.notices.contains("62 1001 200"));
		assertEquals(0, a.sdk.askForStopSpeak(a.op("stop")));
		idleUntil(() -> a.results.contains("stop ok") && b.notices.contains("32 1001"));
		assertTrue(a.notices.contains("29 1001"));
		assertTrue(b.notices.contains("63 1001 100") && b.notices.contains("63 1001 200"));
		SpeakerInfo seen = b.sdk.getSpeakerInfoById("1001");
		assertEquals(2, seen.getCamStatus());
		assertEquals(2, seen.getMICStatus());
	}

	/** Exits m and waits for the release thread that the exit starts. */
	private static void exit(Member m, Member other) throws InterruptedException {
		// The thread snapshot is taken before the exit, so threads created by exitMeeting can be
		// told apart.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		// A successful exitMeeting returns 1, not 0.
		assertEquals(1, m.sdk.exitMeeting());
		idleUntil(() -> other.notices.contains("1 " + m.id));
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Each new non-daemon thread is joined for up to 5 s, so the release thread ends
			// before the test does.
			if (!before.contains(t) && !t.isDaemon()) {
				t.join(5000);
			}
		}
	}

	@Test
	public void exitMeetingLeavesAndReleases() throws InterruptedException {
		Member a = meeting.join("1001");
		Member b = meeting.join("1002");
		b.speak();
		idleUntil(() -> a.notices.contains("62 1002 200"));
		int port = b.sdk.getScreenSharingPort();
		exit(b, a);
		assertTrue(a.notices.contains("63 1002 100") && a.notices.contains("32 1002"));
		// After the exit the port refuses connections, and joinMeeting gives -5, the same as
		// before init.
		assertTrue(refused(port));
		assertEquals(-5, b.sdk.joinMeeting(b.op("join"), "t", ""));
	}

	@Test
	public void releaseLeavesTheMeetingAndClosesTheControls() {
		Member a = meeting.join("1001");
		Member b = meeting.join("1002");
		int port = b.sdk.getScreenSharingPort();
		// release also leaves the meeting, so a still hears "1 1002".
		b.sdk.release();
		assertTrue(refused(port));
		assertEquals(-5, b.sdk.joinMeeting(b.op("join"), "t", ""));
		idleUntil(() -> a.notices.contains("1 1002"));
	}

	@Test
	public void guardsRefuseBeforeInitAndWhileAnOperationIsPending() {
		Member a = meeting.member("1001");
		// Before init, every guarded call refuses with -5.
		assertEquals(-5, a.sdk.joinMeeting(a.op("join"), "t", "1001"));
		assertEquals(-5, a.sdk.askForStopSpeak(a.op("stop")));
		assertEquals(-5, a.sdk.exitMeeting());
		assertEquals(-5, a.sdk.lockMeeting(a.op("lock"), 1));
		assertEquals(-5, a.sdk.masterSetMainSpeaker("1001", a.op("main")));

		a.sdk.addGalnefenOpenSDKNotifyListener(a);
		assertEquals(0, a.sdk.init("1001", "n", meeting.id, 0, "", "", "", "phone", 0, true));
		assertEquals(0, a.sdk.joinMeeting(a.op("join"), "t", "1001"));
		// While the join is pending, a second join, askForSpeak and exitMeeting each refuse with
		// -3.
		assertEquals(-3, a.sdk.joinMeeting(a.op("join2"), "t", "1001"));
		assertEquals(-3, a.sdk.askForSpeak(a.op("speak"), ""));
		assertEquals(-3, a.sdk.exitMeeting());
		idleUntil(() -> a.results.contains("join ok"));
		// The refused second join never reports an outcome.
		assertFalse(a.results.contains("join2 ok"));
	}
}
