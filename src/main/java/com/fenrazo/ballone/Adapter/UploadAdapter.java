package com.fenrazo.ballone.Adapter;

import android.content.Context;

import com.fenrazo.ballone.Modal.live_Modal;

import java.util.List;

/**
 * Live TV's matches, shown as Live_Adapter shows a league's fixtures.
 */
public class UploadAdapter extends Live_Adapter {

    public UploadAdapter(Context context, List<live_Modal> list) {
        super(context, list);
    }
}
