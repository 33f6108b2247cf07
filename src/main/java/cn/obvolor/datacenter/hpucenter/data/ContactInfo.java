/*
 * Holds one shared contact as public fields with no behaviour. updateTime is a long and
 * workUnitType an int; the rest are Strings.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A contact that DTs share: who it is, where it works and how to reach it.
 */
public class ContactInfo {

	public String dtId;

	public String dtName;

	public String nube;

	public String nickName;

	public String headThumUrl;

	public String workUnit;

	public String department;

	public long updateTime;

	public String uid;

	public String mobile;

	public String mail;

	public int workUnitType;

	public String officeTel;

	public String professional;
}
