/*
 * Reads audio file metadata by running an external probe program, ffprobe or avprobe, on a local
 * file and parsing its key=value text output. readMetadata chooses the executable and runs it with
 * -show_format and -show_streams. It then flattens the output into one lowercase-keyed map and
 * pulls values out through helpers. These fall back to defaults for optional tags and throw
 * CouldNotReadMetadataException for required ones. The format_name value selects which metadata
 * class is built, and canRead limits use to a fixed set of audio types at locations without a sub
 * path.
 */
package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.io.ProcessException;
import com.drarovan.base.io.ProcessResult;
import com.drarovan.base.io.ProcessRunner;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.AIFFMetadata;
import com.drarovan.flt.library.metadata.master.AudioFileTags;
import com.drarovan.flt.library.metadata.master.FlacMetadata;
import com.drarovan.flt.library.metadata.master.Mp3Metadata;
import com.drarovan.flt.library.metadata.master.Mp4Metadata;
import com.drarovan.flt.library.metadata.master.OggMetadata;
import com.drarovan.flt.library.metadata.master.WavMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.drarovan.flt.library.metadata.master.FileMetadata;
public class ProbeMetadataReader extends PluginResolver {
    private static final ProbeMetadataReader INSTANCE = new ProbeMetadataReader();

    public static ProbeMetadataReader getInstance() {
        return INSTANCE;
    }

    private ProbeMetadataReader() {
    }

    @Override
    public FileMetadata readFileMetadata(LocalFileLocation fileLocation) throws CouldNotReadMetadataException {
        return readMetadata(fileLocation);
    }

    public AudioFileTags readMetadata(LocalFileLocation fileLocation) throws CouldNotReadMetadataException {
        File input = fileLocation.getFile();

        // Executable location: the dependenciesExecutableDir property, else executableDir, else
        // the bare name ffprobe left to the operating system to resolve.
        String exeDir = System.getProperty("dependenciesExecutableDir");
        if (exeDir == null)
            exeDir = System.getProperty("executableDir");
        String exePath = "ffprobe";
        if (exeDir != null) {
            exePath = new File(exeDir, "ffprobe").getAbsolutePath();
        }

        // On Linux the PATH search replaces whatever was chosen above; if neither program is
        // found, a warning is logged and the bare name avprobe is used.
        if (PlatformUtils.isLinux()) {
            // Prefer avprobe, then ffprobe, as found on PATH
            File avprobe = FileUtils2.findOnPath("avprobe");
            if (avprobe != null) {
                exePath = avprobe.getPath();
            } else {
                File ffprobe = FileUtils2.findOnPath("ffprobe");
                if (ffprobe != null) {
                    exePath = ffprobe.getPath();
                } else {
                    AssertionHelper.LOG.warn("avprobe and ffprobe not found on PATH: " + System.getenv("PATH"));
                    exePath = "avprobe";
                }
            }
        }

        String[] command = new String[] {
                exePath,
                "-show_format",
                "-show_streams",
                input.getAbsolutePath()
        };

        ProcessBuilder pb = new ProcessBuilder(command);
        if (PlatformUtils.isLinux()) {
            // Hand the external library path to the probe as LD_LIBRARY_PATH
            final Map<String, String> env = pb.environment();
            // Only the child process's environment is changed: the value becomes its
            // LD_LIBRARY_PATH and the original variable is dropped from it, while this JVM's
            // environment stays as it was.
            final String externalLibraryPath = System.getenv("DRAROVAN_EXTERNAL_APP_LIBRARY_PATH");
            if (externalLibraryPath != null) {
                env.put("LD_LIBRARY_PATH", externalLibraryPath);
                env.remove("DRAROVAN_EXTERNAL_APP_LIBRARY_PATH");
            }
        }

        try {
            final int timeout = 60000;
            ProcessResult result = ProcessRunner.run(pb, timeout);

            int exitCode = result.getExitCode();
            // A nonzero exit code is reported with both the standard output and the error text, so
            // the probe's own message reaches the exception.
            if (exitCode != 0) {
                throw new CouldNotReadMetadataException("Bad exit code returned for " + exePath + ": " + exitCode +
                    "\nOutput:\n" + result.getOutput() +
                    "\n\nErrors:\n" + result.getErrors());
            }

            Map<String, String> tags = parseProbeOutput(result.getOutput());
            if (tags.isEmpty())
                throw new CouldNotReadMetadataException("No metadata returned");

            final String formatName = tags.get("format_name");
            if (formatName == null)
                throw new CouldNotReadMetadataException("format_name not found in metadata");

            // Text tags that are missing become empty strings; year and track default to 0 when
            // missing or unparsable; bit rate and bits per sample default to 0 when missing.
            // channels, sample_rate and duration are required and throw when absent.
            String artist = getStringTag(tags, "tag:artist");
            String album = getStringTag(tags, "tag:album");
            String title = getStringTag(tags, "tag:title");
            // tag:date goes through parseRatio, so a date such as 2004-05-01 yields the year 2004.
            int year = getIntTag(tags, "tag:date", 0);
            int track = getIntTag(tags, "tag:track", 0);
            double bitsPerSecond = getDoubleTag(tags, "bit_rate", 0.0d);
            int bitsPerSample = getIntTag(tags, "bits_per_sample", 0);
            int channels = getIntValue(tags, "channels");
            int sampleRate = (int) requireDoubleValue(tags, "sample_rate");
            double duration = requireDoubleValue(tags, "duration");

            if (formatName.equals("mp3")) {
                return Mp3Metadata.create(fileLocation, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
            } else if (formatName.contains("mp4")) {
                return Mp4Metadata.create(fileLocation, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
            } else if (formatName.equals("aiff")) {
                return AIFFMetadata.create(fileLocation, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
            } else if (formatName.equals("flac")) {
                return FlacMetadata.create(fileLocation, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
            } else if (formatName.equals("ogg")) {
                return OggMetadata.create(fileLocation, artist, album, title, year, track, bitsPerSecond, channels, sampleRate, duration);
            } else if (formatName.equals("wav")) {
                // Duration in seconds times the sample rate, truncated; e.g. 2.5 s at 44100 Hz
                // gives 110250 samples.
                long durationInSamples = (long)(duration * sampleRate);
                return WavMetadata.create(fileLocation, channels, sampleRate, bitsPerSample, (int) bitsPerSecond, durationInSamples);
            } else {
                throw new CouldNotReadMetadataException("Unsupported format name " + formatName);
            }
        } catch (ProcessException | IOException e) {
            throw new CouldNotReadMetadataException("Could not read audio file metadata", e);
        }
    }

    private String getStringTag(Map<String, String> tags, String key) {
        String value = getTagValue(tags, key);
        return value == null ? "" : value;
    }

    /**
     * Never throws: an absent or unparsable value yields defaultValue.
     */
    private static int getIntTag(Map<String, String> tags, String key, int defaultValue) {
        String value = getTagValue(tags, key);
        if (value == null)
            return defaultValue;

        try {
            return parseRatio(value);
        } catch (CouldNotReadMetadataException e) {
            return defaultValue;
        }
    }

    private static int getIntValue(Map<String, String> tags, String key) throws CouldNotReadMetadataException {
        String value = requireTagValue(tags, key);
        return parseRatio(value);
    }

    /**
     * Keeps the text before the first '/' or, when there is none, before the first '-', then
     * rounds the parsed number; e.g. a track of 3/12 gives 3.
     */
    private static int parseRatio(String value) throws CouldNotReadMetadataException {
        assert AssertionHelper.check(value != null);
        try {
            int hyphenIndex = value.indexOf('/');
            if (hyphenIndex != -1) {
                return (int) Math.round(ByteEncoder.parseNumber(value.substring(0, hyphenIndex)));
            }
            hyphenIndex = value.indexOf('-');
            if (hyphenIndex != -1) {
                return (int) Math.round(ByteEncoder.parseNumber(value.substring(0, hyphenIndex)));
            }
            return (int) Math.round(ByteEncoder.parseNumber(value));
        } catch (ValueParseException | NumberFormatException e) {
            throw new CouldNotReadMetadataException(e);
        }
    }

    /**
     * Tries the full key first, then the part after the first colon, so tag:artist also finds an
     * artist line without the tag prefix.
     */
    private static String getTagValue(Map<String, String> tags, String key) {
        String value = tags.get(key);
        if (value == null) {
            int index = key.indexOf(':');
            if (index >= 0) {
                String nonNamespacedKey = key.substring(index + 1);
                value = tags.get(nonNamespacedKey);
            }
        }
        return value;
    }

    private static String requireTagValue(Map<String, String> tags, String key) throws CouldNotReadMetadataException {
        String value = getTagValue(tags, key);
        if (value == null)
            throw new CouldNotReadMetadataException("Missing value for key " + key);
        else
            return value;
    }

    private static double getDoubleTag(Map<String, String> tags, String key, double defaultValue) throws CouldNotReadMetadataException {
        try {
            String value = getTagValue(tags, key);
            // N/A is treated like a missing value, but any other unparsable text throws instead of
            // falling back to the default.
            if (value == null || value.equals("N/A"))
                return defaultValue;

            return ByteEncoder.parseNumber(value);
        } catch (ValueParseException | NumberFormatException e) {
            throw new CouldNotReadMetadataException(e);
        }
    }

    private static double requireDoubleValue(Map<String, String> tags, String key) throws CouldNotReadMetadataException {
        try {
            return ByteEncoder.parseNumber(requireTagValue(tags, key));
        } catch (ValueParseException | NumberFormatException e) {
            throw new CouldNotReadMetadataException(e);
        }
    }

    private Map<String, String> parseProbeOutput(String output) {
        Map<String, String> tags = new HashMap<>();

        // Splitting on runs of CR and LF drops blank lines; lines without '=', such as section
        // headers, are skipped.
        String[] lines = output.split("[\\r\\n]+");
        for (String line : lines) {
            if (!line.contains("="))
                continue;

            int index = line.indexOf("=");
            // The key is split at the first '=', so a value may itself contain '='. Stream and
            // format sections share one map, so when a key repeats the last line wins.
            String key = line.substring(0, index).toLowerCase().trim();
            String value = line.substring(index+1).trim();

            tags.put(key, value);
        }

        return tags;
    }

    private static final Set supportedFileTypes = new HashSet<>(Arrays.asList(
        OggAudioFormat.getInstance(),
        Mp3AudioFormat.getInstance(),
        Mp4AudioFormat.getInstance(),
        AiffAudioFormat.getInstance(),
        FlacAudioFormat.getInstance())
    );


    @Override
    public boolean canRead(LocalFileLocation fileLocation) {
        // A location with a sub path is refused whatever its type; otherwise its resolved type
        // must be in supportedFileTypes.
        return !fileLocation.hasSubPath()
            && supportedFileTypes.contains(fileLocation.getResolvedType());
    }
}
