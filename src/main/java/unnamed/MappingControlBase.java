package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * Base of the controls that show one modulation mapping: it keeps the mapping shown and the
 * control's selected and hovered state, and holds the hooks for painting, dragging and linking
 * that a mapping control overrides.
 */
public abstract class MappingControlBase extends Component
{
  /** The mapping shown; set by setMapping and cleared when the control is detached. */
  protected ModulationMapping source;

  protected boolean selected;

  protected boolean hovered;

  /** Whether the mapping shown is the current modulation source. */
  private boolean active;

  /** The document's link state, taken from the mapping's document. */
  protected ModulationLinker linker;

  /** The mapping's icon, its frame and its name, coloured by the control's state. */
  protected final Icon icon = new Icon();

  protected final Frame border = Frame.withStyle(icon, 0);

  protected final TextLabel label = TextLabel.create();

  /** Whether the control takes mouse input; a control only showing a mapping does not. */
  private boolean interactive = true;

  protected MappingControlBase()
  {
  }

  public void setInteractive(boolean interactive)
  {
    this.interactive = interactive;
  }

  @Override
  protected boolean isInteractive()
  {
    return interactive && super.isInteractive();
  }

  /** The space kept free around the mapping's icon inside its frame. */
  public void setInset(int inset)
  {
    border.setInset(inset);
  }

  public ModulationMapping getMapping()
  {
    return source;
  }

  /** The mapping as a source section's model, or null when it is none. */
  public ModulationSourceModel getModel()
  {
    return source instanceof ModulationSourceModel ? (ModulationSourceModel) source : null;
  }

  public Icon getIcon()
  {
    return icon;
  }

  protected void setMapping(ModulationMapping mapping)
  {
    source = mapping;
  }

  @Override
  protected void onDetach()
  {
    super.onDetach();
    source = null;
  }

  /** Called when the control is hidden; the mapping stays set. */
  protected void onHide()
  {
  }

  public void setActive(boolean active)
  {
    if (this.active != active) {
      this.active = active;
      refreshColors();
      repaint();
    }
  }

  /** Active while the mapping shown is the current source (and the control may be used). */
  @Override
  public boolean isActive()
  {
    return active && super.isActive();
  }

  public void setSelected(boolean selected)
  {
    if (this.selected != selected) {
      this.selected = selected;
      onSelectedChanged(selected);
    }
  }

  protected void onSelectedChanged(boolean selected)
  {
    refreshColors();
    repaint();
  }

  public void setHovered(boolean hovered)
  {
    if (this.hovered != hovered) {
      this.hovered = hovered;
      refreshColors();
      repaint();
    }
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    final boolean changed = isEnabled() != enabled;
    super.setEnabled(enabled);
    if (changed) {
      onEnabledChanged(enabled);
    }
  }

  protected void onEnabledChanged(boolean enabled)
  {
    refreshColors();
    repaint();
  }

  /** Paints the control, then its overlay on top. */
  @Override
  protected void paint(GraphicsContext graphics)
  {
    super.paint(graphics);
    paintOverlay(graphics);
  }

  /** Paints over the control's content; the base draws nothing over it. */
  protected void paintOverlay(GraphicsContext gc)
  {
  }

  /** The drag that a press starts; the base starts none. */
  protected AbstractDragInteraction createDragHandle(MouseButton button, double x, double y,
      InputModifiers modifiers, int count)
  {
    return null;
  }

  /** Adds the control's entries to a context menu; the base adds none. */
  protected void buildMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers)
  {
  }

  protected boolean acceptsDrop()
  {
    return false;
  }

  /** Whether the mapping may be linked now: only while the control is enabled. */
  protected boolean isLinkEnabled()
  {
    return isEnabled();
  }

  protected void toggleLink()
  {
    if (isLinkedToTarget()) {
      linkOff();
    } else {
      linkOn();
    }
  }

  protected void linkOn()
  {
    link();
  }

  protected void linkOff()
  {
    unlink();
  }

  /** Whether the mapping is linked to the target; the base links nothing. */
  protected boolean isLinkedToTarget()
  {
    return false;
  }

  protected void link()
  {
  }

  protected void unlink()
  {
  }

  /** Takes the colours for the current state; the base has none of its own. */
  protected void refreshColors()
  {
  }

  /** A menu item that runs the action's handler, labelled with the action's name. */
  protected MenuItem createMenuItem(ActionDef action, Runnable handler, boolean enabled)
  {
    final MenuItem item = MenuItem.create(action.getName(), handler);
    item.setIcon(action.getIconPath());
    item.setEnabled(enabled);
    return item;
  }
}
