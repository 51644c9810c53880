package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.packaging.core.PackageIds;
import com.drarovan.ramona.core.ModelNode;

import java.util.Collection;
import java.util.function.Consumer;

import unnamed.DeviceKind;
import unnamed.Element;
import unnamed.ModulatorData;
import unnamed.NodeReader;
import unnamed.ReadContext;
import unnamed.ReferenceMap;

/**
 * A device of a modulator grid that modulates parameters of its device; the list that holds it is
 * its parent in the model.
 */
public class Modulator extends ModulatorNode implements Device, DeviceTarget, unnamed.DeviceNodeFacet {

    /**
     * The modulator read into the data, with its references to other objects of the document
     * resolved through the map.
     */
    public static Modulator read(final ModulatorData data, final ReferenceMap references)
        throws InvalidDocumentException
    {
        final Object modulator = references.resolve(data.getObject());
        if (!(modulator instanceof Modulator)) {
            throw new InvalidDocumentException("Not a modulator: " + modulator);
        }
        return (Modulator) modulator;
    }

    private String name = "";
    private boolean active = true;

    /** The name the grid shows for the modulator. */
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name != null ? name : "";
    }

    /** Whether the modulator is switched on (it modulates its targets). */
    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    /** The modulator list that holds the modulator, or null while it is in none. */
    public ModulatorList getOwnerList() {
        final Object owner = getOwner();
        return owner instanceof ModulatorList ? (ModulatorList) owner : null;
    }

    /** A new modulator of a device, under the name given. */
    public static Modulator createNamed(final String name) {
        final Modulator modulator = new Modulator(PackageIds.BUILT_IN);
        modulator.setName(name);
        return modulator;
    }

    /** The cell of the modulator grid the modulator sits in. */
    private int gridX;
    private int gridY;
    /** Its position in the container that holds it. */
    private int posX;
    private int posY;
    /** The modulator list that holds it, or null. */
    private ModulatorList owner;
    /** The node of the package the modulator comes from. */
    private final AttachedNode attachedNode;
    /** The window the modulator shows in, while one is open (read by the track's device reset). */
    private DeviceComponent component;
    private boolean suspended;

    /** A modulator that comes from the package with the id. */
    protected Modulator(final String packageId) {
        this.attachedNode = new AttachedNode(packageId);
    }

    @Override
    public int getGridX() {
        return gridX;
    }

    @Override
    public int getGridY() {
        return gridY;
    }

    @Override
    public void setGridX(final int x) {
        this.gridX = x;
    }

    @Override
    public void setGridY(final int y) {
        this.gridY = y;
    }

    /** Switches the modulator on or off (isActive). */
    @Override
    public void setEnabled(final boolean enabled) {
        setActive(enabled);
    }

    @Override
    public DeviceKind getKind() {
        return DeviceKind.MODULATOR;
    }

    @Override
    public AttachedNode getAttachedNode() {
        return attachedNode;
    }

    @Override
    public DeviceComponent getComponent() {
        return component;
    }

    /** A modulator of the same package with the same name, state and grid cell, in no list yet. */
    @Override
    public Device duplicate() {
        final Modulator copy = new Modulator(attachedNode.getId());
        copy.setName(getName());
        copy.setActive(isActive());
        copy.setGridX(gridX);
        copy.setGridY(gridY);
        copy.setPosX(posX);
        copy.setPosY(posY);
        return copy;
    }

    /** The modulator (a copy) joins the list. */
    @Override
    public void attachTo(final ModulatorList list) {
        moveTo(list);
        init();
    }

    /** The modulator moves into the list; its former list detaches it afterwards. */
    @Override
    public void moveTo(final ModulatorList list) {
        this.owner = list;
        attach("modulators", list);
    }

    /** A modulator sends control values, not notes: it names none. */
    @Override
    public boolean providesNoteNames() {
        return false;
    }

    @Override
    public void collectNoteNames(final Collection names) {
    }

    /** While suspended the modulator is left out of the grid's processing. */
    @Override
    public void suspend() {
        suspended = true;
    }

    @Override
    public void resume() {
        suspended = false;
    }

    public boolean isSuspended() {
        return suspended;
    }

    @Override
    public ModulatorList getOwner() {
        return owner;
    }

    /** The modulator's slot (a modulator of a grid is a modulator node), made when first asked for. */
    @Override
    public NestedDeviceChainSlotNode createNode() {
        if (slot == null) {
            slot = new NestedDeviceChainSlotNode();
            slot.attach("slot", this);
        }
        return slot;
    }

    private NestedDeviceChainSlotNode slot;

    @Override
    public int getPosX() {
        return posX;
    }

    @Override
    public int getPosY() {
        return posY;
    }

    @Override
    public void setPosX(final int x) {
        this.posX = x;
    }

    @Override
    public void setPosY(final int y) {
        this.posY = y;
    }

    /** Sets the modulator up once its list holds it: it starts running. */
    @Override
    public void init() {
        suspended = false;
    }

    /** Leaves its list and stops. */
    @Override
    public void dispose() {
        suspended = true;
        owner = null;
        attach(null, null);
    }

    /** A modulator has no child devices. */
    @Override
    public void forEachChild(final Consumer consumer) {
    }

    /** Reads the modulator stored in the element: its name, state and grid cell. */
    @Override
    public void readFrom(final Element element, final ReadContext context) throws InvalidDocumentException {
        final Modulator stored = (Modulator) NodeReader.of(element).read(Modulator.class);
        setName(stored.getName());
        setActive(stored.isActive());
        setGridX(stored.getGridX());
        setGridY(stored.getGridY());
    }

    /** A grid modulator fills no chain slot. */
    @Override
    public SlotChain getSlotChain() {
        return null;
    }
}
