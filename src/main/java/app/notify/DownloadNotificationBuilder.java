/*
 * Creates a PersonalServerSource from the download service's application context with the string
 * chartboost and keeps it in builder.
 */
package app.notify;

import compat.PersonalServerSource;

import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService;

public final class DownloadNotificationBuilder {

    public final PersonalServerSource builder;

    public DownloadNotificationBuilder(VideoRepositoryDownloadService service) {
        builder = new PersonalServerSource(service.getApplicationContext(), "chartboost");
    }

}
