/*
 * Handles Firebase Cloud Messaging events. On a new token it registers the token with a server
 * through a form POST and records the result through SavePrefs. On a data message it stores the
 * text in the DBAdapter table and posts a notification. The text arrives in "price" and the
 * category image link in "link", and isRepeated stops the same text from being stored or announced
 * twice. Links prefixed with "news@@" are only accepted while the saved NewsActivition has news
 * switched on, and the prefix is stripped before storing.
 */
package com.app.orsozoxi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.app.orsozoxi.Adapters.DBAdapter;
import com.app.orsozoxi.Beans.NewsActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

public class MyGcmListenerService extends FirebaseMessagingService {
    private static final String TAG = "MyGcmListenerService";
    /**
     * SharedPreferences file that holds the counter used for notification IDs and PendingIntent
     * request codes.
     */
    private static String MyPREFERENCES = "Notification";

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        try {
            Log.d("NEW_TOKEN", s);
            String regId = s;
            Map<String, String> params = new HashMap<>();
            params.put("regId", regId);
            params.put("name", "DailyMessages");
            params.put("email", "DailyMessages");
            post("https://www.daily-messages.example/gcmsms/register.php", params);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins the parameters as key=value pairs separated by '&' in the map's iteration order, for
     * example regId=abc&name=DailyMessages; keys and values are appended without URL encoding.
     */
    public void post(String endpoint, Map<String, String> params)
            throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            bodyBuilder.append(param.getKey()).append('=')
                    .append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        String body = bodyBuilder.toString();
        Log.v("DailyMsg post to server", "Posting '" + body + "' to " + url);
        // getBytes uses the platform default charset, which is UTF-8 on Android and so matches the
        // charset in the Content-Type header.
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;
        try {
            Log.e("URL", "> " + url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Fixed-length streaming declares the body size up front, so exactly bytes.length
            // bytes must be written before the response is read.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");
            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            // handle the response
            int status = conn.getResponseCode();
            Log.e("URL", "status= " + status);
            // HTTP 200 saves "VERFIED" and any other status saves "UNVERFIED"; an IOException
            // while connecting or writing skips both saves and reaches onNewToken's catch.
            if (status != 200) {
                SavePrefs sp = new SavePrefs(MyGcmListenerService.this, String.class);
                sp.save("UNVERFIED");
            } else {
                SavePrefs sp = new SavePrefs(MyGcmListenerService.this, String.class);
                sp.save("VERFIED");
            }
        } finally {
            // Disconnecting in finally releases the connection whether the exchange succeeded or
            // threw.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();
        String price = data.get("price");
        String link = data.get("link");
        // The concatenation only feeds the log line below.
        String gcm=price+link;
        Log.d("gcm", "gcm= " + gcm);
        // Messages with a null or empty "price" are ignored without storing or notifying.
        if (price != null && (!price.isEmpty() || !price.equals(""))) {

            // A missing link is replaced so the contains() below cannot hit null.
            if (link == null)
                link = "dailymessages";
            // For example, the link "news@@X" is stored and announced as "X".
            if (link.contains("news@@")) {
                SavePrefs sp = new SavePrefs(this, NewsActivition.class);
                NewsActivition activation = (NewsActivition) sp.load();
                // The first news message that arrives with no saved activation creates one with
                // news switched off and is dropped, so later loads find a stored value.
                if(activation == null){
                    activation = new NewsActivition();
                    activation.setNewsActivated(false);
                    sp.save(activation);
                    return;
                }
                if (activation.isNewsActivated() && !isRepeated(price)){
                    insertnewmessage(price, link.replace("news@@", ""));
                    generateNotification(MyGcmListenerService.this, price, link.replace("news@@", ""));
                }
            } else if (!isRepeated(price)) {

                insertnewmessage(price, link);
                generateNotification(MyGcmListenerService.this, price, link);

            }
        }
    }

    /**
     * Opens the table, inserts a single row of text and link, and closes it again on every call.
     */
    public void insertnewmessage(String title, String link) {
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();
        dbAdapter.insert(title, link);
        dbAdapter.close();
    }

    /**
     * Reads every row and compares column 1 with the title exactly, so the work grows with the
     * size of the table; an empty table returns false.
     */
    public boolean isRepeated(String title) {
        boolean repeated = false;
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();
        Cursor c_db = dbAdapter.fetchAll();
        if (c_db.getCount() > 0) {
            List<String> list = new ArrayList<String>();
            List<String> list2 = new ArrayList<String>();
            if (c_db.moveToFirst()) {

                do {
                    list.add(c_db.getString(1));
                    list2.add(c_db.getString(2));

                } while (c_db.moveToNext());
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).toString().equals(title))
                    repeated = true;
            }
        }
        c_db.close();
        dbAdapter.close();
        return repeated;
    }

    /**
     * Has no null check; its only caller passes the title after onMessageReceived has checked that
     * it is not null.
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    private static void generateNotification(Context context, String title, String link) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String sms_title = getAppName(context);
        long when = System.currentTimeMillis();


        // NEW_TASK together with CLEAR_TASK makes MainActivityGCM start a fresh task, which a
        // service context needs.
        final Intent notificationIntent = new Intent(context, MainActivityGCM.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra("name", title);
        notificationIntent.putExtra("email", "22");
        notificationIntent.putExtra("image", link.toString());

        String categ = context.getString(R.string.app_name);
        // The title is one of three category strings when the link equals that category's image
        // link; any other link leaves the app name as the title.
        if (link.equals("https://www.daily-messages.example/bishopsms/images/bishop.jpg"))
            categ = context.getString(R.string.bishop_rafail);
        if (link.equals("https://www.daily-messages.example/gcmsms/images/familysms.jpg"))
            categ = context.getString(R.string.orsozoxi_family);
        if (link.equals("https://www.daily-messages.example/gcmnews/images/news.jpg"))
            categ = context.getString(R.string.church_news);
        SharedPreferences pref = context.getSharedPreferences(MyPREFERENCES, 0);
        int counter = pref.getInt("counter", 0);
        // The counter starts at 0, so the first notification uses 200 and saves 201, and the next
        // uses 401 and saves 402. Distinct request codes keep FLAG_UPDATE_CURRENT from overwriting
        // an earlier notification's extras, and distinct IDs keep earlier notifications on screen.
        int pending = 200 + counter;
        SharedPreferences.Editor editor = pref.edit();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating the channel on every message is allowed, because Android only updates an
        // existing channel's name and description and keeps the user's settings.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "daily_id_01";

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.setDescription("Channel");

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            notificationChannel.enableVibration(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Create notification, link to the content text
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "daily_id_01");

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent channelActivityIntent = PendingIntent.getActivity(context, pending, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentTitle(categ)
                .setContentText(html2text(title))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(channelActivityIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT).build();
        Notification notification = builder.build();
        // These defaults only take effect before Android 8; from then on the channel's sound and
        // vibration settings apply instead.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        counter += 201;
        // The app label serves as the tag, so notifications are told apart by the tag together
        // with the pending number.
        mNotificationManager.notify(sms_title, pending, notification);
        editor.putInt("counter", counter);
        editor.apply();

    }

    private static String getAppName(Context context) {
        return (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }

}
