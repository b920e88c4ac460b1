/*
 * Runnable that carries one set of event params and, when run, passes them to
 * AppEventLogger.report with the strings "dictionary" and "un7z_failed".
 */
package dictionary;

import com.bralerix.event.app.AppEventLogger;

/**
 * Reports a failed dictionary extraction.
 */
public final class EventReportTask implements Runnable {
    public final AppEventLogger.EventParams params;

    public EventReportTask(AppEventLogger.EventParams params) {
        this.params = params;
    }

    @Override
    public void run() {
        // params is the reference given at construction, so any change made to that object before
        // run is what gets reported.
        AppEventLogger.report(null, "dictionary", "un7z_failed", this.params);
    }
}
