/*
 * Turns touch gestures over a track browser into browser actions. On each touch update, while no
 * press point is set, it hit-tests under the finger and remembers the track container found there.
 * Swipe directions and keypad keys then map to actions depending on whether a container was found.
 * The inherited gesture machinery calls back through the enum hooks; these cast to BrowserAction
 * and dispatch to performAction, performBrowserAction and iconPath. Those methods act on the
 * owner's PluginDeviceSlot.
 */
package unnamed;

import java.util.List;

public class BrowserActionController extends GestureController {
	/**
	 * Holds the last container hit while no press point was set; it is null when nothing was hit
	 * there.
	 */
	private TrackContainer selection;

	public BrowserActionController(PluginDeviceBase device) {
		super(device);
	}

	/**
	 * With a container, left and right both move and down selects. Without one, right creates,
	 * down creates from favorites, and left gives null. Any other direction gives null.
	 */
	public BrowserAction actionForDirection(SwipeDirection direction) {
		final boolean hasSelection = this.selection != null;
		return switch (direction) {
			case LEFT -> hasSelection ? BrowserAction.MOVE : null;
			case RIGHT -> hasSelection ? BrowserAction.MOVE : BrowserAction.CREATE;
			case DOWN -> hasSelection ? BrowserAction.SELECT : BrowserAction.CREATE_FROM_FAVORITES;
			default -> null;
		};
	}

	/**
	 * Only key nine (delete) and key three (copy) map to actions, and only when a container was
	 * found; every other key gives null.
	 */
	public BrowserAction actionForKey(KeypadKey key) {
		final boolean hasSelection = this.selection != null;
		return switch (key) {
			case NINE -> hasSelection ? BrowserAction.DELETE : null;
			case THREE -> hasSelection ? BrowserAction.COPY : null;
			default -> null;
		};
	}

	/**
	 * Returns each action's icon resource path; the default branch returns null.
	 */
	protected String iconPath(BrowserAction action, IconContext context) {
		return switch (action) {
			case DELETE -> "tools/eraser.svg";
			case CREATE -> "touch/browse.svg";
			case CREATE_FROM_FAVORITES -> "touch/browse_favorites.svg";
			case MOVE -> "touch/move.svg";
			case COPY -> "copy.svg";
			case SELECT -> "touch/select.svg";
			default -> null;
		};
	}

	@Override
	public void onUpdate(TouchUpdateEvent event) {
		// The hit test runs only while no press point is set. Once one is set, the remembered
		// container no longer follows the finger.
		if (this.pressPoint == null) {
			final TrackContainerView browser = (TrackContainerView) HitTester.find(getOwner(), event.getX(),
					event.getY(), TrackContainerView.class);
			this.selection = browser != null ? browser.getContainer() : null;
		}

		super.onUpdate(event);
	}

	protected void performAction(BrowserAction action, TouchEvent event) {
		// Before copy, move or delete, the touched container is made the sole selection, unless it
		// is already selected, so that these actions apply to it.
		if (isAction(
				BrowserAction.COPY,
				BrowserAction.MOVE,
				BrowserAction.DELETE)) {
			clearStaleSelection();
		}

		if (isAction(BrowserAction.SELECT)) {
			final TrackContainer selection = getSelection();
			if (selection != null) {
				getPanel().selectOnly(selection);
				getPanel().commitSelection();
			}
		}

		if (isAction(BrowserAction.MOVE)) {
			this.handleAction(event, false);
		}

		// Create is tested on the action argument, not with isAction. The browser opens only if
		// the owner finds an insert location at the press point, and it uses favorites for
		// CREATE_FROM_FAVORITES.
		if (action == BrowserAction.CREATE
				|| action == BrowserAction.CREATE_FROM_FAVORITES) {
			final InsertLocation location = ((PluginDeviceBase) getOwner())
					.insertLocationAt((ScreenPoint) this.pressPoint);
			if (location != null) {
				boolean fromFavorites = action == BrowserAction.CREATE_FROM_FAVORITES;
				DeviceBrowserLauncher.open(getOwner(), location, false, fromFavorites);
			}
		}
	}

	/**
	 * Copy hands off to handleAction with copy set to true. Delete first makes sure the touched
	 * container is selected, then deletes the selection and resets the current action.
	 */
	protected void performBrowserAction(TouchUpdateEvent event, BrowserAction action) {
		if (isAction(BrowserAction.COPY)) {
			this.handleAction(event, true);
		}

		if (isAction(BrowserAction.DELETE)) {
			this.clearStaleSelection();

			getPanel().deleteSelected();
			this.resetAction();
		}
	}

	@Override
	protected void onClose() {
		this.clearStaleSelection();
	}

	/**
	 * Replaces the panel selection only when the remembered container is not already in it, so a
	 * multi-selection that includes it is kept.
	 */
	private void clearStaleSelection() {
		final TrackContainer trackContainer = this.getSelection();
		if (trackContainer != null) {
			// selectedItems must hold a List here; any other value makes this cast throw
			// ClassCastException.
			if (!((List<?>) getPanel().selectedItems().getValue()).contains(trackContainer)) {
				getPanel().selectOnly(trackContainer);
				getPanel().commitSelection();
			}
		}
	}

	private TrackContainer getSelection() {
		return this.selection;
	}

	@Override
	protected boolean canDelete() {
		return isAction(BrowserAction.DELETE);
	}

	/**
	 * Adds a session for the remembered container to the payload, flagged as copy or move, before
	 * the inherited items are added. Nothing is added if the panel, the container or its session
	 * is null.
	 */
	@Override
	protected void applySelection(DragPayload payload, boolean copy) {
		final PluginDeviceSlot device = getPanel();
		final TrackContainer selection = this.getSelection();
		if (device != null && selection != null) {
			final Session session = device.itemFor(selection);
			if (session != null) {
				session.setCopy(copy);
				payload.add(session);
			}
		}

		super.applySelection(payload, copy);
	}

	protected PluginDeviceSlot getPanel() {
		return ((PluginDeviceBase) this.getOwner()).getSlot();
	}

	@Override
	protected void onSelectionEvent(TouchEvent event) {
		if (this.isAction(BrowserAction.SELECT)) {
			this.selectDevice((PositionedEvent) event);
		}
	}

	/**
	 * Adds the container view under the event position to the selection. The coordinates are
	 * truncated to long, and an already selected container is left unchanged.
	 */
	private void selectDevice(PositionedEvent event) {
		final TrackContainerView view = (TrackContainerView) ((PluginDeviceBase) this.getOwner()).findAt(
				(long) event.getX(), (long) event.getY(), TrackContainerView.class);
		if (view != null) {
			final PluginDeviceSlot device = getPanel();
			if (!device.isSelected(view.getContainer())) {
				device.addToSelection(view.getContainer());
			}
		}
	}

	@Override
	protected ActionResult handleAction(GestureEvent event, boolean copy) {
		// A true result from the null-array check returns HAD_NO_ACTION. Otherwise HAD_ACTION is
		// returned whether or not anything was deleted.
		if (isAction((Enum[]) null)) {
			return ActionResult.HAD_NO_ACTION;
		} else {
			// Delete acts here only when the event was not a drag.
			if (isAction(BrowserAction.DELETE) && !this.isDragged((PositionedEvent) event)) {
				getPanel().deleteSelected();
			}

			return ActionResult.HAD_ACTION;
		}
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	protected void performEnumAction(TouchUpdateEvent event, Enum action) {
		performBrowserAction(event, (BrowserAction) action);
	}

	@Override
	protected void performEnumEvent(Enum action, TouchEvent event) {
		performAction((BrowserAction) action, event);
	}

	@Override
	protected String enumIconPath(Enum action, IconContext context) {
		return this.iconPath((BrowserAction) action, context);
	}

	@Override
	public Enum keyToAction(KeypadKey key) {
		return actionForKey(key);
	}

	@Override
	public Enum directionToAction(SwipeDirection direction) {
		return this.actionForDirection(direction);
	}
}
