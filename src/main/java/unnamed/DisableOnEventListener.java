/*
 * Event adapter that disables the given transfer engine on any event it receives, whatever the
 * event holds.
 */
package unnamed;

class DisableOnEventListener extends com.drarovan.ramona.core.EventAdapter
{
    final TransferEngine engine;


    DisableOnEventListener(final TransferEngine engine)
    {
        this.engine = engine;
    }


    @Override
    public void onEvent(final com.drarovan.ramona.core.ProcessorLookup event)
    {
        this.engine.setEnabled(false);
    }
}
