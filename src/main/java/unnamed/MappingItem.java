package unnamed;

/**
 * One button mapping listed by a button mapping action result.
 */
public class MappingItem {
}
