package unnamed;

/**
 * A document context built on a studio context.
 */
public abstract class DocumentContextBase {

    protected final StudioContext context;

    protected DocumentContextBase(StudioContext context) {
        this.context = context;
    }
}
