// Stand-in server for pan.baidu.com and updates.example, used by the tests and the start command.
// One HTTPS server on the loopback port 443 answers by the Host header. Its data files sit next to
// the key store named by javax.net.ssl.trustStore: shares.txt (the shares) and update.txt.
package stubserver;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.Files;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

/**
 * Serves fixed HTTPS answers on loopback port 443 for a share host and an update host, chosen by
 * the Host header; start reads shares.txt from the key store's folder and uses that key store as
 * the server identity, and once started, later start calls return at once. Each request is matched
 * to a share by its /s/1 path, surl, or shareid plus uk. A share with a code redirects to
 * /share/init until /share/verify, given that code as pwd, issues a random randsk token that must
 * come back as the BDCLND cookie. /share/list returns the top-level entries, or one folder's
 * children, as JSON whose dlink points at /file/<fs_id>, which serves the file text plus a
 * newline. The update host's /s/app answers with the stubserver.update property, or update.txt
 * when that property is unset.
 */
public class StubServer {
    static final Charset U = StandardCharsets.UTF_8;
    static List<Share> shares = new ArrayList<>();
    /** Files by fs_id. */
    static Map<String, Entry> files = new HashMap<>();
    static SecureRandom rnd = new SecureRandom();
    static HttpsServer server;
    static File dir;

    /** A share (code null when open), its entries by path, the randsk tokens its verify issued. */
    static class Share {
        String surl, id, uk, code;
        Map<String, Entry> entries = new LinkedHashMap<>();
        Set<String> tokens = ConcurrentHashMap.newKeySet();
    }

    /** A shared folder (data null) or file. */
    static class Entry {
        String fsId, path, parent, name;
        byte[] data;
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            String ts = System.getProperty("javax.net.ssl.trustStore");
            char[] pw = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            dir = new File(ts).getParentFile();
            load();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(KeyStore.getInstance(new File(ts), pw), pw);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            s.setHttpsConfigurator(new HttpsConfigurator(ctx));
            s.setExecutor(Executors.newCachedThreadPool());
            s.createContext("/", StubServer::handle);
            s.start();
            server = s;
        } catch (BindException e) {
            // Already served, e.g. by this class in another class loader of the same JVM.
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lines: "share surl shareid uk code|-", "dir fs_id path", "file fs_id path text". */
    static void load() throws IOException {
        Share h = null;
        for (String line : Files.readAllLines(new File(dir, "shares.txt").toPath(), U)) {
            String[] w = line.trim().split("\\s+", line.startsWith("file") ? 4 : 5);
            if (w[0].equals("share")) {
                shares.add(h = new Share());
                h.surl = w[1];
                h.id = w[2];
                h.uk = w[3];
                h.code = w[4].equals("-") ? null : w[4];
            } else if (w[0].equals("dir") || w[0].equals("file")) {
                Entry e = new Entry();
                e.fsId = w[1];
                e.path = w[2];
                e.parent = e.path.substring(0, e.path.lastIndexOf('/'));
                e.name = e.path.substring(e.parent.length() + 1);
                if (w[0].equals("file")) {
                    e.data = (w.length > 3 ? w[3] + "\n" : "").getBytes(U);
                    files.put(e.fsId, e);
                }
                h.entries.put(e.path, e);
            }
        }
    }

    static void handle(HttpExchange x) throws IOException {
        try (x) {
            String host = (x.getRequestHeaders().getFirst("Host") + ":").split(":")[0];
            String p = x.getRequestURI().getPath(), page = "<html><body><script>yunData={\"loginstate\":0,";
            Map<String, String> q = form(x.getRequestURI().getRawQuery()), f = form(new String(x.getRequestBody().readAllBytes(), U));
            Share h = null;
            for (Share s : shares)
                if (p.equals("/s/1" + s.surl) || s.surl.equals(q.get("surl")) || s.id.equals(q.get("shareid")) && s.uk.equals(q.get("uk")))
                    h = s;
            Entry e = p.startsWith("/file/") ? files.get(p.substring(6)) : null;
            if (host.equals("updates.example") && p.equals("/s/app")) {
                String t = System.getProperty("stubserver.update");
                send(x, 200, "text/plain", t != null ? t : Files.readString(new File(dir, "update.txt").toPath()));
            } else if (!host.equals("pan.baidu.com")) {
                send(x, 404, "text/plain", "");
            } else if (p.startsWith("/s/1") && h != null && !allowed(h, x)) {
                x.getResponseHeaders().set("Location", "https://pan.baidu.com/share/init?surl=" + h.surl);
                x.sendResponseHeaders(302, -1);
            } else if (p.startsWith("/s/1") || p.equals("/share/init")) {
                send(x, 200, "text/html", h == null ? "<html><body>分享的文件不存在</body></html>"
                        : p.startsWith("/s/") ? page + "\"shareid\":" + h.id + ",\"surl\":\"" + h.surl
                                + "\"};</script><a href=\"/share/home?uk=" + h.uk + "&view=share\">分享者主页</a></body></html>"
                        : page + "\"surl\":\"" + h.surl + "\"};</script>请输入提取码</body></html>");
            } else if (p.equals("/share/verify")) {
                String tok = null;
                if (h != null && h.code != null && h.code.equals(f.getOrDefault("pwd", "").trim()))
                    h.tokens.add(tok = Long.toHexString(rnd.nextLong()));
                send(x, 200, "application/json", "{\"errno\":" + (tok == null ? -9 : 0) + ",\"err_msg\":\"\",\"request_id\":"
                        + rnd.nextInt(Integer.MAX_VALUE) + (tok == null ? "}" : ",\"randsk\":\"" + tok + "\"}"));
            } else if (p.equals("/share/list")) {
                // root=1 lists the entries whose parent is not in the share; dir=<folder of the share> its children.
                String d = q.get("root") == null ? q.get("dir") : null;
                int err = h == null || !allowed(h, x) ? -9 : d != null && !h.entries.containsKey(d) ? 2 : 0;
                StringBuilder b = new StringBuilder("{\"errno\":" + err);
                if (err == 0) {
                    StringJoiner l = new StringJoiner(",", "[", "]");
                    for (Entry n : h.entries.values())
                        if (d == null ? !h.entries.containsKey(n.parent) : n.parent.equals(d))
                            l.add(String.format("{\"fs_id\":%s,\"server_filename\":%s,\"path\":%s,\"isdir\":%d,\"size\":%d,"
                                    + "\"dlink\":\"https://pan.baidu.com/file/%1$s\"}", n.fsId, str(n.name), str(n.path),
                                    n.data == null ? 1 : 0, n.data == null ? 0 : n.data.length));
                    b.append(",\"title\":").append(str(h.entries.keySet().iterator().next())).append(",\"list\":").append(l);
                }
                send(x, 200, "application/json", b.append("}").toString());
            } else if (e != null) {
                x.getResponseHeaders().set("Content-Disposition", "attachment;filename=" + URLEncoder.encode(e.name, U));
                send(x, 200, "application/octet-stream", e.data);
            } else {
                send(x, 404, "text/plain", "");
            }
        }
    }

    /** An open share always; a code share only with Cookie BDCLND=<a token its verify issued>. */
    static boolean allowed(Share h, HttpExchange x) {
        for (String c : x.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : c.split(";"))
                if (part.trim().startsWith("BDCLND=") && h.tokens.contains(part.trim().substring(7))) return true;
        return h.code == null;
    }

    /** Query or form text (percent-encoded UTF-8) to a map. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), U));
        }
        return m;
    }

    static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) b.append(c == '"' || c == '\\' ? "\\" + c : c < 32 ? String.format("\\u%04x", (int) c) : "" + c);
        return b.append('"').toString();
    }

    /** Sends a text (UTF-8) or bytes body. */
    static void send(HttpExchange x, int code, String type, Object body) throws IOException {
        byte[] data = body instanceof String ? ((String) body).getBytes(U) : (byte[]) body;
        x.getResponseHeaders().set("Content-Type", type + (body instanceof String ? ";charset=utf-8" : ""));
        x.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (!x.getRequestMethod().equals("HEAD")) x.getResponseBody().write(data);
    }
}
