// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

import android.content.Intent;
import android.net.Uri;

import com.e4a.runtime.android.mainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 网络操作 */
public final class u7f51u7edcu64cdu4f5c {
    /** GETs the page and waits for it; "" when the request fails. */
    public static String 取网页源码2(String 网址, String 编码, int 超时) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(网址).openConnection();
            connection.setConnectTimeout(超时);
            connection.setReadTimeout(超时);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), 编码);
            }
        } catch (IOException e) {
            return "";
        }
    }

    public static void 打开指定网址(String 网址) {
        mainActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(网址)));
    }
}
