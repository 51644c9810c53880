package unnamed;

import java.io.File;

/**
 * The folder that compiled nitro programs are cached in: "nitro" under the running application's
 * cache folder.
 */
final class NitroCacheDir {

    private NitroCacheDir() {
    }

    static File get() {
        return new File(((AppHost) AppContext.getCurrent()).getCacheDirectory(), "nitro");
    }
}
