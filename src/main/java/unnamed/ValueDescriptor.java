package unnamed;

/**
 * The localized texts that describe a value: its name, a short name and a description.
 */
public interface ValueDescriptor
{
    String getName();

    String getShortName();

    String getDescription();
}
