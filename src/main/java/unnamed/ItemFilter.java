package unnamed;

/**
 * Filter that decides per paint target whether an item is accepted.
 */
public interface ItemFilter extends BaseFilter
{
   boolean accepts(PaintTarget paintTarget);
}
