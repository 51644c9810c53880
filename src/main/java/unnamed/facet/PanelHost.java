package unnamed.facet;

/**
 * The host of a report panel (AbstractReportPanel.getHost: the report panel type). Not unnamed.PanelHost, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface PanelHost
{
}
