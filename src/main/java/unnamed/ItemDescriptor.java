package unnamed;

/**
 * Describes one item by its localized labels; instances exist only when a non-empty name label was
 * found.
 */
public final class ItemDescriptor implements ParameterDescriptor
{
    private final LocalizedStringList settings;
    private final String name;

    public static ItemDescriptor read(final LabelSource source)
    {
        final LocalizedStringList settings = new LocalizedStringList(4);
        source.fill(settings);
        final String name = settings.firstNonEmpty(ParameterLabelType.NAME);
        // An item with no name label yields null rather than a descriptor, so callers must handle
        // a null result.
        return name.isEmpty() ? null : new ItemDescriptor(settings, name);
    }

    public static String joinName(final String group, final ParameterLabelType labelType)
    {
        return group + "." + labelType.getLabel();
    }

    private ItemDescriptor(final LocalizedStringList settings, final String name)
    {
        this.settings = settings;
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
        final String shortName = settings.firstNonEmpty(ParameterLabelType.SHORT_NAME);
        // Falls back to the full name when no short name label is present, so this never returns
        // empty.
        return shortName.isEmpty() ? name : shortName;
    }

    @Override
    public String getDescription()
    {
        return settings.firstNonEmpty(ParameterLabelType.DESCRIPTION);

    }
}
