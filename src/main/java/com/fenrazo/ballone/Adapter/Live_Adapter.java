package com.fenrazo.ballone.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.ballone.Modal.live_Modal;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per fixture of a league.
 */
public class Live_Adapter extends RecyclerView.Adapter<MatchHolder> {

    private Context context;
    private List<live_Modal> list;

    public Live_Adapter(Context context, List<live_Modal> list) {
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
        live_Modal modal = list.get(position);
        holder.league.setText(modal.getLeague());
        holder.date.setText(modal.getDate());
        holder.time.setText(modal.getTime());
        holder.first_name.setText(modal.getFirst_name());
        holder.second_name.setText(modal.getSecond_name());
        Picasso.with(context).load(modal.getFirst_src()).into(holder.first_flag);
        Picasso.with(context).load(modal.getSecond_src()).into(holder.second_flag);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
