/*
 * Public fields of one home-page item; articleType and showPicType are ints, and sort is a String.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * An article or account shown on the home page.
 */
public class MDSHomelistInfo {

	public String id;

	public String name;

	public int articleType;

	public String showName;

	public String sort;

	public String showPic;

	public int showPicType;
}
