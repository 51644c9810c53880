package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PresetMetadataTest
{
    @TempDir
    File dir;

    /** A u-he preset whose device line follows the metadata block's closing line at once. */
    @Test
    void theDeviceNameRightAfterTheMetadataBlockIsRead() throws Exception
    {
        final File file = new File(this.dir, "03 Lead.h2p");
        Files.write(file.toPath(), ("/*@meta\nAuthor:\n'Ana'\n*/\n#AM=Diva\n#Cm=1.0\n").getBytes(StandardCharsets.UTF_8));
        final PresetMetadata meta = PresetMetadata.loadFile(file);
        // The value after "#AM=" is the device name, here "Diva".
        assertEquals("Diva", meta.getDeviceName());
    }
}
