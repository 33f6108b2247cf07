/*
 * Holds one list entry as public fields with no behaviour, filled and read by other code. The
 * state and the three times are numbers, while curNum, the ids and schedulDate are kept as
 * Strings.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A seek or csl (consultation) entry of a list: its schedule, both sides and the patient.
 */
public class CSLInfo {

	public String id;

	public int state;

	public String schedulDate;

	public String curNum;

	public long cslStartTime;

	public long cslEndTime;

	public long curSystemTime;

	public String requestNubeNumber;

	public String requestHosp;

	public String requestDep;

	public String requestName;

	public String responseNubeNumber;

	public String responseName;

	public String responseDep;

	public String responseHosp;

	public String patientName;

	public String chief;

	public String meetingNo;

	public String groupId;

	public String range;

	public String dtId;

	public String dtName;
}
