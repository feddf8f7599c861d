/*
 * Builds a GET string request from the builder's setters and queues it on one Volley RequestQueue
 * shared across the process. build() copies the builder's values, and each request() call adds a
 * new StringRequest, so calling it twice sends the request twice. The success listener gets the
 * response body and the fail listener gets the Volley error. JsonPostRequest reuses the same
 * queue.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class GETNetRequest {
    private static RequestQueue queue;

    private final Context context;
    private final String url;
    private final Response.Listener<String> success;
    private final Response.ErrorListener fail;

    private GETNetRequest(Builder builder) {
        context = builder.context;
        url = builder.url;
        success = builder.success;
        fail = builder.fail;
    }

    /**
     * Synchronized so that concurrent first callers still create only one queue.
     */
    static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            // Using the application context keeps the shared queue from holding on to an Activity
            // that a caller passed in.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    // a URL Volley can't open ends in the fail listener (Volley's network thread reports it)
    public void request() {
        getQueue(context).add(new StringRequest(url, success, fail));
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> success;
        private Response.ErrorListener fail;

        Builder(Context context) {
            this.context = context;
        }

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Success(Response.Listener<String> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public GETNetRequest build() {
            return new GETNetRequest(this);
        }
    }
}
