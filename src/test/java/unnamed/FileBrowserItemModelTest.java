/*
 * Checks that the built-in file kinds, registered before the model is asked, pick a browser icon
 * for each file by its extension. A known multisample extension gets its own icon, and an
 * unregistered one gets the unknown-file icon. A local file location reports the wave kind for the
 * same .WAV file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.document.file.LocalFileLocation;

class FileBrowserItemModelTest
{
    @Test
    void theFileBrowserKnowsAudioAndMultisampleFilesByTheirKind(@TempDir final File folder)
    {
        // The start registers the built-in file kinds (FloatMainApplication.initSingleInstance).
        FileKinds.registerBuiltins();

        final FileBrowserItemModel model = new FileBrowserItemModel(folder, null);
        final File kick = new File(folder, "Kick.WAV");

        // The extension is upper case and the file is never created in the folder, yet it still
        // maps to the wave icon.
        assertEquals("browser/wav.svg", model.iconNameOf(kick));
        assertEquals("browser/multisample.svg", model.iconNameOf(new File(folder, "Piano.multisample")));
        assertEquals("browser/unknown_file.svg", model.iconNameOf(new File(folder, "notes.xyz")));
        // The library browser asks a file's location for its kind.
        assertEquals(WaveFileKind.getInstance(), new LocalFileLocation(kick).getKind());
    }
}
