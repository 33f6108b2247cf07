/*
 * An id and name pair, held as public String fields.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * A fan type of a wind farm.
 */
public class MDSFanTypes {

	public String id;

	public String name;
}
