package unnamed;

/**
 * A view of an object through its type.
 */
public interface TypedView extends com.drarovan.ramona.core.Context2, Action, TrackElement, ComponentElement, LayoutElement
{
}
