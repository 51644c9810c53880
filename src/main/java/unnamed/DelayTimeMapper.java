/*
 * Maps a fixed offset to a time. The offset is resolved through the context and clamped to its
 * minimum and maximum, and end and bounded times are further capped at its limit.
 */
package unnamed;

public class DelayTimeMapper implements TimingMapper {

  private final long offset;

  public DelayTimeMapper(long offset) {
    this.offset = offset;
  }

  @Override
  public long computeTime(TimingContext context) {
    return MathUtils.clamp(context.resolve(offset), context.getMinimum(), context.getMaximum());
  }

  @Override
  public long computeEndTime(TimingContext context) {
    return computeBoundedTime(context);
  }

  @Override
  public long computeBoundedTime(TimingContext context) {
    return Math.min(context.getLimit(), computeTime(context));
  }
}
