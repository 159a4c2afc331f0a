/*
 * Holds one psalmody as plain fields: three titles, three language flags and the list of its rows.
 * Every field starts null or false until its setter runs. getContent returns the stored list
 * itself, so a caller's changes show up in the entity.
 */
package com.app.orsozoxi.ApsalmodyBeans;

import java.util.ArrayList;

/**
 * One Kiahk psalmody as read from its sheet: its titles, its rows and which languages it has (or
 * the reader has chosen to show).
 */
public class PsalmodyEntity {

	private String title;
	private String arabicTitle;
	private String copticTitle;
	private boolean arabic;
	private boolean coptic;
	private boolean arabicCoptic;
	/**
	 * Null until setContent is called; callers that iterate it need it to have been set.
	 */
	private ArrayList<psalomdyItem> content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArabicTitle() {
		return arabicTitle;
	}

	public void setArabicTitle(String arabicTitle) {
		this.arabicTitle = arabicTitle;
	}

	public String getCopticTitle() {
		return copticTitle;
	}

	public void setCopticTitle(String copticTitle) {
		this.copticTitle = copticTitle;
	}

	public boolean isArabic() {
		return arabic;
	}

	public void setArabic(boolean arabic) {
		this.arabic = arabic;
	}

	public boolean isCoptic() {
		return coptic;
	}

	public void setCoptic(boolean coptic) {
		this.coptic = coptic;
	}

	public boolean isArabicCoptic() {
		return arabicCoptic;
	}

	public void setArabicCoptic(boolean arabicCoptic) {
		this.arabicCoptic = arabicCoptic;
	}

	public ArrayList<psalomdyItem> getContent() {
		return content;
	}

	public void setContent(ArrayList<psalomdyItem> content) {
		this.content = content;
	}
}
