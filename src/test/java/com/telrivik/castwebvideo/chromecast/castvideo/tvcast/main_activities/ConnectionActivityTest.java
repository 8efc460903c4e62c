package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server.WebService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import app.data.AppPreferences;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("\"HomeNet\"");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        AdConfig config = new AdConfig();
        config.setAdsStatus("off");
        new AppPreferences(context).setAdsObject(config);
        App.connectedDevice = null;
    }

    @After
    public void tearDown() {
        System.clearProperty("connectsdk.devices");
        App.connectedDevice = null;
    }

    private ConnectionActivity open() {
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheTvsAndConnectsToTheOneTapped() {
        System.setProperty("connectsdk.devices", "Living Room TV,Bedroom TV");
        ConnectionActivity activity = open();

        assertEquals("Connect to Wifi : HomeNet", activity.binding.txtWifi.getText().toString());
        assertEquals(WebService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.binding.rvList.getVisibility());
        assertEquals(2, activity.binding.rvList.getChildCount());
        View row = activity.binding.rvList.getChildAt(1);
        assertEquals("Bedroom TV", ((TextView) row.findViewById(com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R.id.txtDeviceName)).getText().toString());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.devices.get(1), App.connectedDevice);
        assertTrue(App.connectedDevice.isConnected());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheEmptyStateWithNoTv() {
        ConnectionActivity activity = open();
        assertEquals(View.GONE, activity.binding.rvList.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.llNoDeviceFound.getVisibility());
    }

    @Test
    public void guideButtonOpensTheGuide() {
        ConnectionActivity activity = open();
        activity.binding.header.imgManual.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HowToUseGuideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ConnectionActivity", started.getStringExtra("From"));
        assertTrue(activity.isFinishing());
    }
}
