/*
 * Forwards info and warn calls to ControlSurfaceChecks.feature as one string, so info("scan",
 * "done") logs "scan: done".
 */
package unnamed;

final class ConsoleLogger implements LogSink
{
    @Override
    public void info(final String s, final String s2) {
        ControlSurfaceChecks.feature.info(s + ": " + s2);
    }
    
    @Override
    public void warn(final String s, final String s2) {
        ControlSurfaceChecks.feature.warn(s + ": " + s2);
    }
}
