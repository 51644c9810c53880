/*
 * Base for objects whose many typed accessors each resolve to one of two delegates: getPrimary,
 * which subclasses must supply, or getSecondary. Each accessor override simply returns one of the
 * two, so the declared return types must be satisfied by those delegates.
 */
package unnamed;

public abstract class DualTypeBase extends TypedObject implements DeviceFormatMarker
{
    protected DualTypeBase()
    {
    }

    /**
     * Final and empty, so subclasses cannot add initialization through this hook.
     */
    protected final void onInitialize()
    {
    }

    public abstract DualTypeObject getPrimary();

    /**
     * Throws unless a subclass overrides it, so every accessor routed here fails with
     * IllegalStateException until then.
     */
    public DualTypeKind getSecondary()
    {
        throw new IllegalStateException();
    }

    @Override
    public TypedObjectKind getTypedObjectKind()
    {
        return getSecondary();
    }

    @Override
    public TypedObject getTypedObject()
    {
        return getPrimary();
    }

    @Override
    public Device2 getDevice()
    {
        return getSecondary();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getCoreObject()
    {
        return getPrimary();
    }

    @Override
    public HandleKind getHandleKind()
    {
        return getSecondary();
    }

    @Override
    public HandleObject getHandleObject()
    {
        return getPrimary();
    }

    @Override
    public ContextKind getContext() {
        return getSecondary();
    }

    @Override
    public TrackInputBase getTrackInput() {
        return getPrimary();
    }

    @Override
    public Host getHost() {
        return getSecondary();
    }

    @Override
    public Owner getOwnerNode() {
        return getPrimary();
    }

    @Override
    public Track4 getHostDesc() {
        return getSecondary();
    }

    @Override
    public BaseObject getHostSpec() {
        return getPrimary();
    }

    @Override
    public com.drarovan.ramona.core.Group getGig() {
        return getPrimary();
    }

    @Override
    public Clip2 getTypeDescriptor() {
        return getSecondary();
    }

    /**
     * Returns the primary delegate rather than a copy of this object.
     */
    @Override
    public Object clone() {
        return getPrimary();
    }
}
