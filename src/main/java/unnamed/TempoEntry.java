package unnamed;

import java.io.File;

/**
 * One imported file of a tempo import: the file it comes from and the tempo read from it.
 */
public final class TempoEntry
{
    /** Where an entry was read from. */
    public static final class Source
    {
        private final File file;

        public Source( final File file )
        {
            this.file = file;
        }

        public File getFile()
        {
            return this.file;
        }
    }

    private final Source source;

    private final Object value;

    public TempoEntry( final File file, final Object value )
    {
        this.source = new Source( file );
        this.value = value;
    }

    public Source getSource()
    {
        return this.source;
    }

    /** The tempo read from the file (a TempoEntryValue for files that carry one). */
    public Object getValue()
    {
        return this.value;
    }
}
