/*
 * Receives a cooling run's events: its start, progress ticks, the found items, a stop, and
 * completion.
 */
package unnamed;

import java.util.List;

/**
 * Progress of a cooling run.
 */
public interface CoolingCallback {
    void onCoolingTick(long progress);

    void onCoolingStart();

    void onCoolingItems(List<CoolingItem> processDone);

    void onCoolingStop();

    void onCoolingDone();
}
