/*
 * Shows a scrollable list of match rows with pull-to-refresh, loaded over the network when the
 * view is created and again on each swipe down. onCreateView sets up the list and the spinner and
 * starts the first load. getData then fills list from its last asynchronous callback. Every
 * adapter the callbacks create shares list, so clearing or adding to it changes what the current
 * adapter shows. The spinner is switched on before each load and switched off on every success,
 * parse-failure and network-error path, so no path leaves it spinning.
 */
package com.fenrazo.ballone.Fragments;

import android.net.Uri;
import android.os.Bundle;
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
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fenrazo.ballone.Adapter.DateAdapter;
import com.fenrazo.ballone.Modal.DateModels;
import com.fenrazo.ballone.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateThreeFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Backing list handed to each DateAdapter; whether it is empty decides which branch getData
     * takes.
     */
    private List<DateModels> list;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_three, container, false);

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must exist before getData runs, because getData reads list.isEmpty() synchronously on
        // its first call.
        list = new ArrayList<>();

        refreshLayout = view.findViewById(R.id.refresh);
        // A load started from code shows no spinner by itself, unlike a swipe, so it is switched
        // on here for the first getData call.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getData();
            }
        });
        // The first load finds list empty and takes the branch that never touches the adapter,
        // which has not been set yet.
        getData();

        return view;
    }

    /**
     * Two chained requests: the index object, then its "link3" value encoded into a score URL,
     * which returns an array of matches. An empty list means a first load. Otherwise the list is
     * cleared and refilled. Both branches parse the same eight fields.
     */
    private void getData() {
        // Empty means nothing is on screen, so there is nothing to clear. This holds on the first
        // load and also after a refresh whose response brought no rows.
        if (list.isEmpty())
            AndroidNetworking.get("http://football-feed.example/Admin/score/index.php")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The "link3" value is encoded into the url parameter. If the key is missing,
                        // a JSONException is caught below, the spinner stops and no second request
                        // is made.
                        AndroidNetworking.get("http://football-feed.example/Admin/score/score.php?url=" + Uri.encode(response.getString("link3")))
                                .build().getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray response) {
                                // Every answer stops the spinner, an empty one too.
                                refreshLayout.setRefreshing(false);
                                // All eight fields are read before anything is added. A row
                                // missing any key throws before list.add and is skipped, and later
                                // rows still load.
                                for(int i = 0; i < response.length(); i ++)
                                {
                                    try {
                                        JSONObject object = response.getJSONObject(i);
                                        String matchDay = object.getString("match_day");
                                        String first_name = object.getString("first_name");
                                        String first_src = object.getString("first_src");
                                        String result = object.getString("result");
                                        String second_name = object.getString("second_name");
                                        String second_src = object.getString("second_src");
                                        String match = object.getString("match");
                                        String matchNew = object.getString("new");

                                        refreshLayout.setRefreshing(false);

                                        DateModels models = new DateModels(matchDay,first_name,first_src,result,second_name,second_src,match,matchNew);
                                        list.add(models);
                                        // A new adapter over the same list is set after each row,
                                        // so rows appear as they are parsed and the last adapter
                                        // covers all of them; an empty array sets no adapter.
                                        DateAdapter adapter = new DateAdapter(getContext(), list);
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
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    refreshLayout.setRefreshing(false);
                }
            });
        else {
            // Only reached when list has rows. Each row was added together with a setAdapter call,
            // so getAdapter() is not null here. The adapter shares list, so the notify empties the
            // screen before the new request goes out.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            AndroidNetworking.get("http://football-feed.example/Admin/score/index.php")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Uri.encode escapes characters such as ?, = and &. A link3 value like
                        // a?b=c&d travels as a%3Fb%3Dc%26d and stays a single url parameter
                        // instead of splitting the query.
                        AndroidNetworking.get("http://football-feed.example/Admin/score/score.php?url=" + Uri.encode(response.getString("link3")))
                                .build().getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray response) {
                                // The old rows were cleared when the refresh began, so rows from
                                // this array replace them. If the array is empty or no row parses,
                                // the screen stays empty.
                                refreshLayout.setRefreshing(false);
                                for(int i = 0; i < response.length(); i ++)
                                {
                                    try {
                                        JSONObject object = response.getJSONObject(i);
                                        String matchDay = object.getString("match_day");
                                        String first_name = object.getString("first_name");
                                        String first_src = object.getString("first_src");
                                        String result = object.getString("result");
                                        String second_name = object.getString("second_name");
                                        String second_src = object.getString("second_src");
                                        String match = object.getString("match");
                                        String matchNew = object.getString("new");

                                        refreshLayout.setRefreshing(false);

                                        DateModels models = new DateModels(matchDay,first_name,first_src,result,second_name,second_src,match,matchNew);
                                        list.add(models);
                                        DateAdapter adapter = new DateAdapter(getContext(), list);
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

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    refreshLayout.setRefreshing(false);
                }
            });

        }
    }
}
