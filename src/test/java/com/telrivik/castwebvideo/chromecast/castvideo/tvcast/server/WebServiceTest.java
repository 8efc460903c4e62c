package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {

    private ServiceController<WebService> service;

    @Before
    public void startService() {
        // Only create() is run, never a start command, yet the tests connect straight after, so
        // the server must be listening once onCreate has returned.
        service = Robolectric.buildService(WebService.class).create();
    }

    @After
    public void stopService() {
        // Every test builds its own service, and this ends it so each test begins with a fresh
        // one.
        service.destroy();
    }

    private static HttpURLConnection get(String path) throws Exception {
        // The path is appended after the slash without a leading slash of its own. openConnection
        // does not connect; the request goes out on the first getResponseCode or getInputStream
        // call.
        return (HttpURLConnection) new URL("http://127.0.0.1:8080/" + path).openConnection();
    }

    @Test
    public void servesAFileUnderTheStorageRoot() throws Exception {
        // /storage/emulated/0/DCIM/a.jpg is cast as http://<wifi ip>:8080/DCIM/a.jpg
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
        // DCIM need not exist under the storage root, so the parent folders are made before
        // writing.
        file.getParentFile().mkdirs();
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(file.toPath(), bytes);

        HttpURLConnection connection = get("DCIM/a.jpg");
        assertEquals(200, connection.getResponseCode());
        // The type is expected to follow from the ".jpg" extension, since nothing else tells the
        // server what the file holds.
        assertEquals("image/jpeg", connection.getContentType());
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void missingFileIs404() throws Exception {
        assertEquals(404, get("Music/missing.mp3").getResponseCode());
    }
}
