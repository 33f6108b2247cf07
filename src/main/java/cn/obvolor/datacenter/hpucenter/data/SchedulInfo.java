/*
 * One schedule slot as public String fields; counts such as num and curNum are Strings too.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A schedule slot of a department on a date.
 */
public class SchedulInfo {

	public String schedulId;

	public String range;

	public String num;

	public String curNum;

	public String status;

	public String userNames;

	public String enableFLg;
}
