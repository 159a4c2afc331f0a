/*
 * A plain holder with a getter and setter per field and no logic; whatever reads the sheet fills
 * it, and screens read it back. Unset fields keep their null default, so every reading must be
 * checked for null. Each setter stores the given reference and each getter returns that same
 * reference, so the reading objects and the prophecies list are shared with whoever set or read
 * them.
 */
package com.app.orsozoxi.KholgayBeans;

import java.util.ArrayList;

/**
 * The readings of one Katamaras day as read from its sheet: the day number, the font id, one item
 * per reading (Vespers, Matins, the Liturgy's Pauline, Catholic and Acts readings and gospels, the
 * evening readings) and the list of prophecies. A reading the sheet does not have stays null.
 */
public class KatamarasDay {

    /**
     * Kept as the text read from the sheet, not parsed to a number, so compare it as a string.
     */
    private String number;
    /**
     * Also text, and nothing here checks it against any known font.
     */
    private String fontID;
    /**
     * Fields ending in Into, Mzmor and Bible come in groups that share a prefix. Each one is a
     * separate KatamarasNewItem, and any one of a group may be null while the others are set.
     */
    private KatamarasNewItem ashyaBibleInto;
    private KatamarasNewItem ashyaMzmor;
    private KatamarasNewItem ashyaBible;
    private KatamarasNewItem bakerBibleInto;
    private KatamarasNewItem bakerMzmor;
    private KatamarasNewItem bakerBible;
    /**
     * These three stand alone, with no Into or Mzmor partner.
     */
    private KatamarasNewItem boles;
    private KatamarasNewItem kathelekon;
    private KatamarasNewItem ebraksis;
    private KatamarasNewItem kodasBibleInto;
    private KatamarasNewItem kodasMzmor;
    private KatamarasNewItem kodasBible;
    /**
     * kodasBible2 and kodasBible3 have no Into or Mzmor fields of their own, while the group
     * ending in 4 has all three. The numbering therefore does not mean that every number is a full
     * group.
     */
    private KatamarasNewItem kodasBible2;
    private KatamarasNewItem kodasBible3;
    private KatamarasNewItem kodasBibleInto4;
    private KatamarasNewItem kodasMzmor4;
    private KatamarasNewItem kodasBible4;
    /**
     * The evening group follows the same Into, Mzmor, Bible pattern as the other prefixed groups.
     */
    private KatamarasNewItem eveningBibleInto;
    private KatamarasNewItem eveningMzmor;
    private KatamarasNewItem eveningBible;
    /**
     * Stays null until setNbwat is called, which is not the same as an empty list, so check for
     * null before looping.
     */
    private ArrayList<KatamarasNewItem> nbwat;

    /**
     * Leaves every field null, so the reader sets only what the sheet contains.
     */
    public KatamarasDay() {
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFontID() {
        return fontID;
    }

    public void setFontID(String fontID) {
        this.fontID = fontID;
    }

    /**
     * Like every getter here, it returns null when that reading was never set, so callers must
     * test before use.
     */
    public KatamarasNewItem getAshyaBibleInto() {
        return ashyaBibleInto;
    }

    public void setAshyaBibleInto(KatamarasNewItem ashyaBibleInto) {
        this.ashyaBibleInto = ashyaBibleInto;
    }

    public KatamarasNewItem getAshyaMzmor() {
        return ashyaMzmor;
    }

    public void setAshyaMzmor(KatamarasNewItem ashyaMzmor) {
        this.ashyaMzmor = ashyaMzmor;
    }

    public KatamarasNewItem getAshyaBible() {
        return ashyaBible;
    }

    public void setAshyaBible(KatamarasNewItem ashyaBible) {
        this.ashyaBible = ashyaBible;
    }

    public KatamarasNewItem getBakerBibleInto() {
        return bakerBibleInto;
    }

    public void setBakerBibleInto(KatamarasNewItem bakerBibleInto) {
        this.bakerBibleInto = bakerBibleInto;
    }

    public KatamarasNewItem getBakerMzmor() {
        return bakerMzmor;
    }

    public void setBakerMzmor(KatamarasNewItem bakerMzmor) {
        this.bakerMzmor = bakerMzmor;
    }

    public KatamarasNewItem getBakerBible() {
        return bakerBible;
    }

    public void setBakerBible(KatamarasNewItem bakerBible) {
        this.bakerBible = bakerBible;
    }

    public KatamarasNewItem getBoles() {
        return boles;
    }

    public void setBoles(KatamarasNewItem boles) {
        this.boles = boles;
    }

    public KatamarasNewItem getKathelekon() {
        return kathelekon;
    }

    public void setKathelekon(KatamarasNewItem kathelekon) {
        this.kathelekon = kathelekon;
    }

    public KatamarasNewItem getEbraksis() {
        return ebraksis;
    }

    public void setEbraksis(KatamarasNewItem ebraksis) {
        this.ebraksis = ebraksis;
    }

    public KatamarasNewItem getKodasBibleInto() {
        return kodasBibleInto;
    }

    public void setKodasBibleInto(KatamarasNewItem kodasBibleInto) {
        this.kodasBibleInto = kodasBibleInto;
    }

    public KatamarasNewItem getKodasMzmor() {
        return kodasMzmor;
    }

    public void setKodasMzmor(KatamarasNewItem kodasMzmor) {
        this.kodasMzmor = kodasMzmor;
    }

    public KatamarasNewItem getKodasBible() {
        return kodasBible;
    }

    public void setKodasBible(KatamarasNewItem kodasBible) {
        this.kodasBible = kodasBible;
    }

    public KatamarasNewItem getKodasBible2() {
        return kodasBible2;
    }

    public void setKodasBible2(KatamarasNewItem kodasBible2) {
        this.kodasBible2 = kodasBible2;
    }

    public KatamarasNewItem getKodasBible3() {
        return kodasBible3;
    }

    public void setKodasBible3(KatamarasNewItem kodasBible3) {
        this.kodasBible3 = kodasBible3;
    }

    public KatamarasNewItem getKodasBibleInto4() {
        return kodasBibleInto4;
    }

    public void setKodasBibleInto4(KatamarasNewItem kodasBibleInto4) {
        this.kodasBibleInto4 = kodasBibleInto4;
    }

    public KatamarasNewItem getKodasMzmor4() {
        return kodasMzmor4;
    }

    public void setKodasMzmor4(KatamarasNewItem kodasMzmor4) {
        this.kodasMzmor4 = kodasMzmor4;
    }

    public KatamarasNewItem getKodasBible4() {
        return kodasBible4;
    }

    public void setKodasBible4(KatamarasNewItem kodasBible4) {
        this.kodasBible4 = kodasBible4;
    }

    public KatamarasNewItem getEveningBibleInto() {
        return eveningBibleInto;
    }

    public void setEveningBibleInto(KatamarasNewItem eveningBibleInto) {
        this.eveningBibleInto = eveningBibleInto;
    }

    public KatamarasNewItem getEveningMzmor() {
        return eveningMzmor;
    }

    public void setEveningMzmor(KatamarasNewItem eveningMzmor) {
        this.eveningMzmor = eveningMzmor;
    }

    public KatamarasNewItem getEveningBible() {
        return eveningBible;
    }

    public void setEveningBible(KatamarasNewItem eveningBible) {
        this.eveningBible = eveningBible;
    }

    /**
     * Returns the stored list itself, so adding to it changes this day's prophecies.
     */
    public ArrayList<KatamarasNewItem> getNbwat() {
        return nbwat;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes show up
     * through getNbwat.
     */
    public void setNbwat(ArrayList<KatamarasNewItem> nbwat) {
        this.nbwat = nbwat;
    }
}
