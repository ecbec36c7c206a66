package com.torvira.youe.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.GuideActivity;
import com.torvira.youe.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void consentLeadsToTheGuideOnAFirstRun() {
        AppDriver.startServer();
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        assertTrue(d.screen(), d.screen().contains("《隐私政策》"));
        d.tap("同意");
        d.waitMs(2000);
        assertEquals(GuideActivity.class, d.top().getClass());
    }
}
