/*
 * Holds process-wide static state (the stored activity, the Kholagy converter and the Coptic date)
 * next to shared constants and helpers for decryption, hex conversion, copying, sharing and locale
 * switching. The static fields start empty and change only through their setters, so each getter
 * returns null until its setter has run. Both decrypt methods build the same password by joining
 * string resources in a fixed order and derive a 32-byte AES key from it with PBKDF2, using the
 * fixed IV as the salt. They then decrypt in CBC mode with that same IV and return the plaintext
 * as UTF-8.
 */
package com.app.orsozoxi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.ClipboardManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.app.orsozoxi.KholgayBeans.CopticDate;
import com.app.orsozoxi.KholgayBeans.KholagyConvert;

import java.io.InputStream;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class app {

    /**
     * Per instance, unlike the other state fields, which are static and shared by every caller in
     * the process.
     */
    private int currentSelectedTab;
    private static CopticDate copticDate;

    /**
     * Public and also settable through setActivity; it keeps a strong reference to whichever
     * activity was stored last.
     */
    public static Activity activity;
    public static KholagyConvert kholagyConvert;

    public static  Activity getActivity() {
        return activity;
    }

    public  static KholagyConvert getKholagyConvert() {
        return kholagyConvert;
    }

    public static void setKholagyConvert(KholagyConvert kholagyConvert) {
        app.kholagyConvert = kholagyConvert;
    }

    public static void setActivity(Activity activity) {
        app.activity = activity;
    }

    public int getCurrentSelectedTab() {
        return currentSelectedTab;
    }

    public void setCurrentSelectedTab(int currentSelectedTab) {
        this.currentSelectedTab = currentSelectedTab;
    }

    public static CopticDate getCopticDate() {
        return copticDate;
    }

    public static void setCopticDate(CopticDate copticDate) {
        app.copticDate = copticDate;
    }

    public static final String PREFS_NAME = "RadioOrsozoxi";

    /**
     * The codes 11 to 14 sit beside 8, 9 and 10 below and match no other constant in this class.
     */
    public static final int BIBLE_INTRO = 11;
    public static final int BIBLE_ASKS = 12;
    public static final int COPY_ALL = 14;
    public static final int SHOW_HIGHLIGHT = 13;

    /**
     * The values 0 to 2 repeat COPYE, TAFSER and HIGHLGHT and the FRAGMENT_ codes, so a switch
     * should compare codes from one group only.
     */
    public static final int SHARE_BIBLE = 1;
    public static final int SHARE_KATAMARAS = 2;
    public static final int SHARE_PUBLIC = 0;
    public static final int BOOKMARK = 8;
    public static final int ENGLISH = 9;


    public static final int COPYE = 0;
    public static final int TAFSER = 1;
    public static final int HIGHLGHT = 2;
    public static final int SHARE = 3;
    public static final int FACEBOOK_SHARE=4;
    public static final int FACEBOOK_SCREENSHOT=5;
    public static final int FACEBOOK_INVITE=10;

    public static final int LISTEN = 6;
    public static final int SEARCH = 7;


    public static final int FRAGMENT_SUGGESTION = 0;
    public static final int FRAGMENT_SCHEDULE = 1;
    public static final int FRAGMENT_TIMELINE = 2;

    /**
     * The IV matches the 16-byte AES block, and KEY_SIZE counts bytes, so deriveKeySecurely asks
     * PBKDF2 for 32 * 8 = 256 bits.
     */
    private static final int IV_SIZE = 16;
    private static final int KEY_SIZE = 32;


    // Decrypts an asset file with AES/CBC using a PBKDF2-derived key.
    public static String decodeFile2(Context context,String data ,String f) throws Exception {
        // Reads the encrypted bytes of asset f into a buffer sized by available(); an unknown
        // asset name throws here.
        final InputStream file = context.getAssets().open(f);

        final byte[] message = new byte[file.available()];
           file.read(message);
        file.close();






        // The password joins eleven string resources in this exact order, and decodeText builds
        // the identical string, so changing any resource or the order changes the key for both
        // methods.
        final SecretKey key = deriveKeySecurely(
                context.getResources().getString(R.string.none) +context.getResources().getString(R.string.cfive)+context.getResources().getString(R.string.ntwo) +context.getResources().getString(R.string.csix)+context.getResources().getString(R.string.nthree) +context.getResources().getString(R.string.cone)
                        +context.getResources().getString(R.string.nfour) + context.getResources().getString(R.string.cfour)+context.getResources().getString(R.string.nfive)+context.getResources().getString(R.string.cone) +context.getResources().getString(R.string.nsix)

                , KEY_SIZE);



        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
        // The IV is the fixed value from retrieveIv, which is also the PBKDF2 salt, so the same
        // input always decrypts the same way.
        cipher.init(Cipher.DECRYPT_MODE,key, new IvParameterSpec(retrieveIv()));

        // doFinal decrypts and strips the PKCS7 padding; a wrong key or damaged input usually
        // fails here with an exception that reaches the caller through throws Exception.
        return new String(cipher.doFinal(message), "UTF-8");

    }

    public static String decodeText(Context context ,byte[] message ,String f) throws Exception {

        // f is Base64 text whose decoded form is a hex string. For example, Base64 for "0AFF"
        // decodes to "0AFF", which toByte turns into the bytes 0x0A and 0xFF, and those bytes are
        // what gets decrypted.
        String st = new String(Base64.decode(f, Base64.DEFAULT));
        message = toByte(st);


        final SecretKey key = deriveKeySecurely(
                context.getResources().getString(R.string.none) +context.getResources().getString(R.string.cfive)+context.getResources().getString(R.string.ntwo) +context.getResources().getString(R.string.csix)+context.getResources().getString(R.string.nthree) +context.getResources().getString(R.string.cone)
                        +context.getResources().getString(R.string.nfour) + context.getResources().getString(R.string.cfour)+context.getResources().getString(R.string.nfive)+context.getResources().getString(R.string.cone) +context.getResources().getString(R.string.nsix)
                ,KEY_SIZE);



        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
        cipher.init(Cipher.DECRYPT_MODE,key, new IvParameterSpec(retrieveIv()));

        return new String(cipher.doFinal(message), "UTF-8");

    }

    /**
     * Builds the fixed IV: zero bytes with "orso" in the last four positions.
     */
    private static byte[] retrieveIv() {
        final byte[] iv = new byte[IV_SIZE];
        // getBytes uses the platform default charset, and these four ASCII letters encode to four
        // bytes in it, which the fixed copy length of 4 relies on.
        System.arraycopy("orso".getBytes(), 0, iv, 12, 4);

        return iv;
    }

    /**
     * @param password
     *            The password used as basis for the Key
     * @param keyLength
     *            The key length in bytes
     * @return An AES key derived from the password.
     */
    private static SecretKey deriveKeySecurely(String password, int keyLength) {
        // The salt and the iteration count of 100 are part of the key definition: changing either
        // one changes the derived key, and the existing encrypted data no longer decrypts.
        final PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), retrieveIv(),
                100, keyLength * 8); // iterations=100

        try {
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            final byte[] key = factory.generateSecret(spec).getEncoded();
            return new SecretKeySpec(key, "AES");
        } catch (Exception e) {
            // Any factory or key-spec failure is rethrown unchecked, so callers still see it
            // through their throws Exception clause.
            throw new RuntimeException("Deal with exceptions properly!",e);
        }
    }
    /**
     * Reads the text two hex digits at a time; an odd last digit is dropped by the integer
     * division, so "ABC" gives len 1 and the single byte 0xAB, while a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] toByte(String hexString) {
        int len = hexString.length()/2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2), 16).byteValue();
        return result;
    }
    /**
     * The inverse of toByte: it writes two uppercase digits per byte, so {0x0A, -1} becomes
     * "0AFF", and a null array gives an empty string.
     */
    public static String toHex(byte [] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2*buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHex(result, buf[i]);
        }
        return result.toString();
    }
    private static final String HEX = "0123456789ABCDEF";

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking after the shift removes the sign bits that >> copies in for negative bytes, so
        // -1 (0xFF) gives the indexes 15 and 15.
        sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
    }

    public static void copyText(Activity activity, String text)
    {
        // Uses the text-only clipboard API from android.text, then confirms with a long toast from
        // R.string.copy_done.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        Toast.makeText(activity, R.string.copy_done, Toast.LENGTH_LONG).show();
    }

    public static void shareText(Activity activity, String text){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text gets two extra lines: a localized message and the site address.
        sendIntent.putExtra(Intent.EXTRA_TEXT, text + "\n" + activity.getString(R.string.message_from_orsozoxi) + "\n" + "https://www.radio-site.example/");
        // createChooser shows the app picker every time, titled with R.string.fb_share.
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.fb_share)));
    }

    public static boolean isArabicLocale(){

        // Checks only the language part of the JVM default locale, which updateLanguage sets, so
        // the result follows the last non-empty updateLanguage call.
        return Locale.getDefault().getLanguage().equals("ar");
    }

    public static void updateLanguage(Context ctx, String lang)
    {
        // An empty code leaves the locale unchanged; a null lang passes this check and reaches new
        // Locale, which throws NullPointerException.
        if("".equals(lang))
            return;
        Locale myLocale = new Locale(lang);
        // Sets both the process default, which isArabicLocale reads, and the resource
        // configuration of ctx; the fresh Configuration carries only the locale, and its other
        // fields keep their defaults.
        Locale.setDefault(myLocale);
        Resources res = ctx.getResources();
        Configuration conf = new Configuration();
        DisplayMetrics dm = res.getDisplayMetrics();
        conf.locale = myLocale;
        ctx.getResources().updateConfiguration(conf, dm);

    }

    public static String getSqKey(Context context) {
        // Joins thirteen resources in order, with mm and cone used twice each; reordering them
        // changes the returned string.
        return context.getString(R.string.mm) + context.getString(R.string.cone) + context.getString(R.string.none) + context.getString(R.string.bb) + context.getString(R.string.cfour) + context.getString(R.string.ntwo) + context.getString(R.string.mm) + context.getString(R.string.cone) + context.getString(R.string.nthree) + context.getString(R.string.csix) + context.getString(R.string.nfour) + context.getString(R.string.cfive) + context.getString(R.string.nfive);
    }
}
