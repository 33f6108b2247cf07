/*
 * A sub-department's id and name, held as public String fields.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * A sub-department of an {@link MDSDepartmentInfoA}.
 */
public class MDSDepartmentInfoB {

	public String departmentId;

	public String departmentName;
}
