/*
 * Loads the default typeface once at app start, from the asset path held in
 * BuildConfig.FontDefault, into a public static field; that field is null until onCreate has run.
 */
package com.dradebex.bestphotoframes.app;

import android.app.Application;
import android.graphics.Typeface;

import com.dradebex.bestphotoframes.BuildConfig;

public class PhotoEditorApplication extends Application
{
    public static Typeface FontDefault;

    @Override
    public void onCreate() {
        super.onCreate();
        FontDefault = Typeface.createFromAsset(getAssets(), BuildConfig.FontDefault);
    }
}
