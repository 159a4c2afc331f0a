/*
 * Opens Bible_options with type2 set to bib and checks which screen each menu entry starts:
 * MainActivity_Bible with isOld true or false for the two testaments, and Daily_bible or
 * Daily_bible_twoyears for the reading plans.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Bible_optionsTest {

    @Test
    public void theMenuOpensEachTestamentAndEachReadingPlan() {
        Bible_options menu = Robolectric.buildActivity(Bible_options.class,
                new Intent().putExtra("type2", "bib")).setup().get();

        menu.findViewById(R.id.new_bible).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity_Bible.class.getName(), next.getComponent().getClassName());
        // Each default passed to getBooleanExtra is the opposite of the expected value, so a
        // missing extra fails the check.
        assertEquals(false, next.getBooleanExtra("isOld", true));

        menu.findViewById(R.id.old_bible).performClick();
        assertEquals(true, shadowOf(menu).getNextStartedActivity().getBooleanExtra("isOld", false));

        menu.findViewById(R.id.daily_bible_one_year).performClick();
        assertEquals(Daily_bible.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.daily_bible_two_years).performClick();
        assertEquals(Daily_bible_twoyears.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
