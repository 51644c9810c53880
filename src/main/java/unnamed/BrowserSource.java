/*
 * Marks file browser sources as browser sources, adding no members of its own.
 */
package unnamed;

public interface BrowserSource extends FileBrowserSource
{
}
