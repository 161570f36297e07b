/*
 * Shows rows from the live feed for the la-liga id as a list with pull-to-refresh. onCreateView
 * sets up the list, queues the first load and then wires the spinner. getLive fetches at once when
 * list is empty; otherwise it first clears list and the current adapter, then fetches. Both
 * branches read the same eight fields per row into a live_Modal. They stop the spinner on every
 * response, parse-failure and error path.
 */
package com.fenrazo.ballone.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.fenrazo.ballone.Adapter.Live_Adapter;
import com.fenrazo.ballone.Modal.live_Modal;
import com.fenrazo.ballone.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Backing list shared with every Live_Adapter set on recyclerView. getLive chooses its branch
     * by whether it is empty.
     */
    private List<live_Modal> list;
    /**
     * Assigned after the first getLive call. getLive only queues its request, and the handlers
     * that read this field run after onCreateView has assigned it.
     */
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_la, container, false);

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        // Must exist before getLive, which reads list.isEmpty() synchronously on its first call.
        list = new ArrayList<>();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        getLive();

        refreshLayout = view.findViewById(R.id.refresh);
        // A load started from code shows no spinner by itself, so it is switched on for the first
        // load; a swipe shows its own.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getLive();
            }
        });

        return view;
    }

    private void getLive() {
        // Empty means nothing is shown. That is the case on the first load and also after a
        // refresh that brought no rows.
        if(list.isEmpty())
            AndroidNetworking.get("http://football-feed.example/Admin/live/index.php?id=la-liga")
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    refreshLayout.setRefreshing(false);
                    // A row missing any key throws before list.add and is skipped, and later rows
                    // still load.
                    for(int i = 0; i < response.length(); i ++)
                    {
                        try {
                            JSONObject object = response.getJSONObject(i);

                            String league = object.getString("league");
                            String date = object.getString("date");
                            String time = object.getString("time");

                            String home_flag = object.getString("home_flag");
                            String away_flag = object.getString("away_flag");

                            String home_name = object.getString("home_name");
                            String away_name = object.getString("away_name");

                            String href = object.getString("href");

                            // The constructor takes time ahead of date, unlike the order the
                            // fields are read in.
                            live_Modal modal = new live_Modal(league,time,date,home_name,home_flag,away_name,away_flag,href);
                            list.add(modal);


                            refreshLayout.setRefreshing(false);
                            // A new adapter over the same list after each row lets rows appear as
                            // they are parsed. The last adapter covers all rows, and an empty
                            // array sets none.
                            Live_Adapter adapter = new Live_Adapter(getContext(),list);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }

                @Override
                public void onError(ANError anError) {
                    refreshLayout.setRefreshing(false);
                    // Only logs the message under the tag "my-test". The list keeps what it held,
                    // which on the refresh path is nothing, since it was cleared first.
                    Log.d("my-test", "onError: " + anError.getMessage());
                }
            });
        else {
            // Only reached when list has rows. Each row was added alongside a setAdapter call, so
            // getAdapter() is not null here. The adapter reads the same list, so the notify
            // empties the screen before the request.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            AndroidNetworking.get("http://football-feed.example/Admin/live/index.php?id=la-liga")
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    // The rows cleared above do not come back if this array is empty or no row
                    // parses.
                    refreshLayout.setRefreshing(false);
                    for(int i = 0; i < response.length(); i ++)
                    {
                        try {
                            JSONObject object = response.getJSONObject(i);

                            String league = object.getString("league");
                            String date = object.getString("date");
                            String time = object.getString("time");

                            String home_flag = object.getString("home_flag");
                            String away_flag = object.getString("away_flag");

                            String home_name = object.getString("home_name");
                            String away_name = object.getString("away_name");

                            String href = object.getString("href");

                            live_Modal modal = new live_Modal(league,time,date,home_name,home_flag,away_name,away_flag,href);
                            list.add(modal);


                            refreshLayout.setRefreshing(false);
                            Live_Adapter adapter = new Live_Adapter(getContext(),list);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }

                @Override
                public void onError(ANError anError) {
                    refreshLayout.setRefreshing(false);
                    Log.d("my-test", "onError: " + anError.getMessage());
                }
            });
        }
    }
}
