package unnamed;

/**
 * What an enum atom type hands each of its constants to configure it: the constant and the
 * descriptor of its entry.
 */
public interface EnumValueContext
{
    Object getValue();

    ParameterDescriptor getDescriptor();
}
