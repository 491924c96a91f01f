package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/* Facebook's Graph API can't be reached here: a test hands in the JSON it would answer, and the request's own
 * callback gets it on the main thread, as the SDK delivers it. */
@Implements(GraphRequest.class)
public class ShadowGraphRequest {
    /**
     * Static and shared by every request, so it keeps a test's answer for later tests unless
     * reset.
     */
    public static JSONObject answer = new JSONObject();

    @RealObject
    GraphRequest request;

    @Implementation
    public GraphRequestAsyncTask executeAsync() {
        GraphResponse response = new GraphResponse(request, null, answer.toString(), answer);
        // Posted rather than called, so the callback runs after executeAsync returns, as with a
        // real request.
        if (request.getCallback() != null) new Handler(Looper.getMainLooper()).post(() -> request.getCallback().onCompleted(response));
        return null;
    }
}
