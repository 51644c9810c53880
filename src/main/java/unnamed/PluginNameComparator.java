/*
 * Compares two objects by name, ignoring case, using a metadata entry's own name and any other
 * object's string form.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.MetadataEntry;

import java.util.Comparator;

/**
 * Orders plug-ins by name, ignoring case.
 */
public class PluginNameComparator implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(nameOf(a), nameOf(b));
    }

    private static String nameOf(Object o) {
        final String name = o instanceof MetadataEntry ? ((MetadataEntry) o).getName() : String.valueOf(o);
        // A metadata entry with no name compares as the empty string, so it sorts ahead of every
        // named object.
        return name == null ? "" : name;
    }
}
