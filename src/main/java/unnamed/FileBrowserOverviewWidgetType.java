/*
 * Singleton type descriptor for FileBrowserOverviewWidget. It registers only the base fields,
 * reports the class as concrete in the "library" category, and makes plain widgets for both the
 * timeline-base and group factory hooks.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class FileBrowserOverviewWidgetType extends WidgetObjectType {
	public static final FileBrowserOverviewWidgetType INSTANCE = new FileBrowserOverviewWidgetType();

	private FileBrowserOverviewWidgetType() {
		super("file_browser_overview_widget", 2983);
	}

	@Override
	public void initFields() {
		addFields(BASE_FIELDS);
	}

	@Override
	protected void addFields(List ids) {
		super.addFields(ids);
	}

	@Override
	public void resolveFields() {
		super.resolveFields();
	}

	@Override
	public Class getInstanceClass() {
		return FileBrowserOverviewWidget.class;
	}

	protected FileBrowserOverviewWidget newWidget() {
		// Widgets made here skip create(), so init has not run and they have neither controller
		// nor list view.
		return new FileBrowserOverviewWidget();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	@Override
	public String getCategory() {
		return "library";
	}

	@Override
	protected AbstractTimelineBase newAbstractTimelineBase() {
		return newWidget();
	}

	@Override
	protected Group newGroup() {
		return newWidget();
	}
}
