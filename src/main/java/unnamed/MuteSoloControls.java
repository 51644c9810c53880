/*
 * Declares setters for a muted flag and a soloed flag on a ValueSpec.
 */
package unnamed;

public interface MuteSoloControls extends ValueSpec {
    void setMuted(boolean muted);

    void setSoloed(boolean soloed);
}
