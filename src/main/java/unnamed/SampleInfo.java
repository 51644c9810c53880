package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * What is known of a sample file: its name, sample rate and length (in seconds), and the loop
 * stored in it, if any.
 */
public class SampleInfo implements AudioFile {
  private final File file;
  private final double sampleRate;
  private final double length;
  private final double loopStart;
  private final double loopEnd;
  private CacheFile cacheFile;

  public SampleInfo(File file, double sampleRate, double length, double loopStart, double loopEnd) {
    this.file = file;
    this.sampleRate = sampleRate;
    this.length = length;
    this.loopStart = loopStart;
    this.loopEnd = loopEnd;
  }

  /**
   * Reads the format of the sample at location. A file whose format cannot be read gives a
   * sample of no length at 44.1 kHz.
   */
  public static SampleInfo fromFile(LocalFileLocation location) {
    File file = location.getFile();
    double rate = 44100.0;
    double length = 0.0;
    try {
      // A sample inside an archive is read from its entry, not from the archive.
      file = location.openFileSystem().getFile();
      final AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
      rate = format.getFormat().getSampleRate();
      if (format.getFrameLength() > 0) {
        length = format.getFrameLength() / rate;
      }
    } catch (UnsupportedAudioFileException | IOException e) {
      Diagnostics.log.warn("Could not read sample format of " + file, e);
    }
    return new SampleInfo(file, rate, length, 0.0, 0.0);
  }

  public File getFile() {
    return file;
  }

  public String getName() {
    return file.getName();
  }

  public double getSampleRate() {
    return sampleRate;
  }

  public double getLength() {
    return length;
  }

  public boolean hasLoop() {
    return loopEnd > loopStart;
  }

  public double getLoopStart() {
    return loopStart;
  }

  public double getLoopEnd() {
    return loopEnd;
  }

  /**
   * The sample as wave audio, the form it is cached and stored in: the file itself when it is a
   * wave file, else a wave copy of it, made once.
   */
  public CacheFile getCacheFile() throws IOException {
    if (cacheFile == null) {
      if (FileType2.findByFile(file) == FileTypes.sample()) {
        cacheFile = CacheFile.forFile(file);
      } else {
        final File copy = new File(Files.createTempDirectory("sample").toFile(),
            FileUtils2.stripExtension(getName()) + ".wav");
        try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
          AudioSystem.write(in, AudioFileFormat.Type.WAVE, copy);
        } catch (UnsupportedAudioFileException e) {
          throw new IOException("Could not read sample " + file, e);
        }
        cacheFile = CacheFile.forFile(copy);
      }
    }
    return cacheFile;
  }
}
