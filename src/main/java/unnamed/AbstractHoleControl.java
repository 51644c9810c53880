/*
 * Abstract boolean slot control that draws a hole. setupHole() builds the slot visuals, styles the
 * hole and subscribes to the document session's switch controller, whose child-widget notices
 * refresh the matching presenter. The hole widget, set once through setHole(), receives every hit
 * test and the detach call.
 */
package unnamed;

public abstract class AbstractHoleControl extends AbstractObservableBoolean implements
    HoleControlAccess {

  private HoleWidget holeHandle;

  protected final void setupHole(final PanelSource panel) {
    super.buildSlotVisuals(panel);
    initState();
    setInset(0);
    setBackgroundColor((Color2) getTheme().getColors().getColor("Hole (dark)"));
    // The observer handles only ChildWidget notices and ignores any other value passed to it.
    getUiContext().observe(this, child -> {
      if (child instanceof ChildWidget) {
        handleChild((ChildWidget) child);
      }
    });
  }

  protected void handleChild(final ChildWidget child) {
    final SlotView presenter = getPresenterOf(child);
    if (presenter != null) {
      presenter.update();
    }
  }

  @Override
  protected boolean isInteractive() {
    return true;
  }

  public final BoolSwitchController getUiContext() {
    return com.drarovan.flt.app.StudioApplication.getInstance().getSession(getTrackContext()).getSwitchController();
  }

  /** The document the control's track row is in. */
  protected com.drarovan.flt.document.core.iface.ProjectDocument getTrackContext() {
    return getDocument();
  }

  public HoleWidget getHole() {
    return holeHandle;
  }

  /**
   * Has to run before detach(), which dereferences the hole directly. A second call fails the
   * assertion.
   */
  public void setHole(final HoleWidget vis) {
    assert ControlAsserts.check(vis != null);
    assert ControlAsserts.check(this.holeHandle == null);
    this.holeHandle = vis;
  }

  @Override
  public Component findComponentAt(final MouseButton button, final double x, final double y,
      final InputModifiers modifiers) {
    return holeHandle;
  }

  @Override
  public void detach() {
    this.holeHandle.detach();
  }

  @Override
  public com.drarovan.ramona.core.ContextRef getContext() {
    return getUiContext();
  }

  protected AbstractHoleControl() {
  }

}
