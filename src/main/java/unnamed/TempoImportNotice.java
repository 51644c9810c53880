package unnamed;

/**
 * The subject of the question whether to import a file's tempo automation: the tempo, the project
 * it would go into and the index of the entry it came with.
 */
public final class TempoImportNotice
{
    private final TempoEntryValue value;

    private final Project project;

    private final int index;

    public TempoImportNotice( final TempoEntryValue value, final Project project, final int index )
    {
        this.value = value;
        this.project = project;
        this.index = index;
    }

    public TempoEntryValue getValue()
    {
        return this.value;
    }

    public Project getProject()
    {
        return this.project;
    }

    public int getIndex()
    {
        return this.index;
    }
}
