/*
 * Launches the app by making a LoaderView, built in code, the activity's whole content view.
 */
package com.dradebex.bestphotoframes;

import android.app.Activity;
import android.os.Bundle;

import com.custom.view.LoaderView;

public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoaderView(this));
    }
}
