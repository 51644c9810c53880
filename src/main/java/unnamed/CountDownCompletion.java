/*
 * A Completion that counts down the inherited latch when complete is called on the owner's main
 * thread.
 */
package unnamed;

class CountDownCompletion
    extends AsyncRequestBase
    implements Completion
{
    public CountDownCompletion( final ProtocolSession owner,
                                final String property,
                                final String cause )
    {
        super( owner, property, cause );
        this.owner7 = owner;
    }

    @Override
    public void complete()
    {
        // Only the main thread may complete.
        assert owner7.guard.isMainThread();
        latch.countDown();
    }

    final ProtocolSession owner7;
}
