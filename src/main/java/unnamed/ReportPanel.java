package unnamed;

/**
 * Report panel whose layout is built from a panel model.
 */
public class ReportPanel extends AbstractReportPanel
{
    /**
     * The order matters: the model is set and the layout locked before build, which may rely on
     * both.
     */
    public static ReportPanel create( PanelModel model )
    {
        ReportPanel panel = new ReportPanel();
        panel.init( model ); panel.finishCreation();
        assert Checks2.check( panel.isValid() );
        return panel;
    }

    public static ReportPanel createDefault()
    {
        // Shortcut that builds a report panel from a new default model.
        return (ReportPanel.create(new DefaultPanelModel()));
    }

    /**
     * This method is final, so subclasses cannot change how the model is installed before
     * building.
     */
    protected final void init(PanelModel model)
    {
        super.setModel( model );
        lockLayout();
    }

    @Override protected PanelLayout createLayout( PanelModel model ) {return (PanelLayouts.create(model));}

    protected ReportPanel() {}

    @Override protected PanelComponent createPanel( PanelModel model  ) {return (this.createLayout(model));}

}
