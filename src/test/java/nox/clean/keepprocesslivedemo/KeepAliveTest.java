/*
 * Tests the services that keep the app running. A boot broadcast starts the step service in the
 * foreground. The Application's onCreate enqueues work that starts three services. The job service
 * schedules a job and restarts the step service only when it is not in the running list.
 * WorkManager's process-wide instance is torn down after every test so the next Application can
 * build its own.
 */
package nox.clean.keepprocesslivedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    /**
     * The Application Robolectric built for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** WorkManager is a process singleton: close the one an earlier test's Application made. */
    @After
    public void resetWorkManager() throws Exception {
        // The work database is closed before the static fields are cleared, so a new
        // initialisation opens a fresh one.
        if (WorkManagerImpl.getInstance() != null) {
            WorkManagerImpl.getInstance().getWorkDatabase().close();
        }
        // Both private static fields holding an instance are set to null; getDeclaredField throws
        // NoSuchFieldException if either name is not found.
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void bootStartsStepServiceInForeground() {
        // Clears the services the Application started, so the next one seen comes from the boot
        // receiver.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StepService.class.getName(), started.getComponent().getClassName());
        // startCommand must put the service in the foreground, which shows as a last foreground
        // notification.
        StepService service = Robolectric.buildService(StepService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void enqueuedWorkStartsAllServices() throws Exception {
        // Reset first, since this test runs onCreate again on an Application whose WorkManager
        // already exists.
        resetWorkManager();
        app.onCreate();
        Set<String> started = new HashSet<>();
        List<String> expected = Arrays.asList(StepService.class.getName(), GuardService.class.getName(), JobWakeUpService.class.getName());
        // Polls for up to 20 s of real time, as the work runs on other threads: each round idles
        // the main looper and takes one started service, sleeping 50 ms when none is waiting;
        // repeats collapse in the set.
        for (long end = System.currentTimeMillis() + 20000; !started.containsAll(expected) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null) {
                started.add(intent.getComponent().getClassName());
            } else {
                Thread.sleep(50);
            }
        }
        assertTrue(started.toString(), started.containsAll(expected));
    }

    @Test
    public void jobServiceSchedulesJobAndRestartsStepServiceOnlyWhenStopped() {
        JobWakeUpService service = Robolectric.buildService(JobWakeUpService.class).create().get();
        // A null intent, as when the system restarts a sticky service.
        service.onStartCommand(null, 0, 1);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The pending job with id 1 must target this same service.
        assertEquals(JobWakeUpService.class.getName(), scheduler.getPendingJob(1).getService().getClassName());

        shadowOf(app).clearStartedServices();
        // With no services reported as running, starting the job must launch the step service.
        service.onStartJob(null);
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, StepService.class);
        // Reports the step service as running, so the next job start must leave it alone.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        service.onStartJob(null);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
