/*
 * Shows live fixtures for the bundesliga id from the backend's live endpoint, parsed from a JSON
 * array into live_Modal rows. The view reuses the fragment_all_live layout, so it looks up the
 * same recycler and refresh ids as the all-live screen. getLive runs once when the view is made
 * and again on each pull-to-refresh. When rows are present it empties the list and notifies the
 * adapter before repeating the request, and each parsed element is appended and followed by a new
 * Live_Adapter over the whole list.
 */
package com.fenrazo.ballone.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class BundesligaFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<live_Modal> list;
    private SwipeRefreshLayout refreshLayout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_all_live, container,false);
        recyclerView=view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        list=new ArrayList<>();
        // requireActivity throws IllegalStateException if the fragment is not attached, where
        // getContext would return null instead.
        LinearLayoutManager layoutManager=new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The request is only started here. Its listener stops the spinner that is turned on a few
        // lines below, once a reply or an error arrives.
        getLive();
        refreshLayout=view.findViewById(R.id.refresh);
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
    private void getLive(){
        // The empty check decides whether old rows must be cleared first. On the first call
        // nothing has been shown and no adapter is set yet.
        if (list.isEmpty()){
            AndroidNetworking.get("http://scores-backend.example/Admin/live/index.php?id=bundesliga").build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    // Every answer stops the spinner, an empty one too.
                    refreshLayout.setRefreshing(false);
                    // Each element is parsed in its own try, so one element missing a key is
                    // skipped and the rest still load. With four elements and the second lacking
                    // href, three rows appear.
                    for (int i=0;i<response.length();i++){
                        try {
                            JSONObject jsonObject=response.getJSONObject(i);
                            String league=jsonObject.getString("league");
                            String date=jsonObject.getString("date");
                            String time=jsonObject.getString("time");
                            String home_flag=jsonObject.getString("home_flag");
                            String away_flag=jsonObject.getString("away_flag");
                            String home_name=jsonObject.getString("home_name");
                            String away_name=jsonObject.getString("away_name");
                            String href=jsonObject.getString("href");
                            // Arguments go in as league, time, date, then home name and flag, then
                            // away name and flag, then href. Time comes before date here, though
                            // date is read first.
                            live_Modal modal=new live_Modal(league,time,date,home_name,home_flag,away_name,away_flag,href);
                            list.add(modal);
                            refreshLayout.setRefreshing(false);
                            // A fresh adapter over the full list is set after every element, so
                            // the last one set covers all parsed rows.
                            Live_Adapter adapter=new Live_Adapter(getContext(),list);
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
                    // Logs the error message under the my-test tag, and nothing is shown to the
                    // user.
                    Log.d("my-test", "onError: "+anError.getMessage());
                }
            });
        }else {
            // Cleared first, and the adapter told, so the refreshed feed replaces the old rows.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            // Repeats the first branch's request and parsing, filling the list emptied just above.
            AndroidNetworking.get("http://scores-backend.example/Admin/live/index.php?id=bundesliga").build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    refreshLayout.setRefreshing(false);
                    for (int i=0;i<response.length();i++){
                        try {
                            JSONObject jsonObject=response.getJSONObject(i);
                            String league=jsonObject.getString("league");
                            String date=jsonObject.getString("date");
                            String time=jsonObject.getString("time");
                            String home_flag=jsonObject.getString("home_flag");
                            String away_flag=jsonObject.getString("away_flag");
                            String home_name=jsonObject.getString("home_name");
                            String away_name=jsonObject.getString("away_name");
                            String href=jsonObject.getString("href");
                            live_Modal modal=new live_Modal(league,time,date,home_name,home_flag,away_name,away_flag,href);
                            list.add(modal);
                            refreshLayout.setRefreshing(false);
                            Live_Adapter adapter=new Live_Adapter(getContext(),list);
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
                    Log.d("my-test", "onError: "+anError.getMessage());
                }
            });
        }
    }
}
