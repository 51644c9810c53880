/*
 * Orders device entries for the add-controller list. Entries in the "Generic" category come before
 * all others, and the rest follow by category, then name, vendor, version and id. compare casts
 * both arguments to DeviceEntry, and a null among the compared fields throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

class ControllerEntryComparator implements Comparator {
    final ControllerPreferences owner;
    ControllerEntryComparator(ControllerPreferences owner) {
        this.owner = owner;
    }

    // "Generic" sorts first, then by category, name, vendor, version and id
    public int compareEntries(DeviceEntry a, DeviceEntry b) {
        String x = a.getCategory();
        String y = b.getCategory();
        int result;
        // For example, Generic against Audio gives -1 even though "Audio" sorts first
        // alphabetically, and two Generic entries tie here and fall through to the name.
        if (x.equals("Generic")) {
            if (y.equals("Generic")) {
                result = 0;
            } else {
                result = -1;
            }
        } else {
            if (y.equals("Generic")) {
                result = 1;
            } else {
                result = x.compareTo(y);
            }
        }
        // Each later field is compared only when every earlier one ties.
        if (result == 0) {
            result = a.getName().compareTo(b.getName());
            if (result == 0) {
                result = a.getVendor().compareTo(b.getVendor());
                if (result == 0) {
                    result = a.getVersion().compareTo(b.getVersion());
                    if (result == 0) {
                        result = a.getId().compareTo(b.getId());
                    }
                }
            }
        }
        return result;
    }
    @Override
    public int compare(Object a, Object b) {
        return compareEntries((DeviceEntry) a, (DeviceEntry) b);
    }
}
