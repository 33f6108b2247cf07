/*
 * Groups CSLInfo entries under one DT; cslInfos starts as an empty list rather than null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The csls of one DT on a date.
 */
public class DepCslInfo {

	public String dtName;

	public String dtId;

	public String rangeNumber;

	public List<CSLInfo> cslInfos = new ArrayList<CSLInfo>();
}
