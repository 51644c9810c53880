/*
 * Ogg audio format singleton. It reports the ogg extension, the audio/ogg MIME type and a display
 * name, and adds vorbis to the codecs its base type lists.
 */
package unnamed;

import java.util.List;

public class OggAudioFormat extends WavFileType {

  private static final String[] EXTENSIONS = {"ogg"};
  private static final String[] MIME_TYPES = {"audio/ogg"};

  private static final OggAudioFormat INSTANCE = new OggAudioFormat();

  public static OggAudioFormat getInstance() {
    return INSTANCE;
  }

  private OggAudioFormat() {
  }

  @Override
  public String[] getExtensions() {
    // The same array object is returned on every call; callers must treat it as read-only.
    return EXTENSIONS;
  }

  @Override
  public String[] getMimeTypes() {
    return MIME_TYPES;
  }

  @Override
  public String getDisplayName() {
    return "Ogg Audio";
  }

  @Override
  protected void addCodecs(List codecs) {
    // The base codecs come first and vorbis is added after them.
    super.addCodecs(codecs);
    codecs.add("vorbis");
  }

}
