package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The file type of WAV audio files, and the base of other audio file types, which add their
 * codecs.
 */
public class WavFileType extends FileKinds {

    private static final WavFileType INSTANCE = new WavFileType();

    public static WavFileType getInstance() {
        return INSTANCE;
    }

    protected WavFileType() {
    }

    @Override
    public String[] getExtensions() {
        return new String[] { "wav", "wave" };
    }

    public String[] getMimeTypes() {
        return new String[] { "audio/wav", "audio/x-wav" };
    }

    @Override
    public String[] getNames() {
        return getMimeTypes();
    }

    @Override
    public String getDescription() {
        return "WAV Audio";
    }

    @Override
    protected void addResourceKeys(List list) {
        list.add(getExtension());
    }

    /** The codecs that files of this type may be encoded with. */
    public List getCodecs() {
        final List codecs = new ArrayList();
        addCodecs(codecs);
        return codecs;
    }

    protected void addCodecs(List codecs) {
        codecs.add("pcm");
    }
}
