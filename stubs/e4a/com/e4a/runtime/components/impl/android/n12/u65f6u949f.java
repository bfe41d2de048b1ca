// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.n12;

import com.e4a.runtime.components.Component;

/** 时钟: fires 周期事件 every period on the main thread; a period of 0 stops it. */
public interface u65f6u949f extends Component {
    void 时钟周期(int 周期);

    void 周期事件();
}
