/*
 * Builds one OSS client for the bucket and lists its files asynchronously, turning each non-folder
 * key into an OssFile with a display title and a path-style address. getInstance creates the
 * client on first use from the App context, so it must come after App.onCreate. Results reach the
 * callback through a main-looper handler, as a list that is empty on failure.
 */
package com.welrinor.oqkih.study.util.oss;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.welrinor.oqkih.study.App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the video files of the OSS bucket. The endpoint comes from the study.oss system property.
 */
public class OssRequest {
    private static final String BUCKET = "study-video";
    private static OssRequest instance;
    /**
     * The study.oss property picks the server; the same endpoint builds both the client and every
     * file address.
     */
    private final String endpoint = System.getProperty("study.oss", "http://127.0.0.1:8092");
    private final OSSClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OssRequest() {
        // Path-style addresses (endpoint/bucket/key) for the endpoint's own host name.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        conf.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(endpoint).getHost()));
        client = new OSSClient(App.getContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider("stub", "stub"), conf);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one client.
     */
    public static synchronized OssRequest getInstance() {
        if (instance == null) instance = new OssRequest();
        return instance;
    }

    /**
     * Hands an ArrayList of OssFile for the files under prefix to callBack on the main thread; an
     * empty list when the listing fails.
     */
    public void getFileList(String prefix, final OssRequestCallBack callBack) {
        // No delimiter is given, so keys in nested folders under prefix are listed as well.
        ListObjectsRequest request = new ListObjectsRequest(BUCKET, prefix, null, null, null);
        client.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                final ArrayList<OssFile> list = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    String key = summary.getKey();
                    // Keys ending with '/' are folders.
                    if (key.endsWith("/")) continue;
                    OssFile file = new OssFile();
                    file.setShowTitle(title(key));
                    // For example, the key "video/a/1 intro.mp4" becomes
                    // endpoint/study-video/video/a/1%20intro.mp4.
                    file.setSourceUrl(endpoint + "/" + BUCKET + "/" + encode(key));
                    list.add(file);
                }
                // Posting to the main looper lets the callback touch views whatever thread the SDK
                // reports on.
                handler.post(() -> callBack.onCallBack(list));
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException, ServiceException serviceException) {
                // Client and service errors alike yield an empty list, so callers cannot tell a
                // failure from an empty folder.
                handler.post(() -> callBack.onCallBack(new ArrayList<OssFile>()));
            }
        });
    }

    /**
     * The file name without folder and extension, e.g. "video/a/1 intro.mp4" gives "1 intro".
     */
    private static String title(String key) {
        String name = key.substring(key.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names such as ".mp4" whole instead of returning an empty title.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * URL-encodes every path segment as UTF-8, keeping the slashes.
     */
    private static String encode(String key) {
        // The limit -1 keeps empty segments, so leading, doubled or trailing slashes survive.
        String[] segments = key.split("/", -1);
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < segments.length; i++) {
                if (i > 0) sb.append('/');
                // URLEncoder writes spaces as '+', but paths need '%20'; a literal '+' was already
                // encoded as %2B, so it is untouched.
                sb.append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
