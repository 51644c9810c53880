package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the property sets: a named type with a tag whose properties and actions apply to a
 * target object. Each subclass handles the keys it declares and hands every other key up; here
 * values are kept per object, listeners of a key hear each change made with notification, and an
 * unknown action is refused.
 */
public class BaseProperties extends TextContext {

    /** The properties every property set starts from. */
    public static final List ALL_KEYS = new ArrayList();

    private AuthorizedUsersProperty itemsProperty;

    protected BaseProperties(String name, int tag) {
        super(name, tag);
    }

    /** The name the properties are listed under. */
    public String getPropertyName() {
        return getName();
    }

    /** The items the properties apply to. */
    public AuthorizedUsersProperty getItemsProperty() {
        if (itemsProperty == null)
            itemsProperty = new AuthorizedUsersProperty("items", 0, this, null, StorageMode.WEAK, "item", 0, null, 392);
        return itemsProperty;
    }

    public Object invokeOn(Context2 obj, int key, List args) {
        throw new IllegalArgumentException(getName() + " has no action " + key);
    }

    public void setObjectOn(Context2 obj, int key, EventListener value) {
        store(obj, key, value, false);
    }

    public void applyObjectOn(Context2 obj, int key, EventListener value) {
        store(obj, key, value, true);
    }

    public void setDoubleOn(Context2 obj, int key, double value) {
        store(obj, key, Double.valueOf(value), false);
    }

    public void applyDoubleOn(Context2 obj, int key, double value) {
        store(obj, key, Double.valueOf(value), true);
    }

    /** Writes the value as it is, without telling anyone. */
    protected void applyDoubleOnBase(Context2 obj, int key, double value) {
        store(obj, key, Double.valueOf(value), false);
    }

    public double getDoubleOn(Context2 obj, int key) {
        return doubleValue(obj, key);
    }
}
