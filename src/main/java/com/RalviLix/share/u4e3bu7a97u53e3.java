/*
 * Builds a single screen for parsing a cloud-drive share link and hands the parsed result to a
 * file-list window, with a shared downloader reached through u516cu7528u6a21u5757. Clicking the
 * parse button starts a chain of HTTP tasks on one request component, and each response handler
 * starts the next task by its task ID. Links that need an extraction code go through verify,
 * cookie and list requests; links that need none are listed directly. Results go into static
 * fields of u516cu7528u6a21u5757 before the screen switches. A timer polls a flag in that module
 * to put the form back into its first layout.
 */
package com.RalviLix.share;

import android.view.KeyEvent;

import com.RalviLix.UBAQ.u516cu7528u6a21u5757;
import com.e4a.runtime.Objects;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.api.u63a5u53e3u51fdu6570_u53d6u76eeu5f55;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5c;
import com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93.JSONu64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.n1.u6309u94ae;
import com.e4a.runtime.components.impl.android.n1.u6309u94aeImpl;
import com.e4a.runtime.components.impl.android.n12.u65f6u949f;
import com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl;
import com.e4a.runtime.components.impl.android.n2.u7f16u8f91u6846;
import com.e4a.runtime.components.impl.android.n2.u7f16u8f91u6846Impl;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7e;
import com.e4a.runtime.components.impl.android.n3.u6807u7b7eImpl;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846Impl;
import com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93.u58f9u58f9_HTTPu8bf7u6c42;
import com.e4a.runtime.components.impl.android.u58f9u58f9_HTTPu8bf7u6c42u7c7bu5e93.u58f9u58f9_HTTPu8bf7u6c42Impl;
import com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248;
import com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248Impl;
import com.e4a.runtime.components.impl.android.u6743u9650u64cdu4f5cu7c7bu5e93.u6743u9650u64cdu4f5c;
import com.e4a.runtime.components.impl.android.u6743u9650u64cdu4f5cu7c7bu5e93.u6743u9650u64cdu4f5cImpl;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u5b58u50a8u5361u7c7b;
import com.e4a.runtime.u5bf9u8bddu6846u7c7b;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u76f8u5173u7c7b;
import com.e4a.runtime.u6587u4ef6u64cdu4f5c;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u65f6u95f4u64cdu4f5c;
import com.e4a.runtime.u7b97u672fu8fd0u7b97;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.e4a.runtime.u8f6cu6362u64cdu4f5c;
import com.e4a.runtime.variants.ByteVariant;
import com.e4a.runtime.variants.DoubleVariant;
import com.e4a.runtime.variants.IntegerVariant;
import com.e4a.runtime.variants.StringVariant;

/**
 * Form class whose widgets are all created in code by $define, with no layout file; event handlers
 * are public methods named as component$event.
 */
@SimpleObject
public class u4e3bu7a97u53e3 extends u7a97u53e3Impl {

    /**
     * Properties are initialised before $define runs, so that $define's own settings are applied
     * over the defaults.
     */
    public u4e3bu7a97u53e3() {
        Objects.initializeProperties(this);
        $define();
    }

    /**
     * Static, so handlers and code in other windows can reach the form through this field; $define
     * assigns it to this instance.
     */
    @SimpleDataElement
    public static u7a97u53e3 主窗口;
    @SimpleDataElement
    public u6807u7b7e 标签__标题;
    /**
     * The folder under the storage card root where downloads go; it is created on window creation
     * if it is not already a directory.
     */
    @SimpleDataElement
    public String 下载目录=u5b58u50a8u5361u7c7b.取存储卡路径() + "/RalviLix";
    @SimpleDataElement
    public u56feu7247u6846 图片框_链接;
    @SimpleDataElement
    public u7f16u8f91u6846 编辑框_链接;
    /**
     * The link with its padding spaces stripped, set on each parse click and reused as the URL for
     * tasks 0 and 2 of the request chain.
     */
    @SimpleDataElement
    public String 分享链接="";
    @SimpleDataElement
    public u7f16u8f91u6846 编辑框_提取码;
    @SimpleDataElement
    public u6309u94ae 按钮_解析;
    @SimpleDataElement
    public u58f9u58f9_HTTPu8bf7u6c42 HTTP请求_返回数据;
    @SimpleDataElement
    public u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248 多线程下载器UI版;
    @SimpleDataElement
    public u6743u9650u64cdu4f5c 权限操作_申请权限;
    @SimpleDataElement
    public u65f6u949f 时钟_主件复原;
    @SimpleDataElement
    public u6807u7b7e 标签_版本;
    @SimpleDataElement
    public u56feu7247u6846 图片框_下载管理;
    @SimpleDataElement
    public JSONu64cdu4f5c JSON操作_分享初始目录;
    @SimpleDataElement
    public int Parsing根服务器数;
    /**
     * Holds the 取启动时间 reading of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    @SimpleDataElement
    public long 上次返回键时间;

    /**
     * Sizes every widget as a fraction of the screen: widths of the screen width, heights and tops
     * of the screen height without the navigation bar minus the status bar. Each product goes
     * through 取整 and is cast to int, so the layout scales across devices.
     */
    public void $define() {
        {
            主窗口 = this;
            主窗口.标题("E4A");
            主窗口.背景颜色(0xffffffff);
            主窗口.布局(IntegerVariant.getIntegerVariant(4));
            主窗口.显示方式(1);
            主窗口.可否滚动(false);
            标签__标题 = new u6807u7b7eImpl(主窗口);
            Objects.initializeProperties(标签__标题);
            // With a usable height of 2000 the title takes 0.07 × 2000 = 140 pixels at top 0, and
            // with a width of 1080 it spans 1 × 1080 = 1080.
            标签__标题.左边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            标签__标题.顶边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            标签__标题.宽度((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 1).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            标签__标题.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.07).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            标签__标题.标题("KinhDown公测版");
            标签__标题.背景颜色(0xff116ecc);
            标签__标题.字体颜色(0xffffffff);
            标签__标题.粗体(true);
            标签__标题.斜体(false);
            标签__标题.对齐方式(7);
            标签__标题.字体大小(16);
            标签__标题.透明度(255);
            标签__标题.可视(true);
            图片框_链接 = new u56feu7247u6846Impl(主窗口);
            Objects.initializeProperties(图片框_链接);
            图片框_链接.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.3).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            图片框_链接.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.27).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            图片框_链接.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.4).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            图片框_链接.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.281).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            图片框_链接.背景颜色(0);
            图片框_链接.显示方式(3);
            图片框_链接.图像("link.png");
            图片框_链接.可视(true);
            编辑框_链接 = new u7f16u8f91u6846Impl(主窗口);
            Objects.initializeProperties(编辑框_链接);
            编辑框_链接.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.063).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            // The link box top is 0.563 of the usable height, so on a 2000-pixel height it sits at
            // 1126. The parse button is later moved to this same top.
            编辑框_链接.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.563).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            编辑框_链接.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.875).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            编辑框_链接.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.07).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            编辑框_链接.内容("");
            编辑框_链接.字体颜色(0xff000000);
            编辑框_链接.粗体(false);
            编辑框_链接.斜体(false);
            编辑框_链接.字体大小(11);
            编辑框_链接.可用(true);
            编辑框_链接.输入方式(1);
            编辑框_链接.对齐方式(4);
            编辑框_链接.可停留焦点(true);
            编辑框_链接.背景图片("Link_edit_box.png");
            编辑框_链接.透明度(255);
            编辑框_链接.可视(true);
            编辑框_提取码 = new u7f16u8f91u6846Impl(主窗口);
            Objects.initializeProperties(编辑框_提取码);
            编辑框_提取码.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.538).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            编辑框_提取码.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.64).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            编辑框_提取码.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.4).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            编辑框_提取码.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.07).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            编辑框_提取码.内容("");
            编辑框_提取码.字体颜色(0xff000000);
            编辑框_提取码.粗体(false);
            编辑框_提取码.斜体(false);
            编辑框_提取码.字体大小(11);
            编辑框_提取码.可用(true);
            编辑框_提取码.输入方式(1);
            编辑框_提取码.对齐方式(4);
            编辑框_提取码.可停留焦点(true);
            编辑框_提取码.背景图片("Edit_box_extraction_code.png");
            编辑框_提取码.透明度(255);
            // The extraction-code box starts hidden. 执行完毕2 shows it only when the share needs a
            // code, and the reset timer hides it again.
            编辑框_提取码.可视(false);
            按钮_解析 = new u6309u94aeImpl(主窗口);
            Objects.initializeProperties(按钮_解析);
            按钮_解析.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.713).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            按钮_解析.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.492).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            按钮_解析.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.225).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            按钮_解析.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.07).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            按钮_解析.标题("解析");
            按钮_解析.字体颜色(0xffffffff);
            按钮_解析.粗体(false);
            按钮_解析.斜体(false);
            按钮_解析.对齐方式(7);
            按钮_解析.字体大小(12);
            按钮_解析.图片("Button_analysis2.png");
            按钮_解析.按下图片("Button_analysis1.png");
            按钮_解析.弹起图片("Button_analysis2.png");
            按钮_解析.可用(true);
            按钮_解析.透明度(255);
            按钮_解析.可视(true);
            HTTP请求_返回数据 = new u58f9u58f9_HTTPu8bf7u6c42Impl(主窗口);
            Objects.initializeProperties(HTTP请求_返回数据);
            多线程下载器UI版 = new u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248Impl(主窗口);
            Objects.initializeProperties(多线程下载器UI版);
            权限操作_申请权限 = new u6743u9650u64cdu4f5cImpl(主窗口);
            Objects.initializeProperties(权限操作_申请权限);
            时钟_主件复原 = new u65f6u949fImpl(主窗口);
            Objects.initializeProperties(时钟_主件复原);
            // A period of 10 lets the timer keep polling the 主件复原 flag in u516cu7528u6a21u5757.
            时钟_主件复原.时钟周期(10);
            标签_版本 = new u6807u7b7eImpl(主窗口);
            Objects.initializeProperties(标签_版本);
            标签_版本.左边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            标签_版本.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.967).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            标签_版本.宽度((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 1).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            标签_版本.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.035).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            标签_版本.标题("");
            标签_版本.背景颜色(0xffffffff);
            标签_版本.字体颜色(0xff808080);
            标签_版本.粗体(true);
            标签_版本.斜体(false);
            标签_版本.对齐方式(7);
            标签_版本.字体大小(9);
            标签_版本.透明度(255);
            标签_版本.可视(true);
            图片框_下载管理 = new u56feu7247u6846Impl(主窗口);
            Objects.initializeProperties(图片框_下载管理);
            图片框_下载管理.左边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.9).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            图片框_下载管理.顶边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            图片框_下载管理.宽度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.1).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
            图片框_下载管理.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(0.07).mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度_不含导航栏() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
            图片框_下载管理.背景颜色(0);
            图片框_下载管理.显示方式(3);
            图片框_下载管理.图像("Download_management1.png");
            图片框_下载管理.可视(true);
            JSON操作_分享初始目录 = new JSONu64cdu4f5cImpl(主窗口);
            Objects.initializeProperties(JSON操作_分享初始目录);
            // Each event is registered under the field name and event name that form the handler
            // method names below, so those methods must keep their names.
            EventDispatcher.registerEvent(this, "图片框_下载管理", "被单击");
            EventDispatcher.registerEvent(this, "时钟_主件复原", "周期事件");
            EventDispatcher.registerEvent(this, "HTTP请求_返回数据", "执行完毕");
            EventDispatcher.registerEvent(this, "HTTP请求_返回数据", "执行完毕2");
            EventDispatcher.registerEvent(this, "主窗口", "创建完毕");
            EventDispatcher.registerEvent(this, "主窗口", "按下某键");
            EventDispatcher.registerEvent(this, "按钮_解析", "被单击");
        }
        // These calls come after all components exist and all events are registered, so handlers
        // reached from them can use any field.
        主窗口.创建完毕();
        标签__标题.创建完毕();
        图片框_链接.创建完毕();
        编辑框_链接.创建完毕();
        编辑框_提取码.创建完毕();
        按钮_解析.创建完毕();
        HTTP请求_返回数据.创建完毕();
        多线程下载器UI版.创建完毕();
        权限操作_申请权限.创建完毕();
        时钟_主件复原.创建完毕();
        标签_版本.创建完毕();
        图片框_下载管理.创建完毕();
        JSON操作_分享初始目录.创建完毕();
    }

    /**
     * Sets up the screen: requests permissions, starts the version check as task 4, prepares the
     * download folder and downloader, and stores both windows in 应用操作 once.
     */
    public void 主窗口$创建完毕() {
        权限操作_申请权限.申请全部权限();//申请全部所需权限
        u54c8u5e0cu8868 协议头 = new u54c8u5e0cu8868();
        Objects.initializeProperties(协议头);
        协议头.加入项目("User-Agent", StringVariant.getStringVariant("LogStatistic"));
        // Task ID 4 sends the version check's response to the task 4 branch of 执行完毕. The 5000
        // timeout applies here as in every other request in this class.
        HTTP请求_返回数据.执行(4, "https://updates.example/s/app", null, 协议头, "UTF-8", 5000, false, "GET");//执行HTTP请求
        if (!(u6587u4ef6u64cdu4f5c.是否为目录(下载目录))) {//文件管理：是否为目录
            u6587u4ef6u64cdu4f5c.创建目录(下载目录);//文件管理：创建目录
        }
        // The downloader goes into the shared module before it is initialised, so other windows
        // use the same instance and folder, with 24 passed as the first setting.
        u516cu7528u6a21u5757.多线程下载器=多线程下载器UI版;
        多线程下载器UI版.初始化下载器(24, 下载目录);//初始化多线程下载器UI版
        多线程下载器UI版.置下载状态栏颜色("#116ECC");//多线程下载器UI版:置下载状态栏颜色
        多线程下载器UI版.置下载标题栏颜色("#116ECC");//多线程下载器UI版:置下载标题栏颜色

        // Two spaces mark an empty box. The parse click strips "  " from the link, and 执行完毕2
        // compares the code box with "  " to decide whether a code has been entered.
        编辑框_提取码.内容("  ");
        编辑框_链接.内容("  ");
        // With the code box hidden, the button sits on the link box row; it moves down to the code
        // row only when a code is required.
        按钮_解析.顶边(编辑框_链接.顶边());
        // The windows are saved only if the file-list window is not stored yet, so a second
        // creation of this form does not replace the stored instances.
        if(u5e94u7528u64cdu4f5c.读取窗口("窗口_文件列表")==null) {
            u5e94u7528u64cdu4f5c.保存窗口("主窗口", this);//保存主窗口
            u5e94u7528u64cdu4f5c.保存窗口("窗口_文件列表", new u7a97u53e3_u6587u4ef6u5217u8868());//保存 文件列表窗口
        }
    }


    /**
     * Starts a parse. The button stays disabled and the progress dialog stays open until some
     * branch of the response handlers closes them, whether on error or on success.
     */
    public void 按钮_解析$被单击() {
        按钮_解析.可用(false);
        u5bf9u8bddu6846u7c7b.显示进度对话框("正在解析......");
        分享链接 = u6587u672cu64cdu4f5c.子文本替换(编辑框_链接.内容(),"  ","");
        // randsk is cleared so that a cookie from an earlier share is not sent with this one.
        u516cu7528u6a21u5757.randsk = "";
        u54c8u5e0cu8868 协议头 = new u54c8u5e0cu8868();
        Objects.initializeProperties(协议头);
        协议头.加入项目("User-Agent", StringVariant.getStringVariant("LogStatistic"));
        // Task 0 is sent through 执行2 with true where the later requests pass false, and the page
        // it fetches is read in 执行完毕2.
        HTTP请求_返回数据.执行2(0, 分享链接, "", 协议头, "UTF-8", 5000, true, "GET", null, null);
        u516cu7528u6a21u5757.分享连接 = 分享链接;
        // The code typed by the user is stored with its spaces removed, after the request has been
        // started. The verify post in task 0 reads the box directly instead.
        u516cu7528u6a21u5757.Pwd =  u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(编辑框_提取码.内容()," "  ,"")," ","");//子文本替换
    }


    /**
     * Restores the first layout when another window sets 主件复原 to 1: the flag is cleared, the
     * button goes back to the link row, and the code box is reset and hidden.
     */
    public void 时钟_主件复原$周期事件() {
        if(u516cu7528u6a21u5757.主件复原==1) {
            // The period is set to 0 while the form is reset and then back to 10 at the end, so
            // polling goes on after the reset.
            时钟_主件复原.时钟周期(0);
            u516cu7528u6a21u5757.主件复原=0;
            按钮_解析.顶边(编辑框_链接.顶边());
            编辑框_提取码.内容("  ");
            编辑框_提取码.可视(false);
            时钟_主件复原.时钟周期(10);
        }
    }


    /**
     * 返回键：一秒内连按两次退出程序。
     * @param 按键
     * @param 屏蔽 是否屏蔽系统默认处理。
     */
    public void 主窗口$按下某键(int 按键,BooleanReferenceParameter 屏蔽) {
        // The block flag is left as it is, so only the exit behaviour is added here.
        if(按键==KeyEvent.KEYCODE_BACK) {
            // Presses at 5000 and 5600 exit, since the gap of 600 is not over 1000. A second press
            // at 6200 has a gap of 1200, so it only shows the hint again and records 6200.
            if(u65f6u95f4u64cdu4f5c.取启动时间()-上次返回键时间>1000) {
                u5e94u7528u64cdu4f5c.弹出提示("再按一次退出程序");
                上次返回键时间 = u65f6u95f4u64cdu4f5c.取启动时间();
            }else {
                u5e94u7528u64cdu4f5c.结束程序();
            }
        }
    }


    /**
     * Handles the share page fetched by the parse click. It rejects the page, asks for a code,
     * re-requests the link to start the code flow, or lists a share that needs no code.
     */
    public void HTTP请求_返回数据$执行完毕2(int 任务ID, String 源码, int 响应码, u54c8u5e0cu8868 响应头, String 参数, String 参数二) {
        // The text between loginstate": and the next comma-quote has to be exactly "0"; anything
        // else, including a missing field that gives "", is treated as a bad link.
        if(!(u6587u672cu64cdu4f5c.取指定文本2(源码,"loginstate\":",",\"").equals("0"))) {
            u5bf9u8bddu6846u7c7b.关闭进度对话框();
            u5bf9u8bddu6846u7c7b.信息框("温馨提醒","请输入标准百度云链接 https://pan.baidu.com/s/1xxxxxxx","确定");
            按钮_解析.可用(true);
        }else {
            // uk is cut from the first "uk=" up to the next "&", and shareid from after its key up
            // to the next comma; both go into the shared module for the list URL.
            u516cu7528u6a21u5757.UK = u6587u672cu64cdu4f5c.取指定文本2(源码,"uk=","&");
            u516cu7528u6a21u5757.ShareID = u6587u672cu64cdu4f5c.取指定文本2(源码,"shareid\":",",");
            // An empty shareid means the page gave no share ID, so the code path is taken.
            if(u516cu7528u6a21u5757.ShareID.equals("")) {
                // The box still holds the two-space marker, so the user has not typed a code yet.
                // The form shows the code box, moves the button onto it, and returns with the
                // button enabled.
                if(编辑框_提取码.内容().equals("  ")) {
                    按钮_解析.顶边(编辑框_提取码.顶边());
                    编辑框_提取码.可视(true);
                    按钮_解析.可用(true);
                    u5bf9u8bddu6846u7c7b.关闭进度对话框();
                    u5e94u7528u64cdu4f5c.弹出提示("请输入提取码");return;
                }
                if(!(编辑框_提取码.内容().equals("  "))) {
                    // A code has been entered, so the link is fetched again as task 0 through 执行
                    // with false. 执行完毕 reads the Location header of that response to start
                    // verification.
                    HTTP请求_返回数据.执行(0, 分享链接, "", null, "UTF-8", 5000, false, "GET");//执行HTTP请求
                }
            }
            // The share ID is known without a code, so the list is fetched at once with no cookie.
            if(!u516cu7528u6a21u5757.ShareID.equals("")) {
                // 取网页源码2 fetches the list inline instead of through the request component, so it
                // waits for the result before the next line runs.
                u516cu7528u6a21u5757.初始列表数据 = u7f51u7edcu64cdu4f5c.取网页源码2("https://pan.baidu.com/share/list?app_id=APP_ID&channel=chunlei&clienttype=0&desc=1&num=100&order=time&page=1&root=1&shareid="+u516cu7528u6a21u5757.ShareID+"&showempty=0&uk="+u516cu7528u6a21u5757.UK+"&web=1", "utf-8", 5000);
                // The 分享初始目录 value comes from 取上级目录 applied to the "title" text of the parsed list
                // JSON. The file-list window is expected to read it, together with 启动时刷新列表 set to
                // 1.
                u516cu7528u6a21u5757.分享初始目录=u63a5u53e3u51fdu6570_u53d6u76eeu5f55.取上级目录(JSON操作_分享初始目录.取文本值(JSON操作_分享初始目录.解析(u516cu7528u6a21u5757.初始列表数据),"title"));
                u516cu7528u6a21u5757.启动时刷新列表 = 1;
                u5bf9u8bddu6846u7c7b.关闭进度对话框();
                按钮_解析.可用(true);
                u5e94u7528u64cdu4f5c.切换窗口(u5e94u7528u64cdu4f5c.读取窗口("窗口_文件列表"));
            }
        }
    }


    /**
     * Runs the code flow by task ID. Task 0 verifies the code, 1 reads the key, 2 re-reads the
     * share IDs, 3 stores the list, and 4 checks the version. Each if tests a different ID, so
     * only one branch runs per response.
     */
    public void HTTP请求_返回数据$执行完毕(int 任务ID, String 源码, int 响应码, u54c8u5e0cu8868 响应头) {
        if(任务ID==0) {
            // The "|" added at the end gives the cut an end marker when surl is the last query
            // value: "…?surl=abc" becomes "…?surl=abc|", which yields "abc".
            String surl = u6587u672cu64cdu4f5c.取指定文本2(响应头.取项目("Location").getString()+"|","surl=","|");
            // The timestamp is built from the current time turned into text and then into an
            // integer, and it is sent as the t parameter of the verify URL.
            long 时间戳 = u65f6u95f4u64cdu4f5c.取现行时间戳(u8f6cu6362u64cdu4f5c.到整数(u65f6u95f4u64cdu4f5c.时间到文本(u65f6u95f4u64cdu4f5c.取现行时间())));
            String 提交链接 = "https://pan.baidu.com/share/verify?surl="+surl+"&t="+时间戳+"&channel=chunlei&web=1&app_id=APP_ID&bdstoken=null&clienttype=12";
            // The form body holds the code as typed, with no URL encoding, and with vcode and
            // vcode_str left empty.
            String 提交数据 = "pwd="+编辑框_提取码.内容()+"&vcode=&vcode_str=";
            HTTP请求_返回数据.执行(1, 提交链接, 提交数据, null, "UTF-8", 5000, false, "POST");//执行HTTP请求
        }
        // The verify response must carry randsk":"…"}. Its value becomes the BDCLND cookie for
        // tasks 2 and 3.
        if(任务ID==1) {
            //填写提取码后执行这里解析随机密钥
            u516cu7528u6a21u5757.randsk = "BDCLND="+ u6587u672cu64cdu4f5c.取指定文本2(源码,"randsk\":\"","\"}");
            // If randsk is missing the cut gives "", which leaves just "BDCLND="; this is read as
            // a wrong code, and the button is enabled again.
            if(u516cu7528u6a21u5757.randsk.equals("BDCLND="))
            {u5bf9u8bddu6846u7c7b.关闭进度对话框();
             按钮_解析.可用(true);
             u5e94u7528u64cdu4f5c.弹出提示("提取码错误");return;}
            //以上为验证提取码并获取随机密钥
            u54c8u5e0cu8868 自定义HTTP头 = new u54c8u5e0cu8868();
            Objects.initializeProperties(自定义HTTP头);
            自定义HTTP头.加入项目("User-Agent", StringVariant.getStringVariant("LogStatistic"));
            自定义HTTP头.加入项目("Cookie", StringVariant.getStringVariant(u516cu7528u6a21u5757.randsk));
            // The link is requested again with the cookie as task 2, so the page now carries the
            // uk and shareid that a code unlocks.
            HTTP请求_返回数据.执行(2, 分享链接, "", 自定义HTTP头, "UTF-8", 5000, false, "POST");//执行HTTP请求
        }
        // Re-reads uk and shareid from the page fetched with the cookie, replacing the values
        // 执行完毕2 took from the page fetched without it.
        if(任务ID==2) {
            u516cu7528u6a21u5757.UK = u6587u672cu64cdu4f5c.取指定文本2(源码,"uk=","&");
            u516cu7528u6a21u5757.ShareID = u6587u672cu64cdu4f5c.取指定文本2(源码,"shareid\":",",");
            u54c8u5e0cu8868 自定义HTTP头 = new u54c8u5e0cu8868();//加入随机密钥来验证
            Objects.initializeProperties(自定义HTTP头);
            自定义HTTP头.加入项目("User-Agent", StringVariant.getStringVariant("LogStatistic"));
            自定义HTTP头.加入项目("Cookie", StringVariant.getStringVariant(u516cu7528u6a21u5757.randsk));
            // The same list URL as the no-code branch of 执行完毕2, but posted with the randsk cookie
            // so that a code-protected share can be listed.
            HTTP请求_返回数据.执行(3, "https://pan.baidu.com/share/list?app_id=APP_ID&channel=chunlei&clienttype=0&desc=1&num=100&order=time&page=1&root=1&shareid="+u516cu7528u6a21u5757.ShareID+"&showempty=0&uk="+u516cu7528u6a21u5757.UK+"&web=1", "", 自定义HTTP头, "UTF-8", 5000, false, "POST");//执行HTTP请求
        }
        // Ends the code flow the same way as the no-code branch: it stores the list and its parent
        // directory, sets the refresh flag, and switches to the file-list window.
        if(任务ID==3) {
            u516cu7528u6a21u5757.初始列表数据 = 源码;
            u516cu7528u6a21u5757.分享初始目录=u63a5u53e3u51fdu6570_u53d6u76eeu5f55.取上级目录(JSON操作_分享初始目录.取文本值(JSON操作_分享初始目录.解析(源码),"title"));
            u516cu7528u6a21u5757.启动时刷新列表 = 1;
            u5bf9u8bddu6846u7c7b.关闭进度对话框();
            按钮_解析.可用(true);
            u5e94u7528u64cdu4f5c.切换窗口(u5e94u7528u64cdu4f5c.读取窗口("窗口_文件列表"));
        }
        // The latest version is cut from after "[安卓]版本:" up to "|". The update notes are cut from
        // "内容:" up to "|", inside the "[安卓]…{安卓}" block.
        if(任务ID==4) {
            String 最新版本 = u6587u672cu64cdu4f5c.取指定文本2(源码,"[安卓]版本:","|");
            String 更新内容 = u6587u672cu64cdu4f5c.取指定文本2(u6587u672cu64cdu4f5c.取指定文本2(源码,"[安卓]","{安卓}"),"内容:","|");
            // An empty version means the marker was missing from the response, so the user is told
            // to update and the app opens the update page and ends.
            if(最新版本.equals("")) {
                u5bf9u8bddu6846u7c7b.信息框("错误","与服务器终止连接,请更新最新版本！","确定");
                u7f51u7edcu64cdu4f5c.打开指定网址("https://updates.example/app");u5e94u7528u64cdu4f5c.结束程序();}
            // The label shows the installed version of the com.RalviLix.UBAQ package, which is
            // then compared with the server value.
            标签_版本.标题("当前版本:"+u5e94u7528u76f8u5173u7c7b.取应用版本("com.RalviLix.UBAQ"));
            // The check is a plain string test, so any difference at all, older or newer, such as
            // "1.2" against "1.2.0", sends the user to the update page and ends the program.
            if(!(u5e94u7528u76f8u5173u7c7b.取应用版本("com.RalviLix.UBAQ").equals(最新版本)))
            {
                u5bf9u8bddu6846u7c7b.信息框("更新网址:https://updates.example/s/app","更新内容:"+更新内容,"前往");
                u7f51u7edcu64cdu4f5c.打开指定网址("https://updates.example/s/app");u5e94u7528u64cdu4f5c.结束程序();}
        }
    }

    /**
     * Opens the task list of the downloader that 主窗口$创建完毕 initialised and shared through
     * u516cu7528u6a21u5757.
     */
    public void 图片框_下载管理$被单击() {
        多线程下载器UI版.查看下载任务();//查看下载任务
    }

}
