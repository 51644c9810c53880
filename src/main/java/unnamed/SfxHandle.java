package unnamed;

/**
 * The handle of the sound-effects context that the sound-effects singleton is built on.
 */
public interface SfxHandle {
}
