package com.app.orsozoxi;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public final class EdgeToEdge {
    private EdgeToEdge() {}

    /**
     * Lets the activity draw under the system bars and pads its content by the system bar insets.
     */
    public static void apply(Activity activity) {
        Window window = activity.getWindow();

        // Tell the window the app draws under system bars
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);

        // Pad content so it doesn't sit under system bars
        View content = window.getDecorView().findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup root = (ViewGroup) v;
            // Insets can arrive before setContentView adds a child. Padding is only set once the
            // layout is present, and every later insets pass overwrites it with the current bar
            // sizes.
            if (root.getChildAt(0) != null) {
                root.setPadding(sb.left, sb.top, sb.right, sb.bottom);
            }
            return insets; // return insets so children can also react
        });
    }
}
