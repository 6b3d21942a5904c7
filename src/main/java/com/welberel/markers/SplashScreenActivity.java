/*
 * Both values live in the preferences returned by PrefsHelper, under the keys "rate_launch_count"
 * and "rate_last_launch_timestamp".
 */
package com.welberel.markers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsHelper;

@SuppressLint({"CustomSplashScreen"})
public final class SplashScreenActivity extends AppCompatActivity {
    // Counts launches and stores the first launch time before opening the main screen.
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing count reads as 0, so the first launch stores 1.
        int i = PrefsHelper.getPreferences(this).getInt("rate_launch_count", 0) + 1;
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(this).edit();
        edit.putInt("rate_launch_count", i);
        edit.apply();
        // The timestamp is written only while the stored value is 0 or absent, so it keeps the
        // first launch time even though the key says "last".
        if (PrefsHelper.getPreferences(this).getLong("rate_last_launch_timestamp", 0) == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor edit2 = PrefsHelper.getPreferences(this).edit();
            edit2.putLong("rate_last_launch_timestamp", currentTimeMillis);
            edit2.apply();
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps this screen off the back stack, so pressing back from the main screen
        // does not return here.
        finish();
    }
}
