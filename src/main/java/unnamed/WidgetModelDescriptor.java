package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base type descriptor of MatrixNoteLaneWidget (split from WidgetModelType, which keeps the accessor-kind role): a named type singleton with an id. It declares no
 * fields of its own, so every id that reaches its field dispatch is handed to the root's per-object
 * values and listeners.
 */
public abstract class WidgetModelDescriptor extends Device2<Object>
{
  /** The parameters every widget model type starts from. */
  public static final List DEFAULT_PARAMETERS = new ArrayList();

  protected WidgetModelDescriptor(String name, int id)
  {
    super(name, id);
  }

  /** First set-up pass of the type: collects its parameters. */
  public void registerParameters()
  {
    collectParameters(DEFAULT_PARAMETERS);
  }

  @Override
  public void initialize()
  {
    registerParameters();
  }

  public abstract Parameter3 getClipParameter();

  public abstract Parameter3 getTimelineParameter();

  public boolean readBooleanField(WidgetModel model, int id)
  {
    return readBoolean((Object) model, id);
  }

  protected void writeBooleanField(WidgetModel model, int id, boolean value)
  {
    writeBoolean((Object) model, id, value);
  }

  public boolean readBooleanProperty(PropertyModel model, int id)
  {
    return readBoolean((Object) model, id);
  }

  protected void writeBooleanProperty(PropertyModel model, int id, boolean value)
  {
    writeBoolean((Object) model, id, value);
  }

  public void setBooleanProperty(PropertyModel model, int id, boolean value)
  {
    setBoolean((Object) model, id, value);
  }

  public void applyBooleanProperty(PropertyModel model, int id, boolean value)
  {
    applyBoolean((Object) model, id, value);
  }

  public void addPropertyListener(PropertyModel model, int id, EventListener listener)
  {
    addListener((Object) model, id, listener);
  }

  public void removePropertyListener(PropertyModel model, int id, EventListener listener)
  {
    removeListener((Object) model, id, listener);
  }

  public boolean readBooleanAttribute(com.drarovan.ramona.core.Context2 context, int id)
  {
    return readBoolean((Object) context, id);
  }

  protected void writeBooleanAttribute(com.drarovan.ramona.core.Context2 context, int id, boolean value)
  {
    writeBoolean((Object) context, id, value);
  }

  public void setBooleanAttribute(com.drarovan.ramona.core.Context2 context, int id, boolean value)
  {
    setBoolean((Object) context, id, value);
  }

  public void applyBooleanAttribute(com.drarovan.ramona.core.Context2 context, int id, boolean value)
  {
    applyBoolean((Object) context, id, value);
  }

  public void addAttributeListener(com.drarovan.ramona.core.Context2 context, int id, EventListener listener)
  {
    addListener((Object) context, id, listener);
  }

  public void removeAttributeListener(com.drarovan.ramona.core.Context2 context, int id, EventListener listener)
  {
    removeListener((Object) context, id, listener);
  }
}
