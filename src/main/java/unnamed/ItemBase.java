package unnamed;

/**
 * An item of a slot container's panel: the parameter it shows with its default and current
 * value, the defaults it was made with, and whether it is locked or hidden. Views visit items.
 */
abstract class ItemBase
{
  final Object owner;
  final Object parameter;
  final double defaultValue;
  final double value;
  final Defaults defaults;
  final Object source;
  final boolean locked;
  final boolean hidden;

  ItemBase(final Object owner, final Object parameter, final double defaultValue, final double value, final Defaults defaults,
      final Object source, final boolean locked, final boolean hidden)
  {
    this.owner = owner;
    this.parameter = parameter;
    this.defaultValue = defaultValue;
    this.value = value;
    this.defaults = defaults;
    this.source = source;
    this.locked = locked;
    this.hidden = hidden;
  }

  /** Hands the item to the view that shows it. */
  abstract void accept(ClipTimelineView visitor);
}
