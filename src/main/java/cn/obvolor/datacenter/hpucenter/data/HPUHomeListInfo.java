/*
 * Gathers the home page as public fields: a JSONObject, mainJson, next to the per-region pageInfos
 * and three media lists. Each list starts empty rather than null, so readers can iterate at once;
 * updateTime and dtFlag are numbers.
 */
package cn.obvolor.datacenter.hpucenter.data;

import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The home page: the pages of each region, and the hospital media lists.
 */
public class HPUHomeListInfo {

	public JSONObject mainJson;

	public long updateTime;

	public int dtFlag;

	public List<MainPageInfo> pageInfos = new ArrayList<MainPageInfo>();

	public List<MDSHomelistInfo> homeRecommendList = new ArrayList<MDSHomelistInfo>();

	public List<MDSHomelistInfo> homeOfficialAccountList = new ArrayList<MDSHomelistInfo>();

	public List<MDSHomeCustomInfo> homeCustomList = new ArrayList<MDSHomeCustomInfo>();
}
