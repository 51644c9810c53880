package unnamed;

/**
 * TODO
 */
public interface RecordingSettings {
}
