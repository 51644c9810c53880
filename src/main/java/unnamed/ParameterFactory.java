/*
 * Every static factory passes a fixed role literal to the one protected constructor, so the role
 * is set only by which factory is called and is never null. Name and type may be null, and
 * toString is the only member that reads the three fields back. Many factories differ only in
 * their parameter's declared type and give identical results.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A parameter or port of a device as the static factories below make it: its name (null when
 * unnamed), its type or format, and its role (parameter, input, output, label, footer, summary,
 * time or beat time).
 */
public class ParameterFactory extends AbstractCompositeNode implements Context2
{
  /**
   * This is null for each factory that takes no name; mainOutput supplies "main".
   */
  private final String name;
  /**
   * It is held as Object so that a ParameterType, a format or a source object all fit;
   * createNamed(name) leaves it null.
   */
  private final Object type;
  /**
   * Its value is one of "param", "input", "output", "label", "footer", "summary", "time" or
   * "beat_time".
   */
  private final String role;

  protected ParameterFactory(final String name, final Object type, final String role)
  {
    this.name = name;
    this.type = type;
    this.role = role;
  }

  /**
   * A ParameterType argument selects this overload over create(Object), but both build the same
   * object.
   */
  public static ParameterFactory create(final ParameterType type)
  {
    return new ParameterFactory(null, type, "param");
  }

  public static ParameterFactory create(final String name, final ParameterType type)
  {
    return new ParameterFactory(name, type, "param");
  }

  public static ParameterFactory create(final Object source)
  {
    return new ParameterFactory(null, source, "param");
  }

  public static ParameterFactory create(final String name, final Object source)
  {
    return new ParameterFactory(name, source, "param");
  }

  public static ParameterFactory createInput(final Object format)
  {
    return new ParameterFactory(null, format, "input");
  }

  public static ParameterFactory createInput(final String name, final Object format)
  {
    return new ParameterFactory(name, format, "input");
  }

  public static ParameterFactory createOutput(final Object format)
  {
    return new ParameterFactory(null, format, "output");
  }

  public static ParameterFactory createOutput(final String name, final Object format)
  {
    return new ParameterFactory(name, format, "output");
  }

  /**
   * This gives the same result as createOutput(type), with a narrower parameter type.
   */
  public static ParameterFactory createUnnamedOutput(final ParameterType type)
  {
    return new ParameterFactory(null, type, "output");
  }

  /**
   * This gives the same result as createOutput(name, type).
   */
  public static ParameterFactory output(final String name, final Object type)
  {
    return new ParameterFactory(name, type, "output");
  }

  public static ParameterFactory mainOutput(final Object type)
  {
    return new ParameterFactory("main", type, "output");
  }

  /**
   * The type stays null, so toString prints no part in parentheses.
   */
  public static ParameterFactory createNamed(final String name)
  {
    return new ParameterFactory(name, null, "param");
  }

  public static ParameterFactory createNamed(final String name, final Object type)
  {
    return new ParameterFactory(name, type, "param");
  }

  /**
   * This gives the same result as create(type).
   */
  public static ParameterFactory forType(final ParameterType type)
  {
    return new ParameterFactory(null, type, "param");
  }

  public static ParameterFactory createLabel(final Object source)
  {
    return new ParameterFactory(null, source, "label");
  }

  public static ParameterFactory createFooter(final Object source)
  {
    return new ParameterFactory(null, source, "footer");
  }

  public static ParameterFactory summary(final Object source)
  {
    return new ParameterFactory(null, source, "summary");
  }

  public static ParameterFactory time(final String name, final Object source)
  {
    return new ParameterFactory(name, source, "time");
  }

  /**
   * The role is "beat_time", with an underscore, unlike the plain "time" above.
   */
  public static ParameterFactory beatTime(final String name, final Object source)
  {
    return new ParameterFactory(name, source, "beat_time");
  }

  @Override
  public String toString()
  {
    // For example, createInput("gain", t), where t prints as "float", gives "input gain (float)";
    // createNamed("x") gives "param x"; and createLabel(null) gives just "label".
    return role + (name != null ? " " + name : "") + (type != null ? " (" + type + ")" : "");
  }
}
