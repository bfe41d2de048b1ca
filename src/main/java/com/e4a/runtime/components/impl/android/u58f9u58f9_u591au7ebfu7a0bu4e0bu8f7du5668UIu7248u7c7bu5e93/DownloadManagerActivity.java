/*
 * onResume posts a Runnable that reloads every task, redraws the list and posts itself again;
 * onPause removes it, so polling runs only while the screen is in front. A task's state, 0 to 5,
 * indexes both STATES for the row's text and ACTIONS for the broadcast a click sends. Colours come
 * from Parameter and from the downloader's saved settings, both read when the views are built.
 */
package com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadService;

import java.util.List;

/**
 * The download manager screen (views built in code): a title bar and one row per task with its name, state and
 * progress, refreshed every 500 ms while shown. A row click is broadcast to the component by the task's state.
 */
public class DownloadManagerActivity extends Activity {
    /**
     * Indexed by DownloadInfo state, so the six entries must stay in state order 0 to 5.
     */
    private static final String[] STATES = {"未开始", "等待", "下载中", "暂停", "已完成", "错误"};
    /**
     * Waiting and downloading share one action; intent() prefixes "android.intent.", so a paused
     * task, state 3, sends "android.intent.Clickpause".
     */
    private static final String[] ACTIONS = {"Clicknothing", "Clickdownloading", "Clickdownloading", "Clickpause", "ClickFinish", "Clickerror"};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<DownloadInfo> tasks;
    private BaseAdapter adapter;
    /**
     * Swapping in a fresh task list before notifyDataSetChanged lets the adapter, which reads the
     * tasks field on each call, show tasks added or removed since.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            tasks = DownloadService.getDownloadManager().getAllTask();
            adapter.notifyDataSetChanged();
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(color("statusbar"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = text("下载管理", Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(color("titlebar"));
        root.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        ListView list = new ListView(this);
        list.setDivider(new ColorDrawable(Parameter.dividerColor));
        list.setDividerHeight(dp(1));
        // Loaded before the adapter is set, so getCount has a list before the first refresh.
        tasks = DownloadService.getDownloadManager().getAllTask();
        list.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() { return tasks.size(); }

            @Override
            public Object getItem(int position) { return tasks.get(position); }

            @Override
            public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row gets its three children, name, state and percent, once; a reused
                // convertView only has their texts replaced.
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(DownloadManagerActivity.this);
                    row.setPadding(dp(12), dp(12), dp(12), dp(12));
                    // Width 0 with weight 1 gives the name all the space the other two leave; -2
                    // is WRAP_CONTENT height.
                    row.addView(text(null, Parameter.contentTextColor), new LinearLayout.LayoutParams(0, -2, 1));
                    row.addView(text(null, Parameter.downloadStateTextColor));
                    row.addView(text(null, Parameter.contentTextColor));
                    row.getChildAt(2).setPadding(dp(12), 0, 0, 0);
                }
                // Rows without a file name show the task key instead, and progress, a fraction, is
                // cut to a whole percent: 0.456 shows as "45%".
                DownloadInfo i = tasks.get(position);
                ((TextView) row.getChildAt(0)).setText(i.getFileName() == null ? i.getTaskKey() : i.getFileName());
                ((TextView) row.getChildAt(1)).setText(STATES[i.getState()]);
                ((TextView) row.getChildAt(2)).setText((int) (i.getProgress() * 100) + "%");
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            DownloadInfo i = tasks.get(position);
            // The action follows the state at click time, so a finished task, state 4, sends
            // ClickFinish.
            sendBroadcast(DownloadBroadcastListener.intent(ACTIONS[i.getState()], i));
        });
        root.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the first refresh at once; later ones follow every 500 ms.
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }

    private TextView text(String s, int color) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextColor(color);
        return t;
    }

    private int color(String key) {
        // Reads the saved colour text for key, else "#116ECC"; a stored text that parseColor
        // cannot read throws IllegalArgumentException.
        return Color.parseColor((String) SharedPreferencesUtils.getParam(this, key, "#116ECC"));
    }

    private int dp(int v) {
        // Converts dp to pixels: at density 2.75, dp(48) is 132.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
