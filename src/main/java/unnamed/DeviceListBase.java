package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.document.core.master.device.DeviceDocument;
import com.drarovan.flt.document.core.master.device.DeviceMapping;
import com.drarovan.ramona.serial.DocumentReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of devices as a view shows them.
 */
public abstract class DeviceListBase extends DeviceView {
    protected List entries = new ArrayList();
    private Object owner;

    protected DeviceListBase() {
    }

    public void setOwner(final Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    public void add(final Object entry) {
        entries.add(entry);
    }

    public void clear() {
        entries.clear();
    }

    public int size() {
        return entries.size();
    }

    /** The entries, in order; the list is live. */
    public List getEntries() {
        return entries;
    }

    public void readFrom(DocumentReader context) throws InvalidDocumentException {
    }

    /** Ends the creation of the list, once its fields are set. */
    protected void onCreated() {
        finishCreation();
    }

    /** True once the list is created, until it is disposed. */
    public boolean isReady() {
        return isValid();
    }
}
