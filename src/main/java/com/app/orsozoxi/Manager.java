/*
 * Runs a memory game on sixteen buttons that onCreate inflates into a grid. newGame shuffles two
 * copies of each pair number and passes them to deal, which resets all state. Each tap goes
 * through turnCard, and show redraws every card from values, matched, first and second. first and
 * second hold the cards turned in the current try (-1 when none). After a mismatch both stay set
 * until a delayed callback on the main-thread handler clears them, which blocks further taps
 * meanwhile.
 */
package com.app.orsozoxi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Memory game: sixteen face-down cards hold eight pairs. Two cards are turned per try; a pair
 * stays face up, two different cards turn back after a moment. The game is solved when every pair
 * is found.
 */
public class Manager extends BaseActivity {

    /**
     * Must be even and at most twice FACES.length, since pair numbers 0..CARDS/2-1 index FACES.
     */
    static final int CARDS = 16;
    static final long HIDE_DELAY_MS = 700;
    /** Placeholder faces, one per pair. */
    private static final String[] FACES = {"✝", "☦", "★", "♥", "☀", "☾", "♣", "♦"};

    /**
     * Pair number of each card position; two positions with equal values form a pair.
     */
    private final int[] values = new int[CARDS];
    private final boolean[] matched = new boolean[CARDS];
    private final Button[] cards = new Button[CARDS];
    /**
     * Bound to the main looper so the delayed flip-back runs on the UI thread; its pending
     * callbacks are dropped in deal and onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int first = -1;
    private int second = -1;
    private int tries;
    private TextView triesView;
    private TextView solvedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory);
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.memory_title);
        getWindow().setBackgroundDrawableResource(R.drawable.background);
        triesView = findViewById(R.id.tv_tries);
        solvedView = findViewById(R.id.tv_solved);

        GridLayout grid = findViewById(R.id.memory_grid);
        for (int i = 0; i < CARDS; i++) {
            final int index = i;
            Button card = (Button) getLayoutInflater().inflate(R.layout.game_cell, grid, false);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    turnCard(index);
                }
            });
            grid.addView(card);
            cards[i] = card;
        }
        findViewById(R.id.btn_new_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newGame();
            }
        });
        newGame();
    }

    private void newGame() {
        List<Integer> pairs = new ArrayList<>();
        for (int i = 0; i < CARDS / 2; i++) {
            pairs.add(i);
            pairs.add(i);
        }
        Collections.shuffle(pairs);
        int[] order = new int[CARDS];
        for (int i = 0; i < CARDS; i++)
            order[i] = pairs.get(i);
        deal(order);
    }

    /** Lays the cards face down with the given pair numbers (each 0..7 twice). */
    void deal(int[] order) {
        // Drops a pending flip-back from the previous game, which would otherwise reset first and
        // second of the new game 700 ms later.
        handler.removeCallbacksAndMessages(null);
        System.arraycopy(order, 0, values, 0, CARDS);
        for (int i = 0; i < CARDS; i++)
            matched[i] = false;
        first = -1;
        second = -1;
        tries = 0;
        show();
    }

    /** Turns a face-down card; ignored while two unmatched cards are still showing. */
    void turnCard(int index) {
        // Ignores a found card, the card already turned, and any tap while a mismatch waits to
        // turn back (second set).
        if (matched[index] || index == first || second != -1)
            return;
        if (first == -1) {
            first = index;
        } else {
            second = index;
            // A try counts when the second card turns, matched or not.
            tries++;
            // On a match both indexes are cleared at once, so the next tap starts a new try
            // without waiting.
            if (values[first] == values[second]) {
                matched[first] = true;
                matched[second] = true;
                first = -1;
                second = -1;
            } else {
                // On a mismatch both cards stay face up for HIDE_DELAY_MS; e.g. cards 3 and 9 with
                // values 2 and 5 show until the callback clears first and second and redraws them
                // as "?".
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        first = -1;
                        second = -1;
                        show();
                    }
                }, HIDE_DELAY_MS);
            }
        }
        show();
    }

    boolean isSolved() {
        for (boolean m : matched)
            if (!m)
                return false;
        return true;
    }

    private void show() {
        for (int i = 0; i < CARDS; i++) {
            boolean faceUp = matched[i] || i == first || i == second;
            cards[i].setText(faceUp ? FACES[values[i]] : "?");
        }
        triesView.setText(getString(R.string.game_tries, tries));
        // Checked on every redraw, so the solved text appears right after the last pair is found.
        solvedView.setVisibility(isSolved() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Removes a pending flip-back so it does not run show on the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
