/*
 * Presents a screen for choosing saints and saves the choice. onCreate asks SaintsHelper to read
 * Saints_Doxology.xls from the path given into a list of SaintsCurrentSelections and shows that
 * list through SaintsSelectionAdapter. The add button passes the same list object to
 * SaintsHelper.saveFavoriteSaints and closes the screen, so whatever that list holds at the time
 * of the tap is what gets saved.
 */
package com.app.orsozoxi.saints;

import android.os.Bundle;
import android.widget.HorizontalScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.orsozoxi.R;

import java.util.ArrayList;

public class NewSaintsSelectionActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private HorizontalScrollView headerScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_saints_selection);

        recyclerView = findViewById(R.id.mainRecycler);
        headerScroll = findViewById(R.id.headerScroll);

        String filePath = "psalmodySanawy/Saints_Doxology.xls";
        ArrayList<SaintsCurrentSelections> saintsSelections = SaintsHelper.readSaintsSheetAndReturnSaintsSelectionsList(this, filePath);
        // Keeps as many off-screen row views cached as there are saints, so scrolled-away rows are
        // kept rather than recycled.
        recyclerView.setItemViewCacheSize(saintsSelections.size());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // The header scroll view is registered first, and the same manager instance is then handed
        // to the adapter.
        ScrollSyncManager scrollSyncManager = new ScrollSyncManager();
        scrollSyncManager.registerScrollView(headerScroll);

        SaintsSelectionAdapter adapter = new SaintsSelectionAdapter(saintsSelections, scrollSyncManager);
        recyclerView.setAdapter(adapter);

        // Only this button calls saveFavoriteSaints in this activity; finish() runs after the save
        // returns.
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            SaintsHelper.saveFavoriteSaints(this,saintsSelections );
            finish();
        });
    }
}
