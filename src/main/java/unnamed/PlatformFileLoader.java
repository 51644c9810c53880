/*
 * Cached file whose contents are read by a PlatformFileReader for the given platform type and
 * written through a ByteSerializer that uses the same include settings.
 */
package unnamed;

import com.drarovan.extension.api.PlatformType;

import java.io.File;

public class PlatformFileLoader extends CachedFile {

    public PlatformFileLoader(final File base, final FileLocator fileName,
                              final String fullPath, final IncludeSettings settings, final PlatformType type) {

        super(3, base, FileFormats.DEFAULT, new PlatformFileReader(fileName, fullPath, settings, type),
                new ByteSerializer(settings));
    }

}
