package com.drarovan.flt.widget.core.timeline;

import unnamed.Assertions2;
import unnamed.BooleanSetting2;
import unnamed.Component;
import unnamed.DisplayHost;
import unnamed.FocusState;
import unnamed.InputEvent;
import unnamed.InputModifiers;
import unnamed.Listenable;
import unnamed.NamedConsumerWidget;
import unnamed.NoteChannel;
import unnamed.ThemeSet;

/**
 * A clickable widget of one note channel. It keeps whether it is selected, hovered, active and
 * focused, and tells subclasses of each change; a click is taken when canClick agrees.
 */
public abstract class BaseNoteWidget extends Component {
    protected NoteChannel channel;
    protected boolean selected;
    private FocusState focusState = FocusState.UNFOCUSED;
    private final BooleanSetting2 hoverSource = new BooleanSetting2(false);
    private final BooleanSetting2 activeSource = new BooleanSetting2(false);
    private boolean finished;

    protected BaseNoteWidget() {
    }

    /** Links the widget to its channel; a bank that has no entry for the widget (null) leaves it the one it has. */
    protected void setChannel(final NoteChannel channel) {
        if (channel != null) {
            this.channel = channel;
        }
    }

    public NoteChannel getChannel() {
        return channel;
    }

    /** Ends the set-up that init began. */
    protected void finishInit() {
        finished = true;
    }

    /** This widget once its set-up is finished, otherwise null. */
    public Object getValidationState() {
        return finished ? this : null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            onSelectedChanged(selected);
        }
    }

    protected void onSelectedChanged(final boolean selected) {
        repaint();
    }

    public FocusState getFocusState() {
        return focusState;
    }

    public void setFocusState(final FocusState state) {
        if (focusState != state) {
            focusState = state;
            onFocusStateChanged(state);
        }
    }

    protected void onFocusStateChanged(final FocusState state) {
        repaint();
    }

    @Override
    public void setDisplayHost(final DisplayHost host) {
        super.setDisplayHost(host);
        onDisplayChanged(host);
    }

    protected void onDisplayChanged(final DisplayHost host) {
        repaint();
    }

    /** Whether the pointer is over the widget. */
    public Listenable getHoverSource() {
        return hoverSource;
    }

    public void setHovered(final boolean hovered) {
        hoverSource.setBoolValue(hovered);
    }

    /** Whether the widget's channel is the active one. */
    public Listenable getActiveSource() {
        return activeSource;
    }

    public void setActive(final boolean active) {
        activeSource.setBoolValue(active);
    }

    protected boolean canClick(final double x, final double y, final InputModifiers modifiers) {
        return false;
    }

    protected void onClick(final InputEvent event) {
    }

    /** The action a click at the position would run, or null for none. */
    protected NamedConsumerWidget getClickAction(final double x, final double y, final InputModifiers modifiers) {
        return null;
    }

    /**
     * A press of the selection button with keys held that canClick agrees to is answered by a click,
     * done with the press; a plain one goes on to the channel panel the widget lies in, whose channel
     * selection clicks it (ChannelSelectionPanel.createMouseInteraction).
     */
    @Override
    protected unnamed.InputResponse handleInput(final unnamed.MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        if (button == unnamed.MouseButton.SELECTION && !modifiers.equals(InputModifiers.NONE)
                && canClick(x, y, modifiers)) {
            return new NamedConsumerWidget("click", event -> click(x, y, (InputEvent) event));
        }
        return super.handleInput(button, x, y, modifiers, clickCount);
    }

    /**
     * Takes a click when canClick agrees: the click's action runs when there is one, and onClick
     * is told of it.
     */
    public boolean click(final double x, final double y, final InputEvent event) {
        final InputModifiers modifiers = event.getModifiers();
        if (!canClick(x, y, modifiers))
            return false;
        final NamedConsumerWidget action = getClickAction(x, y, modifiers);
        if (action != null)
            action.accept(event);
        onClick(event);
        return true;
    }

    /**
     * The theme set the widget is drawn with: that of the nearest ancestor which has one, else the
     * theme the widget is drawn with as a component.
     */
    public ThemeSet getThemeSet() {
        final BaseNoteWidget outer = findAncestor(BaseNoteWidget.class);
        return outer != null ? outer.getThemeSet() : super.getTheme();
    }

    /** The module of the widget types, which the widget's checks report to. */
    public Assertions2 getModule() {
        return Assertions2.get();
    }
}
