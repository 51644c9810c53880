package unnamed;

/**
 * A source whose changes can be observed; curve settings that are observable keep their flat
 * segments when a drawn curve is simplified.
 */
public interface Observable2 {
}
