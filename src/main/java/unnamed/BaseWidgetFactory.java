package unnamed;

/**
 * Builds the widgets of a mixer strip: note targets get a widget, selection items a level fader;
 * meters are built on request.
 */
public abstract class BaseWidgetFactory implements ComponentModel
{
  protected BaseWidgetFactory()
  {
  }

  protected abstract Component wrapWidget(MidiNoteTarget target);

  protected abstract Component wrapLevel(NestedDeviceChain item);

  protected abstract Component wrapMeter(NestedDeviceChain item);

  @Override
  public Component createWidget(final Object item)
  {
    return item instanceof MidiNoteTarget ? wrapWidget((MidiNoteTarget) item) : wrapLevel((NestedDeviceChain) item);
  }

  public Component createMeter(final NestedDeviceChain item)
  {
    return wrapMeter(item);
  }
}
