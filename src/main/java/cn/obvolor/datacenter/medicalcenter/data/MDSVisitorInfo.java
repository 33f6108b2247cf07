/*
 * A token String, with its validityTime kept as a long.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * A visitor's token and how long it stays valid.
 */
public class MDSVisitorInfo {

	public String token;

	public long validityTime;
}
