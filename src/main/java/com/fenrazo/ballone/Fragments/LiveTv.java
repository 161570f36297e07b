/*
 * Shows a one-time list of match entries fetched as a JSON array from a fixed feed URL, with a
 * blocking spinner while the request runs. onCreateView builds the vertical RecyclerView and a
 * non-cancellable spinner, starts getLive, then shows the spinner. The response handler parses
 * each array element into a live_Modal, appends it to the shared list and binds an UploadAdapter
 * over that list. There is no refresh path, so each new view loads once.
 */
package com.fenrazo.ballone.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.fenrazo.ballone.Adapter.UploadAdapter;
import com.fenrazo.ballone.Modal.live_Modal;
import com.fenrazo.ballone.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveTv extends Fragment {
    private RecyclerView recyclerView;
    private KProgressHUD hud;
    /**
     * Created empty in each onCreateView, so a recreated view starts with no rows; only the
     * response handler appends to it.
     */
    private List<live_Modal> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hightlight, container, false);
        list = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hud = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading...!")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        getLive();
        hud.show();

        return view;
    }

    private void getLive() {
        AndroidNetworking.get("http://feed-server.example/Admin/Upload/live.json")
                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                // Dismissed before the loop, so the spinner also goes away for an empty array,
                // where the loop runs zero times and no adapter is set.
                hud.dismiss();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        // getString throws JSONException when a key is missing, so an element
                        // without any one of the keys below is skipped entirely and the loop moves
                        // on to the next element.
                        JSONObject jsonObject = response.getJSONObject(i);
                        String league = jsonObject.getString("league");
                        String date = jsonObject.getString("date");
                        String time = jsonObject.getString("time");
                        String home_flag = jsonObject.getString("home_flag");
                        String away_flag = jsonObject.getString("away_flag");
                        String home_name = jsonObject.getString("home_name");
                        String away_name = jsonObject.getString("away_name");
                        String link = jsonObject.getString("link");
                        hud.dismiss();
                        live_Modal modal = new live_Modal(league, time, date, home_name, home_flag, away_name, away_flag, link);
                        list.add(modal);
                        // A fresh adapter over the same list is attached after each element, so
                        // with 3 valid elements the RecyclerView is rebound 3 times and ends up
                        // showing all 3.
                        UploadAdapter adapter = new UploadAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        hud.dismiss();
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(ANError anError) {
                // A failed request only hides the spinner; the list stays empty and no message is
                // shown.
                hud.dismiss();
            }
        });
    }
}
