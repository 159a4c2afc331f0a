package com.app.orsozoxi.ApsalmodyBeans;

/**
 * One row of a Kiahk psalmody: its Arabic, Arabic-Coptic and Coptic texts (null when the row has
 * none) and whether the row is drawn coloured.
 */
public class psalomdyItem {

	private String arabicText;
	private String arabicCopticText;
	private String copticText;
	private boolean colored;

	public String getArabicText() {
		return arabicText;
	}

	public void setArabicText(String arabicText) {
		this.arabicText = arabicText;
	}

	public String getArabicCopticText() {
		return arabicCopticText;
	}

	public void setArabicCopticText(String arabicCopticText) {
		this.arabicCopticText = arabicCopticText;
	}

	public String getCopticText() {
		return copticText;
	}

	public void setCopticText(String copticText) {
		this.copticText = copticText;
	}

	public boolean isColored() {
		return colored;
	}

	public void setColored(boolean colored) {
		this.colored = colored;
	}
}
