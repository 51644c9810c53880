package unnamed;

import java.io.File;

/**
 * Recognises files and resources whose kind their name alone does not tell; null when it does not
 * know them.
 */
public interface FileKindResolver {

    FileKinds resolveFile(File file);

    FileKinds resolveResource(ResourceEntry resource);
}
