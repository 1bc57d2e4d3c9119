/*
 * Supplies AndServer's web configuration: one website served from the app's assets, and the size
 * limits and temp folder for multipart uploads.
 */
package com.example.littleGame.service.myWebSite;

import android.content.Context;

import com.yanzhenjie.andserver.framework.config.Multipart;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.AssetsWebsite;

import java.io.File;

/** The local web site: the game's web files in the assets folder "web"; uploads under the app's cache. */
public class myWebConfig implements WebConfig {
    @Override
    public void onConfig(Context context, Delegate delegate) {
        // WebServiceTest expects "/" to answer 200 with a page containing "<html>" from here, and
        // an unknown path to answer 404.
        delegate.addWebsite(new AssetsWebsite(context, "/web"));
        // Limits: at most 20,971,520 bytes (20 MiB) for all files of one request and 5,242,880
        // bytes (5 MiB) for any single file; parts up to 10,240 bytes stay in memory, and larger
        // ones are written under the cache temp folder.
        delegate.setMultipart(Multipart.newBuilder()
                .allFileMaxSize(1024 * 1024 * 20)
                .fileMaxSize(1024 * 1024 * 5)
                .maxInMemorySize(1024 * 10)
                .uploadTempDir(new File(context.getCacheDir(), "_server_upload_cache_"))
                .build());
    }
}
