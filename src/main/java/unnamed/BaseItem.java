package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the theme and panel items, and of the item types that describe them: a type has a
 * symbol name and an id, a super type and members, and names the class of its instances and the
 * package it is stored under. An item keeps the values it retains until it is disposed.
 */
public abstract class BaseItem extends Group {

    /** The root item type, the super type of the types that have no other. */
    public static final BaseItem ROOT = new BaseItem("item", 0) {
    };

    private String symbolName;
    private int id;
    private BaseItem superType;
    private List<Object> retained;

    protected BaseItem() {
    }

    protected BaseItem(final String symbolName, final int id) {
        this.symbolName = symbolName;
        this.id = id;
    }

    /** Sets the super type of this type; the root type has none. */
    public void initSuperType() {
    }

    protected void setSuperType(final BaseItem superType) {
        this.superType = superType;
    }

    /** Adds the members this type declares; the root type declares none. */
    protected void addMembers(final List members) {
    }

    /** Sets the attributes this type declares; the root type declares none. */
    public void initAttributes() {
    }

    public Class getInstanceClass() {
        return BaseItem.class;
    }

    /** The path of the package the type is stored under; the root type is at the top. */
    public String getPackagePath() {
        return "";
    }

    public boolean isBound() {
        return getParent() != null;
    }

    public boolean isInUse() {
        return !isDisposed();
    }

    /**
     * Tells the recording open for the owner that the relationship is about to hold the value;
     * owned says whether the owner holds the value or only refers to it.
     */
    protected void assign(final Object relationship, final Group owner, final Object value, final boolean owned) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(owner);
        if (recorder != null) {
            recorder.record(new Reference(owner, relationship), value);
            recorder.commit();
        }
    }

    /** Keeps the value as held by this item until the item is disposed. */
    protected void retain(final Object value) {
        if (retained == null)
            retained = new ArrayList<>();
        retained.add(value);
    }

    /** Detaches this item from the owner that holds it; callers pass the nulls of attach. */
    public void detach(final Object relationship, final Group owner) {
        attach(null, null);
    }

    @Override
    public void dispose() {
        retained = null;
        super.dispose();
    }

    @Override
    public String toString() {
        return symbolName == null ? super.toString() : symbolName + "#" + id + (superType == null ? "" : " : " + superType);
    }
}
