/*
 * An id and name pair, held as public String fields.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A department that a csl can be transferred to.
 */
public class TFdepInfo {

	public String id;

	public String name;
}
