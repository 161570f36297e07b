package com.fenrazo.ballone.Modal;

import com.fenrazo.livesoccer.Modal.LoadModal;

/**
 * One live match as the Home tab lists it: the nine values of the LoadModal that LiveScore
 * delivered, in the same order.
 */
public class LiveModal extends LoadModal {

    public LiveModal(String league, String time, String home_name, String away_name, String home_flag, String away_flag, String href, String status, String link) {
        super(league, time, home_name, away_name, home_flag, away_flag, href, status, link);
    }
}
