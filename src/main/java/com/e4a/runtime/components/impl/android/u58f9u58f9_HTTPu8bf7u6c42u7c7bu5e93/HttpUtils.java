/*
 * Request only records settings until exec() opens a new HttpURLConnection. exec() then applies
 * them, writes the body when one is set, and reads the status, the named headers and the whole
 * body into a Response. It blocks the calling thread until the body is read or a timeout ends it,
 * and every IOException on the way becomes the failed Response.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One blocking HTTP request on HttpURLConnection, built as request.get() or post(), then url,
 * contentByte, timeOut, redirect and header, then exec(). A request that fails gives code 0, an
 * empty body and no headers.
 */
public class HttpUtils {

    public static class Request {
        /**
         * Unless changed, a request is a GET that follows redirects and sends no extra headers.
         */
        private String method = "GET";
        private String url;
        private byte[] content;
        /**
         * Milliseconds for both connecting and reading; left at 0, HttpURLConnection waits without
         * limit.
         */
        private int timeOut;
        private boolean redirect = true;
        /**
         * An empty map rather than null, so exec's header loop runs when header() was never
         * called.
         */
        private Map<String, String> header = Collections.emptyMap();

        public Request get() {
            method = "GET";
            return this;
        }

        public Request post() {
            method = "POST";
            return this;
        }

        public Request url(String url) {
            this.url = url;
            return this;
        }

        public Request contentByte(byte[] content) {
            this.content = content;
            return this;
        }

        public Request timeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Request redirect(boolean redirect) {
            this.redirect = redirect;
            return this;
        }

        public Request header(Map<String, String> header) {
            this.header = header;
            return this;
        }

        public Response exec() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(timeOut);
                connection.setReadTimeout(timeOut);
                connection.setInstanceFollowRedirects(redirect);
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                // With no content set nothing is written and setDoOutput stays false.
                if (content != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(content);
                    }
                }
                // Sends the request if it has not gone yet and waits for the status line.
                int code = connection.getResponseCode();
                // The status line comes under the null key; only named headers are kept.
                Map<String, List<String>> headers = new LinkedHashMap<>(connection.getHeaderFields());
                headers.remove(null);
                // Statuses of 400 and above are read from the error stream, which can be null;
                // then the body stays empty, as for a 404 with no body.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        stream.transferTo(bytes);
                    }
                }
                // The body is kept as bytes; the charset is picked later in Body.string.
                return new Response(code, bytes.toByteArray(), headers);
            } catch (IOException e) {
                // Connect, timeout and read failures all land here, so code 0 marks a request that
                // failed.
                return new Response(0, new byte[0], Collections.emptyMap());
            }
        }
    }

    public static class Response {
        public final int code;
        private final Body body;
        private final Header header;

        Response(int code, byte[] body, Map<String, List<String>> header) {
            this.code = code;
            this.body = new Body(body);
            this.header = new Header(header);
        }

        public Body body() {
            return body;
        }

        public Header header() {
            return header;
        }

        public static class Body {
            private final byte[] bytes;

            Body(byte[] bytes) {
                this.bytes = bytes;
            }

            /**
             * Decodes the whole body on each call; an unknown charset name throws
             * UnsupportedEncodingException.
             */
            public String string(String charset) throws UnsupportedEncodingException {
                return new String(bytes, charset);
            }
        }

        public static class Header {
            private final Map<String, List<String>> header;

            Header(Map<String, List<String>> header) {
                this.header = header;
            }

            /**
             * Returns the map given at construction, keyed by header name as received and without
             * the status line.
             */
            public Map<String, List<String>> header() {
                return header;
            }
        }
    }
}
