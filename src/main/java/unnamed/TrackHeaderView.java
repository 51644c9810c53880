package unnamed;

/**
 * The header of a track as the views beside it see it: the model of its size, which the arranger's
 * markers follow.
 */
public interface TrackHeaderView {

    /** The model of the header's size. */
    Object getSizeModel();
}
