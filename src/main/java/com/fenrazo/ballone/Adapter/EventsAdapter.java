/*
 * Lists the events of one side of a match, one event_item row each, showing the event's name, team
 * and status text and loading its image with Picasso. The adapter keeps the list it was given
 * rather than a copy, so rows reflect that list's contents at bind time.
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

import com.fenrazo.ballone.Modal.EventsModal;
import com.fenrazo.ballone.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per event of a match side.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the Picasso context.
     */
    private Context context;
    private List<EventsModal> list;

    public EventsAdapter(Context context, List<EventsModal> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and attachToRoot false leaves
        // attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.event_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventsModal modal = list.get(position);
        holder.name.setText(modal.getName());
        holder.team.setText(modal.getTeam());
        holder.status.setText(modal.getStatus());
        // Picasso loads asynchronously into the view, so a recycled row briefly keeps its old
        // image until the new load finishes.
        Picasso.with(context).load(modal.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so the list must not change without the
        // adapter being notified.
        return list.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding only sets values instead of
     * searching the view tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, team, status;
        ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            team = itemView.findViewById(R.id.team);
            status = itemView.findViewById(R.id.status);
            image = itemView.findViewById(R.id.image);
        }
    }
}
