package unnamed;

/**
 * Builds the content a layout shows for one target object, such as the rows of a detail editor
 * for the object it is rebuilt for; null when there is no target. Not unnamed.ContentBuilder,
 * which collects the entries of a menu or popup.
 */
@FunctionalInterface
public interface TargetContentBuilder {
    ComponentNode build(Object target);
}
