/*
 * Works both as a started service and as a JobScheduler job. When started, it schedules a periodic
 * job that targets itself. Each run of that job looks for StepService among the running services
 * and starts it again if it is missing.
 */
package nox.clean.keepprocesslivedemo;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class JobWakeUpService extends JobService {


    /**
     * A fixed ID means that scheduling again replaces the earlier job instead of adding another
     * one.
     */
    private int jobId = 1;

    /**
     * Compares fully qualified class names, and only the first 100 running services returned are
     * checked. A service that is not listed counts as not running.
     */
    private boolean isServiceRunning(String serviceName) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(100);
        if (runningServices.size()<=0)
        {
            return false;
        }
        boolean isServiceRunning=false;
        ActivityManager.RunningServiceInfo serviceInfo;
        for(int i=0;i<runningServices.size();i++)
        {
                serviceInfo=runningServices.get(i);
            String className=serviceInfo.service.getClassName();
            if(className.equals(serviceName))
            {
                isServiceRunning=true;
                break;
            }
        }
        return isServiceRunning;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // keepLiveWork starts this service in the foreground.
        StepService.startForeground(this, 3);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(this, JobWakeUpService.class));
        // The period is given in milliseconds.
        builder.setPeriodic(2000);
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        assert jobScheduler != null;
        jobScheduler.schedule(builder.build());
        // START_STICKY asks the system to recreate this service after its process is killed.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // The name passed is the fully qualified one, matching what getClassName returns.
        if (!isServiceRunning(StepService.class.getName()))
        {
            Log.d("keeplive","onStartJob: 被杀死了");
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            {
                startForegroundService(new Intent(JobWakeUpService.this,StepService.class));
            }
            else
            {

                startService(new Intent(JobWakeUpService.this, StepService.class));
            }
        }
        else
        {
            Log.d("keeplive","onStartJob: 没被杀死");
        }
        //返回false表示该任务已在此处处理完毕
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to retry an execution that was stopped early.
        return false;
    }
}
