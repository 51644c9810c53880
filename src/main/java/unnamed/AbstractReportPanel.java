/*
 * Gives report panels their shared base: getWidget casts this object to ReportPanel and resolves
 * it through the ReportPanelType singleton's lookup, and getType returns that singleton. Each
 * one-line facet override below (host, cell, bounds, timing, core and so on) answers with either
 * getWidget() or getType(), so a caller asking for any facet gets the resolved panel or its type
 * object. setModel builds the panel's content from a model through the subclass's createPanel
 * hook.
 */
package unnamed;

import unnamed.facet.PanelHost;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractReportPanel extends PanelBase implements ReportPanelApi
{
    public ReportPanel getWidget()
    {
        // The cast requires the concrete object to be a ReportPanel; any other subclass fails here
        // with a ClassCastException before lookup runs.
        return (ReportPanel) ReportPanelType.INSTANCE.lookup( (ReportPanel) this );
    }

    public ReportPanelType getType()
    {
        return ReportPanelType.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }

    /**
     * Returns the resolved widget, not a copy made by this method.
     */
    @Override public Object clone() {return (this.getWidget());}

    @Override public PanelTypeBase getTypeRef() {return (this.getType());}

    @Override public PanelBase asPanelBase() {return (this.getWidget());}

    protected AbstractReportPanel() {}

    /** Installs the model: the panel built from it (createPanel) becomes the panel's content. */
    protected void setModel(final PanelModel model)
    {
        setPaintable(createPanel(model));
    }

    /** The layout built from the model. */
    protected abstract PanelModelLayout createLayout(PanelModel model);

    /** The panel that shows the model. */
    protected abstract PanelComponent createPanel(PanelModel model);

    protected final void lockLayout()
    {

    }

    @Override public Device2 getDeviceContext() {return (this.getType());}

    @Override public Context2 asCore() {return (this.getWidget());}

    @Override public PanelHost getHost() {return (this.getType());}

    @Override public PanelHandle getPanel() {return (this.getWidget());}

    @Override public CellWidget getCell() {return (this.getType());}

    @Override public ReportPanel getTimeline() {return (this.getWidget());}

    @Override public PeerBounds getPeerBounds() {return (this.getType());}

    @Override public EditorBounds getEditorBounds() {return (this.getWidget());}

    @Override public PeerInput getEventContext() {return (this.getType());}

    @Override public Component asUnit() {return (this.getWidget());}

    @Override public PeerTiming getTiming() {return (this.getType());}

    @Override public EditorDelegate getEditorDelegate() {return (this.getWidget());}

    @Override public Group toGig() {return (this.getWidget());}

    @Override public Clip2 getStateContext() {return (this.getType());}

}
