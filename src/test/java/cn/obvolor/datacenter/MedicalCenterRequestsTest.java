/*
 * Drives each medical-centre, collection and CDN request class against the local server. A test
 * serves a canned reply at a path, starts the request through one of the factory methods, and
 * waits for the callback with await. It then checks both the parsed result and the request that
 * reached the server, through last() or sent(). The factories turn the abstract onSuccess and
 * onFail hooks into calls on an Outcome, and RequestRulesTest imports them statically to reuse the
 * same wiring. Every start call whose result is checked returns 0 when the request is accepted.
 */
package cn.obvolor.datacenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.obvolor.datacenter.cdnuploadimg.CdnGetConfig;
import cn.obvolor.datacenter.collectcenter.DeleteCollectItems;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetCitys;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetDepartments;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetFanTypes;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetGroupQrCode;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetGroupQrCodeBytes;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetHospitals;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetPersonQrCodeUrl;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetProvinces;
import cn.obvolor.datacenter.medicalcenter.MDSAppGetVisitorToken;
import cn.obvolor.datacenter.medicalcenter.MDSAppLogout;
import cn.obvolor.datacenter.medicalcenter.MDSAppSearchDepartments;
import cn.obvolor.datacenter.medicalcenter.MDSAppSearchHospitals;
import cn.obvolor.datacenter.medicalcenter.data.MDSCityInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSDepartmentInfoA;
import cn.obvolor.datacenter.medicalcenter.data.MDSFanTypes;
import cn.obvolor.datacenter.medicalcenter.data.MDSHospitalInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSProviceInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSVisitorInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each medical-centre, collection and CDN request against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MedicalCenterRequestsTest extends ServerTestBase {

	/**
	 * Two id/name entries; serve swaps the single quotes for double quotes so the parser gets
	 * valid JSON, and each list test expects them back joined as 1:A,2:B.
	 */
	static final String TWO = "[{'id':'1','name':'A'},{'id':'2','name':'B'}]";

	/**
	 * Each factory below subclasses one request with hooks that only forward to o, so whichever
	 * hook runs marks o done and stores what came back.
	 */
	static MDSAppGetProvinces provinces(Outcome o) {
		return new MDSAppGetProvinces() {
			@Override protected void onSuccess(List<MDSProviceInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppGetCitys citys(Outcome o) {
		return new MDSAppGetCitys() {
			@Override protected void onSuccess(List<MDSCityInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppGetHospitals hospitals(Outcome o) {
		return new MDSAppGetHospitals() {
			@Override protected void onSuccess(List<MDSHospitalInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppSearchHospitals searchHospitals(Outcome o) {
		return new MDSAppSearchHospitals() {
			@Override protected void onSuccess(List<MDSHospitalInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppGetDepartments departments(Outcome o) {
		return new MDSAppGetDepartments() {
			@Override protected void onSuccess(List<MDSDepartmentInfoA> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppSearchDepartments searchDepartments(Outcome o) {
		return new MDSAppSearchDepartments() {
			@Override protected void onSuccess(List<MDSDepartmentInfoA> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	public static MDSAppGetFanTypes fanTypes(Outcome o) {
		return new MDSAppGetFanTypes() {
			@Override protected void onSuccess(List<MDSFanTypes> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppGetGroupQrCode groupQrCode(Outcome o) {
		return new MDSAppGetGroupQrCode() {
			// This request hands onSuccess the whole reply object, not just its data member, as
			// qrCodes checks by reading data from it.
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppGetGroupQrCodeBytes groupQrCodeBytes(Outcome o) {
		return new MDSAppGetGroupQrCodeBytes() {
			@Override protected void onSuccess(byte[] t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppGetPersonQrCodeUrl personQrCodeUrl(Outcome o) {
		return new MDSAppGetPersonQrCodeUrl() {
			@Override protected void onSuccess(String t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppGetVisitorToken visitorToken(Outcome o) {
		return new MDSAppGetVisitorToken() {
			@Override protected void onSuccess(MDSVisitorInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static MDSAppLogout logout(Outcome o) {
		return new MDSAppLogout() {
			// Logout and collection deletion also declare the whole reply type, yet the tests
			// below receive null there when the reply carries no data member.
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static DeleteCollectItems deleteCollect(Outcome o) {
		return new DeleteCollectItems() {
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	static CdnGetConfig cdnConfig(Outcome o) {
		return new CdnGetConfig() {
			// CDN success carries the top-level reply, which is where cdnConfig reads host from.
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		};
	}

	@Test
	public void provinces() throws Exception {
		serveData("/user/hosp/listprovs", TWO);
		Outcome o = new Outcome();
		// 0 means the request was accepted; the result still comes only through the callback, so
		// await must run before reading it.
		assertEquals(0, provinces(o).appGetProvinces("tk"));
		List<MDSProviceInfo> r = await(o).value();
		assertEquals("1:A,2:B", join(r, p -> p.proviceId + ":" + p.proviceName));
		assertEquals("POST", last().method);
		// The body is exactly the token object, so this request posts JSON with no other keys.
		assertEquals("{\"token\":\"tk\"}", last().body);
	}

	@Test
	public void citys() throws Exception {
		serveData("/user/hosp/listcitys", TWO);
		Outcome o = new Outcome();
		assertEquals(0, citys(o).appGetCitys("tk", "13"));
		List<MDSCityInfo> r = await(o).value();
		assertEquals("1:A,2:B", join(r, c -> c.cityId + ":" + c.cityName));
		// sent() parses the last request's body, which here is the only request made in this test.
		assertEquals("13", sent().getString("provinceId"));
	}

	@Test
	public void hospitals() throws Exception {
		serveData("/user/hosp/list", TWO);
		Outcome o = new Outcome();
		assertEquals(0, hospitals(o).appGetHospitals("tk", "130100"));
		List<MDSHospitalInfo> r = await(o).value();
		assertEquals("1:A,2:B", join(r, h -> h.hospitalId + ":" + h.hospitalName));
		assertEquals("130100", sent().getString("cityId"));
	}

	@Test
	public void searchHospitals() throws Exception {
		serveData("/user/hosp/search", TWO);
		Outcome o = new Outcome();
		assertEquals(0, searchHospitals(o).appSearchHospitals("tk", "People"));
		List<MDSHospitalInfo> r = await(o).value();
		assertEquals("1:A,2:B", join(r, h -> h.hospitalId + ":" + h.hospitalName));
		assertEquals("People", sent().getString("content"));

		o = new Outcome();
		// The four-argument form goes to the same path; a fresh Outcome is needed because the
		// first is already done and await would return at once.
		assertEquals(0, searchHospitals(o).appSearch("tk", "People", "13", 2));
		r = await(o).value();
		assertEquals(2, r.size());
		JSONObject sent = sent();
		assertEquals("13", sent.getString("parentId"));
		// contentId must arrive as a JSON number, since get returns it as Integer 2 and a string
		// would not equal it.
		assertEquals(2, sent.get("contentId"));
	}

	@Test
	public void departments() throws Exception {
		// One reply serves both paths: a department with two children and one with an empty child
		// list, which must map to an empty infoBlist.
		String reply = "[{'id':'1','name':'Surgery','child':[{'id':'11','name':'Heart'},{'id':'12','name':'Brain'}]},"
				+ "{'id':'2','name':'Eyes','child':[]}]";
		serveData("/user/hosp/listdepts", reply);
		serveData("/user/hosp/searchdepts", reply);
		Outcome o = new Outcome();
		// Both requests are started before either is awaited, so two instances are in flight
		// together and their results are checked in one loop.
		assertEquals(0, departments(o).appGetDepartment("tk", "h1"));
		Outcome s = new Outcome();
		assertEquals(0, searchDepartments(s).appSearchDepartment("tk", "h1", "ea"));
		for (Outcome x : new Outcome[] {o, s}) {
			List<MDSDepartmentInfoA> r = await(x).value();
			// Each department prints as id:name followed by its children in brackets, so Surgery
			// yields 1:Surgery[11:Heart,12:Brain] and Eyes yields 2:Eyes[].
			assertEquals("1:Surgery[11:Heart,12:Brain],2:Eyes[]", join(r, a -> a.class_a_departmentId + ":"
					+ a.class_a_departmentName + "[" + join(a.infoBlist, b -> b.departmentId + ":" + b.departmentName) + "]"));
		}
		// Both requests send h1, so this holds whichever of the two reached the server last.
		assertEquals("h1", sent().getString("hospitalId"));
	}

	@Test
	public void fanTypes() throws Exception {
		serveData("/user/hosp/listfantypes", TWO);
		Outcome o = new Outcome();
		// The start result is not checked here, only the callback and the windFarmId sent.
		fanTypes(o).appgetfantypes("tk", "wf1");
		List<MDSFanTypes> r = await(o).value();
		assertEquals("1:A,2:B", join(r, f -> f.id + ":" + f.name));
		assertEquals("wf1", sent().getString("windFarmId"));
	}

	@Test
	public void qrCodes() throws Exception {
		// The data member here is a plain JSON string rather than an object or array.
		serveData("/group/updateqrcode", "'http://qr/g1.png'");
		Outcome o = new Outcome();
		assertEquals(0, groupQrCode(o).appGetGroupQrCode("tk", "g1"));
		JSONObject whole = await(o).value();
		assertEquals("http://qr/g1.png", whole.getString("data"));
		assertEquals("g1", sent().getString("groupId"));

		// The served text must reach onSuccess as exactly the three bytes asserted below.
		serveData("/group/qrcodestream", "'AQL/'");
		o = new Outcome();
		assertEquals(0, groupQrCodeBytes(o).getPersonQrCodeUrl("tk", "g2"));
		assertArrayEquals(new byte[] {1, 2, -1}, await(o).value());
		assertEquals("g2", sent().getString("groupId"));

		serveData("/user/app/qrcodeurl", "'http://qr/me.png'");
		o = new Outcome();
		// This one takes only the token and hands onSuccess the data string itself.
		assertEquals(0, personQrCodeUrl(o).getPersonQrCodeUrl("tk"));
		assertEquals("http://qr/me.png", await(o).value());
	}

	@Test
	public void hex2byte() {
		// Surrounding spaces are dropped and either case is accepted: 0a gives 10, and FF gives
		// 255, which as a signed byte is -1.
		assertArrayEquals(new byte[] {10, -1}, MDSAppGetGroupQrCodeBytes.hex2byte(" 0aFF "));
		// An odd number of digits or a non-hex character yields null instead of a partial array.
		assertNull(MDSAppGetGroupQrCodeBytes.hex2byte("0aF"));
		assertNull(MDSAppGetGroupQrCodeBytes.hex2byte("0g"));
	}

	@Test
	public void visitorTokenAndLogout() throws Exception {
		serveData("/user/app/vistor", "{'token':'v1','validityTime':3600}");
		Outcome o = new Outcome();
		// Takes no arguments, and its request body is the empty JSON object.
		visitorToken(o).getVisitorToken();
		MDSVisitorInfo v = await(o).value();
		assertEquals("v1", v.token);
		// validityTime is read as a number, not as text.
		assertEquals(3600, v.validityTime);
		assertEquals("{}", last().body);

		// serve rather than serveData, because the reply has no data member; onSuccess still runs,
		// with null.
		serve("/user/app/logout", "{'code':0,'msg':'bye'}");
		o = new Outcome();
		assertEquals(0, logout(o).appLogout("tk"));
		assertNull(await(o).value());
		assertEquals("/user/app/logout", last().path);
	}

	@Test
	public void deleteCollectionItems() throws Exception {
		// This envelope names its code and text status and message instead of code and msg.
		serve("/favorite/item", "{'status':0,'message':'deleted'}");
		Outcome o = new Outcome();
		assertEquals(0, deleteCollect(o).deleteCollectionItems("n1", "7", "tk"));
		assertNull(await(o).value());
		assertEquals("POST", last().method);
		// The arguments travel in the query string of a POST, in this fixed order, not in a JSON
		// body.
		assertEquals("service=deleteItem&nubeNumber=n1&id=7&token=tk", last().query);
	}

	@Test
	public void cdnConfig() throws Exception {
		serve("/cdn/getconfig", "{'code':0,'desc':'ok','host':'cdn.local'}");
		Outcome o = new Outcome();
		// GetConfig issues a GET whose query carries the token and the flag as text, so true
		// becomes usessl=true.
		assertEquals(0, cdnConfig(o).GetConfig("tk", true));
		JSONObject r = await(o).value();
		assertEquals("cdn.local", r.getString("host"));
		assertEquals("GET", last().method);
		assertEquals("token=tk&usessl=true", last().query);
	}
}
