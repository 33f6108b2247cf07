/*
 * JUnit rule that hands out members of one meeting and cleans up after each test. member, init and
 * join each build on the one before: member makes and tracks a Member, init adds its listener and
 * runs init, and join also joins and waits for success. Every member is tracked, so after()
 * releases each SDK, then closes any capture-tool socket, then idles the main looper so posted
 * release work runs before the next test. Member records every notify in parallel lists; Op
 * records one operation outcome and, when named, adds it to the member's results.
 */
package cn.obvolor.butelopensdk;

import static cn.obvolor.butelopensdk.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.obvolor.butelopensdk.GalnefenOpenSDK.GalnefenOpenSDKNotifyListener;
import cn.obvolor.butelopensdk.GalnefenOpenSDK.GalnefenOpenSDKOperationListener;
import cn.obvolor.butelopensdk.constconfig.SpeakerInfo;
import cn.obvolor.butelopensdk.vo.Cmd;

/**
 * Test harness (a rule): a fresh meeting id for each test, its members on the stand-ins, and after
 * the test every member's SDK released and its screen-capture tool closed.
 */
public final class SdkMeeting extends ExternalResource {

	/**
	 * Shared by all rule instances in the JVM, so each test's meeting gets a new id: 7001, then
	 * 7002, and so on.
	 */
	private static final AtomicInteger IDS = new AtomicInteger(7000);

	final int id = IDS.incrementAndGet();
	private final List<Member> members = new ArrayList<>();

	/** One member: its SDK, what its notify listener heard and what its named operations gave. */
	static final class Member implements GalnefenOpenSDKNotifyListener {
		final String id;
		final GalnefenOpenSDK sdk = new GalnefenOpenSDK(RuntimeEnvironment.getApplication());
		/**
		 * types and data grow together, so the same index in each refers to the same notify; last
		 * depends on this.
		 */
		final List<Integer> types = new ArrayList<>();
		final List<Object> data = new ArrayList<>();
		/** Each notice as "type", with " accountId" and " resourceId" (when not 0) for a Cmd. */
		final List<String> notices = new ArrayList<>();
		/** "name ok" or "name fail" for each outcome of the operations from {@link #op(String)}. */
		final List<String> results = new ArrayList<>();
		private Socket tool;

		private Member(String id) {
			this.id = id;
		}

		@Override
		public void onNotify(int notifyType, Object obj) {
			types.add(notifyType);
			data.add(obj);
			Cmd cmd = obj instanceof Cmd ? (Cmd) obj : null;
			// For example, type 62 from account 1001 for resource 100 gives "62 1001 100";
			// resource 0 is omitted, as in "31 1001"; a non-Cmd payload gives just the type.
			notices.add(notifyType + (cmd == null ? "" : " " + cmd.getAccountId() + (cmd.getResourceId() != 0 ? " " + cmd.getResourceId() : "")));
		}

		/** @return what came with the last notify of that type (asserting there was one) */
		Object last(int type) {
			// lastIndexOf picks the most recent notify of that type, and the assertion fails the
			// test if none has come.
			int i = types.lastIndexOf(type);
			assertTrue("notify " + type + " in " + types, i >= 0);
			return data.get(i);
		}

		/** What came with the last notify of that type, once there is one. */
		Object heard(int type) {
			idleUntil(() -> types.contains(type));
			return last(type);
		}

		/**
		 * notices and results are kept, so the string checks still see what came before.
		 */
		void clear() {
			types.clear();
			data.clear();
		}

		SpeakerInfo speaker(Member who) {
			return sdk.getSpeakerInfoById(who.id);
		}

		Op op(String name) {
			return new Op(results, name);
		}

		void speak() {
			Op speak = op("speak");
			assertEquals(0, sdk.askForSpeak(speak, ""));
			speak.await(true);
		}

		/** The screen-capture tool connects to the member's port (and is closed after the test). */
		Socket shareTool() throws IOException {
			return tool = new Socket(InetAddress.getLoopbackAddress(), sdk.getScreenSharingPort());
		}
	}

	/** An operation listener that keeps the outcome (and, when named, adds it to a result list). */
	static final class Op implements GalnefenOpenSDKOperationListener {
		private final List<String> results;
		private final String name;
		/**
		 * null until the first callback; await waits on null. A later callback overwrites the
		 * value.
		 */
		Boolean ok;

		Op() {
			// An unnamed Op writes to its own list, which no test reads.
			this(new ArrayList<>(), "");
		}

		private Op(List<String> results, String name) {
			this.results = results;
			this.name = name;
		}

		@Override
		public void onOperationSuc(Object o) {
			ok = true;
			results.add(name + " ok");
		}

		@Override
		public void onOperationFail(Object o) {
			ok = false;
			results.add(name + " fail");
		}

		/** Waits for the outcome, runs what it posted and asserts it. */
		void await(boolean expected) {
			idleUntil(() -> ok != null);
			// One more idle runs what the outcome callback posted, so state it changed is visible
			// before the assert.
			ShadowLooper.idleMainLooper();
			assertEquals(expected, ok);
		}
	}

	/** A member whose SDK is not yet initialised. */
	Member member(String memberId) {
		Member m = new Member(memberId);
		members.add(m);
		return m;
	}

	/** A member initialised in this meeting, its listener added and setUp run on its SDK first. */
	Member init(String memberId, Consumer<GalnefenOpenSDK> setUp) {
		Member m = member(memberId);
		// The listener is added and setUp runs before init, so settings such as auto-speak are in
		// place before the member joins.
		m.sdk.addGalnefenOpenSDKNotifyListener(m);
		setUp.accept(m.sdk);
		// The member name is "name" plus the id, which is what getMasterName shows.
		assertEquals(0, m.sdk.init(memberId, "name" + memberId, id, 0, "", "", "", "phone", 0, true));
		return m;
	}

	Member join(String memberId, Consumer<GalnefenOpenSDK> setUp) {
		Member m = init(memberId, setUp);
		Op join = m.op("join");
		assertEquals(0, m.sdk.joinMeeting(join, "token" + memberId, ""));
		join.await(true);
		return m;
	}

	Member join(String memberId) {
		return join(memberId, sdk -> { });
	}

	static SurfaceView view() {
		return new SurfaceView(RuntimeEnvironment.getApplication());
	}

	@Override
	protected void after() {
		for (Member m : members) {
			// Every SDK is released before any capture-tool socket closes.
			m.sdk.release();
		}
		for (Member m : members) {
			try {
				if (m.tool != null) {
					m.tool.close();
				}
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}
		ShadowLooper.idleMainLooper();
	}
}
