/*
 * Binds language rows to a RecyclerView and keeps one of them marked as chosen. The names and
 * icons lists are read in parallel by position, and names decides the row count. The starting
 * choice is read once from AppPreferences. A tap moves the choice, redraws the old and new rows
 * and reports the new position to the listener. The adapter itself never writes the choice back to
 * preferences.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R;

import java.util.ArrayList;

import app.data.AppPreferences;

/**
 * Language rows, each a flag and a name, with the saved position marked. A row whose icon is null
 * is an empty slot: it is hidden and cannot be picked.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Receives the adapter position of a tapped row; hidden rows have no click handler, so they
     * never report.
     */
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int position);
    }

    public ArrayList<String> names;
    public ArrayList<Integer> icons;
    public OnLanguageSelectedListener listener;
    /**
     * Index into names and icons of the row drawn as checked; it starts as the saved position and
     * changes only when a row is tapped.
     */
    public int selectedPosition;

    public LanguageAdapter(Context context, ArrayList<String> names, ArrayList<Integer> icons, OnLanguageSelectedListener listener) {
        this.names = names;
        this.icons = icons;
        this.listener = listener;
        this.selectedPosition = new AppPreferences(context).getSelectedLanguagePos();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rawlayout_language_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // icons must hold at least as many entries as names, because getItemCount counts names and
        // every one of those positions is read here.
        Integer icon = icons.get(position);
        holder.itemView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        // Height 0 as well as GONE, so an empty slot takes no space. Holders are reused between
        // empty and real slots, so a visible row has to get WRAP_CONTENT back.
        holder.itemView.getLayoutParams().height = icon == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (icon == null) {
            // Clearing the listener stops a recycled holder from keeping the click handler of an
            // earlier, selectable row.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.flag.setImageResource(icon);
        holder.name.setText(names.get(position));
        holder.check.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Both the old and the new row are redrawn so the old radio button clears; moving from
            // 2 to 5 rebinds only rows 2 and 5.
            int previous = selectedPosition;
            // Read at tap time rather than captured at bind time, so the value follows the row if
            // items shifted after binding.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);
            listener.onLanguageSelected(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView flag;
        public TextView name;
        public RadioButton check;

        public ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.languageFlag);
            name = itemView.findViewById(R.id.languageName);
            check = itemView.findViewById(R.id.languageCheck);
        }
    }
}
