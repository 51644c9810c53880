package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Type of one kind of widget that a widget module registers: its name and id, the properties it
 * has by default and the widget state it creates. The registry's first step (initialize) takes
 * the default properties through registerDefaults.
 */
public abstract class WidgetSpec extends PeerInput implements ItemSpec, UnitBase, ViewSpec, NodeSpec
{
  /** The properties every widget spec starts with. */
  protected static final List DEFAULTS = new ArrayList();

  private final List properties = new ArrayList();

  protected WidgetSpec(final String name, final int id)
  {
    super(name, id);
  }

  /** First registry step: the spec takes its default properties. */
  @Override
  public void initialize()
  {
    super.initialize();
    registerDefaults();
  }

  /** Last registry step: back to the default properties, with no default state kept. */
  @Override
  public void complete()
  {
    super.complete();
    reset();
  }

  /** Adds the properties this kind of widget has by default; the base spec has none. */
  public void registerDefaults()
  {
  }

  @Override
  protected void addProperties(final List properties)
  {
    this.properties.addAll(properties);
  }

  public List getProperties()
  {
    return Collections.unmodifiableList(properties);
  }

  /** Back to the default properties, with no default state kept. */
  @Override
  public void reset()
  {
    super.reset();
    properties.clear();
    registerDefaults();
  }

  /** The spec level of a new widget state: the widget state itself. */
  protected com.drarovan.ramona.core.Group createSpec()
  {
    return createGroup();
  }
}
