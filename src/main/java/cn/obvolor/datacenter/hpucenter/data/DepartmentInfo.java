/*
 * An id and name pair, held as public String fields with no behaviour.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A department of the schedule service.
 */
public class DepartmentInfo {

	public String id;

	public String name;
}
