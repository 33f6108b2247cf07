/*
 * Keeps a reply's code and msg beside its contacts, updateTime and dtFlag; contactInfos starts
 * empty rather than null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared contacts changed since a time, with the reply's code and msg.
 */
public class ShareContactInfo {

	public int code;

	public String msg;

	public long updateTime;

	public int dtFlag;

	public List<ContactInfo> contactInfos = new ArrayList<ContactInfo>();
}
