package com.app.orsozoxi.Beans;

import java.util.ArrayList;

/**
 * One page of the Holy Week guide: its title and its lines.
 */
public class Items {

	private String title;
	private ArrayList<item_details> item_details;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<item_details> getItem_details() {
		return item_details;
	}

	public void setItem_details(ArrayList<item_details> item_details) {
		this.item_details = item_details;
	}
}
