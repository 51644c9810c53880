/*
 * A drum pad grid cell that shows the first module of its slot, either inline or in a floating
 * popup. It keeps the slot's column and row spans in step with the cell's pixel size. While
 * attached, it listens to the host's observed element. During a drag, getInsertionPoint picks a
 * mode from the pointer position and onInteractionChanged stores it. paint then outlines the whole
 * cell or a before or after strip.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler;
import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModifierVisitor;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.flt.document.core.master.device.DeviceChain;

public class ModuleGridSlot extends GridSlotPanel implements DropTarget {

	/**
	 * A single handler serves as the widget's drag source and its drop source.
	 */
	public final CrossingSource dragHandler = new ModuleGridSlotDragSource(this);

	/**
	 * The host element that valueListener is registered on. It is null while detached or when the
	 * host supplies none.
	 */
	private ObservableElement observedElement;
	private boolean highlighted;
	/**
	 * The drop mode under the current drag, or null when there is none. It drives
	 * shouldPaintOverlay and paint.
	 */
	private InsertMode insertionMode;
	/**
	 * Set only for popup devices. The span setters then resize it to match.
	 */
	FloatingPanel popupPanel;

	private EventListener valueListener = new ModuleGridSlotValueListener(this);

	protected ModuleGridSlot() {
	}

	/**
	 * The panel is bound, filled and validated before it is returned. The assertion checks
	 * validity only when assertions are on.
	 */
	public static ModuleGridSlot create(GridSlotModel slot, boolean hasContent) {
		final ModuleGridSlot panel = new ModuleGridSlot();
		panel.initialize(slot, hasContent);
		panel.validate();
		assert Assertions3.check(panel.isValid());
		return panel;
	}

	/**
	 * Content sits in a box padded by the theme's slot padding. Title and tooltip follow the slot
	 * through bindings. Only a slot with content is made active.
	 */
	protected final void initialize(GridSlotModel slot, boolean hasContent) {
		super.bindSlot(slot);
		setHasContent(hasContent);
		final Component content = createPanel(slot);
		final PaddedBox box = PaddedBox.forNodeUniform(content, 0);
		box.setPadding(getTheme().getMetrics().getSlotPadding());
		setContent(box);
		bind(getTitleProperty(), slot.getName());
		bind(getTooltipProperty(), slot.getTooltip());
		if (hasContent) {
			setActive(true);
		}
	}

	@Override
	protected void onAttached(final PanelHost host) {
		super.onAttached(host);
		// Stored so that onDetached removes the listener from the same element it was added to.
		observedElement = host.getObservedElement();
		if (observedElement != null) {
			observedElement.addListener(valueListener);
		}
	}

	@Override
	protected void onDetached(final PanelHost host) {
		// Teardown runs before super.onDetached, the reverse of attach. Clearing the reference
		// lets a later attach register afresh.
		if (observedElement != null) {
			observedElement.removeListener(valueListener);
			observedElement = null;
		}
		super.onDetached(host);
	}

	Component createPanel(GridSlotModel slot) {
		final NodeProvider deviceProvider = slot.getDevices();
		final ModuleNode device;
		// A null or empty provider yields a plain text label. Otherwise only the first device is
		// shown.
		if (deviceProvider == null || deviceProvider.getCount() <= 0) {
			return TextLabel.create("no panel");
		}
		device = deviceProvider.get(0);
		final ModuleWidget widget = ModuleWidget.create(device);
		widget.setDragSource(dragHandler);
		widget.setDropSource(dragHandler);
		final WidgetFrame panel = WidgetFrame.create(widget, FrameStyle.get());
		bind(panel.getBackgroundColor(), new ColorSource(slot.getColor()));
		final Value value = device.getValue();
		// highlighted is only ever set to true, and only for a filled adjustable value in the
		// display role.
		if (value instanceof Adjustable) {
			final Adjustable adj = (Adjustable) value;
			if (adj.getFillStyle() == FillStyle.FILLED && adj.getRole() == ValueRole.DISPLAY) {
				highlighted = true;
			}
		}

		// A popup device gets a right- and bottom-aligned floating panel sized from the current
		// spans, which replaces the frame as the returned content.
		if (device.usesPopup()) {
			widget.setStyle(PopupWidgetStyle.get());
			widget.setHoverStyle(PopupWidgetStyle.get());
			popupPanel = FloatingPanel.create();
			popupPanel.setHorizontalAlignment(HorizontalAlignment.RIGHT);
			popupPanel.setVerticalAlignment(VerticalAlignment.BOTTOM);
			popupPanel.setContent(panel);
			popupPanel.setPreferredWidth(indexToPixel(getColumnSpan(), this));
			popupPanel.setPreferredHeight(indexToPixel(getRowSpan(), this));
			popupPanel.setExpandable(true);
			popupPanel.setFloating(true);
			popupPanel.setPopupHandler(new ModuleGridSlotPopupHandler(this));
			// The cast assumes the parent is a DeviceChain or null. Header and border take the
			// track color only when it is a DeviceChain.
			final DeviceChain chain = (DeviceChain) slot.getParent();
			if (chain != null) {
				final ColorSource strategy = new ColorSource(chain.getTrack().getColor());
				bind(popupPanel.getHeaderColor(), strategy);
				bind(popupPanel.getBorderColor(), strategy);
			}
			return popupPanel;
		} else {
			widget.setStyle(InlineWidgetStyle.get());
			widget.setHoverStyle(InlineWidgetStyle.get());
			return panel;
		}
	}

	@Override
	protected void setColumn(final int index) {
		super.setColumn(index);
		relayout();
	}

	@Override
	protected void setRow(final int index) {
		super.setRow(index);
		relayout();
	}

	@Override
	protected void invalidateLayout() {
		super.invalidateLayout();
	}

	@Override
	protected void setColumnSpan(final int span) {
		super.setColumnSpan(span);
		// Only a popup has a preferred size to update.
		if (popupPanel != null) {
			popupPanel.setPreferredWidth(indexToPixel(getColumnSpan(), this));
			relayout();
		}
	}

	@Override
	protected void setRowSpan(final int span) {
		super.setRowSpan(span);
		if (popupPanel != null) {
			popupPanel.setPreferredHeight(indexToPixel(getRowSpan(), this));
			relayout();
		}
	}

	@Override
	public void setBounds(final long x, final long y, final long w, final long h) {
		// Compared before super.setBounds, because afterwards the getters return the new bounds
		// and no change would be seen.
		final boolean changedPos = x != getX() || y != getY();
		final boolean changedSize = w != getWidth() || h != getHeight();
		super.setBounds(x, y, w, h);
		if (changedSize) {
			// The model is written only when the slot is editable and a span actually differs.
			final int newIndex = (int) pixelToIndex(w, this);
			final int newSlotCount = (int) pixelToIndex(h, this);
			final GridSlotModel slot = getSlot();
			if (!isReadOnly() && (slot.getColumnSpan() != newIndex || slot.getRowSpan() != newSlotCount)) {
				slot.setSpan(newIndex, newSlotCount);
			}
		}
		if (changedSize || changedPos) {
			refreshParentPanel();
		}
	}

	/**
	 * Maps a span to pixels. Span 1 gives toPixels((18 - 1) * 4) + 1 = toPixels(68) + 1, and each
	 * further span adds 72 units before conversion.
	 */
	public static long indexToPixel(final long index, Component component) {
		return component.toPixels((18L * index - 1L) * 4L) + 1L;
	}

	public static long pixelToIndex(final long pixelCoord, Component component) {
		// The rounded inverse of indexToPixel. With identity scaling, 141 pixels gives ((141 - 1)
		// * 0.25 + 1) / 18 = 36 / 18 = 2.
		return Math.round(((component.fromPixels(pixelCoord) - 1L) * 0.25 + 1.0) * 0.05555555555555555);
	}

	@Override
	protected void setHovered(final boolean hovered) {
		super.setHovered(hovered);
		repaint();
	}

	@Override
	protected void setPressed(final boolean pressed) {
		super.setPressed(pressed);
		repaint();
	}

	@Override
	protected void setMouseDown(final boolean mousePressed) {
		super.setMouseDown(mousePressed);
		repaint();
	}

	@Override
	public boolean acceptsDataSource(DataSource source) {
		if (isReadOnly()) {
			return false;
		}
		return source instanceof ModifierVisitor && !((ModifierVisitor) source).accepts(getSlot());
	}

	@Override
	public Element2 getInsertionPoint(DataSource source, DragEventBase point) {
		assert Assertions3.check(!isReadOnly());
		// Near the left edge means insert before, near the right edge insert after, and anywhere
		// else replace. At scale one in a 200-pixel cell, x = 10 gives before, 195 gives after and
		// 100 gives replace.
		InsertMode insertMode = InsertMode.REPLACE;
		final double marginX = insertionMargin();
		if (point.getX() < marginX) {
			insertMode = InsertMode.INSERT_BEFORE;
		} else if (point.getX() > getWidth() - marginX) {
			insertMode = InsertMode.INSERT_AFTER;
		}
		// Replace is offered only to file insertions. Any other source in the middle area gets no
		// insertion point.
		if (!(source instanceof FileInsertionHandler) && insertMode == InsertMode.REPLACE) {
			return null;
		}
		return new ModuleGridInsertionPoint(getModuleContext(), getSlot(), null, 0, 0, getGridModule().getTransport(),
				insertMode);
	}

	private long insertionMargin() {
		return toPixels(20L);
	}

	private DrumPadList getGridModule() {
		// Requires the cell to sit inside a DrumPadGrid.
		return ((DrumPadGrid) findAncestor(DrumPadGrid.class)).getPads();
	}

	/** The module grid whose pads the slot shows: the grid of the enclosing drum pad grid. */
	private com.drarovan.flt.document.core.master.device.ModuleGrid getModuleContext() {
		return ((DrumPadGrid) findAncestor(DrumPadGrid.class)).getModuleContext();
	}

	private DeviceChain getDeviceChain() {
		return (DeviceChain) getSlot().getAncestor(DeviceChain.class);
	}

	@Override
	public void onInteractionChanged(Target3 target) {
		// A missing target, or a drop point of another type, clears the mode. This removes the
		// outline on the next paint.
		final Element2 insertionPoint = target != null ? target.getDropPoint() : null;
		if (insertionPoint instanceof ModuleGridInsertionPoint) {
			insertionMode = ((ModuleGridInsertionPoint) insertionPoint).getInsertMode();
		} else {
			insertionMode = null;
		}
		repaint();
	}

	@Override
	public void finishDrop(Target3 target, DropEvent point) {
		relayout();
	}

	@Override
	protected boolean shouldPaintOverlay() {
		return insertionMode != null || isSelected() || isHovered() || highlighted;
	}

	@Override
	protected void paint(final GraphicsContext gc) {
		super.paint(gc);
		// Drop mode wins over selection, and selection wins over highlight. Each shape is inset by
		// half the line width so the stroke stays inside the cell.
		final double r = 4.5 * gc.getScale();
		if (insertionMode != null) {
			final double lw = 1.0 * getStrokeWidth();
			gc.setLineWidth(lw);
			final long marginX = insertionMargin();
			if (insertionMode == InsertMode.REPLACE) {
				gc.fillRoundedRect(lw * 0.5, lw * 0.5, getWidth() - lw, getHeight() - lw, r);
			} else if (insertionMode == InsertMode.INSERT_BEFORE) {
				gc.fillRoundedRect(lw * 0.5, lw * 0.5, marginX - lw, getHeight() - lw, r);
			} else if (insertionMode == InsertMode.INSERT_AFTER) {
				gc.fillRoundedRect(getWidth() - marginX + lw * 0.5, lw * 0.5, marginX - lw, getHeight() - lw, r);
			}
			gc.setColor(getColors().getInsertionColor().forComponent(this));
			gc.stroke();
		} else if (isSelected()) {
			final double lw = 1.0 * getStrokeWidth();
			gc.setLineWidth(lw);
			gc.fillRoundedRect(lw * 0.5, lw * 0.5, getWidth() - lw, getHeight() - lw, r);
			final Color3 color = getColors().getSelectionColor().forComponent(this);
			gc.setColor(hasFocus() ? color : color.withAlpha(0.5f));
			gc.stroke();
		} else if (highlighted) {
			final double lw = 1.5 * getStrokeWidth();
			gc.setLineWidth(lw);
			gc.fillRoundedRect(lw * 0.5, lw * 0.5, getWidth() - lw, getHeight() - lw, r);
			gc.setColor(getColors().getHighlightColor().forComponent(this));
			gc.stroke();
		}
	}

	@Override
	protected void setSelected(final boolean selected) {
		super.setSelected(selected);
		refreshParentPanel();
	}

	final void refreshParentPanel() {
		// Called after selection or bounds changes. It does nothing outside a ModuleGridPanel.
		final ModuleGridPanel panel = (ModuleGridPanel) findAncestor(ModuleGridPanel.class);
		if (panel != null) {
			panel.repaint();
		}
	}

	/** The module grid the slot belongs to: the ancestor of that type of its slot, or null. */
	public ModuleGrid getModuleGrid() {
		final GridSlotModel slot = getSlot();
		return (slot != null) ? (ModuleGrid) slot.getAncestor(ModuleGrid.class) : null;
	}
}
