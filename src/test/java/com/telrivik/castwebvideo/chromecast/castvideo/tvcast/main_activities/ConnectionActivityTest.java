/*
 * Tests the TV connection screen under Robolectric with a faked wifi connection and with devices
 * named in the "connectsdk.devices" system property as a comma-separated list. open runs setup and
 * flushes the main looper, so the discovery results are already shown as rows. Selecting a row
 * stores that device in App.connectedDevice, sets RESULT_OK and finishes the screen. tearDown
 * clears the property and the static App and AdManager fields, which otherwise persist into the
 * next test.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.main_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.connectsdk.discovery.DiscoveryManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.others.App;
import com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server.WebService;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import ads.AdManager;
import app.data.AppPreferences;
import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The SSID is set in quotes as wifi reports it, and the screen is expected to show it
        // without them.
        shadowOf(wifiInfo).setSSID("\"HomeNet\"");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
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
        // Static ad state is reset, because one test builds a real AdManager with ads on.
        AdManager.instance = null;
        AdManager.interstitialAdSecond = null;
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
        // Opening the screen also starts WebService.
        assertEquals(WebService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.binding.rvList.getVisibility());
        assertEquals(2, activity.binding.rvList.getChildCount());
        View row = activity.binding.rvList.getChildAt(1);
        assertEquals("Bedroom TV", ((TextView) row.findViewById(com.telrivik.castwebvideo.chromecast.castvideo.tvcast.R.id.txtDeviceName)).getText().toString());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame proves that the exact device object behind row 1 was stored, not an equal
        // copy.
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

    @Test
    public void tappingATvThatIsAlreadyConnectedReturnsIt() {
        System.setProperty("connectsdk.devices", "Living Room TV");
        ConnectionActivity activity = open();
        // The device is already connected before the tap, so the tap must still return RESULT_OK
        // and finish without needing a new connection.
        activity.devices.get(0).connect();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.rvList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPausedOrClosedScreenNoLongerHearsDiscoveryOrTheTv() {
        System.setProperty("connectsdk.devices", "Living Room TV");
        AdConfig config = new AdConfig();
        // Ads are turned on and the AdManager instance is dropped, so a fresh one is built with
        // ads enabled for the interstitial check below.
        config.setAdsStatus("on");
        new AppPreferences(RuntimeEnvironment.getApplication()).setAdsObject(config);
        AdManager.instance = null;
        ActivityController<ConnectionActivity> controller = Robolectric.buildActivity(ConnectionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ConnectionActivity activity = controller.get();

        // After a pause and resume, the earlier scan reporting the TV again adds no second row.
        DiscoveryManager earlierScan = DiscoveryManager.getInstance();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Restarting the scan held from before the pause makes it report the same TV again.
        earlierScan.stop();
        earlierScan.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.devices.size());

        // Once the screen is closed, the TV coming back does not make it show an interstitial.
        activity.onDeviceSelected(activity.devices.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // A non-null interstitial is placed after the screen is destroyed. Finding it still
        // non-null after the TV reconnects shows that no listener of the destroyed screen acted on
        // the reconnect.
        AdManager.interstitialAdSecond = new InterstitialAd();
        App.connectedDevice.disconnect();
        App.connectedDevice.connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdManager.interstitialAdSecond);
    }
}
