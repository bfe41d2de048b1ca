// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.TextView;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.u53efu89c6u7ec4u4ef6;
import com.e4a.runtime.events.EventDispatcher;

import java.io.IOException;
import java.io.InputStream;

/** A visible component: one Android view in its window's layout. Text members act on text views only. */
public abstract class u53efu89c6u7ec4u4ef6Impl extends ComponentImpl implements u53efu89c6u7ec4u4ef6 {
    protected final View view;
    private final AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
    private boolean 粗体, 斜体;

    protected u53efu89c6u7ec4u4ef6Impl(ComponentContainer container, View view) {
        super(container);
        this.view = view;
        // A list reports its lines through its own item clicks instead.
        if (!(view instanceof AdapterView)) view.setOnClickListener(v -> 被单击());
        container.$layout().addView(view, params);
    }

    /** A picture from the app's assets. */
    protected Drawable 载入图片(String 文件名) {
        try (InputStream in = view.getContext().getAssets().open(文件名)) {
            return new BitmapDrawable(view.getResources(), in);
        } catch (IOException e) {
            throw new IllegalArgumentException(文件名, e);
        }
    }

    @Override
    public void 左边(int 左边) {
        params.x = 左边;
        view.setLayoutParams(params);
    }

    @Override
    public void 顶边(int 顶边) {
        params.y = 顶边;
        view.setLayoutParams(params);
    }

    @Override
    public int 顶边() {
        return params.y;
    }

    @Override
    public void 宽度(int 宽度) {
        params.width = 宽度;
        view.setLayoutParams(params);
    }

    @Override
    public void 高度(int 高度) {
        params.height = 高度;
        view.setLayoutParams(params);
    }

    @Override
    public void 可视(boolean 可视) {
        view.setVisibility(可视 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void 可用(boolean 可用) {
        view.setEnabled(可用);
    }

    @Override
    public void 透明度(int 透明度) {
        view.setAlpha(透明度 / 255f);
    }

    @Override
    public void 背景颜色(int 颜色) {
        view.setBackgroundColor(颜色);
    }

    @Override
    public void 字体颜色(int 颜色) {
        ((TextView) view).setTextColor(颜色);
    }

    @Override
    public void 字体大小(int 大小) {
        ((TextView) view).setTextSize(大小);
    }

    @Override
    public void 粗体(boolean 粗体) {
        this.粗体 = 粗体;
        ((TextView) view).setTypeface(null, (粗体 ? Typeface.BOLD : 0) | (斜体 ? Typeface.ITALIC : 0));
    }

    @Override
    public void 斜体(boolean 斜体) {
        this.斜体 = 斜体;
        粗体(粗体);
    }

    /** 7 centres the text; the other kind called, 4, keeps it left and centred vertically. */
    @Override
    public void 对齐方式(int 方式) {
        ((TextView) view).setGravity(方式 == 7 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void 标题(String 标题) {
        ((TextView) view).setText(标题);
    }

    @Override
    public void 被单击() {
        EventDispatcher.dispatchEvent(this, "被单击");
    }
}
