package com.app.orsozoxi.ApsalmodyBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite Kiahk psalmody lists, saved through SavePrefs. Each list holds psalmody
 * numbers (as in Apsalmody.allNumbers) in reading order.
 */
public class FavouritListEntity {

	private ArrayList<int[]> favouriteList = new ArrayList<int[]>();

	public List<int[]> getFavouriteList() {
		return favouriteList;
	}
}
