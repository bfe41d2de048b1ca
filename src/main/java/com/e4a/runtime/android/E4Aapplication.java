package com.e4a.runtime.android;

import android.app.Application;

/** The application named in the manifest; the downloader initialises OkGo with it. */
public class E4Aapplication extends Application {
}
