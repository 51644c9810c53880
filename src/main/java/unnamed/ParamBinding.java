package unnamed;

/**
 * Marker interface adding no members to BindingType.
 */
public interface ParamBinding extends BindingType
{
  /**
   * A binding of the parameter with the given id to a source: it controls that parameter, reads
   * its value from the source and hands the source's changes on to its own listeners.
   */
  static ParamBinding create(final ParameterId id, final Object source)
  {
    return new ParamBinding()
    {
      @Override
      public Object getTarget()
      {
        return id;
      }

      @Override
      public Object getValue()
      {
        return source instanceof ValueSource ? ((ValueSource) source).getValue() : source;
      }

      @Override
      public void addListener(final EventListener listener)
      {
        if (source instanceof ListenerSource) {
          ((ListenerSource) source).addListener(listener);
        }
      }

      @Override
      public void removeListener(final EventListener listener)
      {
        if (source instanceof ListenerSource) {
          ((ListenerSource) source).removeListener(listener);
        }
      }

      @Override
      public boolean isObservable()
      {
        return source instanceof ListenerSource;
      }
    };
  }
}
