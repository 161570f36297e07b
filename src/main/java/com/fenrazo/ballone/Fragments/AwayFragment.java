/*
 * Shows an events list fetched as a JSON array from the awayteam script, with the fragment's url
 * as the query value. The url is kept in the fragment arguments so onCreateView can read it back,
 * whether the fragment was built with the one-argument constructor or re-created by the framework
 * through the empty one. Each array element becomes an EventsModal appended to the list, and a new
 * EventsAdapter is set after each element.
 */
package com.fenrazo.ballone.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AwayFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<EventsModal> list;
    private String url;
    /**
     * Stored as given, and in the arguments, and later appended unchanged as the url query
     * parameter.
     */
    public AwayFragment(String url){
        this.url=url;
        Bundle arguments=new Bundle();
        arguments.putString("url",url);
        setArguments(arguments);
    }

    /** For the framework, which makes the fragment again with its saved arguments. */
    public AwayFragment(){
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_away,container,false);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment needs the url constructor or restored arguments before its view is made.
        url=requireArguments().getString("url");
        getEvents();
        list=new ArrayList<>();
        recyclerView=view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    private void getEvents() {
        AndroidNetworking.get("http://scores-backend.example/Admin/score/awayteam.php?url="+url).build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                // Makes one row per element. An element missing any of the four keys throws in
                // getString and is skipped by the catch, so five elements with one lacking image
                // give four rows.
                for (int i=0;i<response.length();i++){
                    try {
                        JSONObject jsonObject=response.getJSONObject(i);
                        String team=jsonObject.getString("team");
                        String status=jsonObject.getString("status");
                        String image=jsonObject.getString("image");
                        String name=jsonObject.getString("name");
                        // Values are read as team, status, image, name but passed to the
                        // constructor as name, team, image, status.
                        EventsModal modal=new EventsModal(name,team,image,status);
                        list.add(modal);
                        // A fresh adapter over the full list after each element means the last one
                        // set covers every parsed row.
                        EventsAdapter adapter=new EventsAdapter(getContext(),list);
                        recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ANError anError) {

            }
        });
    }
}
