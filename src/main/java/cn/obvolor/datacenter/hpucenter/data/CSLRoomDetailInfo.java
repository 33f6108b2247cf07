/*
 * Holds a csl's full detail as public fields with no behaviour. Every field is a String, even
 * state and curSystemTime, which CSLInfo keeps as an int and a long, so a caller moving values
 * between the two types has to convert them.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * The full detail of one csl: patient, guardian, both sides, advice, reviews, meeting and transfer.
 */
public class CSLRoomDetailInfo {

	public String patientId;

	public String guardId;

	public String state;

	public String curNum;

	public String patientName;

	public String patientCard;

	public String cardType;

	public String patientMobile;

	public String patientAge;

	public String patientSex;

	public String height;

	public String weight;

	public String chief;

	public String physical;

	public String assCheckUrl;

	public String problem;

	public String guardCard;

	public String guardMobile;

	public String guardSex;

	public String requestName;

	public String requestDep;

	public String requestHosp;

	public String requestNubeNumber;

	public String responseNubeNumber;

	public String responseName;

	public String responseHosp;

	public String responseDep;

	public String advice;

	public String requestHeadThumUrl;

	public String responseHeadThumUrl;

	public String schedulDate;

	public String requestProfessional;

	public String responseProfessional;

	public String requestScore;

	public String requestReview;

	public String responseReview;

	public String responseScore;

	public String meetingNo;

	public String groupId;

	public String rangeNumber;

	public String guardName;

	/**
	 * The transfer fields start here. TFdetailInfo repeats most of them without a shared type, so
	 * a field added to one is not added to the other.
	 */
	public String transferFlg;

	public String transferId;

	public String transferAdvice;

	public String transferHosp;

	public String transferDept;

	public String sectionType;

	public String expertName;

	public String transferSchedulDate;

	public String transferRangeFlg;

	public String curSystemTime;
}
