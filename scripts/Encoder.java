import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
 *   PATH is NAME.plain.EXT     -> NAME.EXT, its bytes as they are (plain text assets)
 *   any other file             -> the same path, its bytes encrypted whole (app.decodeFile2)
 * In a .tsv file, a tab separates cells and the two characters \n stand for a line break.
 *
 * Templates: a file or folder name may hold groups in braces, each a list of values: {a..b} the
 * numbers a to b, {x,y,z} the words given, {@NAME} the non-empty lines of NAME.list in the same
 * folder (.list files are no assets). One asset is written for each combination of the values,
 * the group replaced by its value in the path; in the contents, {1}, {2}... stand for the values of
 * the first, second... group on the way from samples/ to the file.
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
        walk(cipher, samples, "", assets, new ArrayList<>());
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

    static final Pattern GROUP = Pattern.compile("\\{([^}]*)\\}");

    /** Writes the assets of FILE, whose path under samples/ is REL once its templates are expanded. */
    static void walk(Cipher cipher, File file, String rel, File assets, List<String> values) throws Exception {
        if (file.isDirectory() && rel.endsWith(".xls.d")) {
            File[] parts = file.listFiles((d, n) -> n.endsWith(".tsv"));
            Arrays.sort(parts);
            writeSheets(cipher, parts, false, new File(assets, rel.substring(0, rel.length() - 2)), values);
        } else if (file.isDirectory()) {
            File[] children = file.listFiles();
            Arrays.sort(children);
            for (File child : children) {
                if (child.getName().endsWith(".list")) continue;
                for (List<String> combination : expand(file, child.getName(), new ArrayList<>(values))) {
                    List<String> bound = combination.subList(0, combination.size() - 1);
                    String name = combination.get(combination.size() - 1);
                    walk(cipher, child, rel.isEmpty() ? name : rel + "/" + name, assets, bound);
                }
            }
        } else if (rel.endsWith(".plain.xls.tsv")) {
            writeSheets(cipher, new File[]{file}, true,
                    new File(assets, rel.substring(0, rel.length() - ".plain.xls.tsv".length()) + ".xls"), values);
        } else if (rel.endsWith(".xls.tsv")) {
            writeSheets(cipher, new File[]{file}, false, new File(assets, rel.substring(0, rel.length() - 4)), values);
        } else {
            boolean plain = rel.matches(".*\\.plain\\.[^./]+");
            File out = new File(assets, plain ? rel.replaceFirst("\\.plain(\\.[^./]+)$", "$1") : rel);
            out.getParentFile().mkdirs();
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (!values.isEmpty()) bytes = fill(new String(bytes, StandardCharsets.UTF_8), values).getBytes(StandardCharsets.UTF_8);
            Files.write(out.toPath(), plain ? bytes : cipher.doFinal(bytes));
        }
    }

    /** Each combination of the groups in NAME (in folder DIR): the values bound so far, the new ones, then the name. */
    static List<List<String>> expand(File dir, String name, List<String> values) throws Exception {
        List<List<String>> result = new ArrayList<>();
        Matcher m = GROUP.matcher(name);
        if (!m.find()) {
            values.add(name);
            result.add(values);
            return result;
        }
        List<String> choices = new ArrayList<>();
        String group = m.group(1);
        Matcher range = Pattern.compile("(\\d+)\\.\\.(\\d+)").matcher(group);
        if (range.matches()) {
            for (int i = Integer.parseInt(range.group(1)); i <= Integer.parseInt(range.group(2)); i++) choices.add("" + i);
        } else if (group.startsWith("@")) {
            for (String line : Files.readAllLines(new File(dir, group.substring(1) + ".list").toPath(),
                    StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) choices.add(line.trim());
            }
        } else {
            choices.addAll(Arrays.asList(group.split(",")));
        }
        for (String choice : choices) {
            List<String> bound = new ArrayList<>(values);
            bound.add(choice);
            result.addAll(expand(dir, name.substring(0, m.start()) + choice + name.substring(m.end()), bound));
        }
        return result;
    }

    /** TEXT with {1}, {2}... replaced by the template values. */
    static String fill(String text, List<String> values) {
        for (int i = 0; i < values.size(); i++) text = text.replace("{" + (i + 1) + "}", values.get(i));
        return text;
    }

    static void writeSheets(Cipher cipher, File[] tsvs, boolean plain, File out, List<String> values) throws Exception {
        HSSFWorkbook book = new HSSFWorkbook();
        for (File tsv : tsvs) {
            HSSFSheet sheet = book.createSheet(tsv.getName().replace(".tsv", ""));
            List<String> lines = Files.readAllLines(tsv.toPath(), StandardCharsets.UTF_8);
            lines.replaceAll(line -> fill(line, values));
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
