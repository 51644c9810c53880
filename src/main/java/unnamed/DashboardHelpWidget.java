/*
 * A single shared dashboard widget in the core category that, on register, attaches itself to the
 * shared TabbedDashboardWidget instead of adding items. createNode, createBase and createGig all
 * route through createNode2, so each of them returns a new HelpNode.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class DashboardHelpWidget
	extends TabbedDashboardWidget
{
	public final static DashboardHelpWidget INSTANCE = new DashboardHelpWidget();

	private DashboardHelpWidget()
	{
		super( "dashboard_help_widget", 2785 );
	}

	@Override
	public void register()
	{
		attachTo( TabbedDashboardWidget.INSTANCE );
	}

	@Override
	protected void addItems( List items )
	{
		super.addItems( items );
	}

	@Override
	public void onInit()
	{
		super.onInit();
	}

	@Override public String getCategory()
	{
		return "core";
	}

	@Override
	public Class getNodeClass()
	{
		return HelpNode.class;
	}

	protected HelpNode createNode2()
	{
		return new HelpNode();
	}

	@Override protected CoreWidgetNode createNode()
	{
		return createNode2();
	}

	@Override protected AbstractTimelineBase createBase()
	{
		return createNode2();
	}

	@Override protected com.drarovan.ramona.core.Gig createGig()
	{
		return createNode2();
	}
}
