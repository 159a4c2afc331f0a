/*
 * Checks the app's decoders against sample files kept with the project. decodeFile2 must reproduce
 * samples/lakan.orso from the encoded asset. decodeText, given the first cell of an encoded .xls
 * asset read with Apache POI, must return the first cell of the matching .tsv sample.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The app's own decoders, with the key strings from its resources, read what scripts/Encoder made. */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decodeFile2ReadsAnEncodedAsset() throws Exception {
        // The path is resolved from the directory the tests run in.
        String plain = new String(Files.readAllBytes(Paths.get("samples/lakan.orso")), StandardCharsets.UTF_8);
        assertEquals(plain, app.decodeFile2(context, "orsozoxi", "lakan.orso"));
    }

    @Test
    public void decodeTextReadsAnEncodedCell() throws Exception {
        List<String> rows = Files.readAllLines(Paths.get("samples/kholagy/basely/4012.xls.tsv"), StandardCharsets.UTF_8);
        // The TSV stores line breaks as a literal backslash-n, which is turned back into a real
        // newline before comparing.
        String firstCell = rows.get(0).split("\t")[0].replace("\\n", "\n");
        try (InputStream in = context.getAssets().open("kholagy/basely/4012.xls")) {
            String cell = new HSSFWorkbook(new POIFSFileSystem(in)).getSheetAt(0).getRow(0).getCell(0).toString();
            assertEquals(firstCell, app.decodeText(context, null, cell));
        }
    }
}
