package unnamed;

/**
 * Empty extension of GroupedBooleanView with no methods of its own.
 */
public interface ExtendedGroupedView extends GroupedBooleanView {

}
