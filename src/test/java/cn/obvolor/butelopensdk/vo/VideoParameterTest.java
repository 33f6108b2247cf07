/*
 * Checks that a no-argument VideoParameter takes its size, frame rate and bitrate from the static
 * DeviceRunEnvironment.mDeviceRunEnvironment, and that isParamEqual compares all four values. The
 * tests change static state, so restore puts the environment and DEFAULT_FPS back after each one.
 */
package cn.obvolor.butelopensdk.vo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import cn.obvolor.butelopensdk.constconfig.DeviceRunEnvironment;

public class VideoParameterTest {

	@After
	public void restore() {
		// Both values are static, so without this the next test would see whatever environment and
		// frame rate were last set.
		DeviceRunEnvironment.mDeviceRunEnvironment = 0;
		VideoParameter.DEFAULT_FPS = 15;
	}

	@Test
	public void defaultsFollowTheRunEnvironment() {
		int[] vga = {640, 480, 15, 300}, hd = {1280, 720, 25, 2000};
		int[][] expected = {vga, vga, vga, vga, vga, hd, hd, vga, hd};
		// The order matters: 2 after 6 shows that environment 2 brings 15 fps back, and the final
		// 6 leaves 25 fps as the last default for environment 9 below.
		int[] environments = {0, 1, 2, 3, 4, 5, 6, 2, 6};
		for (int i = 0; i < environments.length; i++) {
			DeviceRunEnvironment.mDeviceRunEnvironment = environments[i];
			VideoParameter p = new VideoParameter();
			assertArrayEquals("environment " + environments[i], expected[i],
					new int[] {p.getCapWidth(), p.getCapHeight(), p.getCapFps(), p.getEncBitrate()});
		}
		// any other environment keeps the last default frame rate
		DeviceRunEnvironment.mDeviceRunEnvironment = 9;
		VideoParameter p = new VideoParameter();
		// Unlisted environments get VGA size and bitrate but keep the 25 fps that the last
		// construction left.
		assertArrayEquals(new int[] {640, 480, 25, 300},
				new int[] {p.getCapWidth(), p.getCapHeight(), p.getCapFps(), p.getEncBitrate()});
	}

	@Test
	public void isParamEqualComparesAllFourValues() {
		VideoParameter p = new VideoParameter(1280, 720, 25, 2000);
		assertTrue(p.isParamEqual(new VideoParameter(1280, 720, 25, 2000)));
		assertFalse(p.isParamEqual(new VideoParameter(640, 720, 25, 2000)));
		assertFalse(p.isParamEqual(new VideoParameter(1280, 480, 25, 2000)));
		assertFalse(p.isParamEqual(new VideoParameter(1280, 720, 15, 2000)));
		assertFalse(p.isParamEqual(new VideoParameter(1280, 720, 25, 300)));
	}
}
