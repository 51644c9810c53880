package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectTree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import unnamed.Element;
import unnamed.PortBase;
import unnamed.ReadContext;

/**
 * An item of a grid container, a device model of its own: its cell, the container that owns it,
 * the editor state the container hands it and the parts (ports) it is made of.
 */
public abstract class ChainItem extends DeviceModelBase implements ContainerItem, ObjectTree.Branch, DeviceTarget {
    /** The member under which the parts are attached to their item. */
    static final Object PARTS = "parts";

    private final List parts = new ArrayList();
    private ItemContainer container;
    private Object editorState;
    private int x;
    private int y;

    protected ChainItem() {
    }

    public int getX() {
        return x;
    }

    public void setX(final int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(final int y) {
        this.y = y;
    }

    @Override
    public int getPosX() {
        return getX();
    }

    @Override
    public int getPosY() {
        return getY();
    }

    @Override
    public void setPosX(final int x) {
        setX(x);
    }

    @Override
    public void setPosY(final int y) {
        setY(y);
    }

    /** The container that holds the item, or null. */
    @Override
    public ItemContainer getOwner() {
        return container;
    }

    void setContainer(final ItemContainer container) {
        this.container = container;
    }

    public Object getEditorState() {
        return editorState;
    }

    public void setEditorState(final Object editorState) {
        this.editorState = editorState;
    }

    /** Adds a part (a port) to the item. */
    protected void addPart(final Group part) {
        parts.add(part);
        part.attach(PARTS, this);
    }

    /** The item's parts, in the order they were added. */
    @Override
    public Stream<Object> children() {
        return new ArrayList<Object>(parts).stream();
    }

    /** Puts the item's ports back to their state before setup. */
    @Override
    public void init() {
        for (final Object part : parts) {
            if (part instanceof PortBase) {
                ((PortBase) part).reset();
            }
        }
    }

    @Override
    public void forEachChild(final Consumer consumer) {
        new ArrayList(parts).forEach(consumer);
    }

    @Override
    public abstract void readFrom(Element element, ReadContext context) throws InvalidDocumentException;

    /** A grid item fills no chain slot. */
    @Override
    public SlotChain getSlotChain() {
        return null;
    }

    /** The nearest ancestor of the given class, starting with the item itself. */
    public Object findParent(final Class type) {
        return type.isInstance(this) ? this : findAncestor(type);
    }
}
