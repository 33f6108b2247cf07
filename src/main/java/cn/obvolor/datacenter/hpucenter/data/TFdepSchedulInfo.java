/*
 * A section's id and name, with its TFRangeType list starting empty rather than null.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of a department's transfer schedule, with its ranges.
 */
public class TFdepSchedulInfo {

	public String id;

	public String name;

	public List<TFRangeType> types = new ArrayList<TFRangeType>();
}
