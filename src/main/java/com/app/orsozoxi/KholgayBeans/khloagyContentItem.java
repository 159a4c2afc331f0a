/*
 * A bean whose fields default to false and null. A row's kind is given by the flags that callers
 * test, not by which texts happen to be present.
 */
package com.app.orsozoxi.KholgayBeans;

/**
 * One row of a Kholagy / psalmody section: either a title or comment row (the flag set by
 * setTitleOrComment(boolean), its text by setTitleOrComment(String)) or a row of up to four
 * languages. Special-data rows carry a reading block instead.
 */
public class khloagyContentItem {

    /**
     * The flag and titleOrCommentText are set separately; setting only the text leaves
     * isTitleOrComment returning false.
     */
    private boolean titleOrComment;
    private String titleOrCommentText;
    private boolean sary;

    /**
     * Each Found flag is independent of its text field, so isArabicFound stays false after
     * setArabicText alone; set both together.
     */
    private boolean arabicFound;
    private boolean arabicCopticFound;
    private boolean copticFound;
    private boolean englishFound;

    private String arabicText;
    private String arabicCopticText;
    private String copticText;
    private String englishText;

    /**
     * Stored by reference and null unless a reading block was set.
     */
    private KatamarasNewItem katamarasNewItem;
    /**
     * nbwat and firstNbwah are separate flags, both false by default, and nothing here ties
     * firstNbwah to nbwat being true.
     */
    private boolean nbwat;
    private boolean firstNbwah;

    public khloagyContentItem() {
    }

    public boolean isTitleOrComment() {
        return titleOrComment;
    }

    public void setTitleOrComment(boolean titleOrComment) {
        this.titleOrComment = titleOrComment;
    }

    /**
     * Despite sharing its name with isTitleOrComment, this returns the text, not the flag; it is
     * null unless the String overload below was called.
     */
    public String getTitleOrComment() {
        return titleOrCommentText;
    }

    /**
     * This is an overload of setTitleOrComment(boolean): a String argument sets the text and a
     * boolean sets the flag. A literal null resolves to this String version, since a primitive
     * boolean cannot take null.
     */
    public void setTitleOrComment(String titleOrCommentText) {
        this.titleOrCommentText = titleOrCommentText;
    }

    public boolean isSary() {
        return sary;
    }

    public void setSary(boolean sary) {
        this.sary = sary;
    }

    public boolean isArabicFound() {
        return arabicFound;
    }

    public void setArabicFound(boolean arabicFound) {
        this.arabicFound = arabicFound;
    }

    public boolean isArabicCopticFound() {
        return arabicCopticFound;
    }

    public void setArabicCopticFound(boolean arabicCopticFound) {
        this.arabicCopticFound = arabicCopticFound;
    }

    public boolean isCopticFound() {
        return copticFound;
    }

    public void setCopticFound(boolean copticFound) {
        this.copticFound = copticFound;
    }

    public boolean isEnglishFound() {
        return englishFound;
    }

    public void setEnglishFound(boolean englishFound) {
        this.englishFound = englishFound;
    }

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

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public KatamarasNewItem getKatamarasNewItem() {
        return katamarasNewItem;
    }

    public void setKatamarasNewItem(KatamarasNewItem katamarasNewItem) {
        this.katamarasNewItem = katamarasNewItem;
    }

    public boolean isNbwat() {
        return nbwat;
    }

    public void setNbwat(boolean nbwat) {
        this.nbwat = nbwat;
    }

    public boolean isFirstNbwah() {
        return firstNbwah;
    }

    public void setFirstNbwah(boolean firstNbwah) {
        this.firstNbwah = firstNbwah;
    }
}
