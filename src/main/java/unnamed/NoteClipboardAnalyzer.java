package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.util.List;

/**
 * Finds MIDI files among the files on the clipboard and offers their locations, so that their
 * notes can be pasted.
 */
public class NoteClipboardAnalyzer extends ClipboardAnalyzer {

    @Override
    public Class[] getSupportedTypes() {
        return new Class[] {LocalFileLocation.class};
    }

    @Override
    protected void analyze(ClipboardContent content, List addedObjects, List lazyEntriesToAdd) {
        for (Object object : content.getObjects()) {
            if (object instanceof File && isMidiFile((File) object)) {
                addedObjects.add(new LocalFileLocation((File) object));
            }
        }
    }

    private static boolean isMidiFile(File file) {
        final String name = file.getName().toLowerCase();
        return file.isFile() && (name.endsWith(".mid") || name.endsWith(".midi"));
    }
}
