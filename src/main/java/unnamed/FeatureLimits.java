package unnamed;

/**
 * The limits a license file sets for a feature or product, as read from the file.
 */
public class FeatureLimits {
    boolean enabled;
    boolean readOnly;
    boolean exportable;
    boolean trial;
    int maxTracks;
    int maxDevices;
    int maxClips;
    int maxProjects;
    int maxSamples;
    int maxPlugins;
    int maxVoices;
    int maxSends;
    float timeLimit;
    int version;
}
