/*
 * Resolves the LAUNCHER activity from the package manager and builds each activity in turn. It
 * then polls the main looper for the next activity that one starts, for up to five hops. The last
 * one built is the screen reported: its decor view is walked for visible non-empty texts, then
 * drawn into a bitmap under native graphics and saved as a PNG.
 */
package com.app.orsozoxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start as its host does it here (README): launches the LAUNCHER activity, follows each
 * activity it starts to the screen it lands on, prints that screen's activity and visible texts
 * and writes target/start-screen.png. Run alone: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo info = application.getPackageManager().resolveActivity(launch, 0);
        // setClassName gives the intent an explicit component, which the hop loop needs to load
        // the activity class by name.
        Intent intent = launch.setClassName(application, info.activityInfo.name);
        Activity activity = null;
        // At most five hops, so screens that keep starting others cannot loop forever. The loop
        // ends early once a screen starts nothing within its wait.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("started " + activity.getClass().getName());
            intent = null;
            // Each screen gets up to 100 rounds of 100 ms looper time plus 100 ms real sleep,
            // about 10 seconds of each. This covers splash delays and worker threads.
            for (int i = 0; i < 100 && intent == null; i++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(100);
                intent = shadowOf(application).getNextStartedActivity();
                // system screens (settings, choosers) are not followed
                if (intent != null && intent.getComponent() == null) intent = null;
            }
        }
        // One more second of looper time lets the final screen settle before it is read and drawn.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + activity.getClass().getName());
        printTexts(root);
        // Width and height are raised to at least 1, because a view never laid out reports 0 and
        // createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
