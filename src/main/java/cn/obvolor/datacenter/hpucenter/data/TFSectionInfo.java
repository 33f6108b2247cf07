/*
 * An id and name pair, held as public String fields.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * The id and name of a transfer schedule section.
 */
public class TFSectionInfo {

	public String id;

	public String name;
}
