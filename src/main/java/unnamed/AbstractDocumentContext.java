/*
 * Abstract document context that only hands the studio context it is built with to
 * DocumentContextBase.
 */
package unnamed;

public abstract class AbstractDocumentContext extends DocumentContextBase {

    public AbstractDocumentContext(final StudioContext context) {
        super(context);
    }
}
