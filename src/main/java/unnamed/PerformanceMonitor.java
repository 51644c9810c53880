/*
 * Times a code section between start and stop with System.nanoTime and logs results in
 * milliseconds through UtilChecks.feature. Stops are grouped into windows of sampleThreshold; a
 * full window logs once, then its sum, minimum and maximum reset, while the overall total and call
 * count keep growing. A disabled monitor ignores start and stop.
 */
package unnamed;

public class PerformanceMonitor {

    private static final boolean enableAllMonitors = System.getProperty("enableAllPerformanceMonitors") != null;
    private final String name;
    private long startTime;
    private long totalTime;
    private long accumulatedTime;
    private long minTime = 0x7fffffffffffffffL;
    private long maxTime;
    private int sampleThreshold;
    private int callsInWindow;
    private int calledCount;
    private boolean enabled;
    private boolean started;

    /**
     * The flag becomes the enabled state with a window of one, and timing begins at once if that
     * state is true.
     */
    public static PerformanceMonitor create(String name, boolean start) {
        PerformanceMonitor monitor = new PerformanceMonitor(name, start);
        monitor.start();
        return monitor;
    }

    public static PerformanceMonitor createDefault(String name) {
        return create(name, enableAllMonitors);
    }

    public PerformanceMonitor(String name, int sampleThreshold, boolean enabled) {
        this.enabled = enableAllMonitors;
        this.name = name;
        this.sampleThreshold = sampleThreshold;
        this.enabled = enabled;
    }

    public PerformanceMonitor(String name, int sampleThreshold) {
        this(name, sampleThreshold, enableAllMonitors);
    }

    public PerformanceMonitor(String name, boolean enabled) {
        this(name, 1, enabled);
    }

    public void start() {
        if (!enabled)
            return;
        startTime = System.nanoTime();
        started = true;
    }

    /**
     * Does nothing unless enabled and started; started stays true afterwards, so a second stop
     * measures again from the same startTime.
     */
    public void stop() {
        if (!enabled || !started)
            return;
        long time = System.nanoTime() - startTime;
        totalTime += time;
        accumulatedTime += time;
        callsInWindow++;
        calledCount++;
        minTime = Math.min(minTime, time);
        maxTime = Math.max(maxTime, time);
        // Report once every sampleThreshold measurements (times in milliseconds)
        if (callsInWindow == sampleThreshold) {
            float scale = 1E06F;
            // Example with a window of 3 and times of 2, 4 and 6 ms: average is 12,000,000 ns / 3
            // / 1E06 = 4.0, min 2.0, max 6.0.
            float average = (float) totalTime / callsInWindow / scale;
            // A window of one logs every call: the first with its time only, later ones adding the
            // running total and the call count.
            if (sampleThreshold == 1) {
                if (calledCount > 1)
                    UtilChecks.feature.log((new StringBuilder()).append(name).append(": time=").append((float) time / scale)
                            .append(", total=").append((float) accumulatedTime / scale).append(", called=")
                            .append(calledCount).toString());
                else
                    UtilChecks.feature.log((new StringBuilder()).append(name).append(": time=").append((float) time / scale)
                            .toString());
            } else {
                UtilChecks.feature.log((new StringBuilder()).append(name)
                        .append(": average=").append(average)
                        .append(", min=").append((float) minTime / scale)
                        .append(", max=").append((float) maxTime / scale)
                        .append(", total=").append((float) accumulatedTime / scale)
                        .append(", called=").append(calledCount).toString());
            }
            callsInWindow = 0;
            totalTime = 0L;
            minTime = 0x7fffffffffffffffL;
            maxTime = 0L;
        }
    }

    /**
     * Clearing started means a stop after this call is ignored until start runs again.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        started = false;
    }
}
