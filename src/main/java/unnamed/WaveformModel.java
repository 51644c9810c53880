package unnamed;

/**
 * The waveform of an audio item: renderers attach to it while they show it, and read its peaks.
 */
public interface WaveformModel {

    void attach(WaveformRenderer renderer);

    void detach(WaveformRenderer renderer);

    /** The peaks to draw, one or more bytes per pixel column. */
    PeakData getPeaks();
}
