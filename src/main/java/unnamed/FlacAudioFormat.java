package unnamed;

import java.util.List;

/**
 * Reuses the WAV file type handling but with its own extensions, MIME types and display name.
 */
public class FlacAudioFormat extends WavFileType {

  private static final String[] EXTENSIONS = {"flac"};
  private static final String[] MIME_TYPES = {"audio/flac"};

  private static final FlacAudioFormat INSTANCE = new FlacAudioFormat();

  public static FlacAudioFormat getInstance() {
    return INSTANCE;
  }

  private FlacAudioFormat() {
  }

  @Override
  public String[] getExtensions() {
    return EXTENSIONS;
  }

  @Override
  public String[] getMimeTypes() {
    return MIME_TYPES;
  }

  @Override
  public String getDisplayName() {
    return "FLAC Audio";
  }

  @Override
  protected void addCodecs(List codecs) {
    // The inherited codecs stay, and flac is added after them.
    super.addCodecs(codecs);
    codecs.add("flac");
  }

}
