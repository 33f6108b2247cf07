/*
 * An id and name pair, held as public String fields.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * An expert of a schedule range.
 */
public class TFDoctorInfo {

	public String id;

	public String name;
}
