/*
 * A pattern filter that counts a pattern as supported when the PROPERTY lookup named after the
 * filter contains the pattern's key, and otherwise falls back to the base class check.
 */
package unnamed;

class SupportedPropertyFilter extends PatternFilter {
    private final PatternSpec pattern;
    private final LookupTable lookup;

    public SupportedPropertyFilter(String name, PatternSpec patternSpec, LookupSource lookupSource) {
        super(name, patternSpec, lookupSource);
        pattern = patternSpec;
        lookup = lookupSource.findLookup(LookupKind.PROPERTY, name);
    }

    @Override
    protected boolean isSupported() {
        // The lookup is consulted first, so the base check runs only when the key is missing from
        // it.
        return lookup.contains(pattern.getKey()) || super.isSupported();
    }
}
