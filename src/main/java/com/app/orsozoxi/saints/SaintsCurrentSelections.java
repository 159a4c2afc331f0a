/*
 * Carries one saint's row state for the selection screen: id and name, and for each of Zoxology
 * and ArbaNaqos three flags saying whether it is added, available, or a default.
 * NewSaintsSelectionActivity gets a list of these from SaintsHelper and saves the same list back.
 * All flags are independent booleans with plain accessors.
 */
package com.app.orsozoxi.saints;

public class SaintsCurrentSelections {
    private String saintId;
    private String saintName;

    /**
     * Added flags start false and change only through their setters.
     */
    private boolean isZoxologyAdded;
    private boolean isArbaNaqosAdded;

    /**
     * Availability is stored separately from the added state, and nothing in this class ties the
     * two together.
     */
    private boolean isZoxologyAvailable;
    private boolean isArbaNaqosAvailable;

    /**
     * Default markers are likewise separate flags; setDefaultZoxology writes isDefaultZoxology,
     * and the others follow the same naming.
     */
    private boolean isDefaultZoxology;
    private boolean isDefaultArbaNaqos;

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

    public void setZoxologyAdded(boolean zoxologyAdded) {
        isZoxologyAdded = zoxologyAdded;
    }

    public boolean isArbaNaqosAdded() {
        return isArbaNaqosAdded;
    }

    public void setArbaNaqosAdded(boolean arbaNaqosAdded) {
        isArbaNaqosAdded = arbaNaqosAdded;
    }

    public boolean isZoxologyAvailable() {
        return isZoxologyAvailable;
    }

    public void setZoxologyAvailable(boolean zoxologyAvailable) {
        isZoxologyAvailable = zoxologyAvailable;
    }

    public boolean isArbaNaqosAvailable() {
        return isArbaNaqosAvailable;
    }

    public void setArbaNaqosAvailable(boolean arbaNaqosAvailable) {
        isArbaNaqosAvailable = arbaNaqosAvailable;
    }

    public boolean isDefaultZoxology() {
        return isDefaultZoxology;
    }

    public void setDefaultZoxology(boolean defaultZoxology) {
        isDefaultZoxology = defaultZoxology;
    }

    public boolean isDefaultArbaNaqos() {
        return isDefaultArbaNaqos;
    }

    public void setDefaultArbaNaqos(boolean defaultArbaNaqos) {
        isDefaultArbaNaqos = defaultArbaNaqos;
    }
}
