/*
 * Abstract node that carries a display context and free source and target objects, and routes its
 * interface accessors to two subclass hooks. getDefinition supplies the owner, text and Bwp
 * contexts, and createNode supplies the node, Context2, group and clone. getDefinition throws
 * here, so subclasses must override it before those accessors are used.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Node;

public abstract class NodeBase extends Node implements Nodeable {
    protected NodeBase() {
    }

    /** A node built on the context it is shown in. */
    protected NodeBase(NodeContext context) {
        this.nodeContext = context;
    }

    private NodeContext nodeContext;

    /** What the node connects from, and to. */
    private Object source;

    private Object target;

    public Object getSource() {
        return this.source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Object getTarget() {
        return this.target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * Final and empty, so subclasses cannot add start-up work here.
     */
    protected final void initialize() {
    }

    public abstract InitializableBase createNode();

    public NodeDefinition getDefinition() {
        throw new IllegalStateException();
    }

    @Override
    public NodeOwner getOwner() {
        return this.getDefinition();
    }

    @Override
    public Node getNode() {
        // createNode is called anew by each of these accessors, so whether the same node comes
        // back depends on the subclass.
        return this.createNode();
    }

    @Override
    public TextContext getTextContext() {
        return this.getDefinition();
    }

    @Override
    public Context2 getContext2() {
        return this.createNode();
    }

    @Override
    public Group getGroup() {
        return this.createNode();
    }

    @Override
    public BwpContext getBwpContext() {
        return this.getDefinition();
    }

    @Override
    public Object clone() {
        return this.createNode();
    }

  // Hooks its subclass overrides.

  public abstract ItemKind asItemKind();

  public abstract NodeBase asNodeBase();

  public abstract Device2 asDevice2();

  public abstract Context2 asContext2();

  public abstract Snapshot asSnapshot();

  public abstract Grouping asGrouping();

  public abstract Marker asMarker();

  public abstract Meter asMeter();

  public abstract Track4 asTrack4();

  public abstract BaseObject asBaseObject();

  public abstract Group asGroup();

  public abstract Clip2 asClip2();
}
