/*
 * One transfer as public String fields. confirmDate, transferSchedulDate and transferRangeFlg are
 * Strings as well, so any date or order comparison needs parsing first.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A transfer of the current user's list.
 */
public class TFInfo {

	public String id;

	public String patientName;

	public String state;

	public String transferHosp;

	public String transferDept;

	public String expertName;

	public String transferSchedulDate;

	public String transferRangeFlg;

	public String sectionType;

	public String confirmDate;
}
