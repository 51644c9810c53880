package unnamed;

/**
 * Feature limits, as its callers use it.
 */
public class FeatureLimits {
    private Object enabled;
    private Object readOnly;
    private Object exportable;
    private Object trial;
    private Object maxTracks;
    private Object maxDevices;
    private Object maxClips;
    private Object maxProjects;
    private Object maxSamples;
    private Object maxPlugins;
    private Object maxVoices;
    private Object maxSends;
    private Object timeLimit;
    private Object version;


}
