package unnamed;

/**
 * A view of an object through its type: the typed element itself as its type factory hands it
 * out (AbstractTypedBase.getTypedView), seen as holder, group, command and timeline.
 */
public abstract class TypedView extends AbstractTypedBase
    implements com.drarovan.ramona.core.Context2, Action, TrackElement, ComponentElement, LayoutElement, Command, Timeline
{
    protected TypedView()
    {
    }
}
