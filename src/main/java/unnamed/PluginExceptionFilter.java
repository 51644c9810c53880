/*
 * Keyword filter over plugin exception items. The typed text is lowercased and split on spaces by
 * ByteEncoder.split, and an item passes only if its lowercased name contains every keyword, so
 * "foo bar" accepts "MyFooBarPlugin".
 */
package unnamed;

class PluginExceptionFilter implements LaneFilter {

    private final String[] keywords;

    public PluginExceptionFilter(final String s) {
        keywords = ByteEncoder.split(s.toLowerCase(), " ", true);
    }

    public boolean matches(final PluginExceptionItem item) {
        final String itemName = item.getName().toLowerCase();
        // An empty keyword array lets every item through.
        for (final String s : keywords) {
            if (!itemName.contains(s)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean accepts(Object o) {
        return matches((PluginExceptionItem) o);
    }
}
