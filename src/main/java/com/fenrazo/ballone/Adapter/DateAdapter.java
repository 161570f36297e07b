/*
 * Binds each DateModels to a MatchAdapter match row, filling the match day, result, news text and
 * both team names, and loading both flag images with Picasso. Tapping a row starts
 * PostViewActivity with that row's model attached under PostViewActivity.MATCH. The league and
 * time views are never written here, so they keep whatever the inflated layout gives them.
 */
package com.fenrazo.ballone.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrazo.ballone.Modal.DateModels;
import com.fenrazo.ballone.PostViewActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per score. A tap opens the match's events (PostViewActivity).
 */
public class DateAdapter extends MatchAdapter<DateModels> {

    public DateAdapter(Context context, List<DateModels> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below can capture this row's model; each bind makes a new
        // listener that replaces the recycled row's old one.
        final DateModels models = list.get(position);
        holder.date.setText(models.getMatch_day());
        holder.score.setText(models.getResult());
        holder.status.setText(models.getNews());
        holder.first_name.setText(models.getFirst_name());
        holder.second_name.setText(models.getSecond_name());
        Picasso.with(context).load(models.getFirst_src()).into(holder.first_flag);
        Picasso.with(context).load(models.getSecond_src()).into(holder.second_flag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PostViewActivity.class);
                // PostViewActivity reads this back with getSerializableExtra under the same key
                // and builds its title and tabs from it.
                intent.putExtra(PostViewActivity.MATCH, models);
                context.startActivity(intent);
            }
        });
    }
}
