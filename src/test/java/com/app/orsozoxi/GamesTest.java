/*
 * Tests the games menu, the sliding puzzle and the memory game. In each game, a known layout is
 * set through setTiles or deal, the test clicks the grid children, and then checks isSolved, the
 * solved label and the move or try count.
 */
package com.app.orsozoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Test
    public void gamesMenuOpensBothGames() {
        Games games = Robolectric.buildActivity(Games.class).setup().get();
        games.findViewById(R.id.puzzle).performClick();
        // Each click must start the matching screen: puzzle opens PuzzleActivity and menory opens
        // Manager.
        assertEquals(PuzzleActivity.class.getName(),
                shadowOf(games).getNextStartedActivity().getComponent().getClassName());
        games.findViewById(R.id.menory).performClick();
        assertEquals(Manager.class.getName(),
                shadowOf(games).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void puzzleIsSolvedBySlidingTilesIntoTheGap() {
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        // A newly opened puzzle starts unsolved.
        assertFalse(puzzle.isSolved());
        GridLayout grid = puzzle.findViewById(R.id.puzzle_grid);
        // gap in the centre; 5 below it, 8 to the right of 5
        puzzle.setTiles(new int[]{1, 2, 3, 4, 0, 6, 7, 5, 8});
        grid.getChildAt(0).performClick();      // 1 is not next to the gap: nothing moves
        assertFalse(puzzle.isSolved());
        grid.getChildAt(7).performClick();      // 5 slides up
        grid.getChildAt(8).performClick();      // 8 slides left
        assertTrue(puzzle.isSolved());
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.tv_solved).getVisibility());
        // The count is 2: the click on tile 1 moved nothing and is not counted.
        assertEquals(puzzle.getString(R.string.game_moves, 2),
                ((TextView) puzzle.findViewById(R.id.tv_moves)).getText().toString());
    }

    @Test
    public void memoryGameIsSolvedWhenEveryPairIsFound() {
        Manager memory = Robolectric.buildActivity(Manager.class).setup().get();
        GridLayout grid = memory.findViewById(R.id.memory_grid);
        // Identical values sit side by side, so children i and i+1 form a pair.
        memory.deal(new int[]{0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7});
        TextView first = (TextView) grid.getChildAt(0);
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();      // not a pair: both turn back
        // Advances the clock by Manager.HIDE_DELAY_MS so the delayed turn-back runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Manager.HIDE_DELAY_MS));
        assertEquals("?", first.getText().toString());
        // Opens every pair in order.
        for (int i = 0; i < Manager.CARDS; i += 2) {
            grid.getChildAt(i).performClick();
            grid.getChildAt(i + 1).performClick();
        }
        assertTrue(memory.isSolved());
        assertEquals(View.VISIBLE, memory.findViewById(R.id.tv_solved).getVisibility());
        // Nine tries: the failed pair plus eight matched pairs.
        assertEquals(memory.getString(R.string.game_tries, 9),
                ((TextView) memory.findViewById(R.id.tv_tries)).getText().toString());
    }
}
