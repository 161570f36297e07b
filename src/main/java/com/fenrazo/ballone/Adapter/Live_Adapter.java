/*
 * Binds each live_Modal fixture to a MatchAdapter row: league, date, time, both team names, and
 * both flag images loaded with Picasso. UploadAdapter reuses this binding unchanged.
 */
package com.fenrazo.ballone.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenrazo.ballone.Modal.live_Modal;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per fixture of a league.
 */
public class Live_Adapter extends MatchAdapter<live_Modal> {

    public Live_Adapter(Context context, List<live_Modal> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Score and status are not set here, so those views keep the values they have in
        // item_layout.
        live_Modal modal = list.get(position);
        holder.league.setText(modal.getLeague());
        holder.date.setText(modal.getDate());
        holder.time.setText(modal.getTime());
        holder.first_name.setText(modal.getFirst_name());
        holder.second_name.setText(modal.getSecond_name());
        Picasso.with(context).load(modal.getFirst_src()).into(holder.first_flag);
        Picasso.with(context).load(modal.getSecond_src()).into(holder.second_flag);
    }
}
