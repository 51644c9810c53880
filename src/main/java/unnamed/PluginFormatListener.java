/*
 * Declares no members and only brings BasicListener under this type name.
 */
package unnamed;

public interface PluginFormatListener extends BasicListener
{
}
