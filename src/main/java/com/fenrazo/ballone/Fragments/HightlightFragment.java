/*
 * Shows a list of highlight entries, each with a title, image, link and time, loaded once when the
 * view is created. This screen offers no way to reload it. onCreateView prepares the list, the
 * view and a modal spinner, queues getHight's request and then shows the spinner. The request's
 * handlers fill the list and take the spinner down.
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
import com.fenrazo.ballone.Adapter.HightlightAdapter;
import com.fenrazo.ballone.Modal.Hightlight_Model;
import com.fenrazo.ballone.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists highlight entries from one JSON array. A blocking HUD stays up until the answer comes or
 * the request fails.
 */
public class HightlightFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<Hightlight_Model> list;
    /**
     * Built in onCreateView. Because it is not cancellable, only getHight's response or error
     * handler can hide it.
     */
    private KProgressHUD hud;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hightlight, container, false);

        list = new ArrayList<>();
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // setCancellable(false) keeps back presses and outside taps from closing it. The dim
        // amount of 0.5 half-darkens the screen behind it.
        hud = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading...!")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // This only queues the request. hud.show() below runs before any response handler can call
        // dismiss().
        getHight();
        hud.show();
        return view;
    }

    private void getHight() {
        AndroidNetworking.get("http://football-feed.example/Admin/Upload/history.json")
                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                // Every answer takes the HUD down, an empty one too.
                hud.dismiss();
                for(int i = 0; i < response.length(); i ++)
                {
                    try {
                        // All four fields are read before anything is added. A row missing one
                        // throws, is skipped, and the loop goes on with the next row.
                        JSONObject object = response.getJSONObject(i);
                        String title = object.getString("title");
                        String image = object.getString("image");
                        String link = object.getString("link");
                        String time = object.getString("time");

                        // This runs for every row, on a HUD that is already hidden.
                        hud.dismiss();
                        Hightlight_Model model = new Hightlight_Model(title,image,link,time);
                        list.add(model);

                        // A fresh adapter over the shared list is set after each row, and the last
                        // one shows every parsed row. An empty array sets no adapter and the list
                        // stays blank.
                        HightlightAdapter adapter = new HightlightAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);

                    } catch (JSONException e) {
                        hud.dismiss();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                // Without this, a failed request would leave the non-cancellable HUD covering the
                // screen.
                hud.dismiss();
            }
        });
    }
}
