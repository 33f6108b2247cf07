/*
 * A range's flag, name and enable flag as Strings, with its docs list starting empty rather than
 * null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A range of a transfer schedule section, with its experts.
 */
public class TFRangeType {

	public String id;

	public String rangeFlg;

	public String rangeName;

	public String enableFlg;

	public List<TFDoctorInfo> docs = new ArrayList<TFDoctorInfo>();
}
