/*
 * Builds a device list from a document's mappings and, when the list is read from a stored
 * document, drops every entry whose key was already seen earlier. create runs initialize, then
 * onCreated, and checks readiness only when assertions are on. initialize sets the owner from the
 * document's owner node and clears the list before adding, so calling it again replaces the
 * entries instead of appending to them.
 */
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
 * A list of device preset entries that drops entries with a duplicate key when read.
 */
public class DeduplicatedDeviceList
    extends DeviceListBase
{
    public static DeduplicatedDeviceList create(final DeviceDocument document, final PresetRef presetRef)
    {
        final DeduplicatedDeviceList this_ = new DeduplicatedDeviceList();
        this_.initialize(document, presetRef);
        this_.onCreated();
        assert Asserts.checkState(this_.isReady());
        return this_;
    }

    protected DeduplicatedDeviceList()
    {
        super();
    }

    protected final void initialize(final DeviceDocument document, final PresetRef presetRef)
    {
        super.setOwner(document.getOwnerNode());
        clear();

        for (final DeviceMapping mapping : (List<DeviceMapping>) document.getMappings()) {
            final PresetSlotEntry entry = presetRef.resolve(mapping);
            // Mappings the preset reference cannot resolve come back as null and are skipped, so
            // the list can be shorter than the mapping list.
            if (entry != null) {
                add(entry);
            }
        }
    }

    /**
     * Reads the list and keeps only the first entry for each key.
     */
    @Override
    public void readFrom(final DocumentReader context)
        throws InvalidDocumentException
    {
        super.readFrom(context);
        // A list with zero or one entry cannot hold duplicates and is left as read.
        if (entries != null && entries.size() > 1) {
            // Only sizes the initial capacity of the set and list; both grow past 10 as needed.
            final int n = Math.min(10, size());
            final Set keys = new HashSet(n);
            final List uniqueEntries = new ArrayList(n);

            for (final PresetSlotEntry dev : (List<PresetSlotEntry>) entries) {
                final String key = dev.getKey();
                // The first occurrence wins and order is kept: keys A, B, A yield the entries for
                // A and B.
                if (!keys.contains(key)) {
                    uniqueEntries.add(dev);
                    keys.add(key);
                }
            }

            entries = uniqueEntries;
        }
    }
}
