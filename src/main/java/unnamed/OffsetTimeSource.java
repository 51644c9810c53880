/*
 * Time source whose value is a fixed non-negative offset, converted by the time context and
 * clamped into the wrapped source's range; min and max come straight from that source.
 */
package unnamed;

public class OffsetTimeSource implements TimeSource
{

   private final long offset;
   private final TimeSource source;

   public OffsetTimeSource(long offset, TimeSource source)
   {
      assert LayoutAssertions.checkLayout(offset >= 0);
      assert LayoutAssertions.checkLayout(source != null);
      this.offset = offset;
      this.source = source;
   }

   public OffsetTimeSource(long offset)
   {
      // Uses the source from TimeSources.getDefault() as the wrapped range.
      this(offset, TimeSources.getDefault());
   }

   @Override
   public long getMax(TimeContext time)
   {
      return source.getMax(time);
   }

   @Override
   public long getMin(TimeContext time)
   {
      return source.getMin(time);
   }

   @Override
   public long getValue(TimeContext time)
   {
      // The converted offset, kept within the source's range
      return MathUtil.clamp(time.convert(offset), source.getMin(time), source.getMax(time));
   }
}
