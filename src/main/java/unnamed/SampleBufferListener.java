package unnamed;

/**
 * Told by a sample buffer when its samples change, so that what shows them is drawn again.
 */
public interface SampleBufferListener {

    void refresh();
}
