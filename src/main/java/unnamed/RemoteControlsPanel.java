/*
 * Panel that lays out one widget per remote-controls page of a device, followed by an add-page
 * button, in a flow layout, and accepts dropped pages. During a drag, getInsertionPoint picks a
 * target index and onInteractionChanged stores it. Paint then draws a marker at the bounds
 * computeBounds derives for that index. The page list model follows the document selection; its
 * listener is added in init and removed in release.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.clipboard.remote_controls.RemoteControlsPageInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.remote_controls.RemoteControlsPageVisitor;
import com.drarovan.graphics.GraphicsContext;

import java.util.Objects;

public class RemoteControlsPanel extends PanelComponent implements DeviceWindowListener, DropTarget {

	private final FlowPanel layoutPanel = FlowPanel.create();
    private RemoteControlsPageInsertionPoint insertionPoint;
	PageListModel pageList;
	private final BooleanValue2 listener = new PageListListener(this);

	/**
	 * Builds in two steps, init then finishInit, and asserts the result reports itself
	 * initialized.
	 */
	public static RemoteControlsPanel create(DeviceContext context) {
		RemoteControlsPanel panel = new RemoteControlsPanel();
		panel.init(context);
		panel.finishInit();

		assert UiChecks.check(panel.isInitialized());
		return panel;
	}

	protected RemoteControlsPanel() {
	}

	/**
	 * setContext must run first: it creates the page list that the add-page button's action and
	 * the insertion logic read.
	 */
	protected final void init(DeviceContext context) {
		super.initialize();

		setContext(context);

		com.drarovan.ramona.core.Flags selection = context.getDevice().getDocument().getSelection();

		pageList = new PageListModel(selection);
		pageList.attach((Component) this, (PageListHost) null);
		layoutPanel.setHorizontalSpacing(7);
		layoutPanel.setVerticalSpacing(7);
		WidgetListModel model = new WidgetListModel();
		// The items are the pages followed by the context itself; the widget factory turns the
		// context into the add-page button and each page into a page widget.
		model.setItems(context.getPages());
		model.addItem(context);
		layoutPanel.setWidgetFactory(new WidgetFactory(this, context));
		layoutPanel.setModel(model);
		// Added only after the model is set up; release removes this same listener instance.
		pageList.getObservable().addListener(listener);
		setContent((LayoutElement) layoutPanel);
	}

	@Override
	public void release() {
		pageList.getObservable().removeListener(listener);
		super.release();
	}

	protected Component createWidgetFor(RemoteControlsPage page) {
		return RemoteControlsPageWidget.create(page);
	}

	final Component createAddPageButton() {
		IconButton button = IconButton.create();
		button.setIconName("big_add.svg");
		ColorId iconColor = new ColorId(0x41L);
		button.setIconColor(iconColor);
		button.setHoverIconColor(iconColor);
		button.setTooltip(Localization.get("device.device_panel_mappings.add_new_page"));
		button.setStyle((Style) getLookAndFeel().getStyleSheet().getStyle("Icon button"));
		// The method reference captures the page list held at this moment, so a later setContext
		// does not retarget a button already built.
		button.setAction((Runnable) pages::addNewPage);
		button.setAlignment(Anchor.CENTER);
		final PaddedBox addPageButton = PaddedBox.wrap(button, 7);
		addPageButton.setHorizontalAlignment(0.5F);
		addPageButton.setVerticalAlignment(0.5F);
		addPageButton.setFillWidth(true);
		addPageButton.setFillHeight(true);
		addPageButton.setInsets(getMetrics().getPanelMetrics().getInsets());
		addPageButton.setBackgroundColor(new ColorId(0xE3L));
		addPageButton.setHoverBackgroundColor(new ColorId(0xEFL));
		addPageButton.setBorderColor((Color2) getPalette().getBorderColor());
		return addPageButton;
	}

	public PageListModel getPageList() {
		return pageList;
	}

	@Override
	public boolean acceptsDataSource(DataSource source) {
        return source instanceof RemoteControlsPageVisitor;
	}

	@Override
	public Element2 getInsertionPoint(DataSource source, DragEventBase point) {
		// Defaults to appending after the last page. Over a page, the left half inserts before it
		// and the right half after it: a page at index 2 spanning x 100 to 180 gives index 3 for x
		// 150 and 2 for x 120. Outside every page the default stays.
		int index = pages.size();
		if (pages.size() > 0) {
			double x = point.getX();
			double y = point.getY();
			RemoteControlsPageWidget page = pageAt(x, y);
			if (page != null) {
				LongRectangle bounds = ComponentGeometry.getBounds(page, this);
				assert UiChecks.check(bounds.contains(x, y));
				int pageIndex = pages.indexOf(page.getPage());
				assert UiChecks.check(pageIndex >= 0);
                if (x >= bounds.getX() + (bounds.getWidth() / 2)) {
                    index = pageIndex + 1;
                } else {
                    index = pageIndex;
                }
			}
		}
		return new RemoteControlsPageInsertionPoint(pages, index, pageList.getSelection());
	}

	@Override
	public void onInteractionChanged(Target3 target) {
        // A null target, or one whose element is not a page insertion point, clears the marker.
        setInsertionPoint(insertionPointOf(target));
	}

	private RemoteControlsPageInsertionPoint insertionPointOf(Target3 target) {
		if (target == null) {
			return null;
		}
		Element2 elt = target.getElement();
		if (elt instanceof RemoteControlsPageInsertionPoint) {
			return (RemoteControlsPageInsertionPoint)elt;
		}
		return null;
	}

    private void setInsertionPoint(RemoteControlsPageInsertionPoint point) {
		 // Only a real change repaints, and both the old and the new marker areas are repainted so
		 // the old marker is erased.
		 if (!Objects.equals(point, insertionPoint)) {
            if (this.insertionPoint != null) {
                repaint(computeBounds(this.insertionPoint));
            }
            this.insertionPoint = point;
            if (this.insertionPoint != null) {
                repaint(computeBounds(this.insertionPoint));
            }
		}
	}

	@Override
	protected boolean acceptsDrops() {
		return true;
	}

	@Override
	protected void paint(GraphicsContext g) {
		super.paint(g);

        if (insertionPoint != null) {
            paintInsertionPoint(g, this.insertionPoint);
        }
	}

    private void paintInsertionPoint(GraphicsContext g, RemoteControlsPageInsertionPoint point) {
		assert UiChecks.check(g != null);
		assert UiChecks.check(point != null);
		assert UiChecks.check(point.getPages() == pages);

        LongRectangle bounds = computeBounds(point);
		Color3 color = Color3.ACCENT;
		getLookAndFeel().paintInsertionMarker(this, g, bounds.getX(), bounds.getY(), bounds.getMaxY(), color);
	}

    /**
     * Before an existing page the marker sits halfWidth plus margin left of it, clamped at 0. At
     * the end it sits margin right of the last page, clamped to stay inside the panel. With no
     * pages it spans the panel's full height at x 0.
     */
    private LongRectangle computeBounds(RemoteControlsPageInsertionPoint point) {
		int index = point.getIndex();
		long halfWidth = scale(3);
		long margin = scale(1);
		if (index < pages.size()) {
			RemoteControlsPage page = pages.get(index);
			RemoteControlsPageWidget pageWidget = widgetFor(page);
			LongPoint p = ComponentGeometry.convertPoint(pageWidget, new LongPoint(0, 0), this);
			return new LongRectangle(Math.max(0, p.getX() - halfWidth - margin), p.getY(), halfWidth, pageWidget.getHeight());
		} else if (pages.size() > 0) {
			RemoteControlsPage page = pages.get(pages.size() - 1);
			RemoteControlsPageWidget pageWidget = widgetFor(page);
			LongPoint p = ComponentGeometry.convertPoint(pageWidget, new LongPoint(pageWidget.getWidth(), 0), this);
			return new LongRectangle(Math.min(p.getX() + margin, getWidth() - halfWidth), p.getY(),
					halfWidth, pageWidget.getHeight());
		} else {
			return new LongRectangle(0, 0, halfWidth, getHeight());
		}
	}

	@Override
	protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
			int clickCount) {
		// Only the selection button with no modifiers starts page selection; anything else keeps
		// the inherited behaviour.
		if (button == MouseButton.SELECTION && modifiers.equals(InputModifiers.NONE)) {
			return new PageSelectionInteraction(this);
		} else {
			return super.createHitTarget(button, x, y, modifiers, clickCount);
		}
	}

	public RemoteControlsPageWidget pageAt(double x, double y) {
		return (RemoteControlsPageWidget) findChildAt(x, y, RemoteControlsPageWidget.class);
	}

    public RemoteControlsPageWidget widgetFor(RemoteControlsPage page) {
		return (RemoteControlsPageWidget) layoutPanel.getWidget(page);
	}

	@Override
	public Object getValue() {
		return getPageList();
	}

	/** The pages of the device this panel works on. */
	RemoteControlsPageList pages;

	private DeviceContext context;

	/** The device context the panel shows the pages of. */
	protected void setContext(DeviceContext context) {
		this.context = context;
		// Each call replaces the page list with a new one for the given context.
		this.pages = new RemoteControlsPageList(context);
	}

	public DeviceContext getContext() {
		return context;
	}

	/** The look of the panel: the theme it is drawn with. */
	protected com.drarovan.flt.widget.theme.Theme getLookAndFeel() {
		return getTheme();
	}

	private static final FactoryMetrics METRICS = new FactoryMetrics();

	/** The sizes the panel lays its widgets out with: those of the panels widgets are put in. */
	protected FactoryMetrics getMetrics() {
		return METRICS;
	}
}
