package com.example.littleGame.service;

import static org.junit.Assert.*;

import android.content.Context;

import com.calsanex.txmmsrj.andserver.processor.generator.ConfigRegister;
import com.yanzhenjie.andserver.framework.config.Multipart;
import com.yanzhenjie.andserver.register.Register;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {

    /** GETs a path of the local site, waiting while the server starts. */
    private HttpURLConnection get(String path) throws Exception {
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
            service.destroy();
        }
    }

    @Test
    public void configRegisterHandsOnTheMultipartSettings() {
        Context context = RuntimeEnvironment.getApplication();
        Multipart[] handed = new Multipart[1];
        new ConfigRegister().onRegister(context, "default", (Register) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Register.class}, (proxy, method, args) -> args[0] instanceof Multipart ? handed[0] = (Multipart) args[0] : null));
        assertEquals(context.getCacheDir(), handed[0].getUploadTempDir().getParentFile());
    }
}
