/*
 * Keeps seeks and csls in two separate CSLInfo lists, both starting empty rather than null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The current user's seeks and csls of one date.
 */
public class MyAllCslListInfo {

	public List<CSLInfo> seekInfos = new ArrayList<CSLInfo>();

	public List<CSLInfo> cslInfos = new ArrayList<CSLInfo>();
}
