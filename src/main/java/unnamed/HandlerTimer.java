package unnamed;

import android.os.Handler;

/**
 * A repeating timer on a handler: once scheduled it calls back after the delay and then every
 * interval, until the callback returns true or the timer is cancelled.
 */
public class HandlerTimer {
    public interface TimerCallback {
        /**
         * @return true to stop the timer
         */
        boolean onTimer();
    }

    private final Handler handler;
    private final TimerCallback callback;
    private final long interval;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!callback.onTimer()) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public HandlerTimer(Handler handler, TimerCallback callback, long interval) {
        this.handler = handler;
        this.callback = callback;
        this.interval = interval;
    }

    public void schedule(long delay) {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
    }
}
