package unnamed;

/**
 * The engine's current values of a track's statistics, and which mode it measures in.
 */
public interface StatsEngine {

    boolean isInstrumentMode();

    boolean isSendMode();

    double getLevel();

    double getLoudness();

    double getPan();

    double getVolume();

    double getTrim();

    double getClipStats();

    double getDeviceStats();

    double getSendLevel();
}
