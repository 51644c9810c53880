package unnamed;

/**
 * Maps the times of a clip's content to the timeline, through the clip's time mapping.
 */
public interface TimeMapper {

    /** The timeline time of a content time of the item; the context may be null. */
    double map(ItemFilter item, double time, Object context);

    TimeMapping getMapping();
}
