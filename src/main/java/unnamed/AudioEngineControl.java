/*
 * Declares start, stop and flush calls, a range set by two ratios, and a state getter.
 */
package unnamed;

public interface AudioEngineControl extends ViewContextMarker {
    public FileBrowserSource getState();

    public void start();

    public void stop();

    public void flush();

    public void setRange(double startRatio, double endRatio);
}
