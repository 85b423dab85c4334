/*
 * Checks the boot path of the timed ad. With the ad-dialog flag off, a boot broadcast to
 * BootReceivers must schedule no OpenAdJob. With the flag on, it must schedule exactly one exact
 * OpenAdJob. Running that job must succeed and start OpenAdActivity, which must close itself
 * within four seconds of main-thread time.
 */
package com.live.location.tracker.mobile.number.trace.stickersduniya.views;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v14.PlatformAlarmServiceExact;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.Constantts;
import com.live.location.tracker.mobile.number.trace.stickersduniya.common.ShPrefrencesData;
import com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob.OpenAdActivity;
import com.live.location.tracker.mobile.number.trace.stickersduniya.cronjob.OpenAdJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BootReceiversTest {

    @Test
    public void bootSchedulesTheTimedAdOnlyWhenSetAndTheJobShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears requests with this tag left from earlier runs, so the empty and size-one checks
        // below count only what this test's broadcasts schedule.
        JobManager.instance().cancelAllForTag(OpenAdJob.TAG);
        // Gives the delay setting a value before any boot, so the scheduling branch has one to
        // read.
        ShPrefrencesData.SetStringName(Constantts.ADS_DIALOG_TIME, "5");

        ShPrefrencesData.setBoolenValue(Constantts.IS_ADS_DIALOG, false);
        // Calls the receiver directly with the boot action, as the system would deliver it.
        new BootReceivers().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(JobManager.instance().getAllJobRequestsForTag(OpenAdJob.TAG).isEmpty());

        ShPrefrencesData.setBoolenValue(Constantts.IS_ADS_DIALOG, true);
        new BootReceivers().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(OpenAdJob.TAG);
        assertEquals(1, requests.size());
        JobRequest request = requests.iterator().next();
        // The job must be scheduled as exact, so it is served by the exact alarm service built
        // below.
        assertTrue(request.isExact());

        // Run it as android-job's platform services do when its time comes.
        JobProxy.Common common = new JobProxy.Common(
                Robolectric.buildService(PlatformAlarmServiceExact.class).create().get(),
                new JobCat(BootReceiversTest.class), request.getJobId());
        // Fetches the stored request for this job id and runs the job at once, without waiting for
        // its scheduled time; the job must report SUCCESS.
        assertEquals(Job.Result.SUCCESS, common.executeJobRequest(common.getPendingRequest(true, true), null));

        // Robolectric records activity starts instead of launching them, so the job's effect is
        // read back here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenAdActivity.class.getName(), started.getComponent().getClassName());
        // Builds the activity from the recorded intent, so it sees the same extras the job sent.
        OpenAdActivity ad = Robolectric.buildActivity(OpenAdActivity.class, started).setup().get();
        assertFalse(ad.isFinishing());
        // Advances the paused main looper by four seconds, running any delayed posts; the activity
        // is still open before this and must be finishing after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(ad.isFinishing());
    }
}
