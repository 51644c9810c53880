package unnamed;

import java.io.File;

/**
 * Creates file-backed audio objects from a backing file name and display name, and deletes files.
 */
public interface AudioFileFactory extends NamedControl {

    void deleteFile(File file);

    AudioFileHandle createAudioFileHandle(final String backingFileName, final String name, final boolean option);

    SampleFile createSampleFile(final String backingFileName, final String name, final boolean option);

    ProjectFile createProjectFile(final String backingFileName, final String name, final boolean option);

    /** The object whose invariants the application's check covers with the factory (oSo.BoG). */
    ProjectBase2 DNg();

    /** The document whose content the factory's files hold. */
    ContentDocument getDocument();

    /** Makes the states of the browser panels that show the factory's files. */
    default BrowserStates getBrowserStates() {
        return new BrowserStates();
    }
}
