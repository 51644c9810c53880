package unnamed;

import java.util.List;

/**
 * Reuses the WAV file type handling but with its own extensions, MIME types and display name.
 */
public class Mp4AudioFormat extends WavFileType {

  private static final String[] EXTENSIONS = {"m4a", "mp4", "aac"};
  private static final String[] MIME_TYPES = {"audio/mp4", "audio/aac"};

  private static final Mp4AudioFormat INSTANCE = new Mp4AudioFormat();

  public static Mp4AudioFormat getInstance() {
    return INSTANCE;
  }

  private Mp4AudioFormat() {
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
    return "MPEG-4 Audio";
  }

  @Override
  protected void addCodecs(List codecs) {
    // The inherited codecs stay, and aac is added after them.
    super.addCodecs(codecs);
    codecs.add("aac");
  }

}
