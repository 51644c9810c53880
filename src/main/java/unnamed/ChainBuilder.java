/*
 * Concrete chain node built through the static create factory, which runs initFrom and then
 * finishBuild, in that order, before returning.
 */
package unnamed;

public class ChainBuilder extends AbstractChainNode implements unnamed.facet.ListOwner
{
    public static ChainBuilder create (final LayoutDocument document) {
        final ChainBuilder chainBuilder = new ChainBuilder ();
        chainBuilder.initFrom (document);
        chainBuilder.finishBuild ();

        // Runs only with assertions enabled; it checks the readiness reported after finishBuild.
        assert Assertions2.isCodeGenEnabled (chainBuilder.isReady ());

        return chainBuilder;
    }

    protected ChainBuilder() {
        super ();
    }

    /**
     * Runs the superclass setup from the document first, then the markReady hook.
     */
    protected final void initFrom (final LayoutDocument document) {
        super.initFrom (document);
        this.markReady ();
    }

    protected HitResult wrapState(final NestedDeviceChain item) {
        return HitResult.wrap(item);
    }

    @Override
    protected HitResult toState(final NestedDeviceChain nextItem) {
        // Converts each next item by wrapping it in a HitResult through wrapState, which
        // subclasses can override.
        return this.wrapState(nextItem);
    }
}
