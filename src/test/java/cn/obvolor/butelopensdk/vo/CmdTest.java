/*
 * Checks the Cmd helpers that build and read a command's extra info: sync id, capture size and
 * share type survive the round trip, and a null, empty or non-JSON string yields -1 ids and a
 * non-null VideoParameter.
 */
package cn.obvolor.butelopensdk.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CmdTest {

	@Test
	public void extraInfoCarriesSyncIdResolutionAndShareType() {
		// The three-argument form takes a sync id, width and height; -1 is passed for audio, which
		// has no size. The four-argument form adds a share type.
		String video = Cmd.createExtraInfo(7, 1280, 720);
		String audio = Cmd.createExtraInfo(8, -1, -1);
		String whiteBoard = Cmd.createExtraInfo(9, 640, 480, 6);
		assertEquals(7, Cmd.getSyncId(video));
		assertEquals(8, Cmd.getSyncId(audio));
		assertEquals(9, Cmd.getSyncId(whiteBoard));
		// the SDK subscribes with subscribe2 only for a share type other than -1 and 0
		int ordinary = Cmd.getShareType(video);
		assertTrue("share type " + ordinary, ordinary == -1 || ordinary == 0);
		assertEquals(6, Cmd.getShareType(whiteBoard));
		VideoParameter param = Cmd.getVideoParam(video);
		assertEquals(1280, param.getCapWidth());
		assertEquals(720, param.getCapHeight());
		assertEquals(640, Cmd.getVideoParam(whiteBoard).getCapWidth());
	}

	@Test
	public void videoParamIsNeverNullAndTheSameForTheSameExtraInfo() {
		String extraInfo = Cmd.createExtraInfo(1, 320, 240);
		// the SDK compares a speaker's stored parameter with a new one by isParamEqual
		assertTrue(Cmd.getVideoParam(extraInfo).isParamEqual(Cmd.getVideoParam(extraInfo)));
		// All three inputs must give a usable result rather than throw or return null.
		for (String bad : new String[] {null, "", "not json"}) {
			assertNotNull(Cmd.getVideoParam(bad));
			// the 8119 handler reads these without catching
			assertEquals(-1, Cmd.getSyncId(bad));
			assertEquals(-1, Cmd.getShareType(bad));
		}
	}
}
