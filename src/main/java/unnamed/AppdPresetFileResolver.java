package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Plug-in host stand-in: the file listing a plug-in's APPD presets is written by the plug-in
 * host, which is not part of this build. This resolver finds no such file: it reports every
 * plug-in file as having none readable.
 */
public final class AppdPresetFileResolver
{
	public static final AppdPresetFileResolver INSTANCE = new AppdPresetFileResolver();

	private AppdPresetFileResolver()
	{
	}

	/** The preset list file of the plug-in file; always fails here, as no host writes one. */
	public File resolve(final File pluginFile, final boolean keepAlive) throws IOException
	{
		throw new IOException("No plug-in host to list the presets of " + pluginFile);
	}
}
