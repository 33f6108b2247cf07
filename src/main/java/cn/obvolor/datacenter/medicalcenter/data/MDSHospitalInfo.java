/*
 * A hospital's id and name, held as public String fields.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * A hospital, as the hospital list and search give it.
 */
public class MDSHospitalInfo {

	public String hospitalId;

	public String hospitalName;
}
