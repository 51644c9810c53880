package unnamed;

import java.io.IOException;

/**
 * A deferred action whose result is returned as Object and may fail with I/O or plug-in host errors.
 */
public interface Command
{
	Object doCommand() throws IOException, PluginHostException;
}
