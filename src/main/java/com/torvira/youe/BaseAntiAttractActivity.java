/*
 * Warns the user when this app's screen gives way to an app that is not on an allow-list. onCreate
 * fills a static set, shared by all instances and subclasses, from the asset white.txt while the
 * set is empty, then adds the app's own package. onPause asks ActivityManager for the top task's
 * package and shows a centered long toast when that package is not in the set.
 */
package com.torvira.youe;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public class BaseAntiAttractActivity extends Activity {

    /**
     * Lives for the whole process. It holds one entry per line of white.txt plus this app's
     * package name. It is a raw type, but only strings are added here.
     */
    private static Set whitelist = new HashSet();
    /**
     * Gate read in onPause; it is set back to true before each onPause returns, so every pause
     * runs the check.
     */
    private boolean toastEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The asset is read only while the set is empty. If opening or reading fails, the stack
        // trace is printed, and the package name added just after makes the set non-empty, so the
        // file is not tried again.
        if(whitelist.size() == 0) {
            try {
                InputStream is  = this.getAssets().open("white.txt");
                // Each line is decoded as UTF-8 and stored untrimmed, so spaces and blank lines
                // become entries exactly as written.
                BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    whitelist.add(line);
                }
                is.close();
                br.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        // Runs on every create, so moving between this app's own screens never triggers the toast;
        // the set ignores the repeat.
        whitelist.add(this.getPackageName());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        if (toastEnabled) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Takes the package of the top activity in the most recent task, which is the app now
            // in front.
            String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            if (!whitelist.contains(runningActivity)) {
                Toast rs = Toast.makeText(this.getApplicationContext(), "示例应用已经被切到后台运行", Toast.LENGTH_LONG);
                rs.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                rs.show();
                toastEnabled = false;
            }
        }
        toastEnabled = true;
        super.onPause();
    }
}
