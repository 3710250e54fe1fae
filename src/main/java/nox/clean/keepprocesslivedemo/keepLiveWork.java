/*
 * A WorkManager worker whose run starts StepService, GuardService and JobWakeUpService, then
 * reports success. Each service is started in the foreground from API 26 and as a plain start
 * below that.
 */
package nox.clean.keepprocesslivedemo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class keepLiveWork extends Worker {

    public keepLiveWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }



    /**
     * Uses the context passed in for every start, so the services are started through the same
     * context.
     */
    private void startAllServices(final Context context){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            context.startForegroundService(new Intent(context,StepService.class));
            context.startForegroundService(new Intent(context,GuardService.class));
        }
        else
        {
            context.startService(new Intent(context,StepService.class));
            context.startService(new Intent(context,GuardService.class));
        }

        // JobScheduler exists from API 21, so the job-scheduling service is started only there,
        // in the foreground like the others, as a start from the background needs from API 26.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            Log.d("keeplive", "startAllServices: ");
            // ContextCompat calls startForegroundService from API 26 and startService below it.
            ContextCompat.startForegroundService(context, new Intent(context,JobWakeUpService.class));
        }
    }


    @Override
    public Result doWork() {
        // The application context outlives this worker, so the starts do not depend on the
        // worker's lifetime.
        startAllServices(getApplicationContext());
        // Success is reported right after the start calls return, so WorkManager does not retry
        // this run.
        return Result.success();
    }

}
