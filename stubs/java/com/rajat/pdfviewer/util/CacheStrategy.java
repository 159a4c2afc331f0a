// Stand-in for com.rajat.pdfviewer.util.CacheStrategy of the PDF viewer library (not served
// here): how rendered pages are kept. MAXIMIZE_PERFORMANCE keeps every rendered page.
package com.rajat.pdfviewer.util;

public enum CacheStrategy {
    MAXIMIZE_PERFORMANCE
}
