package com.fenrazo.ballone.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.ballone.Modal.LiveModal;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per live match that LiveScore delivers.
 */
public class LiveAdapter extends RecyclerView.Adapter<MatchHolder> {

    private Context context;
    private List<LiveModal> list;

    public LiveAdapter(Context context, List<LiveModal> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MatchHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchHolder holder, int position) {
        LiveModal modal = list.get(position);
        holder.league.setText(modal.getLeague());
        holder.time.setText(modal.getTime());
        holder.status.setText(modal.getStatus());
        holder.first_name.setText(modal.getHome_name());
        holder.second_name.setText(modal.getAway_name());
        Picasso.with(context).load(modal.getHome_flag()).into(holder.first_flag);
        Picasso.with(context).load(modal.getAway_flag()).into(holder.second_flag);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
