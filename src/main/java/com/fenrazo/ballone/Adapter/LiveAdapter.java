/*
 * Binds each live match that LiveScore delivered, as a LiveModal, to a MatchAdapter row: league,
 * time, status, the home and away names, and both flags loaded with Picasso.
 */
package com.fenrazo.ballone.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrazo.ballone.Modal.LiveModal;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per live match that LiveScore delivers.
 */
public class LiveAdapter extends MatchAdapter<LiveModal> {

    public LiveAdapter(Context context, List<LiveModal> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Date and score are not set, so they stay as the item_layout leaves them; the home side
        // fills the first slots and the away side the second.
        LiveModal modal = list.get(position);
        holder.league.setText(modal.getLeague());
        holder.time.setText(modal.getTime());
        holder.status.setText(modal.getStatus());
        holder.first_name.setText(modal.getHome_name());
        holder.second_name.setText(modal.getAway_name());
        Picasso.with(context).load(modal.getHome_flag()).into(holder.first_flag);
        Picasso.with(context).load(modal.getAway_flag()).into(holder.second_flag);
    }
}
