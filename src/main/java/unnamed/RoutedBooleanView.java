package unnamed;

/**
 * Empty subtype of RoutedTargetView that adds no methods of its own.
 */
public interface RoutedBooleanView extends RoutedTargetView {

}
