/*
 * Lists live matches in a RecyclerView, loading them through a LiveScore request whose onComplete
 * callback receives one LoadModal per call. Each LoadModal is copied into a LiveModal and appended
 * to the shared list, and then a new LiveAdapter over that list is installed, so after each call
 * the view shows every match received so far. Pull-to-refresh calls the same loader, which first
 * empties the list and tells its adapter when rows are present.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrazo.ballone.Adapter.LiveAdapter;
import com.fenrazo.ballone.Modal.LiveModal;
import com.fenrazo.ballone.R;
import com.fenrazo.livesoccer.LiveScore;
import com.fenrazo.livesoccer.Modal.LoadModal;

import java.util.ArrayList;
import java.util.List;

public class AllLiveFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Rows received so far. The same list object is handed to each adapter, so clearing it here
     * also empties what the current adapter shows.
     */
    private List<LiveModal> list;
    private SwipeRefreshLayout refreshLayout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_all_live,container,false);
        recyclerView=view.findViewById(R.id.recycler);
        // Fixed size tells the RecyclerView that its own bounds do not change with the adapter's
        // contents, so it can skip relayout when items change.
        recyclerView.setHasFixedSize(true);
        list=new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The request starts here, before the refresh view is looked up. The spinner is switched
        // on just below, and the first delivered match or the error switches it off.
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

    private void getLive() {
        // An empty list means nothing is shown yet, either on the first load or after a load that
        // delivered nothing. There are no rows to clear, and before the first delivery no adapter
        // has been set at all, so no adapter call is made.
        if (list.isEmpty()){
            new LiveScore(getContext(), new LiveScore.onComplete() {
                @Override
                public void onComplete(LoadModal loadModal) {

                        // Copies the LoadModal fields one to one into the LiveModal constructor:
                        // league, time, the two names, the two flags, href, status, link.
                        LiveModal liveModal = new LiveModal(loadModal.getLeague(), loadModal.getTime(), loadModal.getHome_name(),
                                loadModal.getAway_name(), loadModal.getHome_flag(), loadModal.getAway_flag(), loadModal.getHref(), loadModal.getStatus(),loadModal.getLink());
                        refreshLayout.setRefreshing(false);
                        list.add(liveModal);
                        // A new adapter is built over the whole list on each delivery. With three
                        // matches delivered, three adapters are set in turn and the last one shows
                        // all three.
                        LiveAdapter adapter = new LiveAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);

                }
            }, new LiveScore.onError() {
                // A failure, or a page with no match, stops the spinner.
                @Override
                public void onError(Exception e) {
                    refreshLayout.setRefreshing(false);
                }
            });
        }else {
            // Cleared before the request, and the adapter told, so this refresh starts from an
            // empty list.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            // Same request and mapping as the first branch, now filling the list that was just
            // emptied.
            new LiveScore(getContext(), new LiveScore.onComplete() {
                @Override
                public void onComplete(LoadModal loadModal) {

                        LiveModal liveModal = new LiveModal(loadModal.getLeague(), loadModal.getTime(), loadModal.getHome_name(),
                                loadModal.getAway_name(), loadModal.getHome_flag(), loadModal.getAway_flag(), loadModal.getHref(), loadModal.getStatus(),loadModal.getLink());
                        refreshLayout.setRefreshing(false);
                        list.add(liveModal);
                        LiveAdapter adapter = new LiveAdapter(getContext(), list);
                        recyclerView.setAdapter(adapter);

                }
            }, new LiveScore.onError() {
                @Override
                public void onError(Exception e) {
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }
}
