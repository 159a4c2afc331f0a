package com.app.orsozoxi.KholgayBeans;

/**
 * One index row: the section id (which names its sheet) and its title. Saints' doxologies added
 * to the matins index are read from the annual psalmody folder instead of the matins folder.
 */
public class kholagyIndexItem {

    private String id;
    private String title;
    private boolean readFromZoksologyOfApsalmodySanawy;

    public kholagyIndexItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isReadFromZoksologyOfApsalmodySanawy() {
        return readFromZoksologyOfApsalmodySanawy;
    }

    public void setReadFromZoksologyOfApsalmodySanawy(boolean readFromZoksologyOfApsalmodySanawy) {
        this.readFromZoksologyOfApsalmodySanawy = readFromZoksologyOfApsalmodySanawy;
    }
}
