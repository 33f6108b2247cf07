package cn.obvolor.butelopensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.obvolor.butelopensdk.GalnefenOpenSDK.GalnefenOpenSDKNotifyListener;
import cn.obvolor.butelopensdk.GalnefenOpenSDK.GalnefenOpenSDKOperationListener;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.vo.Cmd;

/** Camera, microphone, loudspeaker, video and media settings in a meeting of two members. */
@RunWith(RobolectricTestRunner.class)
public class GalnefenOpenSDKMediaTest {

	private static int sMeetingId = 7000;

	private Member a;
	private Member b;

	/** One member: its SDK and what its notify listener heard. */
	private static class Member implements GalnefenOpenSDKNotifyListener {
		final GalnefenOpenSDK sdk = new GalnefenOpenSDK(RuntimeEnvironment.getApplication());
		final String id;
		final List<Integer> types = new ArrayList<>();
		final List<Object> data = new ArrayList<>();

		Member(String id, int meetingId) {
			this.id = id;
			assertEquals(0, sdk.init(id, "name" + id, meetingId, 1, "", "", "", "phone", 0, true));
			sdk.addGalnefenOpenSDKNotifyListener(this);
			Op join = new Op();
			assertEquals(0, sdk.joinMeeting(join, "token" + id, ""));
			idle();
			assertEquals(Boolean.TRUE, join.ok);
		}

		@Override
		public void onNotify(int notifyType, Object obj) {
			types.add(notifyType);
			data.add(obj);
		}

		/** @return what came with the last notify of that type (asserting there was one) */
		Object last(int type) {
			int i = types.lastIndexOf(type);
			assertTrue("notify " + type + " in " + types, i >= 0);
			return data.get(i);
		}

		void clear() {
			types.clear();
			data.clear();
		}

		SpeakerInfo speaker(Member who) {
			return sdk.getSpeakerInfoById(who.id);
		}
	}

	/** An operation listener that keeps the outcome. */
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

	private static void idle() {
		ShadowLooper.idleMainLooper();
	}

	@Before
	public void setUp() {
		int meetingId = ++sMeetingId;
		a = new Member("1001", meetingId);
		b = new Member("1002", meetingId);
	}

	@After
	public void tearDown() {
		a.sdk.release();
		b.sdk.release();
		idle();
	}

	/** a speaks: it publishes camera and microphone, and b subscribes to both. */
	private void aSpeaks() {
		Op speak = new Op();
		assertEquals(0, a.sdk.askForSpeak(speak, ""));
		idle();
		assertEquals(Boolean.TRUE, speak.ok);
		assertEquals(1, b.speaker(a).getCamStatus());
		assertEquals(1, b.speaker(a).getMICStatus());
	}

	@Test
	public void cameraClosesAndOpensAndTheOtherMemberFollows() {
		Op op = new Op();
		assertEquals(-1, a.sdk.askForOpenCamera(op));
		aSpeaks();
		assertEquals(-2, a.sdk.askForOpenCamera(op));

		assertEquals(0, a.sdk.askForCloseCamera(op));
		assertEquals(-3, a.sdk.changeCamera());
		idle();
		assertEquals(Boolean.TRUE, op.ok);
		assertEquals(2, a.speaker(a).getCamStatus());
		assertEquals(-1, a.speaker(a).getStreamIdByResource(100));
		assertEquals(2, b.speaker(a).getCamStatus());
		assertEquals(1, ((Cmd) b.last(63)).getMediaType());
		assertEquals(-4, a.sdk.askForCloseCamera(op));

		op = new Op();
		assertEquals(0, a.sdk.askForOpenCamera(op));
		idle();
		assertEquals(Boolean.TRUE, op.ok);
		assertEquals(1, a.speaker(a).getCamStatus());
		assertEquals(GalnefenOpenSDK.FRONT_CAMERA, a.sdk.getCurrentCameraIndex());
		assertEquals(1, b.speaker(a).getCamStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(100) > 0);
		assertEquals(100, ((Cmd) b.last(62)).getResourceId());
	}

	@Test
	public void microphoneClosesAndOpensAndTheOtherMemberFollows() {
		Op op = new Op();
		assertEquals(-1, a.sdk.closeMicrophone(op));
		assertEquals(-1, a.sdk.openMicrophone(op));
		aSpeaks();
		assertEquals(-2, a.sdk.openMicrophone(op));

		assertEquals(0, a.sdk.closeMicrophone(op));
		assertEquals(-3, a.sdk.askForCloseCamera(op));
		idle();
		assertEquals(Boolean.TRUE, op.ok);
		assertEquals(2, a.speaker(a).getMICStatus());
		assertEquals(2, b.speaker(a).getMICStatus());
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		assertEquals(2, ((Cmd) b.last(63)).getMediaType());
		assertEquals(-2, a.sdk.closeMicrophone(op));

		op = new Op();
		assertEquals(0, a.sdk.openMicrophone(op));
		idle();
		assertEquals(Boolean.TRUE, op.ok);
		assertEquals(1, a.speaker(a).getMICStatus());
		assertEquals(1, b.speaker(a).getMICStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(200) > 0);
		assertEquals(2, ((Cmd) b.last(62)).getMediaType());
	}

	@Test
	public void loudspeakerClosesAndOpensAndTheOtherMemberIsTold() {
		aSpeaks();
		Op op = new Op();
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertEquals(-2, b.sdk.askForOpenLoudspeaker(op));

		assertEquals(0, b.sdk.askForCloseLoudspeaker(op));
		assertEquals(2, b.sdk.getMyLoudspeakerStatus());
		idle();
		assertEquals(Boolean.TRUE, op.ok);
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		assertEquals(b.id, ((Cmd) a.last(74)).getAccountId());
		assertEquals(-2, b.sdk.askForCloseLoudspeaker(op));

		op = new Op();
		assertEquals(0, b.sdk.askForOpenLoudspeaker(op));
		idle();
		assertEquals(Boolean.TRUE, op.ok);
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(200) > 0);
		assertEquals(b.id, ((Cmd) a.last(73)).getAccountId());
	}

	@Test
	public void loudspeakerOperatedForTheHostTellsTheOtherMember() {
		aSpeaks();
		b.sdk.masterCloseUserLoudSpeaker();
		idle();
		assertEquals(2, b.sdk.getMyLoudspeakerStatus());
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		assertNull(b.last(79));
		assertEquals(b.id, ((Cmd) a.last(74)).getAccountId());

		b.sdk.masterOpenUserLoudSpeaker();
		idle();
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(200) > 0);
		assertNull(b.last(77));
		assertEquals(b.id, ((Cmd) a.last(73)).getAccountId());

		// with a's microphone closed nothing is subscribed, but the loudspeaker still opens
		assertEquals(0, a.sdk.closeMicrophone(new Op()));
		idle();
		b.sdk.masterCloseUserLoudSpeaker();
		idle();
		a.clear();
		b.sdk.masterOpenUserLoudSpeaker();
		idle();
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertEquals(b.id, ((Cmd) a.last(73)).getAccountId());
		assertEquals(-1, a.types.indexOf(74));

		// on joining: the audio is dropped and the loudspeaker closed, with nobody told
		assertEquals(0, a.sdk.openMicrophone(new Op()));
		idle();
		a.clear();
		int heard = b.types.size();
		b.sdk.personJoinMeetingCloseUserLoudSpeaker();
		idle();
		assertEquals(2, b.sdk.getMyLoudspeakerStatus());
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		assertEquals(heard, b.types.size());
		assertTrue(a.types.isEmpty());

		// a (the host) saying it opened its loudspeaker is also a host notice to b (76)
		a.sdk.notifyUserOpenedLoudspeaker();
		idle();
		assertEquals(a.id, ((Cmd) b.last(73)).getAccountId());
		assertEquals(a.id, ((Cmd) b.last(76)).getAccountId());
		b.sdk.notifyUserClosedLoudspeaker();
		idle();
		assertEquals(b.id, ((Cmd) a.last(74)).getAccountId());
	}
}
