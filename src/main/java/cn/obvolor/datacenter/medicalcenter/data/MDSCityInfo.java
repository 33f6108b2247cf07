/*
 * A city's id and name, held as public String fields.
 */
package cn.obvolor.datacenter.medicalcenter.data;

/**
 * A city of a province.
 */
public class MDSCityInfo {

	public String cityId;

	public String cityName;
}
