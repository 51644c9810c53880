package unnamed;

/**
 * The view settings of the application as the timelines read them: the mapping between a view
 * position and a model value (the zoom the views are shown at). The renderers resolve their
 * positions through it.
 */
public interface ViewSettings extends ValueMapping {
}
