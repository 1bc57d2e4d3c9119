/*
 * Builds the server's registration for a given uri from a WebConfig, falling back to the "default"
 * entry when the uri has none. The config fills a fresh Delegate. The Delegate's websites are
 * added to the Register as adapters, and its multipart setting is passed on.
 */
package com.calsanex.txmmsrj.andserver.processor.generator;

import android.content.Context;

import com.example.littleGame.service.myWebSite.myWebConfig;
import com.yanzhenjie.andserver.framework.config.Delegate;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the websites and multipart settings of the configured {@link WebConfig}.
 *
 * @see WebConfig
 * @see OnRegister
 */
public final class ConfigRegister implements OnRegister
{

    /**
     * Holds only the "default" entry, so every uri resolves to myWebConfig.
     */
    private Map<String, WebConfig> mMap = new HashMap<>();

    public ConfigRegister()
    {
        mMap.put("default", new myWebConfig());
    }

    @Override
    public void onRegister(Context context, String uri, Register register)
    {
        WebConfig webConfig = mMap.get(uri);
        if (webConfig == null) {
            webConfig = mMap.get("default");
        }

        if (webConfig != null) {
            Delegate delegate = Delegate.newInstance();
            webConfig.onConfig(context, delegate);

            List<Website> websites = delegate.getWebsites();
            if (websites != null && !websites.isEmpty()) {
                for (Website adapter : websites) {
                    register.addAdapter(adapter);
                }
            }

            // Multipart is set whenever a config is found, even when it supplied no websites.
            register.setMultipart(delegate.getMultipart());
        }
    }
}
