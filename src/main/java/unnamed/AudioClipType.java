/*
 * Describes the audio clip content type as one shared instance, giving its three MIME types,
 * display name and extra tags to the ContentType base.
 */
package unnamed;

import java.util.List;

public class AudioClipType extends ContentType {

    public static final String[] mimeTypes = new String[] { "application/drarovan-audio-clip", "drarovan/audio-clip",
            "float/audio_clip" };
    private static final AudioClipType INSTANCE = new AudioClipType();

    public static AudioClipType getInstance() {
        return INSTANCE;
    }

    private AudioClipType() {
    }

    @Override
    public String[] getMimeTypes() {
        return mimeTypes;
    }

    @Override
    public String getDisplayName() {
        return "Acme Audio Clip";
    }

    @Override
    protected void addTypeTags(List tags) {
        // The type tag goes ahead of the base tags, while the base tag below is appended after
        // them.
        tags.add("audio_clip");
        super.addTypeTags(tags);
    }

    @Override
    protected void addBaseTags(List tags) {
        super.addBaseTags(tags);
        tags.add("audio");
    }
}
