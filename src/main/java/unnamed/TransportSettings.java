package unnamed;

/**
 * The settings of a transport that a paste reads: its length, the number of scene rows its clip
 * launcher spans. A scene insert at or past that length opens a new launcher clip instead.
 */
public interface TransportSettings {

    int getLength();
}
