/*
 * Base for named objects that holds a name and notifies listeners when it changes. Listener sets
 * live in one static map keyed by object; the first addListener creates the map, and an object's
 * entry is removed with its last listener or on dispose. The view accessors return either the
 * shared factory instance or this object as wrapped by that factory.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectReference;

import java.util.HashMap;

public abstract class NamedObjectBase extends PaddedBox implements NamedObjectAccess {
    /**
     * Shared by every instance and null until the first listener is added; each object maps to its
     * own ChangeSupport.
     */
    private static HashMap listeners;
    /**
     * Starts empty; applyName throws on null, either through the assertion or through equals, so
     * the name never becomes null that way.
     */
    protected String name = "";

    protected NamedObjectBase() {
    }

    protected final void postInit() {
    }

    @Override
    public void dispose() {
        assert Invariants.check(!this.isDisposed());
        // This object's listener entry is dropped before the superclass disposes it.
        if (listeners != null) {
            listeners.remove(this);
        }

        super.dispose();
    }

    public ConcreteNamedObject getSelf() {
        // The cast makes this throw ClassCastException for any subclass other than
        // ConcreteNamedObject.
        return (ConcreteNamedObject)ObjectFactory.INSTANCE.wrap((ConcreteNamedObject)this);
    }

    public ObjectFactory getFactory() {
        return ObjectFactory.INSTANCE;
    }

    public ObjectReference createReference() {
        assert Invariants.check(this.isEditable());
        // The reference pairs this object with the factory's id source; applyName passes it as the
        // event source.
        return new ObjectReference(this, this.getFactory().getIdSource());
    }

    public String getName() {
        assert Invariants.check(this.isEditable());
        return this.name;
    }

    public void setName(String name) {
        assert this.isEditable();
        this.applyName(name);
    }

    protected void applyName(String name) {
        assert this.isEditable();

        assert name != null;
        // An equal name does nothing, with no hook call and no event; otherwise the hook runs
        // first, and listeners then get the reference, the new value and the old value.
        if (!name.equals(this.name)) {
            String oldValue = this.name;
            this.name = name;
            this.onNameChanged(oldValue);
            if (listeners != null) {
                ChangeSupport sup = (ChangeSupport)listeners.get(this);
                if (sup != null) {
                    sup.fireValueChanged(this.createReference(), name, oldValue);
                }
            }

        }
    }

    protected void onNameChanged(String oldValue) {
        assert Invariants.check(this.isEditable());
    }

    public void addListener(EventListener p) {
        assert Invariants.check(p != null);

        assert Invariants.check(this.isEditable());

        assert Invariants.check(!this.isDisposed());
        if (listeners == null) {
            listeners = new HashMap();
        }

        // Each object gets one ChangeSupport, created along with its first listener.
        ChangeSupport sup = (ChangeSupport)listeners.get(this);
        if (sup == null) {
            sup = new ChangeSupport();
            listeners.put(this, sup);
        }

        sup.addListener(p);
    }

    public void removeListener(EventListener p) {
        assert Invariants.check(this.isEditable());

        // Removing a listener when no map exists fails the assertion but is otherwise ignored.
        assert Invariants.check(listeners != null);
        if (listeners != null) {
            ChangeSupport sup = (ChangeSupport)listeners.get(this);
            if (sup != null) {
                sup.removeListener(p);
                // Removing the empty entry keeps the static map from holding objects that have no
                // listeners.
                if (sup.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public PeerLayout asContainer() {
        // The container, locatable, slot, node, region, link and host views are the shared
        // factory; the other views are getSelf.
        return this.getFactory();
    }

    @Override
    public PaddedBox asBase() {
        return this.getSelf();
    }

    @Override
    public Device2 asLocatable() {
        return this.getFactory();
    }

    @Override
    public Context2 asCoreObject() {
        return this.getSelf();
    }

    @Override
    public PeerStyle asSlot() {
        return this.getFactory();
    }

    @Override
    public EditorStyle asHandle() {
        return this.getSelf();
    }

    @Override
    public PeerBounds asNode() {
        return this.getFactory();
    }

    @Override
    public EditorBounds asPort() {
        return this.getSelf();
    }

    @Override
    public PeerInput asRegion() {
        return this.getFactory();
    }

    @Override
    public Component asElement() {
        return this.getSelf();
    }

    @Override
    public PeerTiming asLink() {
        return this.getFactory();
    }

    @Override
    public EditorDelegate asSource() {
        return this.getSelf();
    }

    @Override
    public Group asTarget() {
        return this.getSelf();
    }

    @Override
    public Clip2 asHost() {
        return this.getFactory();
    }

    @Override
    public Object clone() {
        // clone delegates to getSelf instead of calling the superclass clone.
        return this.getSelf();
    }
}
