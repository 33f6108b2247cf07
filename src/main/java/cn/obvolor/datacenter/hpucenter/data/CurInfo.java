/*
 * Holds four String fields, id, curNum, schedulDate and rangNumber, with no behaviour.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * The queue place that a created or updated seek got.
 */
public class CurInfo {

	public String id;

	public String curNum;

	public String schedulDate;

	public String rangNumber;
}
