package unnamed;

import com.drarovan.ramona.core.ValueRef;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Answers every factory lookup with NamedNodeFactory.INSTANCE, and every copyAs or clone call with
 * a named copy from that factory.
 */
public abstract class AbstractNamedNode extends BaseNode
      implements NamedNodeType
{
    protected AbstractNamedNode()
    {
    }

    protected final void seal()
    {
    }

    // Returns a copy of this node made by the factory.
    public NamedNode asNamedView() {
        // The cast to NamedNode throws ClassCastException if this object is not one.
        return (NamedNode) NamedNodeFactory.INSTANCE.copy((com.drarovan.ramona.core.Context2) (NamedNode) this);
    }

    public NamedNodeFactory getNamedFactory() {
        return NamedNodeFactory.INSTANCE;
    }

    @Override
    public void checkInvariant()
          throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override
    public BaseNodeFactory getBaseNodeFactory() {
        return getNamedFactory();
    }

    @Override
    public BaseNode copyAsBaseNode() {
        return asNamedView();
    }

    @Override
    public TextContext getContextFactory()
    {
        return getNamedFactory();
    }

    @Override
    public com.drarovan.ramona.core.Context2 copyAsContext() {
        return asNamedView();
    }

    @Override
    public NodeViewFactory getNodeViewFactory()
    {
        return getNamedFactory();
    }

    @Override
    public NodeView copyAsNodeView() {
        return asNamedView();
    }

    @Override
    public CellWidget getTimelineFactory() {
        return getNamedFactory();
    }

    @Override
    public AbstractTimelineBase copyAsTimeline() {
        return asNamedView();
    }

    @Override
    public PeerBounds getBoundsFactory() {
        return getNamedFactory();
    }

    @Override
    public EditorBounds copyAsBounds() {
        return asNamedView();
    }

    @Override
    public PeerInput getComponentFactory() {
        return getNamedFactory();
    }

    @Override
    public Component copyAsComponent() {
        return asNamedView();
    }

    @Override
    public PeerTiming getNodeFactory()
    {
        return getNamedFactory();
    }

    @Override
    public EditorDelegate copyAsNode() {
        return asNamedView();
    }

    @Override
    public com.drarovan.ramona.core.Group copyAsGroup() {
        return asNamedView();
    }

    @Override
    public ShareableContext getShareableContext()
    {
        return getNamedFactory();
    }

    @Override
    public Object clone()
    {
        // clone does not call super.clone; it returns a factory copy.
        return asNamedView();
    }

  // Hooks its subclass overrides.

  protected abstract ValueRef getLowSource(ZoneProvider zoneProvider);

  protected abstract ValueRef getHighSource(ZoneProvider zoneProvider);

  protected abstract ValueRef getLowCrossfadeSource(ZoneProvider zoneProvider);

  protected abstract ValueRef getHighCrossfadeSource(ZoneProvider zoneProvider);

  protected abstract String getLowSelectLabel();

  protected abstract String getHighSelectLabel();

  protected abstract String getLowSelectCrossfadeLabel();

  protected abstract String getHighSelectCrossfadeLabel();

  protected abstract String getSelectRangeLabel();
}
