/*
 * Shows the events of one match, loaded once when the view is created, from a query that carries
 * the url this fragment was given. The url goes into the arguments bundle as well as the field, so
 * the framework can rebuild the fragment through the no-argument constructor. onCreateView reads
 * the url back from the arguments, not from the field. Each array row becomes one EventsModal in
 * list.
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
import com.fenrazo.ballone.Adapter.EventsAdapter;
import com.fenrazo.ballone.Modal.EventsModal;
import com.fenrazo.ballone.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists events for one match. The url given at construction, kept in the arguments, is appended
 * as is to the hometeam query.
 */
public class HomeFragment extends Fragment {

    private String url;
    private RecyclerView recyclerView;
    private List<EventsModal> list;

    /**
     * Putting the url into the arguments bundle lets it survive the fragment being rebuilt; the
     * field alone would not.
     */
    public HomeFragment(String url) {
       this.url = url;
       Bundle arguments = new Bundle();
       arguments.putString("url", url);
       setArguments(arguments);
    }

    /** For the framework, which makes the fragment again with its saved arguments. */
    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // A fragment rebuilt through the no-argument constructor has a null field, so the url
        // comes from arguments. requireArguments() throws if no bundle was ever set.
        url = requireArguments().getString("url");
        // This only queues the request. Its listener uses list and recyclerView, and both are
        // assigned before this method returns.
        getEvents();
        list = new ArrayList<>();

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    private void getEvents() {
        AndroidNetworking.get("http://football-feed.example/Admin/score/hometeam.php?url=" + url)
                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                // A row missing any of the four keys throws before list.add and is skipped, and
                // later rows still load.
                for(int i = 0; i < response.length(); i++)
                {
                    try {
                        JSONObject object = response.getJSONObject(i);
                        String team = object.getString("team");
                        String status = object.getString("status");

                        String image = object.getString("image");
                        String name = object.getString("name");

                        // The constructor takes name first, then team, image and status, which
                        // differs from the order the fields are read in.
                        EventsModal modal = new EventsModal(name,team,image,status);
                        list.add(modal);

                        EventsAdapter adapter = new EventsAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On failure nothing is added and the list stays empty.
            @Override
            public void onError(ANError anError) {

            }
        });
    }
}
