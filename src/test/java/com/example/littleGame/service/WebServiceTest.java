/*
 * Starts WebService under Robolectric on a free port and fetches pages through a real socket.
 * Since the server comes up on its own threads, requests are retried until it listens.
 */
package com.example.littleGame.service;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {

    /** GETs a path of the local site, waiting while the server starts. */
    private HttpURLConnection get(String path) throws Exception {
        // Retries refused connections up to 101 attempts, 50 ms apart (about 5 s), then rethrows
        // the last ConnectException; any other IO error propagates at once.
        for (int i = 0; ; i++) {
            HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + WebService.PORT + path).openConnection();
            try {
                get.getResponseCode();
                return get;
            } catch (ConnectException notYetListening) {
                if (i == 100) throw notYetListening;
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void servesTheGamePagesFromTheAssets() throws Exception {
        // Port 0 lets the OS choose a free port, which is closed again so the server can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            WebService.PORT = free.getLocalPort();
        }
        ServiceController<WebService> service = Robolectric.buildService(WebService.class).create();
        try {
            HttpURLConnection index = get("/");
            assertEquals(200, index.getResponseCode());
            assertTrue(new String(index.getInputStream().readAllBytes(), "UTF-8").contains("<html>"));
            assertEquals(404, get("/no-such-page.html").getResponseCode());
        } finally {
            // destroy runs onDestroy, which shuts the server down and frees the port even when an
            // assertion fails.
            service.destroy();
        }
    }
}
