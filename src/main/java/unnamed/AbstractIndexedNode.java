/*
 * Base node whose channel count comes from its current attachment. Setup attaches the defaults
 * before resetting state, and each attachment change refreshes the state.
 */
package unnamed;

public abstract class AbstractIndexedNode extends AbstractAttachable
{
    protected AbstractIndexedNode()
    {
        super();
    }

    protected final void finishSetup()
    {
        super.attachDefaults();
        this.resetState();
    }
    
    @Override
    protected void onAttachmentChanged(final ParameterType attachment)
    {
        super.onAttachmentChanged(attachment);
        this.refreshState();
    }
    
    public int getCount()
    {
        return ChannelLayouts.getChannelCount(this.getAttachment());
    }
}
