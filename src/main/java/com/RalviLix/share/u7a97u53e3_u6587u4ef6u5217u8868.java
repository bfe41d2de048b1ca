/*
 * A timer polling 公用模块 shows the share's first listing. After that, each folder click or back step
 * does one of two things: it asks for a folder over HTTP, whose reply reaches 执行完毕 and goes
 * through 显示列表, or it reuses the first listing kept in 公用模块. 显示列表 keeps the parsed array in 当前列表
 * and adds rows in its order, so a clicked row index is also the array index read back. 当前目录 is
 * compared with 分享初始目录 on back, which decides whether back stays here or returns to the main
 * window.
 */
package com.RalviLix.share;

import android.net.Uri;
import android.view.KeyEvent;

import com.RalviLix.UBAQ.u516cu7528u6a21u5757;
import com.e4a.runtime.Objects;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.api.u63a5u53e3u51fdu6570_u53d6u76eeu5f55;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5c;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.n12.u65f6u949f;
import com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7e;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;
import com.e4a.runtime.components.impl.android.n8.u5217u8868u6846;
import com.e4a.runtime.components.impl.android.n8.u5217u8868u6846Impl;
import com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93.u58f9u58f9_HTTPu8bf7u6c42;
import com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93.u58f9u58f9_HTTPu8bf7u6c42Impl;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u7b97u672fu8fd0u7b97;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.variants.ByteVariant;
import com.e4a.runtime.variants.DoubleVariant;
import com.e4a.runtime.variants.IntegerVariant;
import com.e4a.runtime.variants.StringVariant;

/**
 * File list window. Shows the share's entries that the main window left in 公用模块, lists a folder
 * that is clicked through 执行 (task 0), goes up with the back key and hands a clicked file to the
 * downloader.
 */
@SimpleObject
public class u7a97u53e3_u6587u4ef6u5217u8868 extends u7a97u53e3Impl {

    /**
     * Properties are initialised before $define builds the controls, and the handlers below can
     * only fire once $define has registered their events.
     */
    public u7a97u53e3_u6587u4ef6u5217u8868() {
        Objects.initializeProperties(this);
        $define();
    }

    /**
     * Static, so code outside the window reaches it by class; $define points it at the instance
     * being built.
     */
    @SimpleDataElement
    public static u7a97u53e3 窗口_文件列表;
    @SimpleDataElement
    public u6807u7b7e 标签_当前目录;
    @SimpleDataElement
    public u5217u8868u6846 列表框_文件;
    @SimpleDataElement
    public u65f6u949f 时钟_刷新列表;
    @SimpleDataElement
    public u58f9u58f9_HTTPu8bf7u6c42 HTTP请求_目录;
    @SimpleDataElement
    public JSONu64cdu4f5c JSON操作_列表;
    /**
     * Empty until the timer, 打开目录 or the back key sets it; the label shows it after each listing.
     */
    @SimpleDataElement
    public String 当前目录 = "";
    /** The "list" array shown, in the list box's order. */
    @SimpleDataElement
    public Object 当前列表;

    public void $define() {
        {
            窗口_文件列表 = this;
            窗口_文件列表.标题("文件列表");
            窗口_文件列表.背景颜色(0xffffffff);
            窗口_文件列表.布局(IntegerVariant.getIntegerVariant(4));
            窗口_文件列表.显示方式(1);
            窗口_文件列表.可否滚动(false);
            标签_当前目录 = new u6807u7b7eImpl(窗口_文件列表);
            Objects.initializeProperties(标签_当前目录);
            // Left and top are 0 times the screen size, so the label sits at the top edge; 取整
            // turns each product into the int the setter takes.
            标签_当前目录.左边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            标签_当前目录.顶边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            标签_当前目录.宽度((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 1).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            // Height is 7% of the screen height less the navigation bar and status bar: with 2200
            // and 100 that is 0.07 × 2100 = 147 pixels.
            标签_当前目录.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.07).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            标签_当前目录.标题("");
            标签_当前目录.背景颜色(0xff116ecc);
            标签_当前目录.字体颜色(0xffffffff);
            标签_当前目录.粗体(true);
            标签_当前目录.斜体(false);
            标签_当前目录.对齐方式(7);
            标签_当前目录.字体大小(14);
            标签_当前目录.透明度(255);
            标签_当前目录.可视(true);
            列表框_文件 = new u5217u8868u6846Impl(窗口_文件列表);
            Objects.initializeProperties(列表框_文件);
            列表框_文件.左边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            // The list starts where the label ends, 7% down, and takes the other 93%, so with the
            // same 2100 it sits at 147 and is 1953 high.
            列表框_文件.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.07).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            列表框_文件.宽度((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 1).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            列表框_文件.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.93).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            列表框_文件.可视(true);
            时钟_刷新列表 = new u65f6u949fImpl(窗口_文件列表);
            Objects.initializeProperties(时钟_刷新列表);
            // Polls the 启动时刷新列表 flag in 公用模块 the way 时钟_主件复原 polls 主件复原.
            时钟_刷新列表.时钟周期(10);
            HTTP请求_目录 = new u58f9u58f9_HTTPu8bf7u6c42Impl(窗口_文件列表);
            Objects.initializeProperties(HTTP请求_目录);
            JSON操作_列表 = new JSONu64cdu4f5cImpl(窗口_文件列表);
            Objects.initializeProperties(JSON操作_列表);
            EventDispatcher.registerEvent(this, "时钟_刷新列表", "周期事件");
            EventDispatcher.registerEvent(this, "列表框_文件", "表项被单击");
            EventDispatcher.registerEvent(this, "HTTP请求_目录", "执行完毕");
            EventDispatcher.registerEvent(this, "窗口_文件列表", "按下某键");
        }
        窗口_文件列表.创建完毕();
        标签_当前目录.创建完毕();
        列表框_文件.创建完毕();
        时钟_刷新列表.创建完毕();
        HTTP请求_目录.创建完毕();
        JSON操作_列表.创建完毕();
    }

    /** When 公用模块.启动时刷新列表 is 1, the flag is cleared and the share's first list is shown. */
    public void 时钟_刷新列表$周期事件() {
        // Checked every 10 ms; the flag is cleared first, so each time the main window sets it to
        // 1 the first listing is shown exactly once.
        if(u516cu7528u6a21u5757.启动时刷新列表==1) {
            u516cu7528u6a21u5757.启动时刷新列表=0;
            // 当前目录 must equal 分享初始目录 here, or the back key would not see this as the top folder.
            当前目录 = u516cu7528u6a21u5757.分享初始目录;
            显示列表(u516cu7528u6a21u5757.初始列表数据);
        }
    }

    /** Shows each entry of the list JSON as a folder or a file. */
    public void 显示列表(String 源码) {
        // Every call replaces 当前列表, which the click handler indexes, before the rows are rebuilt.
        当前列表 = JSON操作_列表.取数组(JSON操作_列表.解析(源码),"list");
        列表框_文件.清空项目();
        for(int i=0;i<JSON操作_列表.取数组成员数(当前列表);i++) {
            Object 项目 = JSON操作_列表.取数组成员(当前列表,i);
            // isdir 1 gives the folder prefix and any other value the file prefix:
            // {"isdir":1,"server_filename":"资料"} becomes "[文件夹] 资料".
            列表框_文件.加入项目((JSON操作_列表.取整数值(项目,"isdir")==1 ? "[文件夹] " : "[文件] ")+JSON操作_列表.取文本值(项目,"server_filename"));
        }
        标签_当前目录.标题(当前目录);
    }

    /** Lists a folder of the share; the reply arrives in 执行完毕. */
    public void 打开目录(String 目录) {
        // Set before the request goes out, so the back key already climbs from the new folder
        // while the reply is pending.
        当前目录 = 目录;
        // Task 0 asks by GET with no body and a 5000 ms limit; Uri.encode escapes the folder,
        // slashes included, so "/a b" is sent as %2Fa%20b, and ShareID and UK come from 公用模块.
        HTTP请求_目录.执行(0, "https://pan.baidu.com/share/list?app_id=APP_ID&channel=chunlei&clienttype=0&desc=1&num=100&order=time&page=1&dir="+Uri.encode(目录)+"&shareid="+u516cu7528u6a21u5757.ShareID+"&showempty=0&uk="+u516cu7528u6a21u5757.UK+"&web=1", "", 协议头(), "UTF-8", 5000, false, "GET");
    }

    /**
     * Builds a new map each call with User-Agent and a Cookie of 公用模块.randsk, the same pair that a
     * clicked file passes to the downloader.
     */
    public u54c8u5e0cu8868 协议头() {
        u54c8u5e0cu8868 协议头 = new u54c8u5e0cu8868();
        Objects.initializeProperties(协议头);
        协议头.加入项目("User-Agent", StringVariant.getStringVariant("LogStatistic"));
        协议头.加入项目("Cookie", StringVariant.getStringVariant(u516cu7528u6a21u5757.randsk));
        return 协议头;
    }

    public void HTTP请求_目录$执行完毕(int 任务ID, String 源码, int 响应码, u54c8u5e0cu8868 响应头) {
        // Every reply is listed, whatever its task id or response code.
        显示列表(源码);
    }

    /** A folder is opened; a file goes to the downloader, into the download folder. */
    public void 列表框_文件$表项被单击(int 索引) {
        Object 项目 = JSON操作_列表.取数组成员(当前列表,索引);
        // Folders are opened; a file is queued only when 公用模块 holds a downloader, otherwise the
        // click does nothing.
        if(JSON操作_列表.取整数值(项目,"isdir")==1) {
            // The folder's "path" field becomes the new 当前目录 and is what the back key later climbs
            // from.
            打开目录(JSON操作_列表.取文本值(项目,"path"));
        }else if(u516cu7528u6a21u5757.多线程下载器!=null) {
            String 文件名 = JSON操作_列表.取文本值(项目,"server_filename");
            // fs_id is the task's tag; header names and values go as two arrays matched by
            // position, the same pair as 协议头, and the last two arrays are null.
            u516cu7528u6a21u5757.多线程下载器.添加下载任务(JSON操作_列表.取文本值(项目,"fs_id"), 文件名, JSON操作_列表.取文本值(项目,"dlink"), new String[]{"User-Agent","Cookie"}, new String[]{"LogStatistic",u516cu7528u6a21u5757.randsk}, null, null);
            u5e94u7528u64cdu4f5c.弹出提示("已加入下载:"+文件名);
        }
    }

    /** Back goes up one folder; at 分享初始目录 it returns to the main window and asks it to restore. */
    public void 窗口_文件列表$按下某键(int 按键,BooleanReferenceParameter 屏蔽) {
        // Only the back key is acted on; 屏蔽 is left as the launcher set it, true, so every key
        // stays consumed.
        if(按键==KeyEvent.KEYCODE_BACK) {
            if(当前目录.equals(u516cu7528u6a21u5757.分享初始目录)) {
                // Raising 主件复原 lets the main window's timer restore its controls once the window
                // saved as "主窗口" is shown again.
                u516cu7528u6a21u5757.主件复原 = 1;
                u5e94u7528u64cdu4f5c.切换窗口(u5e94u7528u64cdu4f5c.读取窗口("主窗口"));
                return;
            }
            // From "/我的分享/文档/图片" the parent is "/我的分享/文档", which is asked for again; from
            // "/我的分享/文档" it is 分享初始目录 "/我的分享", whose stored first listing is shown with no
            // request.
            String 上级目录 = u63a5u53e3u51fdu6570_u53d6u76eeu5f55.取上级目录(当前目录);
            if(上级目录.equals(u516cu7528u6a21u5757.分享初始目录)) {
                当前目录 = 上级目录;
                显示列表(u516cu7528u6a21u5757.初始列表数据);
            }else {
                打开目录(上级目录);
            }
        }
    }
}
