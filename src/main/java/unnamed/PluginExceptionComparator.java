/*
 * Orders plugin exception items by name, ignoring case, and falls back to the key's string form.
 * For example, "Alpha" and "alpha" tie on name and are then ordered by key.
 */
package unnamed;

import java.util.Comparator;

class PluginExceptionComparator implements Comparator<PluginExceptionItem> {

    @Override
    public int compare(PluginExceptionItem pluginExceptionItem, PluginExceptionItem pluginExceptionItem2) {
        return compareItems(pluginExceptionItem, pluginExceptionItem2);
    }

    public int compareItems(final PluginExceptionItem a, final PluginExceptionItem b) {
        if (a == b) {
            return 0;
        }
        int comp = a.getName().compareToIgnoreCase(b.getName());
        if (comp == 0) {
            comp = a.getKey().toString().compareTo(b.getKey().toString());
        }
        // Distinct items are expected never to share both name and key text.
        assert Verify.check(comp != 0);
        return comp;
    }
}
