/*
 * Checks how the hpu list parsers handle replies that lack data, contain array entries that are
 * not objects, or describe transfer schedule sections. Each case first gives a path a canned reply
 * through ServerTestBase's serve or serveData. It then parses that reply through
 * HpuRequestsTest.run or, for the one /user path, through MedicalCenterRequestsTest.fanTypes.
 * Finally it compares the parsed value or a joined string of its fields.
 */
package cn.obvolor.datacenter.hpucenter;

import static cn.obvolor.datacenter.hpucenter.HpuRequestsTest.CSL;
import static cn.obvolor.datacenter.hpucenter.HpuRequestsTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.obvolor.datacenter.MedicalCenterRequestsTest;
import cn.obvolor.datacenter.ServerTestBase;
import cn.obvolor.datacenter.hpucenter.data.DepCslInfo;
import cn.obvolor.datacenter.hpucenter.data.MyAllCslListInfo;
import cn.obvolor.datacenter.hpucenter.data.TFRangeType;
import cn.obvolor.datacenter.hpucenter.data.TFSchedInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the list parsers treat missing arrays and entries that are not objects, and the sections of a transfer schedule. */
@RunWith(RobolectricTestRunner.class)
public class ListParserRulesTest extends ServerTestBase {

	/**
	 * Endpoints whose parsed value is a List; both of the first two tests loop over every entry,
	 * so a path added here is held to both rules.
	 */
	static final String[] LISTS = {"/hpu/seek/listcards", "/hpu/seek/listschedulsbydate", "/hpu/seek/listselfseeks",
			"/hpu/csl/listselfcsls", "/hpu/csl/listcslsbydate", "/hpu/transfer/list", "/hpu/transfer/listdepts",
			"/hpu/schedul/listdepts", "/hpu/org/list", "/hpu/share/listdts", "/user/hosp/listfantypes"};

	private List<?> list(String path) throws Exception {
		// The /user path is not parsed through run, so its request goes through the fanTypes
		// request object with fixed arguments, and the Outcome is awaited for its value.
		if (path.startsWith("/user")) {
			Outcome o = new Outcome();
			MedicalCenterRequestsTest.fanTypes(o).appgetfantypes("tk", "w");
			return await(o).value();
		}
		return run(path).value();
	}

	@Test
	public void missingDataGivesEmptyResults() throws Exception {
		for (String path : LISTS) {
			// The reply has code and msg but no data field at all.
			serve(path, "{'code':0,'msg':'ok'}");
			// With no data, each list parser must give an empty list rather than null or an error.
			assertEquals(path, 0, list(path).size());
		}
		// Parsers of single objects must still give a non-null value when the data field is
		// missing.
		for (String path : new String[] {"/hpu/csl/info", "/hpu/transfer/info", "/hpu/share/contactinfo", "/hpu/transfer/create",
				"/hpu/seek/create", "/hpu/seek/updatepatient"}) {
			serve(path, "{'code':0,'msg':'ok'}");
			assertNotNull(path, run(path).value());
		}
		// An object with neither seekList nor cslList leaves both lists empty.
		serveData("/hpu/seek/listallselfbydate", "{}");
		MyAllCslListInfo all = run("/hpu/seek/listallselfbydate").value();
		assertEquals(0, all.seekInfos.size() + all.cslInfos.size());
		// A department without cslList still gets an empty list, hence "d1:0".
		serveData("/hpu/csl/listcslsbydate", "[{'dtId':'d1'}]");
		List<DepCslInfo> deps = run("/hpu/csl/listcslsbydate").value();
		assertEquals("d1:0", join(deps, d -> d.dtId + ":" + d.cslInfos.size()));
	}

	@Test
	public void entriesThatAreNotObjectsAreSkipped() throws Exception {
		for (String path : LISTS) {
			// Of the number, the object, the string and the null, only the object survives, so
			// every list has size 1. The object carries both id and cslList so it fits each
			// endpoint's entry type.
			serveData(path, "[1,{'id':'1','cslList':[]},'x',null]");
			assertEquals(path, 1, list(path).size());
		}
		// Both arrays put a non-object before CSL, whose id is c1, so each list keeps exactly that
		// one entry.
		serveData("/hpu/seek/listallselfbydate", "{'seekList':[1," + CSL + "],'cslList':['x'," + CSL + "]}");
		MyAllCslListInfo all = run("/hpu/seek/listallselfbydate").value();
		assertEquals("c1,c1", join(all.seekInfos, c -> c.id) + "," + join(all.cslInfos, c -> c.id));
		// Non-object entries are dropped inside a department's nested cslList too.
		serveData("/hpu/csl/listcslsbydate", "[{'dtId':'d1','cslList':[2," + CSL + "]}]");
		List<DepCslInfo> deps = run("/hpu/csl/listcslsbydate").value();
		assertEquals("d1:c1", join(deps, d -> d.dtId + ":" + join(d.cslInfos, c -> c.id)));
	}

	@Test
	public void transferScheduleKeepsSectionsWithUsableRanges() throws Exception {
		serveData("/hpu/transfer/listschedulsbydate", "["
				// sections 1 and 2 give a range without experts a stand-in doctor named after the section
				+ "{'id':'1','name':'Clinic','rangeList':[{'id':'r1','rangeFlg':'1','rangeName':'AM','enableFlg':'1','expertList':[]}]},"
				// other sections keep only the ranges with experts
				+ "{'id':'5','name':'Experts','rangeList':[{'id':'r2','expertList':[{'id':'e1','name':'Dr A'}]},{'id':'r3','expertList':[]}]},"
				// sections without a usable range are left out
				+ "{'id':'6','name':'Empty','rangeList':[{'id':'r4','expertList':[]}]},"
				+ "{'id':'2','name':'NoList','rangeList':[{'id':'r5'}]},"
				+ "{'id':'7','name':'NoRanges','rangeList':[]},{'id':'8','name':'Bare'},3]");
		TFSchedInfo r = run("/hpu/transfer/listschedulsbydate").value();
		// Only sections 1 and 5 remain. Section 2 is dropped because its one range has no
		// expertList, so the section-named doctor applies only to a present but empty list.
		assertEquals("1:Clinic,5:Experts", join(r.sectionInfos, s -> s.id + ":" + s.name));
		// The doctor in r1 prints with an empty id and the section's name. In r2 the missing
		// rangeFlg, rangeName and enableFlg print as nothing, which shows the parser leaves them
		// empty rather than null. r3 is gone.
		assertEquals("1[r1/1/AM/1(:Clinic)],5[r2///(e1:Dr A)]", join(r.getmList(), s -> s.id + "[" + join(s.types, this::range) + "]"));
		// The request sent must carry the department and date fields this endpoint needs.
		assertEquals("dep1|2024-05-01", sent().getString("deptId") + "|" + sent().getString("schedulDate"));
	}

	/**
	 * Prints a range as id/rangeFlg/rangeName/enableFlg followed by its doctors as id:name in
	 * brackets, so one string checks every field.
	 */
	private String range(TFRangeType t) {
		return t.id + "/" + t.rangeFlg + "/" + t.rangeName + "/" + t.enableFlg + "(" + join(t.docs, d -> d.id + ":" + d.name) + ")";
	}
}
