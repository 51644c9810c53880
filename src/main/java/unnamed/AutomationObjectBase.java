package unnamed;

import java.util.UUID;

/**
 * A document object whose automation is copied and pasted: it is known by its id, which the
 * automation clipboard matches against the tracks of the project, and it finds its automation
 * target on a given track.
 */
public abstract class AutomationObjectBase extends com.drarovan.ramona.core.Gig implements com.drarovan.ramona.core.Context2 {
    private UUID id;

    protected AutomationObjectBase() {
    }

    /** The id of this object. */
    public UUID getId() {
        return id;
    }

    protected void setId(final UUID id) {
        this.id = id;
    }

    /** The locator of this object's automation target on track, or null when it has none there. */
    public abstract Locator locate(Track2 track);

    /** The locator of this object's automation target on track, or null. */
    public Locator resolveLocator(final Track2 track) {
        return locate(track);
    }
}
