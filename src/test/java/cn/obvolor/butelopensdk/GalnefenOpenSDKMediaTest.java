/*
 * Drives two joined members through the SDK's camera, microphone, loudspeaker, video and settings
 * calls, and checks three things: each call's return code, the SpeakerInfo the caller keeps, and
 * what the other member's SDK records. The SdkMeeting rule gives each test a fresh meeting id and
 * releases both SDKs afterwards. setUp joins a first, so a is the host, and then b. Most changes
 * reach b asynchronously, so a test makes a call, waits on its Op or idles the main looper, and
 * then reads b's record of a or b's last notify of a given type. aSpeaks and aSharesItsScreen
 * bring a to the publishing state that most tests start from.
 */
package cn.obvolor.butelopensdk;

import static cn.obvolor.butelopensdk.MainLooper.idleUntil;
import static cn.obvolor.butelopensdk.SdkMeeting.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import cn.obvolor.butelopensdk.SdkMeeting.Member;
import cn.obvolor.butelopensdk.SdkMeeting.Op;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.butelopensdk.vo.VideoParameter;

/**
 * Camera, microphone, loudspeaker, video and media settings, in a meeting of two members (a, the
 * host, and b) on the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class GalnefenOpenSDKMediaTest {

	/**
	 * A new rule instance per test gives each test its own meeting id, and its after() releases
	 * every member made through it.
	 */
	@Rule
	public final SdkMeeting meeting = new SdkMeeting();
	private Member a;
	private Member b;

	/** Runs what is posted to the main looper now. */
	private static void idle() {
		// With a condition that is already true, idleUntil idles the main looper once and returns,
		// so only work posted before this call runs; work that other threads post later is not
		// waited for.
		idleUntil(() -> true);
	}

	@Before
	public void setUp() {
		// Joining first makes 1001 the host, as getMasterAccountId shows in the lifecycle tests; b
		// therefore joins a meeting that already has a host.
		a = meeting.join("1001");
		b = meeting.join("1002");
	}

	/** a speaks: it publishes camera and microphone, and b subscribes to both. */
	private void aSpeaks() {
		a.speak();
		// b's entry for a appears only once b learns that a speaks, so it is null-checked before
		// its status is read; a microphone status of 1 marks the subscription.
		idleUntil(() -> b.speaker(a) != null && b.speaker(a).getMICStatus() == 1);
		// The camera status is read without waiting, so it must already be 1 by the time the
		// microphone status is.
		assertEquals(1, b.speaker(a).getCamStatus());
	}

	/** a shares its screen through the capture tool's port, and b subscribes to it. */
	private void aSharesItsScreen() throws IOException {
		a.shareTool();
		// This needs aSpeaks to have run first, or b.speaker(a) is null. The stream id for media
		// type 3 becomes positive once b has subscribed to the share; after the share stops it
		// reads -1.
		idleUntil(() -> b.speaker(a).getSreamIdByMediaType(3) > 0);
	}

	private static long timerThreads() {
		// java.util.Timer names its threads "Timer-N", so this counts the live timers; the count
		// shows whether the refresh timers that startRemoteVideo creates have stopped.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	/** The device's Wi-Fi signal becomes rssi: every network callback of the process hears it. */
	private static void wifiSignal(int rssi) {
		// Builds a Wi-Fi capability that carries a WifiInfo with the given RSSI, then calls every
		// registered network callback with it directly; no real network change is made.
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setRssi(rssi);
		NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
		shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
		shadowOf(caps).setTransportInfo(wifi);
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// Iterates over a copy, so a callback that registers or unregisters during the call cannot
		// disturb the loop. Both members' SDKs live in this process, so both hear the signal.
		for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
			callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps);
		}
	}

	@Test
	public void cameraClosesAndOpensSwitchesAndTheOtherMemberFollows() {
		Op op = new Op();
		// Before a speaks, askForOpenCamera refuses with -1; once the camera is open, it refuses
		// with -2.
		assertEquals(-1, a.sdk.askForOpenCamera(op));
		aSpeaks();
		assertEquals(-2, a.sdk.askForOpenCamera(op));
		// changeCamera refuses with -1 while the camera is the one opened by speaking, and it
		// gives 0 only after a reopen through askForOpenCamera.
		assertEquals(-1, a.sdk.changeCamera());

		assertEquals(0, a.sdk.askForCloseCamera(op));
		// The close is still pending here (its Op has no outcome yet), and changeCamera refuses
		// with -3 meanwhile.
		assertEquals(-3, a.sdk.changeCamera());
		op.await(true);
		assertEquals(2, a.speaker(a).getCamStatus());
		// After the close, a's own record has no stream for resource 100, the camera.
		assertEquals(-1, a.speaker(a).getStreamIdByResource(100));
		idle();
		assertEquals(2, b.speaker(a).getCamStatus());
		// Notify 63 at b carries media type 1 for the camera; the microphone test sees 2 for the
		// same notify.
		assertEquals(1, ((Cmd) b.last(63)).getMediaType());
		// A second close, after the first has succeeded, is refused with -4.
		assertEquals(-4, a.sdk.askForCloseCamera(op));

		// A new Op is needed because the old one already holds ok=true, and await would return at
		// once.
		op = new Op();
		assertEquals(0, a.sdk.askForOpenCamera(op));
		op.await(true);
		assertEquals(1, a.speaker(a).getCamStatus());
		// Reopening selects the front camera; the changeCamera calls below then toggle between
		// back and front.
		assertEquals(GalnefenOpenSDK.FRONT_CAMERA, a.sdk.getCurrentCameraIndex());
		idle();
		assertEquals(1, b.speaker(a).getCamStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(100) > 0);
		assertEquals(100, ((Cmd) b.last(62)).getResourceId());

		assertEquals(0, a.sdk.changeCamera());
		assertEquals(GalnefenOpenSDK.BACK_CAMERA, a.sdk.getCurrentCameraIndex());
		// These setters have no asserted effect; they are called with the camera open and must not
		// throw, including when the view is set to null.
		a.sdk.setUseUVCCamera(new ArrayList<>());
		a.sdk.setRotation(90);
		a.sdk.setMySurfaceView(view());
		a.sdk.setMySurfaceView(null);
		assertEquals(0, a.sdk.adjustPreviewSize(640, 480));
		// A second switch returns to the front camera, so changeCamera toggles rather than cycling
		// through more than two cameras.
		assertEquals(0, a.sdk.changeCamera());
		assertEquals(GalnefenOpenSDK.FRONT_CAMERA, a.sdk.getCurrentCameraIndex());
	}

	@Test
	public void microphoneClosesAndOpensAndTheOtherMemberFollows() {
		Op op = new Op();
		// Both microphone calls refuse with -1 before a speaks. Once speaking, opening refuses
		// with -2 and a repeated close also gives -2.
		assertEquals(-1, a.sdk.closeMicrophone(op));
		assertEquals(-1, a.sdk.openMicrophone(op));
		aSpeaks();
		assertEquals(-2, a.sdk.openMicrophone(op));

		assertEquals(0, a.sdk.closeMicrophone(op));
		// While the microphone close is pending, a camera request is refused with -3, so a pending
		// operation blocks other media operations.
		assertEquals(-3, a.sdk.askForCloseCamera(op));
		op.await(true);
		assertEquals(2, a.speaker(a).getMICStatus());
		idle();
		assertEquals(2, b.speaker(a).getMICStatus());
		// Resource 200 is the microphone stream; b drops its subscription to it.
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		// Here notify 63 carries media type 2, while for the camera it carries 1.
		assertEquals(2, ((Cmd) b.last(63)).getMediaType());
		assertEquals(-2, a.sdk.closeMicrophone(op));

		op = new Op();
		assertEquals(0, a.sdk.openMicrophone(op));
		op.await(true);
		assertEquals(1, a.speaker(a).getMICStatus());
		idle();
		assertEquals(1, b.speaker(a).getMICStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(200) > 0);
		assertEquals(2, ((Cmd) b.last(62)).getMediaType());
	}

	@Test
	public void loudspeakerClosesAndOpensAndTheOtherMemberIsTold() {
		aSpeaks();
		Op op = new Op();
		// b's loudspeaker starts open (1), so opening it again gives -2.
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertEquals(-2, b.sdk.askForOpenLoudspeaker(op));

		assertEquals(0, b.sdk.askForCloseLoudspeaker(op));
		// The status changes to 2 at once, before the Op reports an outcome.
		assertEquals(2, b.sdk.getMyLoudspeakerStatus());
		op.await(true);
		// Once the close succeeds, b no longer holds a's audio stream (200); a is told through
		// notify 74 naming b.
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		assertEquals(b.id, ((Cmd) a.last(74)).getAccountId());
		assertEquals(-2, b.sdk.askForCloseLoudspeaker(op));

		op = new Op();
		assertEquals(0, b.sdk.askForOpenLoudspeaker(op));
		op.await(true);
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(200) > 0);
		assertEquals(b.id, ((Cmd) a.last(73)).getAccountId());
	}

	@Test
	public void loudspeakerOperatedForTheHostTellsTheOtherMember() {
		aSpeaks();
		// The master... calls return nothing and change b's state synchronously. b gets no notify
		// 79 about itself, and a hears 74 only after the main looper runs.
		b.sdk.masterCloseUserLoudSpeaker();
		assertEquals(2, b.sdk.getMyLoudspeakerStatus());
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		assertNull(b.last(79));
		idle();
		assertEquals(b.id, ((Cmd) a.last(74)).getAccountId());

		b.sdk.masterOpenUserLoudSpeaker();
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertTrue(b.speaker(a).getStreamIdByResource(200) > 0);
		// Likewise, opening sends b no notify 77, and a hears 73 after idling.
		assertNull(b.last(77));
		idle();
		assertEquals(b.id, ((Cmd) a.last(73)).getAccountId());

		// with a's microphone closed nothing is subscribed, and b's loudspeaker still opens
		assertEquals(0, a.sdk.closeMicrophone(new Op()));
		idle();
		b.sdk.masterCloseUserLoudSpeaker();
		idle();
		// clear empties types and data but not notices, so last and indexOf below see only what
		// arrives from here on.
		a.clear();
		b.sdk.masterOpenUserLoudSpeaker();
		idle();
		assertEquals(1, b.sdk.getMyLoudspeakerStatus());
		assertEquals(b.id, ((Cmd) a.last(73)).getAccountId());
		// indexOf gives -1: no notify 74 reached a after the clear, only 73.
		assertEquals(-1, a.types.indexOf(74));

		// on joining: a's audio is dropped and the loudspeaker closed, with nobody told
		assertEquals(0, a.sdk.openMicrophone(new Op()));
		idle();
		a.clear();
		b.clear();
		// Both lists were cleared just before, so the empty check proves that neither member heard
		// anything from this call.
		b.sdk.personJoinMeetingCloseUserLoudSpeaker();
		idle();
		assertEquals(2, b.sdk.getMyLoudspeakerStatus());
		assertEquals(-1, b.speaker(a).getStreamIdByResource(200));
		assertTrue(a.types.isEmpty() && b.types.isEmpty());

		// a, the host, telling that its loudspeaker opened is also a host notice (76) to b
		a.sdk.notifyUserOpenedLoudspeaker();
		idle();
		assertEquals(a.id, ((Cmd) b.last(73)).getAccountId());
		assertEquals(a.id, ((Cmd) b.last(76)).getAccountId());
		// b is not the host, so its notice reaches a as a plain 74.
		b.sdk.notifyUserClosedLoudspeaker();
		idle();
		assertEquals(b.id, ((Cmd) a.last(74)).getAccountId());
	}

	@Test
	public void localVideoRendersAndStopsOwnStreams() throws IOException {
		SurfaceView view = view();
		// Before a speaks, start and stop both give -2. Once a speaks, type 3 is refused with -3
		// while nothing is shared.
		assertEquals(-2, a.sdk.startLocalVideo(1, view));
		assertEquals(-2, a.sdk.stopLocalVideo(1));
		aSpeaks();
		assertEquals(-3, a.sdk.startLocalVideo(3, view));
		assertEquals(0, a.sdk.startLocalVideo(1, view));

		aSharesItsScreen();
		assertEquals(0, a.sdk.startLocalVideo(3, view));
		assertEquals(0, a.sdk.stopLocalVideo(3));
		// Stopping type 3 drops a's own stream for resource 300 and sets its screen share status
		// to 2.
		assertNull(a.speaker(a).getStreamInfo(300));
		assertEquals(2, a.speaker(a).getScreenShareStatus());

		// type 1 drops the camera and the microphone; a stays a speaker
		assertEquals(0, a.sdk.stopLocalVideo(1));
		assertNull(a.speaker(a).getStreamInfo(100));
		assertNull(a.speaker(a).getStreamInfo(200));
		assertTrue(a.sdk.isSpeaking());
		// Stopping type 1 again, with nothing left to drop, still returns 0.
		assertEquals(0, a.sdk.stopLocalVideo(1));
	}

	@Test
	public void remoteVideoRendersPausesAndStops() {
		SurfaceView view = view();
		aSpeaks();
		// Refusal codes in order: -1 for the caller's own account, -2 for an account with no
		// speaker entry, -3 for type 3 with no share, and -4 for type 2.
		assertEquals(-1, b.sdk.startRemoteVideo(b.id, 1, view));
		assertEquals(-2, b.sdk.startRemoteVideo("1009", 1, view));
		assertEquals(-3, b.sdk.startRemoteVideo(a.id, 3, view));
		assertEquals(-4, b.sdk.startRemoteVideo(a.id, 2, view));
		assertEquals(0, b.sdk.startRemoteVideo(a.id, 1, view));
		// b renders a's video with the parameters a's camera sends
		assertTrue(b.sdk.getRenderVideoInfo(a.id, 1).isParamEqual(a.speaker(a).getVideoParam()));
		// Render info exists only for a type that was started; type 2 was refused, so it is null.
		assertNull(b.sdk.getRenderVideoInfo(a.id, 2));

		// pauseSubscribe uses the same -1, -2 and -3 codes as startRemoteVideo for the same
		// inputs.
		assertEquals(-1, b.sdk.pauseSubscribe(b.id, 1));
		assertEquals(-2, b.sdk.pauseSubscribe("1009", 1));
		assertEquals(-3, b.sdk.pauseSubscribe(a.id, 3));
		assertEquals(0, b.sdk.pauseSubscribe(a.id, 1));
		assertEquals(0, b.sdk.resumeSubscribe(a.id, 1));

		assertEquals(0, b.sdk.closeRemoteVideo(a.id));
		// closeRemoteVideo sets the video status to 2; resumeSubscribe on type 1 is then refused
		// with -4 until openRemoteVideo sets it back to 1.
		assertEquals(2, b.speaker(a).getVideoStatus());
		assertEquals(-4, b.sdk.resumeSubscribe(a.id, 1));
		assertEquals(0, b.sdk.openRemoteVideo(a.id));
		assertEquals(1, b.speaker(a).getVideoStatus());

		// stopping a's video drops all its subscriptions, and with them its speaker entry
		assertEquals(0, b.sdk.stopRemoteVideo(a.id, 1));
		assertNull(b.speaker(a));
		// With the entry gone, a second stop gets -2, the same code as for an unknown account.
		assertEquals(-2, b.sdk.stopRemoteVideo(a.id, 1));
	}

	@Test
	public void documentVideoOfTheOtherMemberClosesOpensAndRenders() throws IOException {
		aSpeaks();
		aSharesItsScreen();
		// This mirrors closeRemoteVideo for the share: doc video status 2 makes resume of type 3
		// give -4, and openRemoteDocVideo sets the status back to 1.
		assertEquals(0, b.sdk.closeRemoteDocVideo(a.id));
		assertEquals(2, b.speaker(a).getDocVideoStatus());
		assertEquals(-4, b.sdk.resumeSubscribe(a.id, 3));
		assertEquals(0, b.sdk.openRemoteDocVideo(a.id));
		assertEquals(1, b.speaker(a).getDocVideoStatus());

		// The timer count is taken before the two starts; each start creates a refresh timer, and
		// the wait below expects the count to return to this number.
		long timers = timerThreads();
		assertEquals(0, b.sdk.startRemoteVideo(a.id, 3, view()));
		// Starting the same type again is accepted, and adds a second timer that the stop must end
		// too.
		assertEquals(0, b.sdk.startRemoteVideo(a.id, 3, view()));
		assertTrue(b.sdk.getRenderVideoInfo(a.id, 3).isParamEqual(a.speaker(a).getDocVideoParam()));
		assertEquals(0, b.sdk.stopRemoteVideo(a.id, 3));
		// the refresh timer of each start has stopped
		idleUntil(() -> timerThreads() == timers);
		// Stopping type 3 drops only the share subscription, and b still holds a's camera (type
		// 1). Stopping type 1 would instead drop a's whole speaker entry.
		assertEquals(-1, b.speaker(a).getSreamIdByMediaType(3));
		assertTrue(b.speaker(a).getSreamIdByMediaType(1) > 0);
	}

	@Test
	public void newCaptureSizeReachesTheOtherMember() {
		// Width 320, height 180, 15 fps and an encoder bitrate of 400, in the constructor order
		// that VideoParameterTest reads back.
		VideoParameter size = new VideoParameter(320, 180, 15, 400);
		aSpeaks();
		// Resource 100 is a's camera stream.
		assertEquals(0, a.sdk.setVideoParam(100, size));
		idleUntil(() -> b.types.contains(64));
		// Notify 64 carries the account id string itself, not a Cmd, at both the sender and the
		// receiver.
		assertEquals(a.id, a.last(64));
		assertEquals(a.id, b.last(64));
		assertEquals(320, b.speaker(a).getVideoParam().getCapWidth());
		assertEquals(180, b.speaker(a).getVideoParam().getCapHeight());
		// b's render info for type 1 follows the new width without a restart.
		assertEquals(320, b.sdk.getRenderVideoInfo(a.id, 1).getCapWidth());
	}

	@Test
	public void signalLevelIsReportedAndAPoorOneClosesVideoWithAdaptation() {
		aSpeaks();
		// The level is 0 until a network callback reports a signal.
		assertEquals(0, b.sdk.getSignalStrengthLevel());
		assertEquals(0, b.sdk.setAdaptState(true));
		wifiSignal(-50);
		// -50 dBm maps to level 4. Notify 70 carries the bare level, and a hears it too because
		// both SDKs' callbacks get the same capabilities.
		idleUntil(() -> b.sdk.getSignalStrengthLevel() == 4);
		assertEquals(4, b.last(70));
		assertEquals(4, a.last(70));

		// -95 dBm drops the level to 0. With adaptation on, b gets notify 87 naming a and media
		// type 1, its camera.
		wifiSignal(-95);
		idleUntil(() -> b.types.contains(87));
		assertEquals(0, b.sdk.getSignalStrengthLevel());
		Cmd closed = (Cmd) b.last(87);
		assertEquals(a.id, closed.getAccountId());
		assertEquals(1, closed.getMediaType());
	}

	@Test
	public void audioShowTypeClosesTheCameraAndRemoteVideo() {
		aSpeaks();
		// The camera is closed and reopened through askForOpenCamera, after which the show type
		// reads 1 and the first-open flag is set.
		assertEquals(0, a.sdk.askForCloseCamera(new Op()));
		idle();
		Op open = new Op();
		assertEquals(0, a.sdk.askForOpenCamera(open));
		open.await(true);
		assertEquals(1, a.sdk.getMeetingShowType());
		assertTrue(a.sdk.getFirstOpenCamera());

		// With false, show type 0 also clears the first-open flag and leaves the current camera
		// index at NO_CAMERA.
		a.sdk.setMeetingShowType(0, false);
		assertEquals(0, a.sdk.getMeetingShowType());
		assertFalse(a.sdk.getFirstOpenCamera());
		assertEquals(GalnefenOpenSDK.NO_CAMERA, a.sdk.getCurrentCameraIndex());
		// With true, b's record of a gets video status 2, so resumeSubscribe on type 1 is refused
		// with -4.
		b.sdk.setMeetingShowType(0, true);
		assertEquals(2, b.speaker(a).getVideoStatus());
		assertEquals(-4, b.sdk.resumeSubscribe(a.id, 1));
	}

	@Test
	public void autoSpeakGivesTheFloorOnJoining() {
		// The setUp lambda runs before init, so auto-speak is set before c joins; c then speaks
		// without asking.
		Member c = meeting.join("1003", sdk -> sdk.setAutoSpeak(true));
		idleUntil(() -> a.speaker(c) != null && a.speaker(c).getMICStatus() == 1);
		assertTrue(c.sdk.isSpeaking());
		// a learns of c's floor through notify 31 naming c.
		assertEquals(c.id, ((Cmd) a.last(31)).getAccountId());
	}

	@Test
	public void settingsReachTheEngineOnlyAfterInit() {
		// This SDK never goes through init, so every call below refuses with -5 before it reaches
		// the engine.
		GalnefenOpenSDK fresh = new GalnefenOpenSDK(RuntimeEnvironment.getApplication());
		VideoParameter size = new VideoParameter(320, 180, 15, 400);
		String map = "10.0.0.1:5000=127.0.0.1:5000";
		assertEquals(-5, fresh.setVideoParam(100, size));
		assertEquals(-5, fresh.setMediaAdaptiveParam("{}"));
		assertEquals(-5, fresh.setRelayWhiteList("1002"));
		assertEquals(-5, fresh.setConvertRecverIPMap(map));
		assertEquals(-5, fresh.setUpConvertRelayIPMap(map));
		assertEquals(-5, fresh.setDownConvertRelayIPMap(map));
		assertEquals(-5, fresh.updateIPPortMap(map));
		assertEquals(-5, fresh.changeCamera());

		assertEquals(0, a.sdk.setVideoParam(100, size));
		assertEquals(0, a.sdk.setMediaAdaptiveParam("{}"));
		assertEquals(0, a.sdk.setRelayWhiteList("1002"));
		assertEquals(0, a.sdk.setConvertRecverIPMap(map));
		assertEquals(0, a.sdk.setUpConvertRelayIPMap(map));
		assertEquals(0, a.sdk.setDownConvertRelayIPMap(map));
		assertEquals(0, a.sdk.updateIPPortMap(map));
		// setTerminalInfo refuses with -1 for an empty area or a null isp, and gives 0 when both
		// are given.
		assertEquals(-1, a.sdk.setTerminalInfo("", "isp"));
		assertEquals(-1, a.sdk.setTerminalInfo("area", null));
		assertEquals(0, a.sdk.setTerminalInfo("area", "isp"));
		// The AGC flag reads back whatever was last set.
		a.sdk.setIsAgc(false);
		assertFalse(a.sdk.getIsAgc());
		a.sdk.setIsAgc(true);
		assertTrue(a.sdk.getIsAgc());
	}
}
