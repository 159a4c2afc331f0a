/*
 * Checks that a new push token reaches the server. The StandInWeb server is started once for the
 * class and stopped after it. The service's token callback must end with the String preference
 * holding the expected reply.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;

import com.app.orsozoxi.Others.SavePrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new push token is posted to the app's server (the stand-in web server). */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the whole class. StandInWeb.start returns at once while this JVM already
        // holds its use of the server, and it reuses a server that already answers.
        StandInWeb.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StandInWeb.stop();
    }

    @Test
    public void newTokenIsRegisteredWithTheServer() {
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        service.onNewToken("token-1");
        // Passes only if handling "token-1" led to this value being stored in the String-typed
        // SavePrefs of the application context.
        assertEquals("VERFIED", new SavePrefs<>(RuntimeEnvironment.getApplication(), String.class).load());
    }
}
