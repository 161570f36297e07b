/*
 * Lists highlights, one player_item row each, showing the title and time text and loading the
 * thumbnail image with Picasso. The model's link is not bound by this adapter. The list is held by
 * reference, so rows reflect that list's contents at bind time.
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

import com.fenrazo.ballone.Modal.Hightlight_Model;
import com.fenrazo.ballone.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per highlight.
 */
public class HightlightAdapter extends RecyclerView.Adapter<HightlightAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the Picasso context.
     */
    private Context context;
    private List<Hightlight_Model> list;

    public HightlightAdapter(Context context, List<Hightlight_Model> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the player_item layout, so that layout must contain title, time and image views or
        // the holder's lookups return null.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.player_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Hightlight_Model model = list.get(position);
        holder.title.setText(model.getTitle());
        holder.time.setText(model.getTime());
        // An asynchronous load, so a recycled row can show the previous image until this one
        // arrives.
        Picasso.with(context).load(model.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it must not change without the adapter being
        // notified.
        return list.size();
    }

    /**
     * Finds the three views once when a row is inflated, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time;
        ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            image = itemView.findViewById(R.id.image);
        }
    }
}
