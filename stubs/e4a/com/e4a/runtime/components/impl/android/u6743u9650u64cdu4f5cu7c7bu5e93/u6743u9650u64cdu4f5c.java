// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.u6743u9650u64cdu4f5cu7c7bu5e93;

import com.e4a.runtime.components.Component;

/** 权限操作: asks the user for permissions. */
public interface u6743u9650u64cdu4f5c extends Component {
    /** Asks for every permission of the manifest that is not granted yet. */
    void 申请全部权限();
}
