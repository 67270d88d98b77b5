/*
 * Search is blocked while a search runs or when the status is CanSearchNo; CanSearchCan and null
 * both allow it.
 */
package com.ralderia.app;

public class SearchAvailability {

	public enum CanSearchStatus {
		CanSearchCan,
		CanSearchSearching,
		CanSearchNo
	};
	
	public static boolean isSearchBlocked(CanSearchStatus status) {
		return status == CanSearchStatus.CanSearchNo ||
			   status == CanSearchStatus.CanSearchSearching;
	}
	
}
