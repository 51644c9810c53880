/*
 * Immutable parameter descriptor read from a label source. read fills a localized label list and
 * keeps the first non-empty NAME label, returning null when no name is found. The short name and
 * description are looked up in the same list on each call.
 */
package unnamed;

public final class ItemDescriptor implements ParameterDescriptor
{
    private final LocalizedStringList labels;
    private final String name;

    public static ItemDescriptor read(final LabelSource source)
    {
        final LocalizedStringList labels = new LocalizedStringList(4);
        source.fill(labels);
        final String name = labels.firstNonEmpty(ParameterLabelType.NAME);
        // An empty name yields null, so callers of read must handle a missing descriptor.
        return name.isEmpty() ? null : new ItemDescriptor(labels, name);
    }

    /**
     * Example: group "mix" and a label type whose label is "gain" give "mix.gain".
     */
    public static String joinName(final String group, final ParameterLabelType labelType)
    {
        return group + "." + labelType.getLabel();
    }

    private ItemDescriptor(final LocalizedStringList labels, final String name)
    {
        this.labels = labels;
        this.name = name;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getShortName()
    {
        final String shortName = labels.firstNonEmpty(ParameterLabelType.SHORT_NAME);
        // Falls back to the name when no short name is set. The name is never empty, because read
        // only constructs with a non-empty one, so the result is never empty either.
        return shortName.isEmpty() ? name : shortName;
    }

    @Override
    public String getDescription()
    {
        return labels.firstNonEmpty(ParameterLabelType.DESCRIPTION);

    }
}
