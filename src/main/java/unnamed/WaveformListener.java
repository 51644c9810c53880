package unnamed;

/**
 * Told by a waveform buffer when its data changes; the buffer asks it how many channels it shows.
 * A sample buffer listener is told by refreshing; it shows one channel unless it says otherwise.
 */
public interface WaveformListener extends SampleBufferListener {

    default int getChannelCount() {
        return 1;
    }

    default void dataChanged() {
        refresh();
    }
}
