package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.SerialInput;
import java.util.List;

/**
 * The core of a device-level value holder: it is created, may be read from a stored document,
 * records value changes before they happen and adopts the values it holds. Each subclass names the
 * object and the descriptor it has at every level of the model.
 */
public abstract class DeviceCore extends DeviceBase3 implements NoteCore, CoreView {

    private boolean setUp;

    protected DeviceCore() {
    }

    /** Creates the object's values; runs before finishSetup. */
    protected void initializeBase() {
        onCreate();
    }

    protected void finishSetup() {
        setUp = true;
    }

    /** Set while an edit gesture of the user (a drag on a parameter widget) is open. */
    private boolean editing;

    /** Whether the user may change the value: not while the project is read-only. */
    public boolean isEditable() {
        return !isReadOnly();
    }

    /** Opens (true) or closes (false) an edit gesture on the value. */
    public void setEditing(final boolean editing) {
        this.editing = editing;
    }

    /** Closes the edit gesture opened by setEditing(true), when ended is true. */
    public void setEditingEnded(final boolean ended) {
        if (ended) {
            this.editing = false;
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /** Whether the object was set up and is not disposed. */
    public boolean isConsistent() {
        return setUp && !isDisposed();
    }

    /** Adds the items this object shows; the base shows none. */
    public void populateItems(final List items) {
    }

    /** Hook run when the object is created; subclasses create their values here. */
    protected void onCreate() {
        onInit();
    }

    /** Reads the stored state of this object; subclasses create what reading left unset. */
    public void readFrom(final SerialInput input) throws InvalidDocumentException {
        assert input != null;
    }

    protected void markChanged(final Object relationship, final Group owner, final Object value, final boolean owned) {
        beforeValueChange(relationship, owner, value, owned);
    }

    protected void adopt(final Object child) {
        adoptChild(child);
    }

    public abstract ContextHost asContextHost();

    public abstract DeviceCore asDeviceCore();

    public abstract Device2 asDevice2();

    public abstract Context2 asContext2();

    public abstract ContextScope asContextScope();

    public abstract DeviceBase3 asDeviceBase3();

    public abstract TextContext asTypeContext();

    public abstract BaseHandle asBaseHandle();

    public abstract Track4 asTrack4();

    public abstract BaseObject asBaseObject();

    public abstract Group asGroup();

    public abstract Clip2 asClip2();
}
