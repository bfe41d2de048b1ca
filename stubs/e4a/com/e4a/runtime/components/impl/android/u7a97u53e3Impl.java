// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.variants.Variant;

/** A window is one view tree, placed by absolute position, that mainActivity shows through 应用操作.切换窗口. */
public class u7a97u53e3Impl implements u7a97u53e3 {
    private final AbsoluteLayout layout = new AbsoluteLayout(mainActivity.getContext());

    @Override
    public ViewGroup $layout() {
        return layout;
    }

    /** The windows draw their own title bar, and the activity has none to show this in. */
    @Override
    public void 标题(String 标题) {
    }

    @Override
    public void 背景颜色(int 颜色) {
        layout.setBackgroundColor(颜色);
    }

    /** The components are always placed by position, whatever layout is asked for. */
    @Override
    public void 布局(Variant 布局) {
    }

    /** The window always fills the activity. */
    @Override
    public void 显示方式(int 方式) {
    }

    /** The window never scrolls. */
    @Override
    public void 可否滚动(boolean 可否) {
    }

    @Override
    public void 创建完毕() {
        EventDispatcher.dispatchEvent(this, "创建完毕");
    }

    @Override
    public void 按下某键(int 键代码, BooleanReferenceParameter 屏蔽) {
        EventDispatcher.dispatchEvent(this, "按下某键", 键代码, 屏蔽);
    }
}
