package unnamed;

/**
 * Marker type of what can be set as the content of a box, panel or popup: the components that
 * paint themselves. It declares no members; holders cast it back to the component.
 */
public interface Paintable {
}
