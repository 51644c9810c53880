package unnamed;

import java.util.List;

/**
 * Reuses the WAV file type handling but with its own extensions, MIME types and display name.
 */
public class AiffAudioFormat extends WavFileType {

  private static final String[] EXTENSIONS = {"aif", "aiff"};
  private static final String[] MIME_TYPES = {"audio/aiff", "audio/x-aiff"};

  private static final AiffAudioFormat INSTANCE = new AiffAudioFormat();

  public static AiffAudioFormat getInstance() {
    return INSTANCE;
  }

  private AiffAudioFormat() {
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
    return "AIFF Audio";
  }

  @Override
  protected void addCodecs(List codecs) {
    // The inherited codecs stay, and pcm_be is added after them.
    super.addCodecs(codecs);
    codecs.add("pcm_be");
  }

}
