package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of content that the library and the clipboard exchange, such as clips and presets, known
 * by its MIME types and its tags. Content of this kind is not kept in files of its own, so it has
 * no extensions.
 */
public abstract class ContentType extends FileType2 {

    /** Content of no more special kind. */
    public static final ContentType DEFAULT = new Named("content", "Content");
    /** The content of preset files. */
    public static final ContentType PRESETS = new Named("preset", "Preset");

    protected ContentType() {
    }

    public abstract String[] getMimeTypes();

    @Override
    public String[] getExtensions() {
        return new String[0];
    }

    @Override
    public String[] getNames() {
        return getMimeTypes();
    }

    /** The tags of this content: its own ones first, then those of the kinds it belongs to. */
    public List getTags() {
        final List tags = new ArrayList();
        addTypeTags(tags);
        addBaseTags(tags);
        return tags;
    }

    /** Adds the tags of this kind of content; a subclass adds its own before those of its superclass. */
    protected void addTypeTags(List tags) {
    }

    /** Adds the tags of the broader kinds this content belongs to. */
    protected void addBaseTags(List tags) {
    }

    private static final class Named extends ContentType {
        private final String tag;
        private final String displayName;

        Named(String tag, String displayName) {
            this.tag = tag;
            this.displayName = displayName;
        }

        @Override
        public String[] getMimeTypes() {
            return new String[0];
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        protected void addTypeTags(List tags) {
            tags.add(tag);
        }
    }
}
