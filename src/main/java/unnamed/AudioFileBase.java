package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Mask;
import com.drarovan.ramona.core.Value;
import java.util.ArrayList;
import java.util.List;

/**
 * The type of the file results of the browser (audio, MIDI, preset and device files): a result
 * type whose instances are the files' entries. Its set-up hooks do nothing here; each file type
 * adds its own properties.
 */
public abstract class AudioFileBase extends ResultBase {

    /** The items every file result starts from. */
    public static final List DEFAULT_ITEMS = new ArrayList();

    /** The group of settings every file result has. */
    public static final List DEFAULT_GROUP = new ArrayList();

    /** The definition every file result inherits. */
    public static final List BASE_DEFINITION = new ArrayList();

    protected AudioFileBase(final String name, final int id) {
        super(name, id);
    }

    /**
     * Adds the property to the list of the type's properties, once.
     */
    protected void setTypedItems(final PropertyType type, final List list) {
        if (!list.contains(type))
            list.add(type);
    }

    public Class getResultClass() {
        return instanceClass();
    }

    public Class getPayloadClass() {
        return instanceClass();
    }

    protected Group newPayload() {
        return (Group) construct();
    }

    /**
     * Keeps the enum value of the property for the object.
     */
    protected void setProperty(final Context2 object, final int id, final Mask value) {
        store(object, id, value, false);
    }

    /** The enum value of the property for the object, as setProperty keeps it. */
    @Override
    public Mask getProperty(final Context2 object, final int id) {
        return (Mask) valueOf(object, id);
    }

    protected void addGroup(final List group) {
        inherit("addGroup", group);
    }

    public Class getEntityClass() {
        return instanceClass();
    }

    // The values of the field ids a file type does not handle are kept per entry here.

    protected void setStringValue(final FileResult item, final int field, final String value) {
        store(item, field, value, false);
    }

    public String getStringValue(final FileResult item, final int field) {
        return (String) valueOf(item, field);
    }

    protected void setStringValue(final Context item, final int field, final String value) {
        store(item, field, value, false);
    }

    public String getStringValue(final Context item, final int field) {
        return (String) valueOf(item, field);
    }

    protected void setIntValue(final Context item, final int field, final int value) {
        store(item, field, value, false);
    }

    public int getIntValue(final Context item, final int field) {
        return intValue(item, field);
    }

    protected void applyValue(final Context item, final int field, final Value value) {
        store(item, field, value, false);
    }

    public Value getValue(final Context item, final int field) {
        return (Value) valueOf(item, field);
    }

    public void defineFields() {
    }

    public void finishFields() {
    }

    public void registerDefaults() {
    }

    protected void collect(final List list) {
        collectFields(list);
    }
}
