package com.chartboost.sdk.internal.video.repository.exoplayer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the Chartboost SDK's video download service; it binds nothing. */
public class VideoRepositoryDownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
