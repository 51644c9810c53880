package unnamed;

/**
 * A parameter whose value lies in a range, which labels show with its title.
 */
public interface RangedParameter extends ParameterOwner {
    ValueRange getRange();
}
