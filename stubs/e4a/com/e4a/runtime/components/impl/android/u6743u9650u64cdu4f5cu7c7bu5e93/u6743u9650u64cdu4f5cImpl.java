// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.u6743u9650u64cdu4f5cu7c7bu5e93;

import android.content.pm.PackageManager;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import java.util.ArrayList;
import java.util.List;

public class u6743u9650u64cdu4f5cImpl extends ComponentImpl implements u6743u9650u64cdu4f5c {
    public u6743u9650u64cdu4f5cImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    public void 申请全部权限() {
        mainActivity activity = mainActivity.getContext();
        try {
            String[] 全部 = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> 未授予 = new ArrayList<>();
            for (String 权限 : 全部 == null ? new String[0] : 全部) {
                if (activity.checkSelfPermission(权限) != PackageManager.PERMISSION_GRANTED) 未授予.add(权限);
            }
            if (!未授予.isEmpty()) activity.requestPermissions(未授予.toArray(new String[0]), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
