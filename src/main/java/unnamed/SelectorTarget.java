package unnamed;

/**
 * Something a preset entry can be applied to, such as a device selector.
 */
public interface SelectorTarget {
}
