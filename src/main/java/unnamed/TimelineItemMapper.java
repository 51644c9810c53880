package unnamed;

/**
 * Maps times of a track's items: the offset, in content time, that an item plays from at a given
 * time after its start.
 */
public interface TimelineItemMapper {

    /** The content offset of the owner's item at the given time after the item start; the context may be null. */
    double offsetOf(ParameterHost owner, double time, Object context);
}
