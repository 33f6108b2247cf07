/*
 * One region's home page, keyed by dtId and dtName. It holds the same two list types that
 * HPUHomeListInfo keeps for the whole page, and both lists start empty rather than null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import cn.obvolor.datacenter.medicalcenter.data.MDSHomeCustomInfo;
import cn.obvolor.datacenter.medicalcenter.data.MDSHomelistInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page of one region: its banners and its moderator accounts.
 */
public class MainPageInfo {

	public String dtId;

	public String dtName;

	public List<MDSHomelistInfo> homeRecommendList = new ArrayList<MDSHomelistInfo>();

	public List<MDSHomeCustomInfo> homeCustomList = new ArrayList<MDSHomeCustomInfo>();
}
