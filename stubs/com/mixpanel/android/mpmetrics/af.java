// Stand-in for an analytics service's client: it sends nothing anywhere and only writes each
// event to the log under the tag "Analytics".
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class af {

    private static final String TAG = "Analytics";

    public static af a(Context context, String token) {
        return new af();
    }

    public void a(String event, JSONObject properties) {
        Log.i(TAG, event + " " + properties);
    }

    public void a() {
        // events are written at once, so there is nothing left to send
    }
}
