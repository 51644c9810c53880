/*
 * One shared reader picks plain files by extension and turns them into library metadata through
 * Java Sound. Missing files are rejected, and a file whose audio header cannot be read still gets
 * name-only metadata.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Reads the metadata of audio sample files (WAV, AIFF, FLAC, Ogg and MP3).
 */
public class SampleFileMetadataReader extends PluginResolver {
    private static final SampleFileMetadataReader INSTANCE = new SampleFileMetadataReader();

    public static SampleFileMetadataReader getInstance() {
        return INSTANCE;
    }

    private SampleFileMetadataReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        // A location with a sub-path is refused outright, so only a plain file is matched by its
        // extension.
        if (location.hasSubPath()) {
            return false;
        }
        final String name = location.getFile().getName().toLowerCase(java.util.Locale.ROOT);
        return name.endsWith(".wav") || name.endsWith(".aif") || name.endsWith(".aiff") || name.endsWith(".flac") || name.endsWith(".ogg") || name.endsWith(".mp3");
    }

    /**
     * The metadata of the file: of a file that reads as audio, its channels, sample rate, sample
     * size and length (WavMetadata); of another, its name without the extension.
     */
    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        if (!location.getFile().exists()) {
            throw new CouldNotReadMetadataException("No such file: " + location);
        }
        try {
            final javax.sound.sampled.AudioFileFormat file = javax.sound.sampled.AudioSystem.getAudioFileFormat(location.getFile());
            final javax.sound.sampled.AudioFormat format = file.getFormat();
            final int rate = Math.round(format.getSampleRate());
            // The fifth value is rate × frame size × 8: for 44100 Hz, 16-bit stereo (frame size 4)
            // it is 1,411,200.
            return com.drarovan.flt.library.metadata.master.WavMetadata.create(location, format.getChannels(), rate,
                format.getSampleSizeInBits(), rate * format.getFrameSize() * 8, file.getFrameLength());
        } catch (javax.sound.sampled.UnsupportedAudioFileException | java.io.IOException e) {
            // This is reached when Java Sound cannot parse the file or reading it fails. The
            // metadata keeps only the base name, and every other field is null.
            return FileMetadata.create(location, baseName(location.getFile().getName()), null, null, null, null);
        }
    }

    private static String baseName(final String fileName) {
        // A dot at index 0 is not taken as an extension, so ".hidden" keeps its whole name, while
        // "loop.wav" gives "loop".
        final int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
