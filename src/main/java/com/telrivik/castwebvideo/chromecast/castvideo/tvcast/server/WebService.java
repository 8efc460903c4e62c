/*
 * Runs an embedded NanoHTTPD server for the life of the service. Each request URI is resolved
 * against the external storage directory. A regular file there is streamed back with a MIME type
 * taken from its name. Anything else gets 404, and a failure to open the file gets 500 with the
 * exception message.
 */
package com.telrivik.castwebvideo.chromecast.castvideo.tvcast.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the files under the external storage directory over HTTP on port 8080, so the TV can
 * fetch "http://<wifi ip>:8080/<path after the storage root>". The server starts with the service
 * and stops when it is destroyed; further startService calls leave it running as it is.
 */
public class WebService extends Service {

    public static final int PORT = 8080;
    public NanoHTTPD server;

    @Override
    public void onCreate() {
        super.onCreate();
        server = new NanoHTTPD(PORT) {
            @Override
            public Response serve(IHTTPSession session) {
                // For example, the URI /Movies/a.mp4 resolves to Movies/a.mp4 under the storage
                // root.
                File file = new File(Environment.getExternalStorageDirectory(), session.getUri());
                // isFile is false both for directories and for paths that do not exist, so both
                // cases answer 404.
                if (!file.isFile()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
                }
                try {
                    // Giving file.length() makes the response fixed-length, so the client receives
                    // an exact content length for the stream.
                    return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.getName()),
                            new FileInputStream(file), file.length());
                } catch (IOException e) {
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
                }
            }
        };
        try {
            // A start failure, such as the port already being in use, is only logged; the service
            // stays running without a listening server.
            server.start();
        } catch (IOException e) {
            Log.e("TAG-WebService", "Could not start the server on port " + PORT, e);
        }
    }

    @Override
    public void onDestroy() {
        // Stopped here so the port is released when the service ends.
        server.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }
}
