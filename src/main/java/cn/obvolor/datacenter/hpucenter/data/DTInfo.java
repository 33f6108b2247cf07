/*
 * An id and name pair, held as public String fields.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A DT that contacts are shared in.
 */
public class DTInfo {

	public String id;

	public String name;
}
