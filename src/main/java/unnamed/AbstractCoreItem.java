/*
 * A core item that answers every type-style query with the shared CoreItemType.DEFAULT through
 * getCoreType. Every view or model query is answered with getCoreRef, which resolves this item
 * through that default type. Subclasses supply three hooks for search updates, search clears and
 * result changes. syncSelection moves the selection within the device list of the resolved core
 * reference.
 */
package unnamed;

import unnamed.render.TimelineClipRenderer;

import java.util.List;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractCoreItem extends CoreItemBase
    implements CoreItemSource
{

    protected AbstractCoreItem()
    {
        ;
    }

    protected final void lockInit()
    {
        ;
    }

    @Override
    public CoreItemBase asItem()
    {
        return this.getCoreRef();
    }

    public DeviceLabelPanel getCoreRef()
    {
        // This object is cast to DeviceLabelPanel and the resolve result is cast back, so an
        // instance that is not a DeviceLabelPanel throws ClassCastException.
        return (DeviceLabelPanel) CoreItemType.DEFAULT.resolve(
                (com.drarovan.ramona.core.Context2) (DeviceLabelPanel) this);
    }

    @Override
    public ItemType getType()
    {
        return this.getCoreType();
    }

    public CoreItemType getCoreType()
    {
        // Every type-returning method calls this, so overriding it changes all of them at once.
        return CoreItemType.DEFAULT;
    }

    @Override
    public PeerBounds getBoundsType()
    {
        return this.getCoreType();
    }

    @Override
    public PeerInput getInputType()
    {
        return this.getCoreType();
    }

    @Override
    public PeerTiming getTimingType()
    {
        return this.getCoreType();
    }

    @Override
    public Device2 getDevice()
    {
        return this.getCoreType();
    }

    @Override
    public CoreType asCoreType()
    {
        return this.getCoreType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asCore()
    {
        return this.getCoreRef();
    }

    @Override
    public EditorDelegate asDelegate()
    {
        return this.getCoreRef();
    }

    @Override
    public WidgetNode asWidget()
    {
        return this.getCoreRef();
    }

    @Override
    public Component asComponent()
    {
        return this.getCoreRef();
    }

    @Override
    public EditorBounds asEditorBounds()
    {
        return this.getCoreRef();
    }

    @Override
    public ItemKind getItemType()
    {
        return this.getCoreType();
    }

    @Override
    public TimelineClipRenderer asRenderer()
    {
        return this.getCoreRef();
    }

    @Override
    public CellWidget getCellType()
    {
        return this.getCoreType();
    }

    @Override
    public AbstractTimelineBase asTimeline()
    {
        return this.getCoreRef();
    }

    @Override
    public com.drarovan.ramona.core.Group toGroup()
    {
        return this.getCoreRef();
    }

    @Override
    public void checkInvariants()
        throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override
    public Clip2 getStateContext()
    {
        return this.getCoreType();
    }

    @Override
    public Object clone()
    {
        // Returns the resolved core reference, not a copy.
        return this.getCoreRef();
    }

  // Hooks its subclass overrides.

  protected abstract void onSearchUpdated(DeviceSearch input);

  protected abstract void onSearchCleared(DeviceSearch input);

  protected abstract void onResultsChanged(List matches);

  /**
   * Moves the selection of the item's device list from the current item to the wanted one; an
   * item that is not listed is not selected.
   */
  protected void syncSelection(Object current, Object wanted)
  {
    // The same object, including both null, means no change. Otherwise current is always
    // deselected, and wanted is selected only when it is non-null, so passing null as wanted only
    // clears the selection.
    if (current == wanted)
      return;
    final DeviceList list = this.getCoreRef().getContent();
    list.deselect(current);
    if (wanted != null)
      list.select(wanted);
  }
}
