/*
 * A named block whose articles sit in articleList, which starts empty. showMode is an int and
 * officalId a String.
 */
package cn.obvolor.datacenter.medicalcenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of the home page with its articles; for a moderator account, officalId names it.
 */
public class MDSHomeCustomInfo {

	public String customName;

	public int showMode;

	public String officalId;

	public List<MDSHomelistInfo> articleList = new ArrayList<MDSHomelistInfo>();
}
