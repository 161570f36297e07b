/*
 * Shows a list of match rows through a two-step request. The score index returns a JSON object
 * whose link5 value is URL-encoded and passed to the score script, which answers with a JSON array
 * of matches. Each match object becomes a DateModels row appended to the list, and a new
 * DateAdapter over the list is set after each one. The refresh view and its listener are set up
 * before the first getData call, and pull-to-refresh clears any existing rows before repeating
 * both requests.
 */
package com.fenrazo.ballone.Fragments;

import android.net.Uri;
import android.os.Bundle;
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
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fenrazo.ballone.Adapter.DateAdapter;
import com.fenrazo.ballone.Modal.DateModels;
import com.fenrazo.ballone.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateFiveFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<DateModels> list;
    private SwipeRefreshLayout refreshLayout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_date_five,container,false);
        recyclerView=view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        list=new ArrayList<>();
        // The spinner and refresh listener are in place before getData runs, so every callback
        // that stops the spinner finds the refreshLayout field set.
        refreshLayout=view.findViewById(R.id.refresh);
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
        // Nothing shown yet means nothing to clear. Before the first reply no adapter is set, so
        // the adapter call made in the other branch is skipped here.
        if (list.isEmpty()){
            // First request: only the link5 field of the returned object is used.
            AndroidNetworking.get("http://scores-backend.example/Admin/score/index.php").build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // link5 is encoded into the url parameter. If the key is missing,
                        // getString throws, no match request is sent, and the catch below only
                        // stops the spinner.
                        AndroidNetworking.get("http://scores-backend.example/Admin/score/score.php?url="+Uri.encode(response.getString("link5"))).build().getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray response) {
                                // Any reply from the second request stops the spinner, including
                                // one with no elements.
                                refreshLayout.setRefreshing(false);
                                // Each element has its own try, so an element missing one of the
                                // eight keys is dropped while the rest load. Ten elements with one
                                // lacking result yield nine rows.
                                for (int i=0;i<response.length();i++){
                                    try {
                                        JSONObject jsonObject=response.getJSONObject(i);
                                        String match_day=jsonObject.getString("match_day");
                                        String first_name=jsonObject.getString("first_name");
                                        String first_src=jsonObject.getString("first_src");
                                        String result=jsonObject.getString("result");
                                        String second_name=jsonObject.getString("second_name");
                                        String second_src=jsonObject.getString("second_src");
                                        String match=jsonObject.getString("match");
                                        // The new key is read into matchNew because new is a
                                        // reserved word in Java and cannot name a variable.
                                        String matchNew=jsonObject.getString("new");
                                        refreshLayout.setRefreshing(false);
                                        // Passed in reading order: match_day, first_name,
                                        // first_src, result, second_name, second_src, match, then
                                        // the new value.
                                        DateModels models=new DateModels(match_day,first_name,first_src,result,second_name,second_src,match,matchNew);
                                        list.add(models);
                                        // A new adapter over the whole list is set after each row,
                                        // so the view reflects every row parsed so far.
                                        DateAdapter adapter=new DateAdapter(getContext(),list);
                                        recyclerView.setAdapter(adapter);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        refreshLayout.setRefreshing(false);
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                // A failure of the second request stops the spinner and leaves the
                                // list empty, since the list was empty or just cleared before this
                                // request.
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
                    // A failure of the first request stops the spinner, and no score request is
                    // sent.
                    refreshLayout.setRefreshing(false);
                }
            });
        }else {
            // Clearing here and notifying the adapter that wraps this list removes the old rows at
            // once, before either request goes out.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            AndroidNetworking.get("http://scores-backend.example/Admin/score/index.php").build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Uri.encode percent-escapes characters other than letters, digits and
                        // _-!.~'()*, so a link5 value such as a b/c is sent as a%20b%2Fc, and its
                        // slashes or ampersands cannot break the query string.
                        AndroidNetworking.get("http://scores-backend.example/Admin/score/score.php?url="+Uri.encode(response.getString("link5"))).build().getAsJSONArray(new JSONArrayRequestListener() {
                            @Override
                            public void onResponse(JSONArray response) {
                                refreshLayout.setRefreshing(false);
                                for (int i=0;i<response.length();i++){
                                    try {
                                        JSONObject jsonObject=response.getJSONObject(i);
                                        String match_day=jsonObject.getString("match_day");
                                        String first_name=jsonObject.getString("first_name");
                                        String first_src=jsonObject.getString("first_src");
                                        String result=jsonObject.getString("result");
                                        String second_name=jsonObject.getString("second_name");
                                        String second_src=jsonObject.getString("second_src");
                                        String match=jsonObject.getString("match");
                                        String matchNew=jsonObject.getString("new");
                                        refreshLayout.setRefreshing(false);
                                        DateModels models=new DateModels(match_day,first_name,first_src,result,second_name,second_src,match,matchNew);
                                        list.add(models);
                                        DateAdapter adapter=new DateAdapter(getContext(),list);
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
                        // Reached when link5 is missing. Only the spinner is stopped, and the list
                        // stays empty after the clear above.
                        e.printStackTrace();
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // A failure of the index request during a refresh likewise stops the spinner,
                    // with the list already emptied.
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }
}
