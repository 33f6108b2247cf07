/*
 * A top department's id and name, with its MDSDepartmentInfoB children in infoBlist, which starts
 * empty rather than null.
 */
package cn.obvolor.datacenter.medicalcenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level department of a hospital, with its sub-departments.
 */
public class MDSDepartmentInfoA {

	public String class_a_departmentId;

	public String class_a_departmentName;

	public List<MDSDepartmentInfoB> infoBlist = new ArrayList<MDSDepartmentInfoB>();
}
