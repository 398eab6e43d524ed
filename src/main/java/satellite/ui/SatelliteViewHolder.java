package satellite.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the row view of one satellite shown by {@link SatelliteAdapter}.
 */
public final class SatelliteViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that made this holder. Binding reads the current location through it.
     */
    public final SatelliteAdapter adapter;
    public final View itemView;

    public SatelliteViewHolder(SatelliteAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
    }
}
