// Stand-in for the AMap search SDK's Inputtips (7.9.0 API shape, constructor without checked exception):
// input tips are the places of the stand-in place list (Places) that match the typed text, those of the query's
// city first, at most ten, delivered asynchronously on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        final boolean empty = query.getKeyword() == null || query.getKeyword().trim().isEmpty();
        if (!empty) {
            // The city is a preference (the app sets no city limit): its matches first, then those of other cities.
            List<Places.Place> found = new ArrayList<>(Places.search(query.getKeyword(), query.getCity()));
            for (Places.Place p : Places.search(query.getKeyword(), null)) if (!found.contains(p)) found.add(p);
            for (Places.Place p : found) {
                if (tips.size() == MAX_TIPS) break;
                tips.add(new Tip(p));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, empty ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
