/*
 * Describes one saint by id and name plus seven separate boolean flags: Zoxology, ArbaNaqos,
 * Htenyat, MradApraksis, Mdyah, Epsalyat and MradEngil. Each flag has its own getter and setter
 * and none affects another. NewSaintPrefs keeps a list of these objects.
 */
package com.app.orsozoxi.saints;

public class NewSaints {

    /**
     * Both strings are null until their setters are called.
     */
    private String saintId;
    private String saintName;

    /**
     * Every flag starts false on a new instance and stores exactly the value passed to its setter.
     */
    private boolean isZoxologyAdded;
    private boolean isArbaNaqosAdded;
    private boolean isHtenyatAdded;
    private boolean isMradApraksisAdded;
    private boolean isMdyahAdded;
    private boolean isEpsalyatAdded;
    private boolean isMradEngilAdded;

    public String getSaintId() {
        return saintId;
    }

    public void setSaintId(String saintId) {
        this.saintId = saintId;
    }

    public String getSaintName() {
        return saintName;
    }

    public void setSaintName(String saintName) {
        this.saintName = saintName;
    }

    public boolean isZoxologyAdded() {
        return isZoxologyAdded;
    }

    /**
     * Setters drop the "is" prefix of the field they write, so setZoxologyAdded writes
     * isZoxologyAdded; the other six pairs follow the same pattern.
     */
    public void setZoxologyAdded(boolean zoxologyAdded) {
        isZoxologyAdded = zoxologyAdded;
    }

    public boolean isArbaNaqosAdded() {
        return isArbaNaqosAdded;
    }

    public void setArbaNaqosAdded(boolean arbaNaqosAdded) {
        isArbaNaqosAdded = arbaNaqosAdded;
    }

    public boolean isHtenyatAdded() {
        return isHtenyatAdded;
    }

    public void setHtenyatAdded(boolean htenyatAdded) {
        isHtenyatAdded = htenyatAdded;
    }

    public boolean isMradApraksisAdded() {
        return isMradApraksisAdded;
    }

    public void setMradApraksisAdded(boolean mradApraksisAdded) {
        isMradApraksisAdded = mradApraksisAdded;
    }

    public boolean isMdyahAdded() {
        return isMdyahAdded;
    }

    public void setMdyahAdded(boolean mdyahAdded) {
        isMdyahAdded = mdyahAdded;
    }

    public boolean isEpsalyatAdded() {
        return isEpsalyatAdded;
    }

    public void setEpsalyatAdded(boolean epsalyatAdded) {
        isEpsalyatAdded = epsalyatAdded;
    }

    public boolean isMradEngilAdded() {
        return isMradEngilAdded;
    }

    public void setMradEngilAdded(boolean mradEngilAdded) {
        isMradEngilAdded = mradEngilAdded;
    }
}
