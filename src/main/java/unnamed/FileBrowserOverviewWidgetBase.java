/*
 * Base class tying FileBrowserOverviewWidget to its singleton FileBrowserOverviewWidgetType. Each
 * type accessor returns that singleton. Each "as" accessor, and clone, returns this same object,
 * cast to the widget class through the type's cast. Because getWidget casts this to
 * FileBrowserOverviewWidget, a different subclass would fail with a ClassCastException on those
 * calls.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class FileBrowserOverviewWidgetBase extends WidgetObject implements BrowserView {
	protected FileBrowserOverviewWidgetBase() {
	}

	/**
	 * Empty hook, called by the widget's init right after initWidget.
	 */
	protected final void initBase() {
	}

	public FileBrowserOverviewWidget getWidget() {
		return (FileBrowserOverviewWidget) FileBrowserOverviewWidgetType.INSTANCE.cast((Context2) (FileBrowserOverviewWidget) this);
	}

	public FileBrowserOverviewWidgetType getType() {
		return FileBrowserOverviewWidgetType.INSTANCE;
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		// Adds no checks beyond those of the superclass.
		super.checkInvariants();
	}

	@Override
	public WidgetObjectType widgetObjectType() {
		return getType();
	}

	@Override
	public WidgetObject asWidgetObject() {
		return getWidget();
	}

	@Override
	public Device2 device2Type() {
		return getType();
	}

	@Override
	public Context2 asContext2() {
		return getWidget();
	}

	@Override
	public CellWidget cellWidgetType() {
		return getType();
	}

	@Override
	public AbstractTimelineBase asAbstractTimelineBase() {
		return getWidget();
	}

	@Override
	public PeerBounds peerBoundsType() {
		return getType();
	}

	@Override
	public EditorBounds asEditorBounds() {
		return getWidget();
	}

	@Override
	public PeerInput peerInputType() {
		return getType();
	}

	@Override
	public Component asComponent() {
		return getWidget();
	}

	@Override
	public PeerTiming peerTimingType() {
		return getType();
	}

	@Override
	public EditorDelegate asEditorDelegate() {
		return getWidget();
	}

	@Override
	public Group asGroup() {
		return getWidget();
	}

	@Override
	public Clip2 clip2Type() {
		return getType();
	}

	@Override
	public Object clone() {
		return getWidget();
	}
}
