/*
 * An id and name pair, held as public String fields.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * An organisation.
 */
public class InstitutionInfo {

	public String id;

	public String name;
}
