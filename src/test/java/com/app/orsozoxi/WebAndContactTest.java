/*
 * Robolectric tests drive the "follow us" screen, the web screen and two contact forms by clicking
 * their views, then check the intents they start, the URL loaded into the WebView and any alert
 * dialog shown. The offline cases clear the active network on the shadow ConnectivityManager
 * before the screen is built, so the screen's connection check sees no network. The mail tests
 * unwrap the chooser with mailOf and check the recipients, subject, body and MIME type of the mail
 * intent inside it.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebAndContactTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private void goOffline() {
        // With no active network info, the app sees no connection. Both offline tests call this
        // before building the activity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** The mail intent inside the chooser the form started. */
    private static Intent mailOf(Intent chooser) {
        // Fails at once if the form started the mail intent directly instead of through a chooser.
        // The wrapped intent sits under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void followUsEntryLoadsItsPageInTheWebScreen() {
        // setup() runs create, start and resume, so the views exist and clicks reach their
        // listeners.
        Follow_options follow = Robolectric.buildActivity(Follow_options.class).setup().get();
        follow.findViewById(R.id.facebook).performClick();
        // getNextStartedActivity removes and returns the earliest intent recorded since the last
        // call, or null if there is none.
        Intent page = shadowOf(follow).getNextStartedActivity();
        assertEquals(zweilawebsite.class.getName(), page.getComponent().getClassName());

        // Starts the web screen with the intent the follow screen built, so that intent's extras
        // decide which page loads and which title is set.
        zweilawebsite web = Robolectric.buildActivity(zweilawebsite.class, page).setup().get();
        WebView webView = web.findViewById(R.id.webView122);
        // getLastLoadedUrl gives the URL of the most recent loadUrl call on this WebView.
        assertEquals("https://www.facebook.com/example", shadowOf(webView).getLastLoadedUrl());
        assertEquals(context.getString(R.string.t_facebook), web.getTitle().toString());
    }

    @Test
    public void followUsOfflineShowsTheNoConnectionAlert() {
        goOffline();
        Follow_options follow = Robolectric.buildActivity(Follow_options.class).setup().get();
        follow.findViewById(R.id.raslna).performClick();
        // No intent at all is started while offline. The alert checked next is the only result.
        assertNull(shadowOf(follow).getNextStartedActivity());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void oldTypePageLoadsItsUrl() {
        // Builds the intent by hand for the "old" type path, with the URL passed in the "url"
        // extra.
        Intent intent = new Intent(context, zweilawebsite.class).putExtra("url", "https://www.app.example/radio_sch.html")
                .putExtra("type", "old").putExtra("preact", "radio");
        zweilawebsite web = Robolectric.buildActivity(zweilawebsite.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webView122);
        assertEquals("https://www.app.example/radio_sch.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void chosenKindSetsTheAddressAndAnEmptyMessageIsStillHandedOver() {
        Intent start = new Intent(context, SendEmailActivityOptions.class)
                .putExtra("email", "contact@app.example").putExtra("preact", "راسلنا");
        SendEmailActivityOptions form = Robolectric.buildActivity(SendEmailActivityOptions.class, start).setup().get();
        ((RadioButton) form.findViewById(R.id.r_ask)).setChecked(true);
        form.findViewById(R.id.buttonSend).performClick();   // subject and message left empty
        Intent mail = mailOf(shadowOf(form).getNextStartedActivity());
        assertArrayEquals(new String[]{"ask@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // An empty message is passed on as "", not null, and the mail is still started.
        assertEquals("", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void contactFormOfflineAlertsAndGoesHome() {
        goOffline();
        SendEmailActivityOptions form = Robolectric.buildActivity(SendEmailActivityOptions.class).setup().get();
        form.findViewById(R.id.buttonSend).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // After showing the alert, the offline form also starts MainActivity. This is the first
        // intent it records.
        assertEquals(MainActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fixedAddressFormSendsToItsAddress() {
        // This form sends to the address from the "email" extra, with no choice of recipient.
        Intent start = new Intent(context, SendEmailActivity.class)
                .putExtra("email", "radio@app.example").putExtra("preact", "المقترحات");
        SendEmailActivity form = Robolectric.buildActivity(SendEmailActivity.class, start).setup().get();
        ((EditText) form.findViewById(R.id.editTextSubject)).setText("Hymns");
        ((EditText) form.findViewById(R.id.editTextMessage)).setText("More hymns please");
        form.findViewById(R.id.buttonSend).performClick();
        Intent mail = mailOf(shadowOf(form).getNextStartedActivity());
        assertArrayEquals(new String[]{"radio@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hymns", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More hymns please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
