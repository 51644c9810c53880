package unnamed;

import java.util.List;

/**
 * A kind of file the application knows, recognised by extension and MIME type. {@link Base} is
 * the base of the file types that describe themselves with tags.
 */
public interface FileType {

    /** Standard MIDI files. */
    static Base midiFile() {
        return Base.MIDI;
    }

    /**
     * A file type described by its extensions, MIME types, name and tags: category tags first,
     * then keyword tags, each subclass adding to those of its superclass.
     */
    abstract class Base extends FileType2 implements FileType {

        static final Base MIDI = new Base() {
            @Override
            public String[] getFileExtensions() {
                return new String[] {"mid", "midi"};
            }

            @Override
            public String[] getMimeTypes() {
                return new String[] {"audio/midi"};
            }

            @Override
            public String getDisplayName() {
                return "MIDI File";
            }
        };

        public abstract String[] getFileExtensions();

        public abstract String[] getMimeTypes();

        public abstract String getDisplayName();

        /** The extension files of this type are saved with. */
        public String getExtension() {
            return getFileExtensions()[0];
        }

        protected void addCategoryTags(List tags) {
        }

        protected void addKeywordTags(List tags) {
        }

        @Override
        public String[] getExtensions() {
            return getFileExtensions();
        }

        @Override
        public String[] getNames() {
            return getMimeTypes();
        }

        @Override
        public String getDescription() {
            return getDisplayName();
        }

        @Override
        protected void addResourceKeys(List result) {
            addCategoryTags(result);
            super.addResourceKeys(result);
            addKeywordTags(result);
        }
    }
}
