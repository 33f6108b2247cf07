/*
 * Holds just one public String field, tfId, with no behaviour.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * What creating a transfer gives back.
 */
public class TFCommonInfo {

	public String tfId;
}
