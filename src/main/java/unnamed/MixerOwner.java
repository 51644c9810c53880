package unnamed;

/**
 * A group that holds a mixer.
 */
public interface MixerOwner {

    MixerHandle getMixer();
}
