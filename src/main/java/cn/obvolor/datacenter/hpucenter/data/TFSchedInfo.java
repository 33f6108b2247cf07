/*
 * Holds sections both as the public sectionInfos and as mList behind accessors; both lists start
 * empty.
 */
package cn.obvolor.datacenter.hpucenter.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A department's transfer schedule of one date, per section.
 */
public class TFSchedInfo {

	public List<TFSectionInfo> sectionInfos = new ArrayList<TFSectionInfo>();

	private List<TFdepSchedulInfo> mList = new ArrayList<TFdepSchedulInfo>();

	/** The sections with their ranges, in the order of sectionInfos. */
	public List<TFdepSchedulInfo> getmList() {
		return mList;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so the caller's later edits show through
	 * getmList.
	 */
	public void setmList(List<TFdepSchedulInfo> mList) {
		this.mList = mList;
	}
}
