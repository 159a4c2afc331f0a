import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Makes the app's encrypted sample assets from plain sample files under samples/ (it decodes
 * nothing: app.decodeFile2 and app.decodeText stay the only readers). The key is built from the
 * key-part strings in src/main/res/values/strings.xml, in the order app.java joins them.
 *
 * For each file samples/PATH it writes src/main/assets/PATH':
 *   PATH ends in .xls.tsv      -> PATH without .tsv: one sheet, each non-empty cell encrypted as
 *                                 app.decodeText reads it (Base64 of the uppercase hex ciphertext)
 *   PATH is a folder NAME.xls.d -> NAME.xls: one sheet per .tsv file in it, in name order
 *   PATH ends in .plain.xls.tsv -> the sheet with plain cells (assets the app reads unencrypted)
 *   any other file             -> the same path, its bytes encrypted whole (app.decodeFile2)
 * In a .tsv file, a tab separates cells and the two characters \n stand for a line break.
 *
 * Run (after one build, which writes target/cp.txt): bash scripts/encode-samples.sh
 */
public class Encoder {

    static final String[] PASSWORD_PARTS = {"none", "cfive", "ntwo", "csix", "nthree", "cone",
            "nfour", "cfour", "nfive", "cone", "nsix"};

    public static void main(String[] args) throws Exception {
        File samples = new File(args.length > 0 ? args[0] : "samples");
        File assets = new File(args.length > 1 ? args[1] : "src/main/assets");
        Cipher cipher = cipher(new String(Files.readAllBytes(
                new File("src/main/res/values/strings.xml").toPath()), StandardCharsets.UTF_8));
        walk(cipher, samples, samples, assets);
    }

    static Cipher cipher(String stringsXml) throws Exception {
        StringBuilder password = new StringBuilder();
        for (String name : PASSWORD_PARTS) {
            Matcher m = Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(stringsXml);
            if (!m.find()) throw new IllegalStateException("key part missing: " + name);
            password.append(m.group(1));
        }
        byte[] iv = new byte[16];
        System.arraycopy("orso".getBytes(StandardCharsets.US_ASCII), 0, iv, 12, 4);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toString().toCharArray(), iv, 100, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    static void walk(Cipher cipher, File root, File file, File assets) throws Exception {
        String rel = root.toPath().relativize(file.toPath()).toString();
        if (file.isDirectory() && rel.endsWith(".xls.d")) {
            File[] parts = file.listFiles((d, n) -> n.endsWith(".tsv"));
            Arrays.sort(parts);
            writeSheets(cipher, parts, false, new File(assets, rel.substring(0, rel.length() - 2)));
        } else if (file.isDirectory()) {
            File[] children = file.listFiles();
            Arrays.sort(children);
            for (File child : children) walk(cipher, root, child, assets);
        } else if (rel.endsWith(".plain.xls.tsv")) {
            writeSheets(cipher, new File[]{file}, true,
                    new File(assets, rel.substring(0, rel.length() - ".plain.xls.tsv".length()) + ".xls"));
        } else if (rel.endsWith(".xls.tsv")) {
            writeSheets(cipher, new File[]{file}, false, new File(assets, rel.substring(0, rel.length() - 4)));
        } else {
            File out = new File(assets, rel);
            out.getParentFile().mkdirs();
            Files.write(out.toPath(), cipher.doFinal(Files.readAllBytes(file.toPath())));
        }
    }

    static void writeSheets(Cipher cipher, File[] tsvs, boolean plain, File out) throws Exception {
        HSSFWorkbook book = new HSSFWorkbook();
        for (File tsv : tsvs) {
            HSSFSheet sheet = book.createSheet(tsv.getName().replace(".tsv", ""));
            List<String> lines = Files.readAllLines(tsv.toPath(), StandardCharsets.UTF_8);
            for (int r = 0; r < lines.size(); r++) {
                HSSFRow row = sheet.createRow(r);
                String[] cells = lines.get(r).split("\t", -1);
                for (int c = 0; c < cells.length; c++) {
                    if (cells[c].isEmpty()) continue;
                    String text = cells[c].replace("\\n", "\n");
                    row.createCell(c).setCellValue(plain ? text : encryptCell(cipher, text));
                }
            }
        }
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            book.write(stream);
        }
    }

    static String encryptCell(Cipher cipher, String text) throws Exception {
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : encrypted) hex.append(String.format("%02X", b));
        return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
