/*
 * Turns an enum parameter's numeric value into the label of the matching item and parses text back
 * into an index. Values are used as indices into the host's IndexMapper; parse prefers an exact
 * label, then the first label that starts with the text, then a numeric parse.
 */
package unnamed;

import java.util.List;

public class EnumValueFormatter implements ValueFormatter, CellView {
    protected final EnumHost host;

    public EnumValueFormatter(final EnumHost host) {
        this.host = host;
    }

    @Override
    public String formatWithName(final double value) {
        // Prefixes the host name to the compact display text, for example a host named Mode with
        // value 1 whose label is Warm gives "Mode Warm".
        return this.host.getName() + " " + format(value, true, true);
    }

    @Override
    public String format(final double value, final boolean compact, final boolean toDisplay) {
        final IndexMapper mapper = this.host.getIndexMapper();
        // A fraction is truncated to an index, so 2.7 shows item 2. A value such as -0.5 fails the
        // range test and prints as "0".
        if (value >= 0 && value < mapper.getCount()) {
            final String label = mapper.getItem((int) value).getLabel();
            final int maxLength = 20;
            // In compact form a label longer than 20 characters keeps its first 20 and gains
            // "...", giving 23 characters.
            return compact && label.length() > maxLength ?
                    label.substring(0, maxLength) + "..." : label;
        }
        return Integer.toString((int) value);
    }

    public String getItemName(final double value) {
        final IndexMapper mapper = this.host.getIndexMapper();
        if (value >= 0 && value < mapper.getCount()) {
            return mapper.getItem((int) value).getName();
        }
        // Returns an empty string for any out-of-range value.
        return "";
    }

    @Override
    public double parse(final String text, final double defaultValue) throws ValueParseException {
        final IndexMapper mapper = this.host.getIndexMapper();
        int prefixMatch = -1;
        int idx = 0;
        // The index counts items in list order, so it matches the positions used by getItem.
        for (final IndexedItem item : (List<IndexedItem>) mapper.getItems()) {
            final String label = item.getLabel();
            if (label.equals(text))
                return idx;
            // Only the first prefix match is kept. Empty text is a prefix of every label, so it
            // resolves to index 0 unless some label is exactly empty.
            if (label.startsWith(text) && prefixMatch == -1) {
                prefixMatch = idx;
                // keep looking for an exact match
            }
            idx++;
        }

        // No exact match: return prefix match or try to parse the text.
        if (prefixMatch >= 0)
            return prefixMatch;
        // Reached only when no label equals or starts with the text.
        return Setting.parseValue(text);
    }

}
