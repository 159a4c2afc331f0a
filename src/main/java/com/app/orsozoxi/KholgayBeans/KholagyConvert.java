package com.app.orsozoxi.KholgayBeans;

/** A pending switch of the liturgy book (Basil / Gregory): the book to open and its index file. */
public class KholagyConvert {
    private String converttoType;
    private String filename;

    public String getConverttoType() {
        return converttoType;
    }

    public void setConverttoType(String converttoType) {
        this.converttoType = converttoType;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
