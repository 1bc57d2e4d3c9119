/*
 * A started service rather than a bound one, since onBind returns null: the server is built and
 * started in onCreate and stopped in onDestroy.
 */
package com.example.littleGame.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

/** Runs the game's local web site on PORT while the service lives. */
public class WebService extends Service {
    /**
     * Read only in onCreate, so a new value applies only to a service created afterwards;
     * WebServiceTest sets a free port this way before creating the service.
     */
    public static int PORT = 8080;
    private Server server;

    @Override
    public void onCreate() {
        super.onCreate();
        server = AndServer.webServer(this).port(PORT).build();
        server.startup();
    }

    @Override
    public void onDestroy() {
        server.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
