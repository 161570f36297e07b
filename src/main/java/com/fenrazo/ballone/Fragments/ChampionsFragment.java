/*
 * Lists live fixtures for the champions-league id, requested from the live endpoint and parsed
 * from a JSON array into live_Modal rows shown through Live_Adapter. It inflates its own
 * fragment_champions layout, in which the recycler and refresh views are looked up. Creating the
 * view starts getLive and then turns the spinner on. Each pull-to-refresh turns the spinner on and
 * calls getLive again, which on a non-empty list clears the rows and notifies the adapter before
 * the same request goes out.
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

public class ChampionsFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<live_Modal> list;
    private SwipeRefreshLayout refreshLayout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is expected to hold views with the ids recycler and refresh, both looked up
        // below.
        View view=inflater.inflate(R.layout.fragment_champions, container,false);
        recyclerView=view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        list=new ArrayList<>();
        // The layout manager gets the host activity as its context, and requireActivity throws if
        // the fragment is not attached at this point.
        LinearLayoutManager layoutManager=new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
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
        // With no rows shown there is nothing to clear, and before the first reply no adapter
        // exists to notify.
        if (list.isEmpty()){
            AndroidNetworking.get("http://scores-backend.example/Admin/live/index.php?id=champions-league").build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    // Every answer stops the spinner, an empty one too.
                    refreshLayout.setRefreshing(false);
                    // Each element has its own try: an element lacking any of the eight keys is
                    // dropped and the loop moves on, so six elements with one missing date give
                    // five rows.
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
                            // The constructor takes time before date, the reverse of the reading
                            // order above.
                            live_Modal modal=new live_Modal(league,time,date,home_name,home_flag,away_name,away_flag,href);
                            list.add(modal);
                            refreshLayout.setRefreshing(false);
                            // Rebuilding the adapter for each element keeps the view in step with
                            // the list as it grows. After the last element, the adapter covers
                            // every parsed row.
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
                    // The error message goes only to the debug log, under the my-test tag.
                    Log.d("my-test", "onError: "+anError.getMessage());
                }
            });
        }else {
            // Emptying the list and notifying the current adapter, which wraps this same list,
            // removes the old rows before the new request is sent.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            // Same endpoint and parsing as the first branch.
            AndroidNetworking.get("http://scores-backend.example/Admin/live/index.php?id=champions-league").build().getAsJSONArray(new JSONArrayRequestListener() {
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
