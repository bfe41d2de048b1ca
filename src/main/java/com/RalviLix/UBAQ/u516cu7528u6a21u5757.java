/*
 * Keeps process-wide static state for one share session: link, password, share identifiers, access
 * token, first list data and a downloader. Each is a data element that any code can read or
 * overwrite. The string fields start as empty text rather than null.
 */
package com.RalviLix.UBAQ;

import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248;

@SimpleObject()
public class u516cu7528u6a21u5757 {
    @SimpleDataElement public static String 分享连接 = "";     // 当前分享链接
    @SimpleDataElement public static int 主件复原;
    @SimpleDataElement public static String Pwd = "";          // 访问密码
    @SimpleDataElement public static String UK = "";           // 分享用户标识
    @SimpleDataElement public static String ShareID = "";      // 分享 ID
    @SimpleDataElement public static String randsk = "";       // 访问 token
    @SimpleDataElement public static String 初始列表数据 = ""; // 初次 list 解析到的数据
    @SimpleDataElement public static int 启动时刷新列表;
    /**
     * Stays null until some code assigns a downloader, while the int fields above start at 0.
     */
    @SimpleDataElement public static u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248 多线程下载器;
    @SimpleDataElement
    public static String 分享初始目录 = "";
}
