/*
 * Exercises every hpucenter request. JOBS maps each path to a starter with fixed arguments, and
 * run starts one and waits for its Outcome. Each test serves a reply, then checks how its fields
 * land in the result objects and which values were sent, often URL-encoded free text. Field checks
 * compare joined strings such as CSL_READ, or use reflection over public fields in assertDetail
 * and field. The last test sends an error envelope to every entry in JOBS.
 */
package cn.obvolor.datacenter.hpucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.obvolor.datacenter.ServerTestBase;
import cn.obvolor.datacenter.hpucenter.data.*;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each hpucenter request against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HpuRequestsTest extends ServerTestBase {

	/** The asynchronous requests by path (a second form of a path ends with #2), each started with fixed arguments. */
	static final Map<String, Consumer<Outcome>> JOBS = new LinkedHashMap<>();

	static {
		// The LinkedHashMap keeps insertion order, so errorEnvelopeGivesOnFail visits the requests
		// in this order; every starter forwards both hooks to the Outcome it is given.
		JOBS.put("/hpu/csl/accept", o -> new HPUAcceptCsl() {
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.accept("tk", "c1"));
		JOBS.put("/hpu/seek/cancel", o -> new HPUCanelCsl() {
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.canel("tk", "c1"));
		JOBS.put("/hpu/csl/stop", o -> new HPUStopCsl() {
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.stop("tk", "c1"));
		// Free-text arguments like this one are sent URL-encoded, as actionsHandBackTheWholeReply
		// checks.
		JOBS.put("/hpu/csl/submitadvice", o -> new HPUSubmitAdvice() {
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.submit("tk", "c1", "rest 3 days!"));
		// Both review kinds go through HPUReview; seekreview and cslreview reach different paths,
		// and the score is passed as a string.
		JOBS.put("/hpu/seek/review", o -> new HPUReview() {
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.seekreview("tk", "c1", "5", "very good!"));
		JOBS.put("/hpu/csl/review", o -> new HPUReview() {
			@Override protected void onSuccess(JSONObject t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.cslreview("tk", "c1", "4", "clear case"));
		// Transfer creation hands back a TFCommonInfo built from the data, unlike the actions
		// above, which return the whole reply.
		JOBS.put("/hpu/transfer/create", o -> new HPUCreateTftm() {
			@Override protected void onSuccess(TFCommonInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.create("tk", "c1", "ts1", "e1", "see Dr B"));
		// The two create forms share one path, and the #2 key only keeps them apart in the map;
		// the extra final argument adds sendMsgFlg.
		JOBS.put("/hpu/seek/create", o -> new HPUCreateUionDT() {
			@Override protected void onSuccess(CurInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.createUionDT("tk", "dep1", "s1", "Li", "1", "110", "139", "Wang", "120", "138", "dt1"));
		JOBS.put("/hpu/seek/create#2", o -> new HPUCreateUionDT() {
			@Override protected void onSuccess(CurInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.createUionDT("tk", "dep1", "s1", "Li", "1", "110", "139", "Wang", "120", "138", "dt1", 1));
		// Among these strings are the age and the chief, physical and problem texts, which are
		// sent URL-encoded.
		JOBS.put("/hpu/seek/updatepatient", o -> new HPUUpdatePatient() {
			@Override protected void onSuccess(CurInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.updatePatient("tk", "s1", "Li", "1", "40", "110", "139", "F", "160", "50", "head ache", "fever 38", "http://x/c.png", "why?"));
		// The only starter with no token, and its request body is empty.
		JOBS.put("/hpu/seek/listcards", o -> new HPUGetlisrcards() {
			@Override protected void onSuccess(List<CertypeInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getlistcards());
		JOBS.put("/hpu/seek/listschedulsbydate", o -> new HPUGetSchedulBydate() {
			@Override protected void onSuccess(List<SchedulInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getschedulBydate("tk", "dep1", "2024-05-01"));
		JOBS.put("/hpu/seek/listselfseeks", o -> new HPUGetMyRequestList() {
			@Override protected void onSuccess(List<CSLInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getmyseekslist("tk"));
		JOBS.put("/hpu/csl/listselfcsls", o -> new HPUGetMyResponseList() {
			@Override protected void onSuccess(List<CSLInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getresponselist("tk"));
		JOBS.put("/hpu/seek/listallselfbydate", o -> new HPUGetMyAllListByDate() {
			@Override protected void onSuccess(MyAllCslListInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getallList("tk", "2024-05-01"));
		JOBS.put("/hpu/csl/listcslsbydate", o -> new HPUGetListcslsBydate() {
			@Override protected void onSuccess(List<DepCslInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getcsllist("tk", "2024-05-01"));
		// The two detail requests are checked field by field in details, through assertDetail.
		JOBS.put("/hpu/csl/info", o -> new HPUGetCslRoomDetail() {
			@Override protected void onSuccess(CSLRoomDetailInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getcslroomdetail("tk", "c1"));
		JOBS.put("/hpu/transfer/info", o -> new HPUGetTfDetailInfo() {
			@Override protected void onSuccess(TFdetailInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getdetailInfo("tk", "tf1"));
		JOBS.put("/hpu/transfer/list", o -> new HPUGetMyallTfList() {
			@Override protected void onSuccess(List<TFInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getList("tk"));
		JOBS.put("/hpu/transfer/listdepts", o -> new HPUGetTransferDeps() {
			@Override protected void onSuccess(List<TFdepInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getdeps("tk", "c1"));
		JOBS.put("/hpu/transfer/listschedulsbydate", o -> new HPUGetTfScheduls() {
			@Override protected void onSuccess(TFSchedInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getscheduls("tk", "dep1", "2024-05-01"));
		JOBS.put("/hpu/schedul/listdepts", o -> new HPUGetDepartments() {
			@Override protected void onSuccess(List<DepartmentInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getdepartments("tk", "org1"));
		JOBS.put("/hpu/org/list", o -> new HPUGetInstitutions() {
			@Override protected void onSuccess(List<InstitutionInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getinstitution("tk", "org1"));
		JOBS.put("/hpu/share/listdts", o -> new HPUGetDTlist() {
			@Override protected void onSuccess(List<DTInfo> t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getdtlist("tk"));
		JOBS.put("/hpu/share/contactinfo", o -> new HPUSearchContactInfo() {
			@Override protected void onSuccess(ContactInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.search("tk", "n9"));
		// The last two arguments become updateTime and num in the body.
		JOBS.put("/hpu/main/allmainpageinfo", o -> new HPUGetMainPageInfo() {
			@Override protected void onSuccess(HPUHomeListInfo t) { o.ok(t); }
			@Override protected void onFail(int c, String i) { o.fail(c, i); }
		}.getmainInfo("tk", "org1", "1700", 20));
	}

	/** Starts the request of key and waits for its callback. */
	protected static Outcome run(String key) throws InterruptedException {
		// JOBS.get gives null for an unknown key, so a misspelled key fails with a
		// NullPointerException.
		Outcome o = new Outcome();
		JOBS.get(key).accept(o);
		return await(o);
	}

	/** A csl entry with every key set; chief is URL-encoded. */
	static final String CSL = "{'id':'c1','state':2,'rangeNumber':'3','schedulDate':'2024-05-01','curNum':'4','dtId':'d1',"
			+ "'dtName':'DT','cslStartTime':100,'cslEndTime':200,'curSystemTime':150,'requestNubeNumber':'rn','requestHosp':'rh',"
			+ "'requestDep':'rd','requestName':'rq','responseNubeNumber':'sn','responseName':'sp','responseDep':'sd',"
			+ "'responseHosp':'sh','patientName':'pat','chief':'head+ache%21','meetingNo':'m1','groupId':'g1'}";

	/**
	 * The fields of CSL in csl's order: rangeNumber lands in range, numbers print as text, and
	 * chief arrives URL-decoded as head ache!.
	 */
	static final String CSL_READ = "c1|2|3|2024-05-01|4|d1|DT|100|200|150|rn|rh|rd|rq|sn|sp|sd|sh|pat|head ache!|m1|g1";

	/**
	 * Joins the fields in the order of CSL_READ; numeric fields become text by concatenation, and
	 * a null field prints as null.
	 */
	static String csl(CSLInfo c) {
		return String.join("|", c.id, "" + c.state, c.range, c.schedulDate, c.curNum, c.dtId, c.dtName, "" + c.cslStartTime,
				"" + c.cslEndTime, "" + c.curSystemTime, c.requestNubeNumber, c.requestHosp, c.requestDep, c.requestName,
				c.responseNubeNumber, c.responseName, c.responseDep, c.responseHosp, c.patientName, c.chief, c.meetingNo, c.groupId);
	}

	@Test
	public void actionsHandBackTheWholeReply() throws Exception {
		// Each row holds the path and, for free-text actions, the key and the URL-encoded form its
		// text must be sent in.
		String[][] jobs = {{"/hpu/csl/accept", null}, {"/hpu/seek/cancel", null}, {"/hpu/csl/stop", null},
				{"/hpu/csl/submitadvice", "advice=rest+3+days%21"}, {"/hpu/seek/review", "review=very+good%21"},
				{"/hpu/csl/review", "review=clear+case"}};
		for (String[] job : jobs) {
			// The msg echoes the path, so the check below proves the whole reply of that very path
			// came back.
			serve(job[0], "{'code':0,'msg':'" + job[0] + "'}");
			JSONObject r = run(job[0]).value();
			assertEquals(job[0], r.getString("msg"));
			assertEquals(job[0], last().path);
			JSONObject sent = sent();
			assertEquals("tk|c1", sent.getString("token") + "|" + sent.getString("id"));
			if (job[1] != null) {
				// Splitting on = works because none of the encoded values contains one.
				String[] kv = job[1].split("=");
				assertEquals(kv[1], sent.getString(kv[0]));
			}
		}
		// The loop ends with /hpu/csl/review, so this checks that request's score, sent as the
		// string 4.
		assertEquals("4", sent().getString("score"));
	}

	@Test
	public void createTransfer() throws Exception {
		// The id key of the data fills tfId.
		serveData("/hpu/transfer/create", "{'id':'tf9'}");
		TFCommonInfo r = run("/hpu/transfer/create").value();
		assertEquals("tf9", r.tfId);
		JSONObject sent = sent();
		// The advice text goes out with each space as +.
		assertEquals("c1|ts1|e1|see+Dr+B", sent.getString("id") + "|" + sent.getString("transferSchedulId") + "|"
				+ sent.getString("expertId") + "|" + sent.getString("advice"));
	}

	@Test
	public void createSeekBothFormsAndUpdatePatient() throws Exception {
		// Served once for both forms; rangeNumber fills rangNumber.
		serveData("/hpu/seek/create", "{'id':'s7','curNum':'3','schedulDate':'2024-05-01','rangeNumber':'2'}");
		for (String key : new String[] {"/hpu/seek/create", "/hpu/seek/create#2"}) {
			CurInfo r = run(key).value();
			assertEquals("s7|3|2024-05-01|2", r.id + "|" + r.curNum + "|" + r.schedulDate + "|" + r.rangNumber);
			JSONObject sent = sent();
			assertEquals("dt1|dep1|s1|Li|Wang", sent.getString("unionOrgId") + "|" + sent.getString("deptId") + "|"
					+ sent.getString("schedulId") + "|" + sent.getString("patientName") + "|" + sent.getString("guardName"));
			// optString gives an empty string for a missing key, so the short form must leave
			// sendMsgFlg out while the long form sends 1.
			assertEquals(key.endsWith("#2") ? "1" : "", sent.optString("sendMsgFlg"));
		}

		serveData("/hpu/seek/updatepatient", "{'curNum':'5','schedulDate':'2024-05-02'}");
		CurInfo r = run("/hpu/seek/updatepatient").value();
		assertEquals("5|2024-05-02", r.curNum + "|" + r.schedulDate);
		JSONObject sent = sent();
		// The question mark is sent as %3F, and age as the string 40.
		assertEquals("s1|head+ache|fever+38|why%3F|40", sent.getString("id") + "|" + sent.getString("chief") + "|"
				+ sent.getString("physical") + "|" + sent.getString("problem") + "|" + sent.getString("age"));
	}

	@Test
	public void cardsAndSchedules() throws Exception {
		serveData("/hpu/seek/listcards", "[{'type':'1','name':'ID card'},{'type':'2','name':'Passport'}]");
		List<CertypeInfo> cards = run("/hpu/seek/listcards").value();
		// type and name map to cerType and cerName.
		assertEquals("1:ID card,2:Passport", join(cards, c -> c.cerType + ":" + c.cerName));
		// With no token and no arguments, the body is empty.
		assertEquals("", last().body);

		serveData("/hpu/seek/listschedulsbydate", "[{'id':'s1','rangeNumber':'1','num':'20','curNum':'4','status':'0',"
				+ "'userNames':'Dr A','enableFLg':'1'}]");
		List<SchedulInfo> slots = run("/hpu/seek/listschedulsbydate").value();
		SchedulInfo s = slots.get(0);
		// id and rangeNumber map to schedulId and range, and the other keys keep their names.
		assertEquals("s1|1|20|4|0|Dr A|1", String.join("|", s.schedulId, s.range, s.num, s.curNum, s.status, s.userNames, s.enableFLg));
		assertEquals("dep1|2024-05-01", sent().getString("deptId") + "|" + sent().getString("schedulDate"));
	}

	@Test
	public void cslLists() throws Exception {
		serveData("/hpu/seek/listselfseeks", "[" + CSL + "]");
		serveData("/hpu/csl/listselfcsls", "[" + CSL + "]");
		for (String key : new String[] {"/hpu/seek/listselfseeks", "/hpu/csl/listselfcsls"}) {
			List<CSLInfo> r = run(key).value();
			// Both list requests must parse the same entry into the same fields.
			assertEquals(CSL_READ, join(r, HpuRequestsTest::csl));
		}

		serveData("/hpu/seek/listallselfbydate", "{'seekList':[" + CSL + "],'cslList':[" + CSL + "," + CSL + "]}");
		MyAllCslListInfo all = run("/hpu/seek/listallselfbydate").value();
		// seekList and cslList fill seekInfos and cslInfos separately, keeping counts and order:
		// one entry and two.
		assertEquals(CSL_READ, join(all.seekInfos, HpuRequestsTest::csl));
		assertEquals(CSL_READ + "," + CSL_READ, join(all.cslInfos, HpuRequestsTest::csl));
		assertEquals("2024-05-01", sent().getString("schedulDate"));

		serveData("/hpu/csl/listcslsbydate", "[{'dtName':'DT','dtId':'d1','rangeNumber':'3','cslList':[" + CSL + "]}]");
		List<DepCslInfo> deps = run("/hpu/csl/listcslsbydate").value();
		DepCslInfo d = deps.get(0);
		// The DT and range sit on the group, filling dtName, dtId and rangeNumber of DepCslInfo.
		assertEquals("DT|d1|3", d.dtName + "|" + d.dtId + "|" + d.rangeNumber);
		// the entries of a DT carry no range or DT of their own
		assertEquals(CSL_READ.replace("|3|2024-05-01|4|d1|DT|", "|null|2024-05-01|4|null|null|"),
				join(d.cslInfos, HpuRequestsTest::csl));
	}

	/** Serves data with each key's value being its own name (free text URL-encoded) and checks each field of the result. */
	private void assertDetail(String path, Class<?> type, Map<String, String> keys, List<String> decoded) throws Exception {
		JSONObject data = new JSONObject();
		// Every public field becomes a key; keys renames a field's key, so TFdetailInfo's
		// rangeNumber is served as rangeName and read back from it.
		for (Field f : type.getFields()) {
			String key = keys.getOrDefault(f.getName(), f.getName());
			// A field named chief, for example, is served as chief+text%21 and must read back as
			// chief text!; every other field just carries its own key.
			data.put(key, decoded.contains(f.getName()) ? key + "+text%21" : key);
		}
		// The JSON goes back to single quotes because serveData passes through serve, which swaps
		// them to double quotes again.
		serveData(path, data.toString().replace('"', '\''));
		Object r = run(path).value();
		for (Field f : type.getFields()) {
			String key = keys.getOrDefault(f.getName(), f.getName());
			// The field name is the assertion message; each field compared this way must hold a
			// String to equal the expected text.
			assertEquals(f.getName(), decoded.contains(f.getName()) ? key + " text!" : key, f.get(r));
		}
		assertEquals("tk", sent().getString("token"));
	}

	@Test
	public void details() throws Exception {
		// The free-text fields that arrive URL-encoded; a name that a type lacks is simply never
		// matched.
		List<String> decoded = List.of("chief", "physical", "problem", "advice", "requestReview", "responseReview", "transferAdvice");
		assertDetail("/hpu/csl/info", CSLRoomDetailInfo.class, Map.of(), decoded);
		assertDetail("/hpu/transfer/info", TFdetailInfo.class, Map.of("rangeNumber", "rangeName"), decoded);
	}

	@Test
	public void transferList() throws Exception {
		serveData("/hpu/transfer/list", "[{'id':'tf1','patientName':'Li','state':'1','transferHosp':'H','transferDept':'D',"
				+ "'expertName':'Dr','schedulDate':'2024-05-03','transferRangeFlg':'1','sectionType':'2','confirmDate':'2024-05-02'}]");
		List<TFInfo> r = run("/hpu/transfer/list").value();
		TFInfo t = r.get(0);
		assertEquals("tf1|Li|1|H|D|Dr|2024-05-03|1|2|2024-05-02", String.join("|", t.id, t.patientName, t.state, t.transferHosp,
				t.transferDept, t.expertName, t.transferSchedulDate, t.transferRangeFlg, t.sectionType, t.confirmDate));
	}

	@Test
	public void idNameLists() throws Exception {
		String[] paths = {"/hpu/transfer/listdepts", "/hpu/schedul/listdepts", "/hpu/org/list", "/hpu/share/listdts"};
		for (String path : paths) {
			serveData(path, "[{'id':'1','name':'A'},{'id':'2','name':'B'}]");
			List<?> r = run(path).value();
			// The four result types are read through their public id and name fields by
			// reflection, so each must have both.
			assertEquals(path, "1:A,2:B", join(r, e -> field(e, "id") + ":" + field(e, "name")));
		}
		// Only the last request, /hpu/share/listdts, is checked for the token.
		assertEquals("tk", sent().getString("token"));
	}

	static Object field(Object bean, String name) {
		try {
			return bean.getClass().getField(name).get(bean);
		} catch (ReflectiveOperationException e) {
			// A missing or unreadable field fails the test as an AssertionError.
			throw new AssertionError(e);
		}
	}

	@Test
	public void contacts() throws Exception {
		serveData("/hpu/share/contactinfo", "{'uid':'u1','nube':'n9','nickName':'Li','mobile':'139','mail':'li@x','workUnit':'H',"
				+ "'workUnitType':2,'department':'D','officeTel':'010','professional':'Dr','headThumUrl':'http://x/h.png'}");
		ContactInfo c = run("/hpu/share/contactinfo").value();
		// workUnitType is served as a number and printed as text.
		assertEquals("u1|n9|Li|139|li@x|H|2|D|010|Dr|http://x/h.png", String.join("|", c.uid, c.nube, c.nickName, c.mobile,
				c.mail, c.workUnit, "" + c.workUnitType, c.department, c.officeTel, c.professional, c.headThumUrl));
		assertEquals("n9", sent().getString("nube"));

		serveData("/hpu/share/list", "{'updateTime':1700,'dtFlg':'1','contactList':[{'id':'d1','dtName':'DT','nube':'n9',"
				+ "'nickName':'Li','headThumUrl':'h','workUnit':'H','department':'D'}]}");
		// This request is synchronous: getlist returns the result, including the envelope's code
		// and msg, rather than calling a hook.
		ShareContactInfo s = new HPUGetShareContactList().getlist("tk", 1600, 20);
		assertEquals("0|ok|1700|1", s.code + "|" + s.msg + "|" + s.updateTime + "|" + s.dtFlag);
		// The contact has no updateTime of its own and takes 1700 from the list, while its id
		// fills dtId.
		assertEquals("d1|DT|n9|Li|h|H|D|1700", join(s.contactInfos, i -> String.join("|", i.dtId, i.dtName, i.nube,
				i.nickName, i.headThumUrl, i.workUnit, i.department, "" + i.updateTime)));
		// updateTime is sent as a JSON number.
		assertEquals(1600, sent().get("updateTime"));
		// without a region-moderator flag the list still comes
		serveData("/hpu/share/list", "{'updateTime':1700,'contactList':[{'id':'d2'}]}");
		s = new HPUGetShareContactList().getlist("tk", 1600, 20);
		// A missing dtFlg reads as 0.
		assertEquals("1700|0|d2", s.updateTime + "|" + s.dtFlag + "|" + s.contactInfos.get(0).dtId);

		serve("/hpu/share/list", "{'code':7,'msg':'denied'}");
		s = new HPUGetShareContactList().getlist("tk", 0, 20);
		// An error envelope does not throw; the code and text come back in the result.
		assertEquals("7|denied", s.code + "|" + s.msg);
	}

	@Test
	public void mainPage() throws Exception {
		String article = "'name':'N','articleType':3,'showName':'S','showPic':'P'";
		// mainList pages carry navigation and official-account articles, while hosMedia holds the
		// page-wide recommend, official-account and custom lists; the same article fields go into
		// every item.
		serveData("/hpu/main/allmainpageinfo", "{'updateTime':1700,'dtFlg':'1','mainList':[{'dtId':'d1','dtName':'DT',"
				+ "'mainNavigation':[{'articleId':'a1','sort':'1'," + article + "}],"
				+ "'mainAccOffList':[{'offaccName':'Acc','offaccId':'o1','articleList':[{'articleId':'a2','sort':'2'," + article + "}]}]}],"
				+ "'hosMedia':{'homeRecommendList':[{'id':'r1'," + article + "}],'homeOfficialAccountList':[{'id':'o2'," + article + "}],"
				+ "'homeCustomList':[{'customName':'C','showMode':3,'articleList':[{'id':'a3','showPicType':1," + article + "}]}]}}");
		HPUHomeListInfo r = run("/hpu/main/allmainpageinfo").value();
		// mainJson keeps the whole reply, so its msg is readable beside the parsed fields.
		assertEquals("1700|1|ok", r.updateTime + "|" + r.dtFlag + "|" + r.mainJson.getString("msg"));
		MainPageInfo page = r.pageInfos.get(0);
		assertEquals("d1|DT", page.dtId + "|" + page.dtName);
		// The page's mainNavigation fills its homeRecommendList: articleId becomes id, sort is
		// kept, and showPicType reads 2 without being served.
		assertEquals("a1:N:3:S:1:P:2", join(page.homeRecommendList, HpuRequestsTest::item));
		MDSHomeCustomInfo acc = page.homeCustomList.get(0);
		// Each mainAccOffList entry becomes a custom list: offaccName and offaccId fill customName
		// and officalId, showMode reads 1, and its articles get sort 2 and showPicType 2.
		assertEquals("Acc|1|o1|a2:N:3:S:2:P:2", acc.customName + "|" + acc.showMode + "|" + acc.officalId + "|"
				+ join(acc.articleList, HpuRequestsTest::item));
		// Items under hosMedia have no sort, so it prints null, and showPicType reads 0 where none
		// is served.
		assertEquals("r1:N:3:S:null:P:0", join(r.homeRecommendList, HpuRequestsTest::item));
		// Official-account items read articleType 0 although 3 is served.
		assertEquals("o2:N:0:S:null:P:0", join(r.homeOfficialAccountList, HpuRequestsTest::item));
		MDSHomeCustomInfo custom = r.homeCustomList.get(0);
		// Custom items keep the served showPicType 1, and the list keeps showMode 3.
		assertEquals("C|3|a3:N:3:S:null:P:1", custom.customName + "|" + custom.showMode + "|"
				+ join(custom.articleList, HpuRequestsTest::item));
		JSONObject sent = sent();
		// id, updateTime and num carry the starter's arguments.
		assertEquals("org1|1700|20", sent.getString("id") + "|" + sent.get("updateTime") + "|" + sent.get("num"));

		serveData("/hpu/main/allmainpageinfo", "{'updateTime':1700,'mainList':[{'dtId':'d2','dtName':'DT'}]}");
		r = run("/hpu/main/allmainpageinfo").value();
		// Without dtFlg and without media lists the page still parses, and dtFlag reads 0.
		assertEquals("1700|0|d2", r.updateTime + "|" + r.dtFlag + "|" + r.pageInfos.get(0).dtId);
	}

	static String item(MDSHomelistInfo i) {
		// Fields in a fixed order separated by colons; nulls print as null and numbers as text.
		return i.id + ":" + i.name + ":" + i.articleType + ":" + i.showName + ":" + i.sort + ":" + i.showPic + ":" + i.showPicType;
	}

	@Test
	public void errorEnvelopeGivesOnFail() throws Exception {
		for (String key : JOBS.keySet()) {
			// The #2 form is served on its bare path, and data is an empty object in every case.
			serve(key.replace("#2", ""), "{'code':7,'msg':'denied','data':{}}");
			Outcome o = run(key);
			assertFalse(key, o.ok);
			// Every request, whether it yields a list, an object or the whole reply, must pass the
			// envelope's code and text to onFail.
			assertEquals(key, "7 denied", o.code + " " + o.info);
		}
	}
}
