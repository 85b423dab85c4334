package com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Registered with the JobManager in Mobile_Num_LocationTracker; builds the app's job for its tag.
 */
public class OpenJobInterface implements JobCreator {

    @Override
    public Job create(String tag) {
        if (OpenAdJob.TAG.equals(tag)) {
            return new OpenAdJob();
        }
        return null;
    }
}
