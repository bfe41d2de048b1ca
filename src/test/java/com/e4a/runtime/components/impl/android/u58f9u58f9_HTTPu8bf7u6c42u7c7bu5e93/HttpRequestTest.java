/*
 * Tests the HTTP component against requests answered by the test server, and also tests the SHA-1
 * and parent-folder helpers. The HTTP test launches the app, builds the component in the main
 * window and registers this object for both completion events. Each request starts with a new id,
 * and the test waits until the handler has stored that id's result, so one request's result is
 * never taken for another's.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.e4a.runtime.api.u63a5u53e3u51fdu6570_u53d6u76eeu5f55;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.impl.android.AppTestBase;
import com.e4a.runtime.components.impl.android.u6770u8fc5_u53d6SHA1u503cu7c7bu5e93.u6770u8fc5_u53d6SHA1u503cImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.StringVariant;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The HTTP component created in the main window, as the main window creates its own. */
public class HttpRequestTest extends AppTestBase {
    /**
     * Named HTTP to match the component name given to registerEvent; the handlers below carry the
     * same prefix.
     */
    public u58f9u58f9_HTTPu8bf7u6c42 HTTP;
    private final Map<Integer, Object[]> results = new HashMap<>();

    public void HTTP$执行完毕(int id, String body, int code, u54c8u5e0cu8868 headers) {
        // Stored as body, status code and headers, so index 1 of a result is the code.
        results.put(id, new Object[]{body, code, headers});
    }

    public void HTTP$执行完毕2(int id, String body, int code, u54c8u5e0cu8868 headers, String param, String param2) {
        results.put(id, new Object[]{body, code, headers, param, param2});
    }

    private Object[] run(int id, String url, String body, String cookie, boolean redirect, String method) throws InterruptedException {
        u54c8u5e0cu8868 headers = new u54c8u5e0cu8868();
        // A Cookie header is always sent, and it is empty when no cookie is given.
        headers.加入项目("Cookie", StringVariant.getStringVariant(cookie));
        HTTP.执行(id, url, body, headers, "UTF-8", 5000, redirect, method);
        // Ids must not repeat: results is never cleared, so a reused id would return the earlier
        // result at once.
        waitFor(() -> results.containsKey(id));
        return results.get(id);
    }

    @Test
    public void requestsSendBodyAndHeadersAndFollowRedirectsOnlyWhenAsked() throws Exception {
        launch();
        HTTP = new u58f9u58f9_HTTPu8bf7u6c42Impl(main);
        EventDispatcher.registerEvent(this, "HTTP", "执行完毕");
        EventDispatcher.registerEvent(this, "HTTP", "执行完毕2");
        Object[] moved = run(1, "https://pan.baidu.com/s/1CodeShare02", "", "", false, "GET");
        // With redirect off, the 302 itself comes back, and its Location header can be read.
        assertEquals(302, moved[1]);
        assertEquals("https://pan.baidu.com/share/init?surl=CodeShare02", ((u54c8u5e0cu8868) moved[2]).取项目("Location").getString());
        Object[] followed = run(2, "https://pan.baidu.com/s/1CodeShare02", "", "", true, "GET");
        assertEquals(200, followed[1]);
        assertTrue(((String) followed[0]).contains("\"loginstate\":0,\""));
        Object[] verified = run(3, "https://pan.baidu.com/share/verify?surl=CodeShare02", "pwd=abcd&vcode=&vcode_str=", "", false, "POST");
        // Keeps only the randsk value, which is then sent back as the BDCLND cookie. For example,
        // {"errno":0,"randsk":"XYZ"} becomes XYZ.
        String randsk = ((String) verified[0]).replaceAll(".*\"randsk\":\"(\\w+)\"}", "$1");
        Object[] page = run(4, "https://pan.baidu.com/s/1CodeShare02", "", "BDCLND=" + randsk, false, "GET");
        assertTrue(((String) page[0]).contains("\"shareid\":1001002,"));
        Object[] failed = run(5, "https://nowhere.invalid/", "", "", true, "GET");
        // An unresolvable host gives an empty body and code 0 rather than an exception.
        assertEquals("", failed[0]);
        assertEquals(0, failed[1]);
        // 执行2 accepts null headers and hands its last two arguments back unchanged in the second
        // event.
        HTTP.执行2(6, "https://updates.example/s/app", "", null, "UTF-8", 5000, true, "GET", "甲", "乙");
        waitFor(() -> results.containsKey(6));
        assertEquals("[安卓]版本:1.0|内容:修复了一些已知问题|{安卓}\n", results.get(6)[0]);
        assertEquals("甲乙", results.get(6)[3] + "" + results.get(6)[4]);
    }

    @Test
    public void sha1GivesFortyLowercaseHexDigitsAndNothingForNull() {
        u6770u8fc5_u53d6SHA1u503cImpl sha1 = new u6770u8fc5_u53d6SHA1u503cImpl(null);
        // The standard SHA-1 test vector for abc.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", sha1.取SHA1值("abc"));
        assertEquals("", sha1.取SHA1值(null));
    }

    @Test
    public void theParentFolderOfAPath() {
        assertEquals("/sdcard/a", u63a5u53e3u51fdu6570_u53d6u76eeu5f55.取上级目录("/sdcard/a/b.txt"));
        // A path with no folder part gives null.
        assertNull(u63a5u53e3u51fdu6570_u53d6u76eeu5f55.取上级目录("a.txt"));
    }
}
