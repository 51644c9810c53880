/*
 * Supplies fixed view accessors for a node class. Each view accessor returns one of two results:
 * asNode(), which passes this object through NodeKind.INSTANCE.convert, or getKind(), which
 * returns the shared NodeKind.INSTANCE. The class declares no fields, so every call recomputes its
 * result.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Abstract base class whose view accessors all delegate to {@link #asNode()}
 * or {@link #getKind()}.
 */
public abstract class AbstractNodeBase extends NodeBase implements NodeLike {

    protected AbstractNodeBase() { }

    /**
     * Final and empty, so subclasses cannot add work to this reset hook.
     */
    protected final void onReset() {
        // empty
    }

    public NodeBaseView asNode() {
        // Casts this to NodeView before converting, so a subclass that is not a NodeView throws
        // ClassCastException here. The converted result is cast again to NodeBaseView.
        return (NodeBaseView) NodeKind.INSTANCE.convert((NodeView) this);
    }

    public NodeKind getKind() {
        return NodeKind.INSTANCE;
    }

    @Override
    public ItemKind asItemKind() {
        return getKind();
    }

    @Override
    public NodeBase asNodeBase() {
        return asNode();
    }

    @Override
    public Device2 asDevice2() {
        return getKind();
    }

    @Override
    public Context2 asContext2() {
        return asNode();
    }

    @Override
    public Snapshot asSnapshot() {
        return getKind();
    }

    @Override
    public Grouping asGrouping() {
        return asNode();
    }

    @Override
    public Marker asMarker() {
        return getKind();
    }

    @Override
    public Meter asMeter() {
        return asNode();
    }

    @Override
    public Track4 asTrack4() {
        return getKind();
    }

    @Override
    public BaseObject asBaseObject() {
        return asNode();
    }

    @Override
    public Group asGroup() {
        return asNode();
    }

    @Override
    public Clip2 asClip2() {
        return getKind();
    }

    /**
     * Returns the converted node view instead of calling super.clone(), so no field-by-field copy
     * is made here.
     */
    @Override
    public Object clone() {
        return asNode();
    }
}
