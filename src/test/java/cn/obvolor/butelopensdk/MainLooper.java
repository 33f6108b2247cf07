/*
 * Polls a condition and idles Robolectric's main looper each round, so work posted from SDK
 * threads runs on the test thread; the test fails if the condition does not hold within five
 * seconds.
 */
package cn.obvolor.butelopensdk;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: runs the main looper's posted work until a condition holds. */
public final class MainLooper {

	private MainLooper() {
	}

	/** Idles the main looper until condition holds; fails after five seconds. */
	public static void idleUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 5000;
		while (true) {
			// The looper is idled before each check, so work already posted can make the condition
			// true on the first pass.
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("condition not reached within 5 s");
			}
			try {
				// The short sleep gives background threads time to post more work before the next
				// round.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
