package com.app.orsozoxi.Others;

import java.util.ArrayList;

/** One row of a sheet: its index, the cells' column positions and their texts. */
public class FileExcel {
    private int row;
    private ArrayList<Integer> cellPos;
    private ArrayList<String> cell;

    public void setRow(int row) {
        this.row = row;
    }

    public void setCellPos(ArrayList<Integer> cellPos) {
        this.cellPos = cellPos;
    }

    public void setCell(ArrayList<String> cell) {
        this.cell = cell;
    }
}
