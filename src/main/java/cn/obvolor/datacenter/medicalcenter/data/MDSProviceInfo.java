/*
 * A province's id and name, held as public String fields.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * A province, as the province list gives it.
 */
public class MDSProviceInfo {

	public String proviceId;

	public String proviceName;
}
