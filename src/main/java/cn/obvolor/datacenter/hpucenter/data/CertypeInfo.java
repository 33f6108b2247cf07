/*
 * Pairs a certificate type code, cerType, with its name, cerName.
 */
package cn.obvolor.datacenter.hpucenter.data;

/**
 * A kind of identity card that a patient can be registered with.
 */
public class CertypeInfo {

	public String cerType;

	public String cerName;
}
