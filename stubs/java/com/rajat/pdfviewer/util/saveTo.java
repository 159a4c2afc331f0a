// Stand-in for com.rajat.pdfviewer.util.saveTo of the PDF viewer library (not served here):
// where the viewer would save the shown PDF. Only the value the app passes.
package com.rajat.pdfviewer.util;

public enum saveTo {
    ASK_EVERYTIME
}
