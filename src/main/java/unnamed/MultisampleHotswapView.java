/*
 * Builds the hotswap panel for a multisample zone group and manages its browser popup. create
 * constructs the view, initialize stores the model and three slots and lays out the content, and
 * then listeners are attached. The layout is a row with the hotswap icon, the group label and an
 * optional undock button, followed by a session header and a zone summary. showPopup opens at most
 * one BrowserPopup, and that reference is cleared by dispose or resetPopup. Drops that carry
 * sample content get a SampleDropTarget.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleVisitor;

public class MultisampleHotswapView extends HotswapViewBase
{
	/**
	 * attachListeners runs only after initialize has set the group, slots and content. The
	 * root-view check runs only with assertions enabled.
	 */
	public static MultisampleHotswapView create(final MultisampleZoneGroup group,
			final HotswapModel model, final HotswapSlot leftSlot, final HotswapSlot centerSlot,
			final HotswapSlot rightSlot, final boolean showUndock)
	{
		final MultisampleHotswapView view = new MultisampleHotswapView();
		view.initialize(group, model, leftSlot, centerSlot, rightSlot, showUndock);
		view.attachListeners();
		assert Assertions3.check(view.getRootView());
		return view;
	}

	/**
	 * Instances come from create or from a subclass.
	 */
	protected MultisampleHotswapView()
	{
	}

	protected final void initialize(final MultisampleZoneGroup group, final HotswapModel model,
			final HotswapSlot leftSlot, final HotswapSlot centerSlot, final HotswapSlot rightSlot,
			final boolean showUndock)
	{
		this.model = model;
		this.leftSlot = leftSlot;
		this.centerSlot = centerSlot;
		this.rightSlot = rightSlot;
		super.setGroup(group);
		this.dragHelper = new DragHelper(group.getContent().getHandle());
		final BoxLayout layout = BoxLayout.create(1);
		// In a read-only group the hotswap icon is disabled and gets no click handler.
		final boolean readOnly = group.isReadOnly();
		final IconButtonBuilder icon = IconButtonBuilder.create();
		icon.setIcon("hotswap.svg");
		icon.setTooltip(AppContext.getText("popup_browser.device_hotswap.click"));
		icon.setDescription("Replace this multisample with another sample or multi-sample.");
		icon.setIconScale(0.5f);
		icon.setSpacing(0.5f);
		icon.setPressStyle(ButtonLook.DEFAULT);
		icon.setHoverStyle(ButtonLook.DEFAULT);
		icon.setName("Hover Icon button");
		if (!readOnly)
		{
			icon.setOnClick((Runnable) this::onHotswapClick);
		}
		else
		{
			icon.setEnabled(false);
		}
		// Replaces the DEFAULT hover style set above, since the last call wins.
		icon.setHoverStyle(Styles.defaultHover());
		final LabelBuilder label = LabelBuilder.create((LabelValue) group.getLabelValue());
		label.setColor((Color2) this.getPalette().getPrimaryColor());
		label.setAlignment(Anchor.LEFT);
		// The icon comes first and the label second; the undock button, when shown, is appended to
		// the end of this same row after a gap.
		final BoxLayout hotswapRow = BoxLayout.createWith(4, new Component[] { icon, label });
		hotswapRow.setWeight(0.5f);
		layout.add(PaddedBox.forNodeWithMargins(hotswapRow, 4, 4, 0, 0));
		if (showUndock)
		{
			final IconButtonBuilder undockIcon = IconButtonBuilder.create();
			undockIcon.setIcon("undock.svg");
			undockIcon.setIconScale(0.5f);
			undockIcon.setSpacing(0.5f);
			undockIcon.setPressStyle(ButtonLook.DEFAULT);
			undockIcon.setHoverStyle(ButtonLook.DEFAULT);
			undockIcon.setName("Hover Icon button");
			undockIcon.setOnClick((Runnable) this::showPopup);
			hotswapRow.addGap();
			hotswapRow.add(undockIcon);
		}
		// The header takes its messages from the session object and is bound to the same group.
		final SessionHeader header = SessionHeader.create((MessageList) this.getSessionObject().getMessages());
		header.bindMultisample(group);
		header.setColor((Color2) this.getPalette().getSecondaryColor());
		layout.setGap(4L);
		layout.add(header);
		final ZoneSummary summary = ZoneSummary.create(group, null);
		summary.setLabelStyle(Fonts.defaultFont());
		layout.setGap(2L);
		layout.add(summary);
		final PaddedBox paddedRoot = PaddedBox.forNodeUniform(layout, 2);
		paddedRoot.setFillWidth(true);
		// The padded root becomes the content before finishLayout runs.
		this.setContent((LayoutNode) paddedRoot);
		this.finishLayout();
	}

	@Override
	protected void dispose()
	{
		// Super is disposed first, then any open popup is closed and its reference dropped, so a
		// later showPopup would create a new one.
		super.dispose();
		if (this.browserPopup != null)
		{
			this.browserPopup.close();
			this.browserPopup = null;
		}
	}

	/**
	 * Reads the setting from the service connection on every call rather than caching it.
	 */
	private boolean isHotswapEnabled()
	{
		return StudioApplication.getInstance().testServiceConnection().getHotswapSetting().getBoolValue();
	}

	public void showPopup()
	{
		// Expects no popup to be active; if hotswap is disabled the method returns without doing
		// anything.
		assert Assertions3.check(!this.isPopupActive());
		if (!this.isHotswapEnabled())
		{
			return;
		}
		// Only one popup is held at a time; further calls do nothing until dispose or resetPopup
		// clears the field.
		if (this.browserPopup != null)
		{
			return;
		}
		(this.browserPopup = BrowserPopup.create(this)).setAnimated(false);
		// Left, center, right and drag zones are bound to their views before the popup is
		// activated and opened.
		this.bind(this.browserPopup.getLeftZone(), this.getLeftView());
		this.bind(this.browserPopup.getCenterZone(), this.getCenterView());
		this.bind(this.browserPopup.getRightZone(), this.getRightView());
		this.bind(this.browserPopup.getDragZone(), this.getDragView());
		this.browserPopup.setActive(true);
		this.browserPopup.open(this, AppResolver.INSTANCE41);
	}

	public void refreshPopup()
	{
		assert Assertions3.check(!this.isPopupActive());
		if (!this.isHotswapEnabled())
		{
			return;
		}
		// Finds the popup through its PopupState, not through the browserPopup field, and does
		// nothing if there is none.
		final PopupState popupState = (PopupState) this.findObject(PopupState.class);
		if (popupState != null)
		{
			popupState.refresh();
		}
	}

	public boolean isPopupActive()
	{
		// Returns false when no PopupState is found.
		final PopupState popupState = (PopupState) this.findObject(PopupState.class);
		if (popupState != null)
		{
			return popupState.isActive();
		}
		return false;
	}

	@Override
	protected boolean isDropAllowed()
	{
		return true;
	}

	@Override
	protected void buildMenu(final ContentBuilder menu, final double x, final double y,
			final InputModifiers modifiers)
	{
		super.buildMenu(menu, x, y, modifiers);
		menu.addItem("Clear", () -> {
			// The task is looked up each time the item is chosen, and the item does nothing if the
			// session has no ClearableTask.
			final ClearableTask task = (ClearableTask) this.getSessionObject().getObjectOf(ClearableTask.class);
			if (task != null)
			{
				task.clear();
			}
		});
	}

	@Override
	public DragPositionSource createDropTarget(final double x, final double y,
			final ClipboardContent content)
	{
		// Content carrying a SampleVisitor gets a SampleDropTarget regardless of x and y; other
		// content falls back to the base class at that position.
		final SampleVisitor sample = (SampleVisitor) content.getObject(SampleVisitor.class);
		if (sample != null)
		{
			return new SampleDropTarget(this);
		}
		return super.createDropTarget(x, y, content);
	}

	public void resetPopup()
	{
		// Drops the reference without closing the popup, unlike dispose.
		this.browserPopup = null;
	}

	public HotswapModel getModel()
	{
		return this.model;
	}

	public HotswapSlot getLeftSlot()
	{
		return this.leftSlot;
	}

	public HotswapSlot getCenterSlot()
	{
		return this.centerSlot;
	}

	public HotswapSlot getRightSlot()
	{
		return this.rightSlot;
	}

	private HotswapModel model;
	private DragHelper dragHelper;
	private HotswapSlot leftSlot;
	private HotswapSlot centerSlot;
	private HotswapSlot rightSlot;
	/**
	 * Null whenever no popup has been opened, or after dispose or resetPopup.
	 */
	private BrowserPopup browserPopup;
}
