/*
 * Checks the behaviour shared by every request rather than any one reply. The JOBS table lists
 * each path with its starter, and the tests run the rows against error envelopes, unreadable
 * replies, unanswered or stopped servers, a busy or cancelled request, and the master-to-slave
 * fall-back of a synchronous call. Starters come from MedicalCenterRequestsTest, so each request
 * is wired to an Outcome the same way in both classes.
 */
package cn.obvolor.datacenter;

import static cn.obvolor.datacenter.MedicalCenterRequestsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cn.obvolor.datacenter.medicalcenter.MDSAppGetPersonQrCodeUrl;
import cn.obvolor.datacenter.medicalcenter.MedicalParser;
import cn.obvolor.network.httprequest.UnhandledHttpStatus;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The rules every request rests on: envelope, unreadable reply, transport failure, cancel, fall-back. */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest extends ServerTestBase {

	/** Each request's path, its error reply, and how it is started. */
	private static final Object[][] JOBS = {
			{"/user/hosp/listprovs", null, (Consumer<Outcome>) o -> provinces(o).appGetProvinces("tk")},
			{"/user/hosp/listcitys", null, (Consumer<Outcome>) o -> citys(o).appGetCitys("tk", "1")},
			{"/user/hosp/list", null, (Consumer<Outcome>) o -> hospitals(o).appGetHospitals("tk", "1")},
			{"/user/hosp/search", null, (Consumer<Outcome>) o -> searchHospitals(o).appSearch("tk", "x", "1", 1)},
			{"/user/hosp/listdepts", null, (Consumer<Outcome>) o -> departments(o).appGetDepartment("tk", "1")},
			{"/user/hosp/searchdepts", null, (Consumer<Outcome>) o -> searchDepartments(o).appSearchDepartment("tk", "1", "x")},
			{"/user/hosp/listfantypes", null, (Consumer<Outcome>) o -> fanTypes(o).appgetfantypes("tk", "1")},
			{"/group/updateqrcode", null, (Consumer<Outcome>) o -> groupQrCode(o).appGetGroupQrCode("tk", "1")},
			{"/group/qrcodestream", null, (Consumer<Outcome>) o -> groupQrCodeBytes(o).getPersonQrCodeUrl("tk", "1")},
			{"/user/app/qrcodeurl", null, (Consumer<Outcome>) o -> personQrCodeUrl(o).getPersonQrCodeUrl("tk")},
			{"/user/app/vistor", null, (Consumer<Outcome>) o -> visitorToken(o).getVisitorToken()},
			{"/user/app/logout", null, (Consumer<Outcome>) o -> logout(o).appLogout("tk")},
			{"/favorite/item", "{'status':7,'message':'denied'}", (Consumer<Outcome>) o -> deleteCollect(o).deleteCollectionItems("n", "1", "tk")},
			{"/cdn/getconfig", "{'code':7,'desc':'denied'}", (Consumer<Outcome>) o -> cdnConfig(o).GetConfig("tk", false)},
	};

	/**
	 * Runs the row's starter from its third column with a fresh Outcome, which the caller must
	 * then await; the cast is unchecked because the table holds plain Objects.
	 */
	@SuppressWarnings("unchecked")
	static Outcome start(Object[] job) {
		Outcome o = new Outcome();
		((Consumer<Outcome>) job[2]).accept(o);
		return o;
	}

	@Test
	public void errorEnvelopeGivesOnFailWithItsCodeAndText() throws Exception {
		for (Object[] job : JOBS) {
			// A null second column means the common code/msg envelope; the collection and CDN rows
			// supply their own, which use other key names.
			serve((String) job[0], job[1] != null ? (String) job[1] : "{'code':7,'msg':'denied','data':[]}");
			Outcome o = start(job);
			assertFailed(7, o);
			// The path is the assertion message, so a failing row names itself.
			assertEquals(job[0].toString(), "denied", o.info);
		}
	}

	@Test
	public void unreadableReplyGivesOnFail() throws Exception {
		String path = "/user/hosp/listprovs";
		// not JSON; an envelope without its text; data of the wrong form for the request
		for (String reply : new String[] {"<html>busy</html>", "{'code':0,'data':[]}", "{'code':0,'msg':'ok','data':[{'id':'1'}]}"}) {
			serve(path, reply);
			// Each of these replies must make the provinces request, JOBS[0], fail with
			// INVALIDATE_RESPONSE instead of succeeding with partial data.
			assertFailed(AbstractBusinessData.INVALIDATE_RESPONSE, start(JOBS[0]));
		}
		// CDN replies: a code is optional there, the text is not
		serve("/cdn/getconfig", "{'host':'h'}");
		// JOBS[13] is the CDN row.
		assertFailed(AbstractBusinessData.INVALIDATE_RESPONSE, start(JOBS[13]));
	}

	@Test
	public void transportFailureGivesOnFailWithItsCode() throws Exception {
		// Nothing is served yet, so the path answers 404, and that HTTP status becomes the onFail
		// code.
		assertFailed(404, start(JOBS[0]));
		server.stop();
		// With the server stopped, the request fails with the fixed code asserted here rather than
		// an HTTP status.
		assertFailed(-65544, start(JOBS[1]));
	}

	@Test
	public void oneRequestAtATimeAndNoCallbackAfterCancel() throws Exception {
		serveData("/user/app/qrcodeurl", "'u'");
		Outcome o = new Outcome();
		MDSAppGetPersonQrCodeUrl job = personQrCodeUrl(o);
		// While the first call is in flight, a second call on the same object returns -1 and
		// starts nothing.
		assertEquals(0, job.getPersonQrCodeUrl("tk"));
		assertEquals(-1, job.getPersonQrCodeUrl("tk"));
		job.cancel();
		// Pumps the main looper for about 300 ms, so any callback still delivered after cancel
		// would have run and set done.
		long end = System.currentTimeMillis() + 300;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertFalse(o.done);
		// After cancel, the same object accepts a new call, and that call completes normally.
		assertEquals(0, job.getPersonQrCodeUrl("tk"));
		assertEquals("u", await(o).value());
	}

	/**
	 * A minimal synchronous request: sync posts cont to the master's auth path through execSync,
	 * the reply body is handed back unchanged, and MedicalParser reads the envelope.
	 */
	static class Auth extends AbstractBusinessDataAuth<JSONObject> {
		JSONObject sync(String cont) {
			return execSync(masterIp + "auth", cont);
		}

		@Override
		protected JSONObject parseContentBody(JSONObject contentBody) {
			return contentBody;
		}

		@Override
		protected Parser getParser() {
			return new MedicalParser();
		}
	}

	@Test
	public void authFallsBackOnceToTheSlave() throws Exception {
		try {
			// Nothing is served, so master and slave both answer 404; the 404 is thrown as
			// UnhandledHttpStatus after exactly one fall-back.
			new Auth().sync("u=a");
			fail("no error from the slave");
		} catch (UnhandledHttpStatus e) {
			assertEquals("404", e.getMessage());
		}
		assertEquals("/master/auth,/slave/auth", join(server.requests(), r -> r.path));

		server.requests().clear();
		Auth slaveless = new Auth();
		// With slaveIp cleared, only the master is tried, and its failure returns null instead of
		// throwing.
		slaveless.slaveIp = "";
		assertNull(slaveless.sync("u=a"));
		assertEquals(1, server.requests().size());

		server.requests().clear();
		serve("/slave/auth", "{'code':0,'msg':'slave'}");
		// The master fails and the slave answers, and the same text is posted to the slave
		// unchanged.
		assertEquals("slave", new Auth().sync("u=a&p=b").getString("msg"));
		assertEquals("/master/auth,/slave/auth", join(server.requests(), r -> r.path));
		assertEquals("u=a&p=b", last().body);

		server.requests().clear();
		serve("/master/auth", "{'code':0,'msg':'master'}");
		// When the master answers, the slave is never asked.
		assertEquals("master", new Auth().sync("u=a").getString("msg"));
		assertEquals(1, server.requests().size());
	}
}
