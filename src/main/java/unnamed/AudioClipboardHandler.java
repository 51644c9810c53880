/*
 * Scans the clipboard's objects for local files whose names end in one of the listed audio
 * extensions, ignoring case. It adds a SampleFile for each match to the added objects. Other
 * objects are skipped, and nothing is put in the lazy entries.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.util.List;

/**
 * Finds audio files among the files on the clipboard and offers them as samples.
 */
public class AudioClipboardHandler extends ClipboardAnalyzer {

    private static final String[] EXTENSIONS = {".wav", ".aif", ".aiff", ".flac", ".mp3", ".ogg"};

    @Override
    public Class[] getSupportedTypes() {
        return new Class[] {SampleFile.class};
    }

    @Override
    protected void analyze(ClipboardContent content, List addedObjects, List lazyEntriesToAdd) {
        for (Object object : content.getObjects()) {
            if (object instanceof File && isAudio((File) object)) {
                addedObjects.add(SampleFile.fromLocation(new LocalFileLocation((File) object)));
            }
        }
    }

    private static boolean isAudio(File file) {
        // Lowercasing lets "Loop.WAV" match ".wav".
        final String name = file.getName().toLowerCase();
        for (String extension : EXTENSIONS) {
            if (name.endsWith(extension)) {
                // A matching name alone is not enough: a directory or a missing path named "x.wav"
                // gives false here.
                return file.isFile();
            }
        }
        return false;
    }
}
