/*
 * Robolectric tests of push messages. MyGcmListenerService gets data messages whose "price" is the
 * body and whose "link" is an image address, optionally prefixed with "news@@". It stores them
 * through DBAdapter and posts a notification. TabMessagesActivity opens Messages lists chosen by a
 * "type" extra, and HMSPushDeepLink stores a clicked message and forwards to MainActivityGCM.
 * storedCount reads the database directly, and inbox follows a tab to its Messages list.
 * Robolectric gives each test a fresh application, so the database and preferences start empty.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.orsozoxi.Adapters.DBAdapter;
import com.app.orsozoxi.Beans.NewsActivition;
import com.app.orsozoxi.Others.SavePrefs;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    /**
     * Image addresses by category; the tests expect BISHOP under type 0, FAMILY under type 1 and
     * news-prefixed links under type 2.
     */
    static final String BISHOP = "https://www.daily-messages.example/bishopsms/images/bishop.jpg";
    static final String FAMILY = "https://www.daily-messages.example/gcmsms/images/familysms.jpg";
    static final String NEWS = "https://www.daily-messages.example/gcmnews/images/news.jpg";

    private final Application context = RuntimeEnvironment.getApplication();

    /** A data message as Firebase hands it to the service. */
    private static void receive(MyGcmListenerService service, String price, String link) {
        // The "price" key carries the message body and "link" the image address.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("price", price).addData("link", link).build());
    }

    private int storedCount() {
        // Counts every stored row, closing the cursor before the database.
        DBAdapter db = new DBAdapter(context).open();
        Cursor c = db.fetchAll();
        int n = c.getCount();
        c.close();
        db.close();
        return n;
    }

    /** The list of the Messages screen that the inbox's tab for this type opens. */
    private static ListView inbox(int tab, int type) {
        // A new tabs screen is built on each call, and the recorded intent's type is checked; the
        // default of -1 makes a missing extra fail the check.
        TabMessagesActivity tabs = Robolectric.buildActivity(TabMessagesActivity.class).setup().get();
        tabs.findViewById(tab).performClick();
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(type, opened.getIntExtra("type", -1));
        Messages messages = Robolectric.buildActivity(Messages.class, opened).setup().get();
        return messages.findViewById(R.id.dailylist);
    }

    @Test
    public void receivedMessageIsStoredOnceNotifiedAndListedUnderItsCategory() {
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        receive(service, "<b>The debt is annulled</b>", FAMILY);
        // The same message arrives twice, and the count below expects a single stored row.
        receive(service, "<b>The debt is annulled</b>", FAMILY);
        assertEquals(1, storedCount());

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification exists, so the duplicate posted none either.
        assertEquals(1, shadowOf(nm).size());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.orsozoxi_family),
                notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent of the notification's PendingIntent is the screen a tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivityGCM.class.getName(), tap.getComponent().getClassName());

        assertEquals(1, inbox(R.id.tab_family, 1).getAdapter().getCount());
        assertEquals(0, inbox(R.id.tab_bishop, 0).getAdapter().getCount());
    }

    @Test
    public void homeMessagesItemOpensTheInbox() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_messagess).performClick();   // first tap turns the circle to it
        home.findViewById(R.id.main_messagess).performClick();   // second tap opens it
        Intent started;
        // Home may record several starts, so intents are drained until TabMessagesActivity
        // appears; if none does, started ends up null and the next line throws.
        do {
            started = shadowOf(home).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null
                || !started.getComponent().getClassName().equals(TabMessagesActivity.class.getName())));
        assertEquals(TabMessagesActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void newsIsDroppedWhileNewsIsOff() {
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        receive(service, "first news", "news@@" + NEWS);     // no setting yet: stored as off
        receive(service, "second news", "news@@" + NEWS);
        // Both news messages were dropped while the news setting was off.
        assertEquals(0, storedCount());
        assertFalse(new SavePrefs<>(context, NewsActivition.class).load().isNewsActivated());

        NewsActivition on = new NewsActivition();
        on.setNewsActivated(true);
        // Saving the setting as on makes the next news message be stored.
        new SavePrefs<>(context, NewsActivition.class).save(on);
        receive(service, "third news", "news@@" + NEWS);
        assertEquals(1, inbox(R.id.tab_news, 2).getAdapter().getCount());
    }

    @Test
    public void messageOpensDetailsAndCopyPutsItsText() {
        DBAdapter db = new DBAdapter(context).open();
        // Stored with the BISHOP link, so it is listed under type 0, which the Messages screen
        // below is given.
        db.insert("<p>Peace <b>to you</b></p>", BISHOP);
        db.close();
        Messages messages = Robolectric.buildActivity(Messages.class,
                new Intent(context, Messages.class).putExtra("type", 0)).setup().get();
        ListView list = messages.findViewById(R.id.dailylist);
        shadowOf(list).performItemClick(0);
        Intent details = shadowOf(messages).getNextStartedActivity();
        assertEquals(Message_details.class.getName(), details.getComponent().getClassName());

        Message_details screen = Robolectric.buildActivity(Message_details.class, details).setup().get();
        screen.findViewById(R.id.fb_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy drops the markup: "<p>Peace <b>to you</b></p>" becomes "Peace to you".
        assertEquals("Peace to you", clipboard.getText().toString());
    }

    @Test
    public void pushScreenShowsTheCategoryAndGoesHome() {
        Intent intent = new Intent(context, MainActivityGCM.class)
                .putExtra("name", "<p>Peace</p>").putExtra("email", "22").putExtra("image", BISHOP);
        MainActivityGCM screen = Robolectric.buildActivity(MainActivityGCM.class, intent).setup().get();
        ImageView logo = screen.findViewById(R.id.img_logo);
        // With the BISHOP image the logo is expected to come from the saydnalogo drawable.
        assertEquals(R.drawable.saydnalogo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.next).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void huaweiClickStoresAMessageOnlyOnce() {
        Intent click = new Intent(context, HMSPushDeepLink.class)
                .putExtra("message", "Peace").putExtra("link", FAMILY);
        // create() is enough: the forwarding is expected to happen during onCreate.
        HMSPushDeepLink first = Robolectric.buildActivity(HMSPushDeepLink.class, click).create().get();
        assertEquals(MainActivityGCM.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        HMSPushDeepLink again = Robolectric.buildActivity(HMSPushDeepLink.class, click).create().get();
        // The same click a second time starts nothing, and the count shows nothing more was
        // stored.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, storedCount());
    }

    @Test
    public void huaweiMessageWithoutLinkKeepsTheInboxWorking() {
        Intent click = new Intent(context, HMSPushDeepLink.class).putExtra("message", "Peace");
        HMSPushDeepLink link = Robolectric.buildActivity(HMSPushDeepLink.class, click).create().get();
        // MainActivityGCM is built from the forwarded intent of a message with no link; the bishop
        // inbox must still open, with no rows.
        Robolectric.buildActivity(MainActivityGCM.class, shadowOf(link).getNextStartedActivity()).setup();
        assertEquals(0, inbox(R.id.tab_bishop, 0).getAdapter().getCount());
    }
}
