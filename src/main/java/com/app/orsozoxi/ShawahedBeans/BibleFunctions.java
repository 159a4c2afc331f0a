/*
 * Turns Bible references ("shawahed") into tappable text and resolves each one to verse text
 * stored as chapter files under the app's assets. setAyahWithShawahedText writes a label and the
 * parenthesised references into a TextView and attaches one click span per reference. A tap calls
 * getAs7a7AyatAllSequenceDifferentOld to load the chapter as a list of lines, picks lines by the
 * reference's status and verse numbers, shows them in a dialog, and can open MainActivity_Bible at
 * that place. loadTextFile does the raw byte reading for the loader, and fillSpecialSafrs returns
 * a fixed table of book ids 1 to 73 with their abbreviations.
 */
package com.app.orsozoxi.ShawahedBeans;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.orsozoxi.MainActivity_Bible;
import com.app.orsozoxi.Views.NoUnderlineClickableSpan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Holds only static helpers and keeps no state between calls, so every tap re-reads its chapter
 * file from assets.
 */
public class BibleFunctions {
    /**
     * Returns one chapter as a list of trimmed lines, where list index i holds verse i+1. safr_id
     * is the 1-based book id (1 to 73), and as7a7_id is used unchanged as the chapter file name,
     * so chapter 1 is "1.txt". The result is null whenever opening or reading the asset throws
     * IOException, so callers must check for null as well as for an empty list.
     */
    public static ArrayList<String> getAs7a7AyatAllSequenceDifferentOld(Activity activity,int safr_id,int as7a7_id){
        boolean isOld=true;
        // Book ids up to 46 live under the old folder and 47 to 73 under the new one. For safr_id
        // 46 the test is 45>45, which is false, so it stays old; 47 gives 46>45 and switches to
        // new. The intent built in setAyahWithShawahedText uses the same boundary (safrId>=47).
        if(safr_id-1>45){
            isOld=false;
        }
        // Stays null unless the whole read succeeds, because the list is only created after
        // loadTextFile returns.
        ArrayList<String> ayat=null;
        final AssetManager assetManager = activity.getAssets();

        // Declared outside the try so the finally block can close it whichever branch opened it.
        InputStream filein = null;
        try {
            String file ="";
            // Zero-based book index; each folder's numeric prefix is bookind+1, which equals
            // safr_id. Example: safr_id 21 and as7a7_id 23 give bookind 20 and the path
            // mybible/old/21-Psalms/23.txt.
            int bookind=safr_id-1;

            if(isOld){
                if(bookind==0)
                    file = "mybible/old/01-Takwen/"+(as7a7_id)+".txt";
                else if(bookind==1)
                    file = "mybible/old/02-Khrog/"+(as7a7_id)+".txt";
                else if(bookind==2)
                    file = "mybible/old/03-Laween/"+(as7a7_id)+".txt";
                else if(bookind==3)
                    file = "mybible/old/04-Addad/"+(as7a7_id)+".txt";
                else if(bookind==4)
                    file = "mybible/old/05-Tasnya/"+(as7a7_id)+".txt";
                else if(bookind==5)
                    file = "mybible/old/06-Yasho3/"+(as7a7_id)+".txt";
                else if(bookind==6)
                    file = "mybible/old/07-Kodah/"+(as7a7_id)+".txt";
                else if(bookind==7)
                    file = "mybible/old/08-Ra3os/"+(as7a7_id)+".txt";
                else if(bookind==8)
                    file = "mybible/old/09-Samuel1/"+(as7a7_id)+".txt";
                else if(bookind==9)
                    file = "mybible/old/10-Samuel2/"+(as7a7_id)+".txt";
                else if(bookind==10)
                    file = "mybible/old/11-Mlokk1/"+(as7a7_id)+".txt";
                else if(bookind==11)
                    file = "mybible/old/12-Mlokk2/"+(as7a7_id)+".txt";
                else if(bookind==12)
                    file = "mybible/old/13-AkhbarAyam1/"+(as7a7_id)+".txt";
                else if(bookind==13)
                    file = "mybible/old/14-AkhbarAyam2/"+(as7a7_id)+".txt";
                else if(bookind==14)
                    file = "mybible/old/15-Ezra/"+(as7a7_id)+".txt";
                else if(bookind==15)
                    file = "mybible/old/16-Na7amya/"+(as7a7_id)+".txt";
                else if(bookind==16)
                    file = "mybible/old/17-Tobya/"+(as7a7_id)+".txt";
                else if(bookind==17)
                    file = "mybible/old/18-Yahodet/"+(as7a7_id)+".txt";
                else if(bookind==18)
                    file = "mybible/old/19-Aster/"+(as7a7_id)+".txt";
                else if(bookind==19)
                    file = "mybible/old/20-Ayob/"+(as7a7_id)+".txt";
                else if(bookind==20)
                    file = "mybible/old/21-Psalms/"+(as7a7_id)+".txt";
                else if(bookind==21)
                    file = "mybible/old/22-Amsal/"+(as7a7_id)+".txt";
                else if(bookind==22)
                    file = "mybible/old/23-Gam3a/"+(as7a7_id)+".txt";
                else if(bookind==23)
                    file = "mybible/old/24-NashedElAnshad/"+(as7a7_id)+".txt";
                else if(bookind==24)
                    file = "mybible/old/25-7ekma/"+(as7a7_id)+".txt";
                else if(bookind==25)
                    file = "mybible/old/26-Yasho3EbnSira5/"+(as7a7_id)+".txt";
                else if(bookind==26)
                    file = "mybible/old/27-Ash3ya/"+(as7a7_id)+".txt";
                else if(bookind==27)
                    file = "mybible/old/28-Armya/"+(as7a7_id)+".txt";
                else if(bookind==28)
                    file = "mybible/old/29-MarasyArmya/"+(as7a7_id)+".txt";
                else if(bookind==29)
                    file = "mybible/old/30-Baroo5/"+(as7a7_id)+".txt";
                else if(bookind==30)
                    file = "mybible/old/31-Ezkial/"+(as7a7_id)+".txt";
                else if(bookind==31)
                    file = "mybible/old/32-Daniel/"+(as7a7_id)+".txt";
                else if(bookind==32)
                    file = "mybible/old/33-Hosa3/"+(as7a7_id)+".txt";
                else if(bookind==33)
                    file = "mybible/old/34-Uoyel/"+(as7a7_id)+".txt";
                else if(bookind==34)
                    file = "mybible/old/35-Amous/"+(as7a7_id)+".txt";
                else if(bookind==35)
                    file = "mybible/old/36-Obadiah/"+(as7a7_id)+".txt";
                else if(bookind==36)
                    file = "mybible/old/37-Younan/"+(as7a7_id)+".txt";
                else if(bookind==37)
                    file = "mybible/old/38-Mikha/"+(as7a7_id)+".txt";
                else if(bookind==38)
                    file = "mybible/old/39-Na7oum/"+(as7a7_id)+".txt";
                else if(bookind==39)
                    file = "mybible/old/40-Habakouk/"+(as7a7_id)+".txt";
                else if(bookind==40)
                    file = "mybible/old/41-Saphnia/"+(as7a7_id)+".txt";
                else if(bookind==41)
                    file = "mybible/old/42-Heggi/"+(as7a7_id)+".txt";
                else if(bookind==42)
                    file = "mybible/old/43-Zakaria/"+(as7a7_id)+".txt";
                else if(bookind==43)
                    file = "mybible/old/44-Malakhy/"+(as7a7_id)+".txt";
                else if(bookind==44)
                    file = "mybible/old/45-Makabyeen1/"+(as7a7_id)+".txt";
                else if(bookind==45)
                    file = "mybible/old/46-Makabyeen2/"+(as7a7_id)+".txt";
                // The stream is opened only after the path is chosen; a chapter file that does not
                // exist makes open throw IOException, which leads to the null return below.
                filein = assetManager.open(file);
            }else{
                Log.d("bookind=","boo="+bookind);
                // New-testament indices 46 to 72 map to folders numbered 47 to 73. Example:
                // safr_id 47 and as7a7_id 5 give mybible/new/47-Matta/5.txt.
                if(bookind==46)
                    file = "mybible/new/47-Matta/"+(as7a7_id)+".txt";
                else if(bookind==47)
                    file = "mybible/new/48-Morkos/"+(as7a7_id)+".txt";
                else if(bookind==48)
                    file = "mybible/new/49-Loka/"+(as7a7_id)+".txt";
                else if(bookind==49)
                    file = "mybible/new/50-Yo7ana/"+(as7a7_id)+".txt";
                else if(bookind==50)
                    file = "mybible/new/51-A3mal/"+(as7a7_id)+".txt";
                else if(bookind==51)
                    file = "mybible/new/52-Romia/"+(as7a7_id)+".txt";
                else if(bookind==52)
                    file = "mybible/new/53-Koronsos1/"+(as7a7_id)+".txt";
                else if(bookind==53)
                    file = "mybible/new/54-Koronsos2/"+(as7a7_id)+".txt";
                else if(bookind==54)
                    file = "mybible/new/55-Ghalatia/"+(as7a7_id)+".txt";
                else if(bookind==55)
                    file = "mybible/new/56-Afasos/"+(as7a7_id)+".txt";
                else if(bookind==56)
                    file = "mybible/new/57-Philipy/"+(as7a7_id)+".txt";
                else if(bookind==57)
                    file = "mybible/new/58-Kolosy/"+(as7a7_id)+".txt";
                else if(bookind==58)
                    file = "mybible/new/59-Tsaloneky1/"+(as7a7_id)+".txt";
                else if(bookind==59)
                    file = "mybible/new/60-Tsaloneky2/"+(as7a7_id)+".txt";
                else if(bookind==60)
                    file = "mybible/new/61-Timosawes1/"+(as7a7_id)+".txt";
                else if(bookind==61)
                    file = "mybible/new/62-Timosawes2/"+(as7a7_id)+".txt";
                else if(bookind==62)
                    file = "mybible/new/63-Titues/"+(as7a7_id)+".txt";
                else if(bookind==63)
                    file = "mybible/new/64-Philimon/"+(as7a7_id)+".txt";
                else if(bookind==64)
                    file = "mybible/new/65-Abranyen/"+(as7a7_id)+".txt";
                else if(bookind==65)
                    file = "mybible/new/66-Yaquob/"+(as7a7_id)+".txt";
                else if(bookind==66)
                    file = "mybible/new/67-Botros1/"+(as7a7_id)+".txt";
                else if(bookind==67)
                    file = "mybible/new/68-Botros2/"+(as7a7_id)+".txt";
                else if(bookind==68)
                    file = "mybible/new/69-You7ana1/"+(as7a7_id)+".txt";
                else if(bookind==69)
                    file = "mybible/new/70-You7ana2/"+(as7a7_id)+".txt";
                else if(bookind==70)
                    file = "mybible/new/71-You7ana3/"+(as7a7_id)+".txt";
                else if(bookind==71)
                    file = "mybible/new/72-Yahouza/"+(as7a7_id)+".txt";
                else if(bookind==72)
                    file = "mybible/new/73-RoyaYou7ana/"+(as7a7_id)+".txt";

                filein = assetManager.open(file);
            }

            // The whole file is decoded into one string before splitting; loadTextFile leaves the
            // stream open, which is why the finally block closes it.
            String ayathString = loadTextFile(filein);
            ayat = new ArrayList<String>();
            // Each newline-separated line is one verse. String.split drops trailing empty strings,
            // so a final newline adds no empty verse, and trim below also strips a leftover
            // carriage return from CRLF line ends.
            String[] ayahs = ayathString.split("\n");
            for (int i = 0; i < ayahs.length; i++) {
                // Logs every verse line, so a long chapter produces one log entry per verse.
                Log.d("orso", "ayah=" + ayahs[i]);
                ayat.add(ayahs[i].trim());
            }


        } catch (IOException e) {
            // Any IOException comes from open or loadTextFile, both before the list exists, so a
            // failed read always yields null rather than a partial list.
            e.printStackTrace();
        } finally {
            // Closes the stream on both success and failure; an error from close is ignored so it
            // cannot replace the result.
            if (filein != null) {
                try {
                    filein.close();
                } catch( IOException e) {
                }
            }
        }

        return ayat;
    }
    /**
     * Fills textview, which must really be a TextView because it is cast, with syrFirst, a space,
     * then "(fill) " for each Shahed, and makes each parenthesised reference clickable. ayah_text
     * is optional: when it is non-null it also receives the resolved verse text on each tap. An
     * empty Shawahed list yields just the label and a space with no spans.
     */
    public static void setAyahWithShawahedText(final Activity activity, ArrayList<Shahed> Shawahed, View textview, String syrFirst, final TextView ayah_text){
        String formatedShawahed=syrFirst+" ";

        String shawahids="";
        // Each reference adds exactly its fill text plus three characters, "(" and ")" and a
        // trailing space; the span offsets below depend on that layout.
        for(int i=0;i<Shawahed.size();i++){
            shawahids+="("+Shawahed.get(i).getFillShahed()+") ";
        }
        TextView tv=((TextView)textview);
        // The plain text is set first and then replaced by the spanned copy at the end, so the
        // final content has the same characters with click spans added.
        tv.setText(formatedShawahed+shawahids);
        SpannableString ss=new SpannableString(formatedShawahed+shawahids);
        // Offset of the first "(", which is the label's length plus its space.
        int start=formatedShawahed.length();
        for(final Shahed shahed:Shawahed){
            Log.d("orso", "span=" + ss.toString());
            // One anonymous span per reference; the loop variable is final, so each span's handler
            // keeps its own Shahed.
            ss.setSpan(new NoUnderlineClickableSpan() {
                @Override
                public void onClick(View view) {

                    // Re-reads the chapter from assets on every tap, on the thread that handles
                    // the click.
                    final ArrayList<String> shawahedTexts= getAs7a7AyatAllSequenceDifferentOld(activity,shahed.getSafrId(),shahed.getAs7a7Id());

                    // A null (read failure) or empty chapter makes the tap do nothing: no dialog
                    // appears and ayah_text is left unchanged.
                    if(shawahedTexts!=null && shawahedTexts.size()>0){

                        // Fallback message that is kept when a status-1 range cannot be served.
                        String shahedText="هذا الشاهد غير صحيح";
                        // Status 1 is an inclusive verse range ayat[0]..ayat[1]. Example: ayat
                        // [3,5] against a 10-line chapter reads list indices 2, 3 and 4, each
                        // followed by a newline.
                        if(shahed.getStatus()==1){
                            // Only the end of the range is checked against the chapter length;
                            // fewer than two numbers, or an end past the last verse, keeps the
                            // fallback message.
                            if(shahed.getAyat().size()>=2 && shahed.getAyat().get(1) <= shawahedTexts.size()){
                                shahedText="";
                                // Verse numbers are 1-based, hence i-1 as the list index.
                                for(int i=shahed.getAyat().get(0);i<=shahed.getAyat().get(1);i++){
                                    shahedText+=shawahedTexts.get(i-1)+"\n";
                                }
                            }
                        }else if(shahed.getStatus()==3){
                            // Status 3 shows the whole chapter and ignores the verse numbers.
                            shahedText="";
                            for(int k=0;k<shawahedTexts.size();k++){
                                shahedText+=shawahedTexts.get(k)+"\n";
                            }
                        }else{
                            // Any other status lists each verse number on its own, in the order
                            // stored.
                            shahedText="";
                            for(int j=0;j<shahed.getAyat().size();j++){
                                // An out-of-range number appends the fallback message in its
                                // place, without a newline. Example: ayat [2,7] against 5 verses
                                // gives verse 2, a newline, then the fallback.
                                if((shahed.getAyat().get(j))-1<shawahedTexts.size())
                                    shahedText+=shawahedTexts.get((shahed.getAyat().get(j))-1)+"\n";
                                else
                                    shahedText+="هذا الشاهد غير صحيح";
                            }
                        }
                        // ayah_text receives the same text the dialog shows.
                        if(ayah_text!=null)
                            ayah_text.setText(shahedText);



                        // The title joins the reference with getWord(); the message is the
                        // resolved text.
                        new AlertDialog.Builder(activity)
                                .setTitle("الشاهد ("+shahed.getFillShahed()+")\n"+"الرابط: "+shahed.getWord())
                                .setMessage(shahedText)
                                .setPositiveButton("اذهب للشاهد", new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Opens the reader at the first cited verse; the book id
                                        // is passed 1-based, while chapter and verse are passed
                                        // 0-based.
                                        Intent i = new Intent(activity, MainActivity_Bible.class);
                                        // Same old/new boundary as the loader: ids 1 to 46 are
                                        // old, 47 and above are new.
                                        if(shahed.getSafrId()>=47){
                                            i.putExtra("isOld",false);
                                        }else{
                                            i.putExtra("isOld",true);
                                        }

                                        i.putExtra("safr",shahed.getSafrId());
                                        // Both values are shifted to 0-based, so chapter 3 verse 5
                                        // is sent as 2 and 4.
                                        i.putExtra("as7a7",shahed.getAs7a7Id()-1);
                                        i.putExtra("ayah",shahed.getAyat().get(0)-1);

                                        activity.startActivity(i);
                                    }

                                })
                                .setNegativeButton("خروج", new DialogInterface.OnClickListener() {
                                    // Empty listener; the button only closes the dialog, which
                                    // AlertDialog does on any button press.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .show();

                    }
                }


            }, start, start + shahed.getFillShahed().length() + 2, 0);
            // Moves past the span and the separating space. Example: prefix "ab " puts start at 3,
            // fill "1:2" spans 3 to 8 covering "(1:2)", then start becomes 3+3+3 = 9, the next
            // "(".
            start+=shahed.getFillShahed().length()+3;

        }

        // Replaces the plain text with the spanned copy; the spans exist only in ss.
        tv.setText(ss);

    }

    /**
     * Reads input to its end and decodes all of its bytes as UTF-8. The stream is left open
     * because the caller owns and closes it, and any read failure propagates as IOException.
     */
    public static String loadTextFile(InputStream input)
            throws IOException {

        // The chunk size only changes how many read calls are made, not the result.
        final int BUFFER_SIZE = 4096;

        // Chunks are collected first and decoded once, so a multi-byte UTF-8 character split
        // across two reads is still decoded correctly.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        // read returns -1 at end of stream and, with a 4096-byte buffer, never returns 0, so the >
        // 0 test ends the loop only at end of input.
        while ((n = input.read(buffer)) > 0)
            output.write(buffer, 0, n);

        // "UTF8" is an accepted name for the UTF-8 charset; with this constructor, malformed bytes
        // are replaced rather than raising an error.
        return new String(output.toByteArray(), "UTF8");
    }

    /**
     * Builds a new list on each call with 73 entries in order, so index i holds safrId i+1. The
     * ids use the same numbering as getAs7a7AyatAllSequenceDifferentOld and the reader intent, and
     * each entry carries the book's abbreviation through setSpecial.
     */
    public static ArrayList<SafrSpecial> fillSpecialSafrs(){
        ArrayList<SafrSpecial> specialsafrs=new ArrayList<SafrSpecial>();

        // Ids 1 to 46 are the books stored under the old asset folder.
        SafrSpecial safrSpecial=new SafrSpecial();
        safrSpecial.setSafrId(1);
        safrSpecial.setSpecial("تك");
        specialsafrs.add(safrSpecial);

        SafrSpecial safrSpecial2=new SafrSpecial();
        safrSpecial2.setSafrId(2);
        safrSpecial2.setSpecial("خر");
        specialsafrs.add(safrSpecial2);

        SafrSpecial safrSpecial3=new SafrSpecial();
        safrSpecial3.setSafrId(3);
        safrSpecial3.setSpecial("لا");
        specialsafrs.add(safrSpecial3);

        SafrSpecial safrSpecial4=new SafrSpecial();
        safrSpecial4.setSafrId(4);
        safrSpecial4.setSpecial("عد");
        specialsafrs.add(safrSpecial4);

        SafrSpecial safrSpecial5=new SafrSpecial();
        safrSpecial5.setSafrId(5);
        safrSpecial5.setSpecial("تث");
        specialsafrs.add(safrSpecial5);

        SafrSpecial safrSpecial6=new SafrSpecial();
        safrSpecial6.setSafrId(6);
        safrSpecial6.setSpecial("يش");
        specialsafrs.add(safrSpecial6);

        SafrSpecial safrSpecial7=new SafrSpecial();
        safrSpecial7.setSafrId(7);
        safrSpecial7.setSpecial("قض");
        specialsafrs.add(safrSpecial7);

        SafrSpecial safrSpecial8=new SafrSpecial();
        safrSpecial8.setSafrId(8);
        safrSpecial8.setSpecial("را");
        specialsafrs.add(safrSpecial8);

        SafrSpecial safrSpecial9=new SafrSpecial();
        safrSpecial9.setSafrId(9);
        safrSpecial9.setSpecial("1صم");
        specialsafrs.add(safrSpecial9);

        SafrSpecial safrSpecial10=new SafrSpecial();
        safrSpecial10.setSafrId(10);
        safrSpecial10.setSpecial("2صم");
        specialsafrs.add(safrSpecial10);

        SafrSpecial safrSpecial11=new SafrSpecial();
        safrSpecial11.setSafrId(11);
        safrSpecial11.setSpecial("1مل");
        specialsafrs.add(safrSpecial11);

        SafrSpecial safrSpecial12=new SafrSpecial();
        safrSpecial12.setSafrId(12);
        safrSpecial12.setSpecial("2مل");
        specialsafrs.add(safrSpecial12);

        SafrSpecial safrSpecial13=new SafrSpecial();
        safrSpecial13.setSafrId(13);
        safrSpecial13.setSpecial("1أي");
        specialsafrs.add(safrSpecial13);

        SafrSpecial safrSpecial14=new SafrSpecial();
        safrSpecial14.setSafrId(14);
        safrSpecial14.setSpecial("2أي");
        specialsafrs.add(safrSpecial14);

        SafrSpecial safrSpecial15=new SafrSpecial();
        safrSpecial15.setSafrId(15);
        safrSpecial15.setSpecial("عز");
        specialsafrs.add(safrSpecial15);

        SafrSpecial safrSpecial16=new SafrSpecial();
        safrSpecial16.setSafrId(16);
        safrSpecial16.setSpecial("نح");
        specialsafrs.add(safrSpecial16);

        SafrSpecial safrSpecial17=new SafrSpecial();
        safrSpecial17.setSafrId(17);
        safrSpecial17.setSpecial("طو");
        specialsafrs.add(safrSpecial17);

        SafrSpecial safrSpecial18=new SafrSpecial();
        safrSpecial18.setSafrId(18);
        safrSpecial18.setSpecial("يهو");
        specialsafrs.add(safrSpecial18);

        SafrSpecial safrSpecial19=new SafrSpecial();
        safrSpecial19.setSafrId(19);
        safrSpecial19.setSpecial("أس");
        specialsafrs.add(safrSpecial19);

        SafrSpecial safrSpecial20=new SafrSpecial();
        safrSpecial20.setSafrId(20);
        safrSpecial20.setSpecial("أي");
        specialsafrs.add(safrSpecial20);

        SafrSpecial safrSpecial21=new SafrSpecial();
        safrSpecial21.setSafrId(21);
        safrSpecial21.setSpecial("مز");
        specialsafrs.add(safrSpecial21);

        SafrSpecial safrSpecial22=new SafrSpecial();
        safrSpecial22.setSafrId(22);
        safrSpecial22.setSpecial("أم");
        specialsafrs.add(safrSpecial22);

        SafrSpecial safrSpecial23=new SafrSpecial();
        safrSpecial23.setSafrId(23);
        safrSpecial23.setSpecial("جا");
        specialsafrs.add(safrSpecial23);

        SafrSpecial safrSpecial24=new SafrSpecial();
        safrSpecial24.setSafrId(24);
        safrSpecial24.setSpecial("نش");
        specialsafrs.add(safrSpecial24);

        SafrSpecial safrSpecial25=new SafrSpecial();
        safrSpecial25.setSafrId(25);
        safrSpecial25.setSpecial("حك");
        specialsafrs.add(safrSpecial25);

        SafrSpecial safrSpecial26=new SafrSpecial();
        safrSpecial26.setSafrId(26);
        safrSpecial26.setSpecial("سي");
        specialsafrs.add(safrSpecial26);

        SafrSpecial safrSpecial27=new SafrSpecial();
        safrSpecial27.setSafrId(27);
        safrSpecial27.setSpecial("أش");
        specialsafrs.add(safrSpecial27);

        SafrSpecial safrSpecial28=new SafrSpecial();
        safrSpecial28.setSafrId(28);
        safrSpecial28.setSpecial("أر");
        specialsafrs.add(safrSpecial28);

        SafrSpecial safrSpecial29=new SafrSpecial();
        safrSpecial29.setSafrId(29);
        safrSpecial29.setSpecial("مرا");
        specialsafrs.add(safrSpecial29);

        SafrSpecial safrSpecial30=new SafrSpecial();
        safrSpecial30.setSafrId(30);
        safrSpecial30.setSpecial("با");
        specialsafrs.add(safrSpecial30);

        SafrSpecial safrSpecial31=new SafrSpecial();
        safrSpecial31.setSafrId(31);
        safrSpecial31.setSpecial("حز");
        specialsafrs.add(safrSpecial31);

        SafrSpecial safrSpecial32=new SafrSpecial();
        safrSpecial32.setSafrId(32);
        safrSpecial32.setSpecial("دا");
        specialsafrs.add(safrSpecial32);

        SafrSpecial safrSpecial33=new SafrSpecial();
        safrSpecial33.setSafrId(33);
        safrSpecial33.setSpecial("هو");
        specialsafrs.add(safrSpecial33);

        // Only this entry also calls setSpecial2 with a second spelling; every other entry leaves
        // it unset.
        SafrSpecial safrSpecial34=new SafrSpecial();
        safrSpecial34.setSafrId(34);
        safrSpecial34.setSpecial("يؤ");
        safrSpecial34.setSpecial2("يوء");
        specialsafrs.add(safrSpecial34);

        SafrSpecial safrSpecial35=new SafrSpecial();
        safrSpecial35.setSafrId(35);
        safrSpecial35.setSpecial("عا");
        specialsafrs.add(safrSpecial35);

        SafrSpecial safrSpecial36=new SafrSpecial();
        safrSpecial36.setSafrId(36);
        safrSpecial36.setSpecial("عو");
        specialsafrs.add(safrSpecial36);

        SafrSpecial safrSpecial37=new SafrSpecial();
        safrSpecial37.setSafrId(37);
        safrSpecial37.setSpecial("يون");
        specialsafrs.add(safrSpecial37);

        SafrSpecial safrSpecial38=new SafrSpecial();
        safrSpecial38.setSafrId(38);
        safrSpecial38.setSpecial("مي");
        specialsafrs.add(safrSpecial38);

        SafrSpecial safrSpecial39=new SafrSpecial();
        safrSpecial39.setSafrId(39);
        safrSpecial39.setSpecial("نا");
        specialsafrs.add(safrSpecial39);

        SafrSpecial safrSpecial40=new SafrSpecial();
        safrSpecial40.setSafrId(40);
        safrSpecial40.setSpecial("حب");
        specialsafrs.add(safrSpecial40);

        SafrSpecial safrSpecial41=new SafrSpecial();
        safrSpecial41.setSafrId(41);
        safrSpecial41.setSpecial("صف");
        specialsafrs.add(safrSpecial41);

        SafrSpecial safrSpecial42=new SafrSpecial();
        safrSpecial42.setSafrId(42);
        safrSpecial42.setSpecial("حج");
        specialsafrs.add(safrSpecial42);

        SafrSpecial safrSpecial43=new SafrSpecial();
        safrSpecial43.setSafrId(43);
        safrSpecial43.setSpecial("زك");
        specialsafrs.add(safrSpecial43);

        SafrSpecial safrSpecial44=new SafrSpecial();
        safrSpecial44.setSafrId(44);
        safrSpecial44.setSpecial("مل");
        specialsafrs.add(safrSpecial44);

        SafrSpecial safrSpecial45=new SafrSpecial();
        safrSpecial45.setSafrId(45);
        safrSpecial45.setSpecial("1مك");
        specialsafrs.add(safrSpecial45);

        SafrSpecial safrSpecial46=new SafrSpecial();
        safrSpecial46.setSafrId(46);
        safrSpecial46.setSpecial("2مك");
        specialsafrs.add(safrSpecial46);

        // Id 47 is the first book under the new folder, matching the loader's safr_id>46 switch.
        SafrSpecial safrSpecial47=new SafrSpecial();
        safrSpecial47.setSafrId(47);
        safrSpecial47.setSpecial("مت");
        specialsafrs.add(safrSpecial47);

        SafrSpecial safrSpecial48=new SafrSpecial();
        safrSpecial48.setSafrId(48);
        safrSpecial48.setSpecial("مر");
        specialsafrs.add(safrSpecial48);

        SafrSpecial safrSpecial49=new SafrSpecial();
        safrSpecial49.setSafrId(49);
        safrSpecial49.setSpecial("لو");
        specialsafrs.add(safrSpecial49);

        SafrSpecial safrSpecial50=new SafrSpecial();
        safrSpecial50.setSafrId(50);
        safrSpecial50.setSpecial("يو");
        specialsafrs.add(safrSpecial50);

        SafrSpecial safrSpecial51=new SafrSpecial();
        safrSpecial51.setSafrId(51);
        safrSpecial51.setSpecial("أع");
        specialsafrs.add(safrSpecial51);

        SafrSpecial safrSpecial52=new SafrSpecial();
        safrSpecial52.setSafrId(52);
        safrSpecial52.setSpecial("رو");
        specialsafrs.add(safrSpecial52);

        SafrSpecial safrSpecial53=new SafrSpecial();
        safrSpecial53.setSafrId(53);
        safrSpecial53.setSpecial("1كو");
        specialsafrs.add(safrSpecial53);

        SafrSpecial safrSpecial54=new SafrSpecial();
        safrSpecial54.setSafrId(54);
        safrSpecial54.setSpecial("2كو");
        specialsafrs.add(safrSpecial54);

        SafrSpecial safrSpecial55=new SafrSpecial();
        safrSpecial55.setSafrId(55);
        safrSpecial55.setSpecial("غل");
        specialsafrs.add(safrSpecial55);

        SafrSpecial safrSpecial56=new SafrSpecial();
        safrSpecial56.setSafrId(56);
        safrSpecial56.setSpecial("أف");
        specialsafrs.add(safrSpecial56);

        SafrSpecial safrSpecial57=new SafrSpecial();
        safrSpecial57.setSafrId(57);
        safrSpecial57.setSpecial("في");
        specialsafrs.add(safrSpecial57);

        SafrSpecial safrSpecial58=new SafrSpecial();
        safrSpecial58.setSafrId(58);
        safrSpecial58.setSpecial("كو");
        specialsafrs.add(safrSpecial58);

        SafrSpecial safrSpecial59=new SafrSpecial();
        safrSpecial59.setSafrId(59);
        safrSpecial59.setSpecial("1تس");
        specialsafrs.add(safrSpecial59);

        SafrSpecial safrSpecial60=new SafrSpecial();
        safrSpecial60.setSafrId(60);
        safrSpecial60.setSpecial("2تس");
        specialsafrs.add(safrSpecial60);

        SafrSpecial safrSpecial61=new SafrSpecial();
        safrSpecial61.setSafrId(61);
        safrSpecial61.setSpecial("1تى");
        specialsafrs.add(safrSpecial61);

        SafrSpecial safrSpecial62=new SafrSpecial();
        safrSpecial62.setSafrId(62);
        safrSpecial62.setSpecial("2تي");
        specialsafrs.add(safrSpecial62);

        SafrSpecial safrSpecial63=new SafrSpecial();
        safrSpecial63.setSafrId(63);
        safrSpecial63.setSpecial("تي");
        specialsafrs.add(safrSpecial63);

        SafrSpecial safrSpecial64=new SafrSpecial();
        safrSpecial64.setSafrId(64);
        safrSpecial64.setSpecial("فل");
        specialsafrs.add(safrSpecial64);

        SafrSpecial safrSpecial65=new SafrSpecial();
        safrSpecial65.setSafrId(65);
        safrSpecial65.setSpecial("عب");
        specialsafrs.add(safrSpecial65);

        SafrSpecial safrSpecial66=new SafrSpecial();
        safrSpecial66.setSafrId(66);
        safrSpecial66.setSpecial("يع");
        specialsafrs.add(safrSpecial66);

        SafrSpecial safrSpecial67=new SafrSpecial();
        safrSpecial67.setSafrId(67);
        safrSpecial67.setSpecial("1بط");
        specialsafrs.add(safrSpecial67);

        SafrSpecial safrSpecial68=new SafrSpecial();
        safrSpecial68.setSafrId(68);
        safrSpecial68.setSpecial("2بط");
        specialsafrs.add(safrSpecial68);

        SafrSpecial safrSpecial69=new SafrSpecial();
        safrSpecial69.setSafrId(69);
        safrSpecial69.setSpecial("1يو");
        specialsafrs.add(safrSpecial69);

        SafrSpecial safrSpecial70=new SafrSpecial();
        safrSpecial70.setSafrId(70);
        safrSpecial70.setSpecial("2يو");
        specialsafrs.add(safrSpecial70);

        SafrSpecial safrSpecial71=new SafrSpecial();
        safrSpecial71.setSafrId(71);
        safrSpecial71.setSpecial("3يو");
        specialsafrs.add(safrSpecial71);

        SafrSpecial safrSpecial72=new SafrSpecial();
        safrSpecial72.setSafrId(72);
        safrSpecial72.setSpecial("يه");
        specialsafrs.add(safrSpecial72);

        SafrSpecial safrSpecial73=new SafrSpecial();
        safrSpecial73.setSafrId(73);
        safrSpecial73.setSpecial("رؤ");
        specialsafrs.add(safrSpecial73);
        // The list is freshly allocated on every call and not shared, so callers may change it.
        return specialsafrs;
    }
}
