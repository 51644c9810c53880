package unnamed;

/**
 * A view that shows a track container; touch actions find it under the finger and act on its
 * container.
 */
public interface TrackContainerView {
    TrackContainer getContainer();
}
