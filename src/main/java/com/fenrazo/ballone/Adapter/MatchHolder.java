package com.fenrazo.ballone.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.ballone.R;

/**
 * The views of one match row (item_layout), which Live_Adapter, LiveAdapter and DateAdapter fill.
 */
public class MatchHolder extends RecyclerView.ViewHolder {
    TextView league, date, time, score, status, first_name, second_name;
    ImageView first_flag, second_flag;

    private MatchHolder(@NonNull View itemView) {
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

    static MatchHolder create(ViewGroup parent) {
        return new MatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false));
    }
}
