/*
 * Binds a list of SaintsCurrentSelections to rows that each show a name and two checkboxes.
 * Checkbox clicks are written straight back into the same item objects, so the caller's list holds
 * the user's choices in the form saveFavoriteSaints reads. Each bound row's HorizontalScrollView
 * is registered with the shared ScrollSyncManager, so all rows scroll sideways together.
 */
package com.app.orsozoxi.saints;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.orsozoxi.R;

import java.util.List;

public class SaintsSelectionAdapter extends RecyclerView.Adapter<SaintsSelectionAdapter.ViewHolder> {

    private final List<SaintsCurrentSelections> items;
    private final ScrollSyncManager scrollManager;

    public SaintsSelectionAdapter(List<SaintsCurrentSelections> items, ScrollSyncManager scrollManager) {
        this.items = items;
        this.scrollManager = scrollManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_new_saints_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaintsCurrentSelections item = items.get(position);

        // لون الخلفية بالتبادل بين السطور
        if (position % 2 != 0) {
            holder.rowCell.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.rowCell.setBackgroundColor(Color.parseColor("#c5c4c4"));
        }

        holder.rowTextView.setText(item.getSaintName());
        // The checked state is set before the listeners are attached, and setChecked does not fire
        // an OnClickListener, so binding alone never changes the item.
        holder.checkZoxology.setChecked(item.isZoxologyAdded());
        holder.checkArbaNaqos.setChecked(item.isArbaNaqosAdded());
        // visibility
        if (item.isDefaultZoxology()) {
            holder.checkZoxology.setChecked(true);
            holder.checkZoxology.setEnabled(false);
            holder.checkZoxology.setVisibility(View.VISIBLE);
        } else {
            holder.checkZoxology.setEnabled(true);
            holder.checkZoxology.setVisibility(item.isZoxologyAvailable() ? View.VISIBLE : View.GONE);
        }
        // visibility
        if (item.isDefaultArbaNaqos()) {
            holder.checkArbaNaqos.setEnabled(false);
            holder.checkArbaNaqos.setChecked(true);
            holder.checkArbaNaqos.setVisibility(View.VISIBLE);
        } else {
            holder.checkArbaNaqos.setEnabled(true);
            holder.checkArbaNaqos.setVisibility(item.isArbaNaqosAvailable() ? View.VISIBLE : View.GONE);
        }

        // A new click listener is set on every bind and replaces the previous one, so a recycled
        // holder writes only to the item it currently shows.
        holder.checkZoxology.setOnClickListener(v -> {
            item.setZoxologyAdded(holder.checkZoxology.isChecked());
        });

        holder.checkArbaNaqos.setOnClickListener(v -> {
            item.setArbaNaqosAdded(holder.checkArbaNaqos.isChecked());
        });

        // دي الي بتخلينا نعرف نتحرك مع كل الشاشات للجنب
        if (!holder.rowScroll.isInEditMode()) {
            scrollManager.registerScrollView(holder.rowScroll);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the hierarchy
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rowTextView;
        CheckBox checkZoxology, checkArbaNaqos;
        HorizontalScrollView rowScroll;
        LinearLayout rowCell;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rowTextView = itemView.findViewById(R.id.rowTextView);
            checkZoxology = itemView.findViewById(R.id.checkZoxology);
            checkArbaNaqos = itemView.findViewById(R.id.checkArbaNaqos);
            rowScroll = itemView.findViewById(R.id.rowScroll);
            rowCell = itemView.findViewById(R.id.rowCell);
        }
    }
}
