/*
 * Holds one DefaultSettings instance, created at class initialization and shared through a static
 * field.
 */
package unnamed;

public final class SharedInstances
{
    public static final DefaultSettings instance = new DefaultSettings();
}
