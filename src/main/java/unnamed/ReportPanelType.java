/*
 * A single shared panel type for report panels, which also serves as their panel host.
 */
package unnamed;

/**
 * Type of the report panels.
 */
public class ReportPanelType extends unnamed.PanelTypeBase implements unnamed.facet.PanelHost {

    public static final ReportPanelType INSTANCE = new ReportPanelType("report_panel_type", 0);

    protected ReportPanelType(String name, int id) {
        super(name, id);
    }
}
