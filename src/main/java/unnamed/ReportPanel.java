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

    @Override protected PanelModelLayout createLayout( PanelModel model ) {return (PanelLayouts.create(model));}

    protected ReportPanel() {}

    @Override protected PanelComponent createPanel( PanelModel model  ) {return (this.createLayout(model));}


    // The panel as a (password) text field: the text typed into it, what it shows while empty,
    // the style of its highlight, what runs when the text is submitted and who hears it change.

    private String text = "";
    private String placeholder;
    private TextStyle highlightStyle;
    private java.util.function.Consumer submitAction;
    private final java.util.List<java.util.function.Consumer> changeListeners = new java.util.ArrayList<>();

    public String getText()
    {
        return text;
    }

    /** Sets the text (null is taken as empty) and tells the change listeners. */
    public void setText(String text)
    {
        this.text = text != null ? text : "";
        for (java.util.function.Consumer l : new java.util.ArrayList<>(changeListeners)) {
            l.accept(this.text);
        }
        repaint();
    }

    public void setPlaceholder(String placeholder)
    {
        this.placeholder = placeholder;
        repaint();
    }

    public void setHighlightStyle(TextStyle highlightStyle)
    {
        this.highlightStyle = highlightStyle;
        repaint();
    }

    public void setSubmitAction(java.util.function.Consumer action)
    {
        this.submitAction = action;
    }

    public void addChangeListener(java.util.function.Consumer listener)
    {
        changeListeners.add(listener);
    }
}
