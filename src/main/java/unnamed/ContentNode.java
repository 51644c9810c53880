package unnamed;

/**
 * What a view or section shows as its content.
 */
public interface ContentNode extends Paintable {
}
