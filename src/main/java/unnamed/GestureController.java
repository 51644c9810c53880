package unnamed;

/**
 * Turns touch gestures on an owner widget into actions of an enum. A key or swipe picks the
 * action (keyToAction, directionToAction); a press records where the gesture started, updates run
 * performEnumAction and the release runs performEnumEvent. Subclasses say what the actions do.
 */
public abstract class GestureController implements DropHandler {
	/** Moves shorter than this, in pixels, still count as a tap rather than a drag. */
	public static final double DRAG_THRESHOLD = 8.0;

	private final Object owner;
	private Enum action;
	private DragPayload payload;

	/** The event that pressed the current gesture; null between gestures. */
	protected Object pressPoint;

	protected GestureController(final Object owner) {
		assert Assertions3.check(owner != null);
		this.owner = owner;
	}

	public Object getOwner() {
		return owner;
	}

	public Enum getAction() {
		return action;
	}

	/** Makes the action the active one; null means none. */
	public void setAction(final Enum action) {
		this.action = action;
	}

	/**
	 * True when the active action is one of the given ones; a null array asks whether no action is
	 * active.
	 */
	protected boolean isAction(final Enum... actions) {
		if (actions == null) {
			return action == null;
		}
		for (final Enum candidate : actions) {
			if (candidate == action) {
				return action != null;
			}
		}
		return false;
	}

	/** Drops the active action, so it does not fire again for the same gesture. */
	protected void resetAction() {
		action = null;
	}

	/** Picks the action for a keypad key; false when the key means nothing now. */
	public boolean onKey(final KeypadKey key) {
		action = keyToAction(key);
		return action != null;
	}

	/** Picks the action for a swipe; false when the direction means nothing now. */
	public boolean onSwipe(final SwipeDirection direction) {
		action = directionToAction(direction);
		return action != null;
	}

	/** Starts a gesture at the event's position. */
	public void onPress(final TouchEvent event) {
		pressPoint = event;
		onSelectionEvent(event);
	}

	/** Runs the active action for the moved touch. */
	public void onUpdate(final TouchUpdateEvent event) {
		if (action != null) {
			performEnumAction(event, action);
		}
	}

	/** Ends the gesture: the active action runs for the release, then the controller closes. */
	public void onRelease(final TouchEvent event) {
		try {
			if (action != null) {
				performEnumEvent(action, event);
			}
		} finally {
			onClose();
			pressPoint = null;
			payload = null;
		}
	}

	/** Called when the gesture ends or is cancelled. */
	protected void onClose() {
	}

	/** Called for the press that starts a gesture. */
	protected void onSelectionEvent(final TouchEvent event) {
	}

	/** True when the event lies further than DRAG_THRESHOLD from where the gesture was pressed. */
	protected boolean isDragged(final PositionedEvent event) {
		if (!(pressPoint instanceof PositionedEvent) || event == null) {
			return false;
		}
		final PositionedEvent press = (PositionedEvent) pressPoint;
		return Math.hypot(event.getX() - press.getX(), event.getY() - press.getY()) > DRAG_THRESHOLD;
	}

	protected boolean canDelete() {
		return false;
	}

	public boolean isEditable() {
		return true;
	}

	/** Adds what the gesture drags to the payload; copy tells whether the drop copies it. */
	protected void applySelection(final DragPayload payload, final boolean copy) {
	}

	/**
	 * Starts dragging what applySelection collects. Reports HAD_NO_ACTION when there is nothing to
	 * drag.
	 */
	protected ActionResult handleAction(final GestureEvent event, final boolean copy) {
		final DragPayload collected = new DragPayload();
		applySelection(collected, copy);
		if (collected.isEmpty()) {
			return ActionResult.HAD_NO_ACTION;
		}
		payload = collected;
		return ActionResult.HAD_ACTION;
	}

	/** What the current gesture drags; null when it drags nothing. */
	public DragPayload getPayload() {
		return payload;
	}

	/** The icon of the active action, or null when none is active. */
	public String getIconPath(final IconContext context) {
		return action == null ? null : enumIconPath(action, context);
	}

	protected abstract void performEnumAction(TouchUpdateEvent event, Enum action);

	protected abstract void performEnumEvent(Enum action, TouchEvent event);

	protected abstract String enumIconPath(Enum action, IconContext context);

	public abstract Enum keyToAction(KeypadKey key);

	public abstract Enum directionToAction(SwipeDirection direction);
}
