/*
 * Shows score rows loaded through a two-step fetch, with pull-to-refresh. The first request
 * returns a JSON object from the score index. Its "link4" string is URL-encoded and passed as the
 * url parameter of a second request, whose JSON array is parsed into DateModels, appended to the
 * shared list and shown through a DateAdapter. getData chooses its branch by whether the list is
 * empty: a first load appends directly, while a reload clears the list and notifies the attached
 * adapter before repeating both requests. Each success, parse failure and network error path
 * switches the refresh spinner off.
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

public class TodayScoreFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Rows from the second request accumulate here. The list is created empty per view, and its
     * emptiness decides getData's branch.
     */
    private List<DateModels> list;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_score, container, false);
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        list = new ArrayList<>();
        refreshLayout = view.findViewById(R.id.refresh);
        // refreshLayout is assigned and switched on before getData runs, so it is available to
        // every callback below.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                getData();
            }
        });
        getData();
        return view;
    }

    private void getData() {
        // Empty on first load and after a load that failed or produced no valid rows; only a
        // non-empty list needs clearing and notifying.
        if (list.isEmpty()) {
            AndroidNetworking.get("http://feed-server.example/Admin/score/index.php")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Uri.encode escapes characters such as '?', '=', '&' and '/', so the
                        // whole link travels as the single url value instead of splitting into
                        // extra parameters; for example "a?b=1" becomes "a%3Fb%3D1".
                        AndroidNetworking
                                .get("http://feed-server.example/Admin/score/score.php?url=" + Uri.encode(response.getString("link4")))
                                .build().getAsJSONArray(new JSONArrayRequestListener() {
                            // This parameter shadows the outer response, so inside this method
                            // response is the score array from the second request.
                            @Override
                            public void onResponse(JSONArray response) {
                                // Switched off before the loop, so an empty array ends the refresh
                                // with zero rows and no adapter attached.
                                refreshLayout.setRefreshing(false);
                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject(i);
                                        String match_day = jsonObject.getString("match_day");
                                        String first_name = jsonObject.getString("first_name");
                                        String first_src = jsonObject.getString("first_src");
                                        String result = jsonObject.getString("result");
                                        String second_name = jsonObject.getString("second_name");
                                        String second_src = jsonObject.getString("second_src");
                                        String match = jsonObject.getString("match");
                                        // The JSON key "new" is stored as aNew because new is a
                                        // Java keyword.
                                        String aNew = jsonObject.getString("new");
                                        DateModels models = new DateModels(match_day, first_name, first_src, result, second_name, second_src, match, aNew);
                                        list.add(models);
                                        // A new adapter over the same list is attached after each
                                        // row; the adapter from the last valid element covers all
                                        // rows.
                                        DateAdapter adapter = new DateAdapter(getContext(), list);
                                        recyclerView.setAdapter(adapter);
                                        refreshLayout.setRefreshing(false);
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
                        // Raised by getString("link4") while the URL argument is built, before get
                        // is called, so the second request is not sent and only the spinner is
                        // reset.
                        e.printStackTrace();
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // Failure of the first request ends the refresh and leaves the list unchanged.
                    refreshLayout.setRefreshing(false);
                }
            });
        } else {
            // Every list.add is followed by setAdapter, so a non-empty list means getAdapter()
            // returns a DateAdapter. Clearing and notifying blanks the screen before both requests
            // run again.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            AndroidNetworking.get("http://feed-server.example/Admin/score/index.php")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The same two-step chain as the first-load branch, started from the index
                        // object returned by this request.
                        AndroidNetworking
                                .get("http://feed-server.example/Admin/score/score.php?url=" + Uri.encode(response.getString("link4")))
                                .build().getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray response) {
                                refreshLayout.setRefreshing(false);
                                for (int i = 0; i < response.length(); i++) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject(i);
                                        String match_day = jsonObject.getString("match_day");
                                        String first_name = jsonObject.getString("first_name");
                                        String first_src = jsonObject.getString("first_src");
                                        String result = jsonObject.getString("result");
                                        String second_name = jsonObject.getString("second_name");
                                        String second_src = jsonObject.getString("second_src");
                                        String match = jsonObject.getString("match");
                                        String aNew = jsonObject.getString("new");
                                        DateModels models = new DateModels(match_day, first_name, first_src, result, second_name, second_src, match, aNew);
                                        // Adds into the list cleared above; for example, 12 old
                                        // rows and a 9-element response leave 9 rows.
                                        list.add(models);
                                        DateAdapter adapter = new DateAdapter(getContext(), list);
                                        recyclerView.setAdapter(adapter);
                                        refreshLayout.setRefreshing(false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        refreshLayout.setRefreshing(false);
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // If the second request fails, the list stays cleared, so the next
                                // swipe goes through the first-load branch.
                                refreshLayout.setRefreshing(false);
                            }
                        });
                    } catch (JSONException e) {
                        // "link4" was missing from the index object, so the second request is not
                        // sent and the list stays cleared.
                        e.printStackTrace();
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // A failed index request after clearing leaves the screen empty until the next
                    // swipe, which then takes the first-load branch.
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }
}
