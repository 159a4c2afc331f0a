package com.app.orsozoxi.Beans;

/**
 * Holy Week guide text settings, saved through SavePrefs: the colour (hex) and size (px) of the
 * Coptic and Arabic text, and the settings spinners' positions they were chosen from.
 */
public class AlamSettings {

	private String copColor;
	private String araColor;
	private int copSize;
	private int araSize;
	private int spcopcol;
	private int spcopfon;
	private int sparacol;
	private int sparafon;

	public String getCopColor() {
		return copColor;
	}

	public void setCopColor(String copColor) {
		this.copColor = copColor;
	}

	public String getAraColor() {
		return araColor;
	}

	public void setAraColor(String araColor) {
		this.araColor = araColor;
	}

	public int getCopSize() {
		return copSize;
	}

	public void setCopSize(int copSize) {
		this.copSize = copSize;
	}

	public int getAraSize() {
		return araSize;
	}

	public void setAraSize(int araSize) {
		this.araSize = araSize;
	}

	public int getSpcopcol() {
		return spcopcol;
	}

	public void setSpcopcol(int spcopcol) {
		this.spcopcol = spcopcol;
	}

	public int getSpcopfon() {
		return spcopfon;
	}

	public void setSpcopfon(int spcopfon) {
		this.spcopfon = spcopfon;
	}

	public int getSparacol() {
		return sparacol;
	}

	public void setSparacol(int sparacol) {
		this.sparacol = sparacol;
	}

	public int getSparafon() {
		return sparafon;
	}

	public void setSparafon(int sparafon) {
		this.sparafon = sparafon;
	}
}
