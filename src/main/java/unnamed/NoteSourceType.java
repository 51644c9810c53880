package unnamed;

/**
 * Type descriptor of the device note sources: the engine source they are fed from, and the note
 * source they make.
 */
public abstract class NoteSourceType extends DetectorBase
{
    /**
     * The type all device note source types derive from.
     */
    public static final DetectorBase BASE_TYPE = DetectorBase.INSTANCE;

    protected NoteSourceType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Set-up hook: subclasses name their super type here.
     */
    public void setup()
    {
    }

    protected void setSuperType(final Object type)
    {
        addSuperType(type);
    }

    /**
     * The parameter that refers to the engine source the notes come from.
     */
    public abstract Parameter3 getEngineSource();

    /**
     * Whether subclasses of a device may take over its note source.
     */
    public boolean isInheritable()
    {
        return true;
    }

    /**
     * Makes the note source of a device of this type.
     */
    protected abstract NoteSourceNode createSource();
}
