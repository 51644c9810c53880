package unnamed;

/**
 * Hears the frames of two signals compared side by side: for frame count, the left and right
 * samples of the first signal (x, y) and of the second (width, height).
 */
public interface SampleObserver {

    void update(int count, double x, double y, double width, double height);
}
