package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Type descriptor of the note sources: the routes they offer notes on, and the class of the
 * elements they route.
 */
public abstract class NoteSourceBase extends DetectorBase implements AbstractEffectType, DeviceElementType, Host {
    /**
     * The routes every note source starts from.
     */
    public static final List DEFAULT_ROUTES = new ArrayList();

    protected NoteSourceBase(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Set-up hook: subclasses name their route list here.
     */
    public void registerRoutes()
    {
    }

    /**
     * Collects the routes into the list given, as {@link #addParameters} does.
     */
    protected void addRoutes(final List list)
    {
        addParameters(list);
    }

    /**
     * The class of the elements the source routes; by default its instance class.
     */
    public Class getElementType()
    {
        return getInstanceClass();
    }
}
