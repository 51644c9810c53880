/*
 * List item filter that rejects only existing non-directory files whose kind differs from the kind
 * currently shown in settings; folders, missing files and non-file items all pass.
 */
package unnamed;

import java.io.File;

final class FileAcceptanceFilter implements LaneFilter {

    @Override
    public boolean accepts(final Object data) {
        if (data instanceof File) {
            final File file = (File) data;
            if (file.isDirectory() || !file.exists()) {
                return true;
            }

            return FileKinds.findByFile(file) == FileKindSettings.getShownKind();
        }
        return true;
    }
}
