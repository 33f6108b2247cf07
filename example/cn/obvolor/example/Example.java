/*
 * Drives the SDK through one meeting and then runs one data-centre request, all on the Robolectric
 * main looper, printing each step. Every SDK operation answers through a listener built by
 * listener, which sets a flag, and waitFor pumps the main looper until that flag is set, so each
 * step starts only after the one before it has answered or timed out. After leaving the meeting it
 * writes a reply file, starts MedicalCenterServer on it, and runs MDSAppGetProvinces, whose
 * onSuccess or onFail sets provincesDone.
 */
package cn.obvolor.example;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.obvolor.butelopensdk.GalnefenOpenSDK;
import cn.obvolor.butelopensdk.vo.Cmd;
import cn.obvolor.datacenter.MedicalCenterServer;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetProvinces;
import cn.obvolor.datacenter.medicalcenter.data.MDSProviceInfo;

/**
 * Plays the app: joins a meeting through the stand-ins, takes the floor, leaves, and asks the
 * medical-centre stand-in server for the provinces. Run it with {@code mvn -B -q test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/**
	 * These flags are set only by callbacks that run on the main looper inside waitFor. JUnit
	 * makes a new instance for each test method, so each flag starts false.
	 */
	private boolean joined, speaking, provincesDone;

	@Test
	public void run() throws Exception {
		GalnefenOpenSDK sdk = new GalnefenOpenSDK(RuntimeEnvironment.getApplication());
		// A notification prints its type, plus the account id when its data is a Cmd; any other
		// data prints only the type.
		sdk.addGalnefenOpenSDKNotifyListener((type, data) -> System.out.println("notify " + type
				+ (data instanceof Cmd ? " about " + ((Cmd) data).getAccountId() : "")));
		// The result of init is printed but not checked, so the join below runs even when init
		// reports a failure.
		System.out.println("init: " + sdk.init("1001", "Alice", 42, 0, "", "", "", "phone", 0, true));

		System.out.println("joinMeeting: " + sdk.joinMeeting(listener("join", () -> joined = true), "token", "1001"));
		// If the join fails, joined stays false and waitFor gives up after its 500 rounds. The
		// host and role below are then printed as they stand.
		waitFor(() -> joined);
		System.out.println("host " + sdk.getMasterAccountId() + " (" + sdk.getMasterName() + "), my role "
				+ sdk.getCurrentRole() + ", participators " + sdk.getParticipatorList());

		// Taking the floor is asked for only after the join callback has run or waitFor has given
		// up.
		System.out.println("askForSpeak: " + sdk.askForSpeak(listener("askForSpeak", () -> speaking = true), ""));
		waitFor(() -> speaking);
		System.out.println("speaking " + sdk.isSpeaking() + ": " + sdk.getSpeakerInfoById("1001"));

		System.out.println("exitMeeting: " + sdk.exitMeeting());
		// No flag waits for the exit. This single idle runs the tasks already queued on the main
		// looper before the server starts.
		ShadowLooper.idleMainLooper();

		File replies = File.createTempFile("replies", ".properties");
		try (Writer w = new OutputStreamWriter(new FileOutputStream(replies), StandardCharsets.UTF_8)) {
			// One line maps the request path to a reply with code 0 and a data array of two
			// provinces, ids 11 and 31.
			w.write("/user/hosp/listprovs={\"code\":0,\"msg\":\"ok\",\"data\":"
					+ "[{\"id\":\"11\",\"name\":\"Beijing\"},{\"id\":\"31\",\"name\":\"Shanghai\"}]}\n");
		}
		MedicalCenterServer server = new MedicalCenterServer(replies);
		try {
			// Both callbacks set provincesDone, so waitFor ends on either outcome. They run on the
			// main thread, which waitFor pumps.
			new MDSAppGetProvinces() {
				@Override
				protected void onSuccess(List<MDSProviceInfo> provinces) {
					for (MDSProviceInfo p : provinces) {
						System.out.println("province " + p.proviceId + " " + p.proviceName);
					}
					provincesDone = true;
				}

				@Override
				protected void onFail(int code, String info) {
					System.out.println("provinces failed: " + code + " " + info);
					provincesDone = true;
				}
			}.appGetProvinces("token");
			waitFor(() -> provincesDone);
		} finally {
			// This runs even when the request throws or waitFor times out, so neither the server
			// nor the temporary file outlives the test.
			server.stop();
			replies.delete();
		}
	}

	/**
	 * On success it prints and runs onSuc, which sets the flag that waitFor watches. On failure it
	 * only prints, so the waiting caller runs out all its rounds.
	 */
	private static GalnefenOpenSDK.GalnefenOpenSDKOperationListener listener(String name, Runnable onSuc) {
		return new GalnefenOpenSDK.GalnefenOpenSDKOperationListener() {
			@Override
			public void onOperationSuc(Object obj) {
				System.out.println(name + " succeeded");
				onSuc.run();
			}

			@Override
			public void onOperationFail(Object obj) {
				System.out.println(name + " failed");
			}
		};
	}

	/** Runs the main looper, where the SDK's and the requests' callbacks come, until done holds. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The flag is checked before each idle, and there are at most 500 rounds of about 10 ms. A
		// flag that is never set costs about 5 seconds, and then the method returns without an
		// error.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
