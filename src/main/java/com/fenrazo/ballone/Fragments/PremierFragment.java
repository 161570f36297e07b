/*
 * Lists premier-league matches fetched as a JSON array, with pull-to-refresh. onCreateView sets up
 * the RecyclerView and the list, calls getLive and switches the refresh spinner on, and each swipe
 * switches it on again and calls getLive. getLive chooses its branch by whether the shared list is
 * empty. A first load appends straight into the list, while a reload first clears it and notifies
 * the attached adapter, then fetches the same URL again. Both branches parse each element into a
 * live_Modal, rebind a Live_Adapter over the list, and switch the spinner off on success or on
 * error.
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

public class PremierFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premier, container, false);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(manager);
        getLive();

        refreshLayout = view.findViewById(R.id.refresh);
        // The spinner is switched on for the first load, and the response and error handlers
        // switch it off.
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

    /**
     * Starts as null and is only made usable in onCreateView; getLive calls isEmpty on it, so
     * getLive must not run before the view is created.
     */
    private List<live_Modal> list = null;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private void getLive() {
        // The list is empty on first load, and also after a load that produced no valid elements;
        // in both cases there is nothing to clear.
        if (list.isEmpty())
            AndroidNetworking.get("http://feed-server.example/Admin/live/index.php?id=premier-league")
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    // Switched off before the loop, so an empty array still ends the refresh; the
                    // later calls in the loop and in the catch leave it off.
                    refreshLayout.setRefreshing(false);
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            String league = jsonObject.getString("league");
                            String date = jsonObject.getString("date");
                            String time = jsonObject.getString("time");
                            String home_flag = jsonObject.getString("home_flag");
                            String away_flag = jsonObject.getString("away_flag");
                            String home_name = jsonObject.getString("home_name");
                            String away_name = jsonObject.getString("away_name");
                            // The link is read from the key "href" in this feed. An element
                            // without that key throws, and it is skipped together with the fields
                            // already read.
                            String href = jsonObject.getString("href");
                            live_Modal modal = new live_Modal(league, time, date, home_name, home_flag, away_name, away_flag, href);
                            list.add(modal);
                            refreshLayout.setRefreshing(false);
                            // The adapter is rebuilt after every added element; the one attached
                            // by the last successful iteration covers the whole list.
                            Live_Adapter adapter = new Live_Adapter(getContext(), list);
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshLayout.setRefreshing(false);
                        }
                    }


                }

                @Override
                public void onError(ANError anError) {
                    // A failed first load leaves the list empty, so the next swipe takes this same
                    // branch again.
                    refreshLayout.setRefreshing(false);
                    Log.d("my-test", "onError: " + anError.getMessage());
                }
            });
        else {
            // Each list.add is directly followed by setAdapter, so a non-empty list means an
            // adapter is attached and getAdapter() returns it. Clearing and then notifying empties
            // the visible rows while the new request runs.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            AndroidNetworking.get("http://feed-server.example/Admin/live/index.php?id=premier-league")
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    refreshLayout.setRefreshing(false);
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            String league = jsonObject.getString("league");
                            String date = jsonObject.getString("date");
                            String time = jsonObject.getString("time");
                            String home_flag = jsonObject.getString("home_flag");
                            String away_flag = jsonObject.getString("away_flag");
                            String home_name = jsonObject.getString("home_name");
                            String away_name = jsonObject.getString("away_name");
                            String href = jsonObject.getString("href");
                            live_Modal modal = new live_Modal(league, time, date, home_name, home_flag, away_name, away_flag, href);
                            // Appends to the list cleared above, so 10 old rows followed by an
                            // 8-element response leave exactly 8 rows.
                            list.add(modal);
                            refreshLayout.setRefreshing(false);
                            Live_Adapter adapter = new Live_Adapter(getContext(), list);
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshLayout.setRefreshing(false);
                        }
                    }


                }

                @Override
                public void onError(ANError anError) {
                    // After a failed reload the list stays cleared, so the screen is empty and the
                    // next swipe goes through the first-load branch.
                    refreshLayout.setRefreshing(false);
                    Log.d("my-test", "onError: " + anError.getMessage());
                }
            });
        }
    }
}
