/*
 * Serialises the body with fastjson and POSTs it through the queue shared with GETNetRequest. The
 * reply is parsed into the requested class on Volley's worker thread. The listener then gets the
 * object, or the error's string form for network and parse errors. Responses are not cached.
 */
package com.polestar.core.base.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

// POSTs a JSON body and parses the JSON answer into type
public class JsonPostRequest<T> extends JsonRequest<T> {
    private final Class<T> type;

    private JsonPostRequest(String url, Object body, Class<T> type, ICommonRequestListener<T> listener) {
        super(Request.Method.POST, url, JSON.toJSONString(body), listener::onSuccess, error -> listener.onFail(String.valueOf(error)));
        this.type = type;
        setShouldCache(false);
    }

    public static <T> void post(Context context, String url, Object body, Class<T> type, ICommonRequestListener<T> listener) {
        GETNetRequest.getQueue(context).add(new JsonPostRequest<>(url, body, type, listener));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to the JsonRequest
            // protocol charset. Any decoding or fastjson failure becomes a ParseError and so
            // reaches onFail.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(JSON.parseObject(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
