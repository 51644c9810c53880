/*
 * Holds one DefaultOptions instance, created at class initialization and shared through a static
 * field.
 */
package unnamed;

public final class OptionsHolder
{
    public static final DefaultOptions instance = new DefaultOptions();
}
