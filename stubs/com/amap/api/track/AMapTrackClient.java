// Stand-in for the AMap track SDK's AMapTrackClient: answers from an in-memory store of points per terminal id,
// which code outside the app (the server stand-in, a test) fills through addPoint. An unknown terminal answers
// an unsuccessful "not found" response. Answers reach the listener asynchronously on the main looper.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.LatestPoint;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.BaseResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    private static final Map<Long, List<Point>> POINTS = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
    }

    /** Stores a reported position of a terminal (the stand-in for a driver's device uploading it). */
    public static synchronized void addPoint(long terminalId, Point point) {
        List<Point> list = POINTS.get(terminalId);
        if (list == null) POINTS.put(terminalId, list = new ArrayList<>());
        list.add(point);
    }

    private static synchronized List<Point> pointsOf(long terminalId) {
        List<Point> list = POINTS.get(terminalId);
        return list == null ? null : new ArrayList<>(list);
    }

    private static String notFound(long terminalId) {
        return "未找到终端 " + terminalId;
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        List<Point> points = pointsOf(request.getTerminalId());
        final LatestPointResponse response;
        if (points == null || points.isEmpty()) {
            response = new LatestPointResponse(BaseResponse.TERMINAL_NOT_FOUND, "not found", notFound(request.getTerminalId()));
        } else {
            Point newest = points.get(0);
            for (Point p : points) {
                if (p.getTime() >= newest.getTime()) newest = p;
            }
            response = new LatestPointResponse(new LatestPoint(newest));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLatestPointCallback(response);
            }
        });
    }

    /** The terminal's points between the request's start and end times (an end of 0 or less means no end), oldest first, one page. */
    public void queryTerminalTrack(QueryTrackRequest request, final OnTrackListener listener) {
        List<Point> points = pointsOf(request.getTerminalId());
        final QueryTrackResponse response;
        if (points == null) {
            response = new QueryTrackResponse(BaseResponse.TERMINAL_NOT_FOUND, "not found", notFound(request.getTerminalId()));
        } else {
            List<Point> inRange = new ArrayList<>();
            for (Point p : points) {
                if (p.getTime() >= request.getStartTime() && (request.getEndTime() <= 0 || p.getTime() <= request.getEndTime())) {
                    inRange.add(p);
                }
            }
            Collections.sort(inRange, (a, b) -> Long.compare(a.getTime(), b.getTime()));
            int size = Math.max(1, request.getPageSize());
            int from = Math.max(0, request.getPage() - 1) * size;
            List<Track> tracks = new ArrayList<>();
            if (!inRange.isEmpty()) {
                tracks.add(new Track(new ArrayList<>(inRange.subList(Math.min(from, inRange.size()), Math.min(from + size, inRange.size()))), inRange.size()));
            }
            response = new QueryTrackResponse(tracks);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTrackCallback(response);
            }
        });
    }
}
