// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.e4a.runtime.android.mainActivity;

/** 对话框类: dialogs over the running activity; the progress dialog is kept on it until closed. */
public final class u5bf9u8bddu6846u7c7b {
    public static void 显示进度对话框(String 信息) {
        mainActivity activity = mainActivity.getContext();
        关闭进度对话框();
        activity.进度对话框 = new ProgressDialog(activity);
        activity.进度对话框.setMessage(信息);
        activity.进度对话框.setCancelable(false);
        activity.进度对话框.show();
    }

    public static void 关闭进度对话框() {
        mainActivity activity = mainActivity.getContext();
        if (activity.进度对话框 != null) {
            activity.进度对话框.dismiss();
            activity.进度对话框 = null;
        }
    }

    public static void 信息框(String 标题, String 信息, String 按钮) {
        new AlertDialog.Builder(mainActivity.getContext()).setTitle(标题).setMessage(信息).setPositiveButton(按钮, null).show();
    }
}
