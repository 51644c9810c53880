package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;

public interface ContainerNode2 extends NodeFacet, Labeled2, PortFacet {
    public ChildList getChildren();

    public boolean isEmpty();

    public void addChild(ContainerNode2 container);

    public void removeChild(ContainerNode2 container);

    public int getIndex();

    public int getDepth();

    /** The track of a launcher slot. */
    public TrackBase getTrack();

    /** The position of a launcher slot on its track. */
    public int getSlotIndex();

    /**
     * The node that holds this one: a slot's scene or bank, a scene's track group. Slots are model
     * groups whose parent is a group, so this is declared on Object and narrowed where it is known.
     */
    public Object getParent();
}
