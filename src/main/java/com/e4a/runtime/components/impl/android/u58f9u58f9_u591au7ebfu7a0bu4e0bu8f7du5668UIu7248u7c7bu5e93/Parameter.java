package com.e4a.runtime.components.impl.android.u58f9u58f9_u591au7ebfu7a0bu4e0bu8f7du5668UIu7248u7c7bu5e93;

/** Colours of the download manager screen, set by the 置…颜色 calls. */
public class Parameter {
    public static int dividerColor = 0xFFDDDDDD;
    public static int downloadStateTextColor = 0xFF116ECC;
    public static int contentTextColor = 0xFF000000;
}
