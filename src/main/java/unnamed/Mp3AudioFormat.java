package unnamed;

import java.util.List;

/**
 * Reuses the WAV file type handling but with its own extensions, MIME types and display name.
 */
public class Mp3AudioFormat extends WavFileType {

  private static final String[] EXTENSIONS = {"mp3"};
  private static final String[] MIME_TYPES = {"audio/mpeg"};

  private static final Mp3AudioFormat INSTANCE = new Mp3AudioFormat();

  public static Mp3AudioFormat getInstance() {
    return INSTANCE;
  }

  private Mp3AudioFormat() {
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
    return "MP3 Audio";
  }

  @Override
  protected void addCodecs(List codecs) {
    // The inherited codecs stay, and mp3 is added after them.
    super.addCodecs(codecs);
    codecs.add("mp3");
  }

}
