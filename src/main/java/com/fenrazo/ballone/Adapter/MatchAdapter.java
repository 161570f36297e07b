/*
 * A generic RecyclerView adapter over a list of T that inflates one item_layout row per item and
 * counts the list. Subclasses supply only onBindViewHolder, reading the protected list and context
 * and choosing which of the shared holder's views to fill. All of them therefore share one row
 * layout and one holder type.
 */
package com.fenrazo.ballone.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.ballone.R;

import java.util.List;

/**
 * One match row (item_layout) per item of the list. Live_Adapter, LiveAdapter and DateAdapter
 * each fill the row's views from their model.
 */
public abstract class MatchAdapter<T> extends RecyclerView.Adapter<MatchAdapter.ViewHolder> {

    /**
     * Protected so that subclasses can read the list and context when binding; Picasso loads there
     * use this context.
     */
    protected Context context;
    protected List<T> list;

    /**
     * Keeps the caller's list without copying it, so later changes to that list reach
     * getItemCount.
     */
    protected MatchAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the row takes the RecyclerView's theme rather
        // than the stored context's.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds every view that any subclass binds; each subclass fills only some of them, and
         * views it leaves alone keep their layout values.
         */
        TextView league, date, time, score, status, first_name, second_name;
        ImageView first_flag, second_flag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            league = itemView.findViewById(R.id.league);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            status = itemView.findViewById(R.id.status);
            first_name = itemView.findViewById(R.id.first_name);
            second_name = itemView.findViewById(R.id.second_name);
            first_flag = itemView.findViewById(R.id.first_flag);
            second_flag = itemView.findViewById(R.id.second_flag);
        }
    }
}
