package com.app.orsozoxi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

/**
 * Sliding-tile puzzle: eight numbered tiles and one gap on a 3x3 board. A tile next to the gap
 * slides into it when tapped; the puzzle is solved when the tiles read 1 to 8 with the gap last.
 */
public class PuzzleActivity extends BaseActivity {

    static final int SIZE = 3;
    private static final int[] SOLVED = {1, 2, 3, 4, 5, 6, 7, 8, 0};

    private final int[] tiles = new int[SIZE * SIZE];
    private final Button[] cells = new Button[SIZE * SIZE];
    private final Random random = new Random();
    private int moves;
    private TextView movesView;
    private TextView solvedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.puzzle_title);
        getWindow().setBackgroundDrawableResource(R.drawable.background);
        movesView = findViewById(R.id.tv_moves);
        solvedView = findViewById(R.id.tv_solved);

        GridLayout grid = findViewById(R.id.puzzle_grid);
        for (int i = 0; i < cells.length; i++) {
            final int index = i;
            Button cell = (Button) getLayoutInflater().inflate(R.layout.game_cell, grid, false);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveTile(index);
                }
            });
            grid.addView(cell);
            cells[i] = cell;
        }
        findViewById(R.id.btn_new_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newGame();
            }
        });
        newGame();
    }

    /** Shuffles by sliding random tiles from the solved board, so every game can be solved. */
    private void newGame() {
        int[] board = SOLVED.clone();
        int gap = board.length - 1;
        while (Arrays.equals(board, SOLVED)) {
            for (int n = 0; n < 100; n++) {
                int[] next = neighbours(gap);
                int tile = next[random.nextInt(next.length)];
                board[gap] = board[tile];
                board[tile] = 0;
                gap = tile;
            }
        }
        setTiles(board);
    }

    /** Puts the tiles in the given order (0 is the gap) and starts counting moves again. */
    void setTiles(int[] board) {
        System.arraycopy(board, 0, tiles, 0, tiles.length);
        moves = 0;
        show();
    }

    /** Slides the tile at index into the gap when they are neighbours; returns whether it moved. */
    boolean moveTile(int index) {
        if (isSolved())
            return false;
        int gap = indexOf(0);
        for (int neighbour : neighbours(gap)) {
            if (neighbour == index) {
                tiles[gap] = tiles[index];
                tiles[index] = 0;
                moves++;
                show();
                return true;
            }
        }
        return false;
    }

    boolean isSolved() {
        return Arrays.equals(tiles, SOLVED);
    }

    private int indexOf(int tile) {
        for (int i = 0; i < tiles.length; i++)
            if (tiles[i] == tile)
                return i;
        return -1;
    }

    private static int[] neighbours(int index) {
        int row = index / SIZE, col = index % SIZE;
        int[] found = new int[4];
        int n = 0;
        if (row > 0) found[n++] = index - SIZE;
        if (row < SIZE - 1) found[n++] = index + SIZE;
        if (col > 0) found[n++] = index - 1;
        if (col < SIZE - 1) found[n++] = index + 1;
        return Arrays.copyOf(found, n);
    }

    private void show() {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setText(tiles[i] == 0 ? "" : String.valueOf(tiles[i]));
            cells[i].setVisibility(tiles[i] == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        movesView.setText(getString(R.string.game_moves, moves));
        solvedView.setVisibility(isSolved() ? View.VISIBLE : View.GONE);
    }
}
