package unnamed;

/**
 * complete() must be called on the owner's main thread. Each call counts the latch down once.
 */
class CountDownCompletion
    extends AsyncRequestBase
    implements Completion
{
    public CountDownCompletion( final ProtocolSession owner7,
                                final String property,
                                final String cause )
    {
        super( owner7, property, cause );
        this.owner7 = owner7;
    }

    @Override
    public void complete()
    {
        assert owner7.guard.isMainThread();
        latch.countDown();
    }

    final ProtocolSession owner7;
}
