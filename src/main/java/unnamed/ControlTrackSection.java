package unnamed;

import com.drarovan.flt.document.core.iface.ArrangerItem;
import com.drarovan.flt.widget.theme.WidgetTheme;

/**
 * The control section of a track header: the track name, an icon and the mute, solo and arm
 * buttons. Subclasses create the name label and icon before initControlSection, and may arrange
 * everything themselves through buildContent.
 */
public abstract class ControlTrackSection extends TrackSection {
  protected Component nameLabel;
  protected Component iconView;
  protected ToggleButton firstButton;
  protected ToggleButton secondButton;
  protected ToggleButton thirdButton;
  private boolean groupSection;
  private WidgetTheme theme;

  protected ControlTrackSection() {
  }

  /**
   * Creates the buttons and lays the section out for the track; with isGroup the track is shown
   * as a group track.
   */
  protected final void initControlSection(MidiNoteTarget track, boolean isGroup) {
    setTrack(track);
    groupSection = isGroup;
    firstButton = createButton("mute.svg");
    secondButton = createButton("solo.svg");
    thirdButton = createButton("arm.svg");
    // A click runs the document view's toggle of the track's mute, solo (exclusive) or arm.
    firstButton.setToggleHandler((button, on) -> toggle(DocumentViewController.toggleTrackMuteAction));
    secondButton.setToggleHandler((button, on) -> toggle(DocumentViewController.toggleTrackSoloAction));
    thirdButton.setToggleHandler((button, on) -> toggle(DocumentViewController.toggleTrackArmAction));
    showTrackControls();
    setContent(usesCustomLayout() ? buildContent((ArrangerItem) track) : buildDefaultContent());
    markInitialized();
  }

  /**
   * Runs the toggle action of the document view the section is shown in, as its key runs it, on the
   * section's track: the action acts on the selected track, so the track is selected first.
   */
  private void toggle(ActionDef action) {
    final DocumentViewController view = getEnvironment();
    if (view == null) {
      showTrackControls();
      return;
    }
    view.getDocumentWindow().getDocument().getDocumentView().getTrackSelection().select((Object) getTrack());
    ActionMenu.run(view, action);
    showTrackControls();
  }

  /** An exclusive solo on another track takes this track's solo: its button follows, while the section is on a display. */
  private final EventListener soloListener = event -> showTrackControls();

  @Override
  protected void onAttach() {
    super.onAttach();
    ((AbstractObservableItem) getTrack()).addSoloedListener(soloListener);
    showTrackControls();
  }

  @Override
  protected void onDetach() {
    ((AbstractObservableItem) getTrack()).removeSoloedListener(soloListener);
    super.onDetach();
  }

  /** The buttons show whether the track is muted, soloed and armed (again after an undo or redo). */
  public void showTrackControls() {
    firstButton.setSelected(getTrack().getChannel().getMute().get());
    secondButton.setSelected(getTrack().isSolo());
    thirdButton.setSelected(getTrack().getControls().isArmed());
  }

  private static ToggleButton createButton(String icon) {
    final ToggleButton button = ToggleButton.create();
    button.setIcon(icon);
    return button;
  }

  /** The name with the three buttons after it, in one row. */
  private Component buildDefaultContent() {
    final LayoutBox row = LayoutBox.row();
    if (nameLabel != null)
      row.add(nameLabel);
    row.addSpring();
    row.add(firstButton);
    row.add(secondButton);
    row.add(thirdButton);
    return row;
  }

  private final TrackIndicators indicators = new TrackIndicators();

  /** The section's error and warning indicators. */
  public TrackIndicators getIndicators() {
    return indicators;
  }

  /** The options the section's views follow: the application's preferences. */
  public com.drarovan.flt.prefs.Preferences getViewOptions() {
    return com.drarovan.flt.app.StudioApplication.getInstance().getPreferences();
  }

  /** The document view the section is shown in, or null outside one. */
  public DocumentViewController getEnvironment() {
    return (DocumentViewController) findAncestor(DocumentViewController.class);
  }

  public boolean isGroupSection() {
    return groupSection;
  }

  /** Whether buildContent arranges the section instead of the default row. */
  protected boolean usesCustomLayout() {
    return false;
  }

  protected Component buildContent(ArrangerItem track) {
    return buildDefaultContent();
  }

  /** Keeps the theme and repaints with it; subclasses colour their own parts. */
  public void applyTheme(WidgetTheme theme) {
    this.theme = theme;
    repaint();
  }

  public WidgetTheme getAppliedTheme() {
    return theme;
  }

  /**
   * A click on the section selects its track (a group section its group track) in the document
   * view it is shown in; with shift the track is added to the selected ones.
   */
  @Override
  protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y, InputModifiers modifiers,
      int clickCount) {
    final DocumentViewController view = getEnvironment();
    if (button != MouseButton.SELECTION || view == null) {
      return null;
    }
    final com.drarovan.flt.document.core.iface.TrackBase track = groupSection
        ? (com.drarovan.flt.document.core.iface.TrackBase) getTrack().getGroup() : getTrack();
    final TrackSelection selection = view.getDocumentWindow().getDocument().getDocumentView().getTrackSelection();
    return ClickInteraction.running(this, () -> {
      if (modifiers.isShiftDown()) {
        selection.add(track);
      } else {
        selection.select((Object) track);
      }
    });
  }

  /**
   * A press that the section, in a document view, offers an action for (getMouseAction) runs it
   * in the context of the section's track, done with the press; else it starts createInteraction.
   */
  @Override
  protected InputResponse handleInput(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
    final MouseAction action = getEnvironment() == null ? null
        : getMouseAction(x, y, GestureStartEvent.pressedAt(this, button, x, y, modifiers, clickCount));
    if (action == null) {
      return super.handleInput(button, x, y, modifiers, clickCount);
    }
    final ActionContext context = new ActionContext() {
      public Project getProject() {
        return (Project) getEnvironment().getDocument();
      }

      public Object getTarget() {
        return getTrack();
      }
    };
    return new MouseAction(action.getName(), press -> action.accept(context));
  }

  /** The action a click at the position starts; the plain section starts none. */
  protected MouseAction getMouseAction(double x, double y, GestureEvent event) {
    return null;
  }

  public abstract ControlTrackSectionDescriptor getControlSectionDescriptor();

  public abstract ControlTrackSection asControlSection();
}
