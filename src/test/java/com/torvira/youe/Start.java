package com.torvira.youe;

import com.torvira.youe.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command (see README): starts the server stand-in, launches SplashActivity in Robolectric as a phone's
 * system would, then reads one command a line from standard input and prints the screen after each; `start` launches
 * SplashActivity again, as a tap on the app's icon does (the app's stored data stays).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        int port = AppDriver.startServer();
        System.out.println("server stand-in on http://127.0.0.1:" + port + "/ (driver control: see README)");
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        System.out.print(d.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            String arg = line.trim().contains(" ") ? line.trim().substring(w[0].length()).trim() : "";
            try {
                switch (w[0]) {
                    case "tap": if (!d.tap(arg)) System.out.println("no view: " + arg); break;
                    case "type": if (w.length < 3 || !d.type(w[1], w[2])) System.out.println("no input field: " + arg); break;
                    case "back": d.back(); break;
                    case "start": d.launch(SplashActivity.class); break;
                    case "wait": d.waitMs(Long.parseLong(arg)); break;
                    case "gps": d.gps(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                    case "pan": d.pan(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
                    case "shot": d.shot(arg); System.out.println("wrote " + arg); break;
                    case "": continue;
                    default: System.out.println("commands: tap <id|text>, type <id> <text>, back, wait <ms>, gps <lat> <lon>, pan <lat> <lon>, shot <file.png>, start"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                d.settle();
            }
            System.out.print(d.screen());
        }
    }
}
