/*
 * Curve over a clip editor's clip. It shifts the curve's x values by a fixed compensation and
 * fetches the clip items for a time range. The constructor reads the node's start, end, loop flag
 * and loop envelope once. From these it computes a latency offset (zero when not looped) and the
 * compensation, which is the mapped time of in minus in. getSegments maps a range start through
 * the same loop geometry and, for a looped clip, cuts the range at the loop end.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class LatencyCompensatedCurve extends BaseCurve {
   public LatencyCompensatedCurve(ClipEditorBase node, String pattern, double[] xs,
                                  double[] ys, double in) {
      super(node.getAnchor(), pattern, xs, ys);
      assert Asserts.check(node != null);
      this.node = node;
      this.shape = node.getTrack();
      final double clipStart = this.node.getStartTime();
      double out;
      final double aesz = this.node.getEndTime();
      final boolean looped = this.node.isLooped();
      final LoopRegion env = this.node.getEnvelope();
      final double loopStart = env.getStartTime();
      final double loopLength = env.getDuration();
      if (looped) {
         // For a looped clip the offset is computed from in, measured relative to the clip start.
         latencyOffset = TimeMath.computeOffset(aesz, loopStart, loopLength, in - clipStart);
      } else {
         latencyOffset = 0;
      }
      out = TimeMath.computeOffset(clipStart, aesz, looped, loopStart, loopLength, in);
      // Compensation is how far the mapping moves in; for example, if in is 10.0 and maps to 12.0,
      // applyOffset shifts every x by 2.0.
      compensation = out - in;
   }

   public ClipEditorBase getNode() {
      return node;
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   protected double[] applyOffset(double[] x) {
      double[] r = new double[x.length];
      for (int i = 0; i < r.length; i++) {
         r[i] = x[i] + compensation;
      }
      return r;
   }

   @Override
   protected List getSegments(double start, double stop) {
      double length = stop - start;
      AbstractLaneContainer clip = node.getClip();
      final double clipStart = node.getStartTime();
      final double aesz = node.getEndTime();
      final boolean looped = node.isLooped();
      final LoopRegion env = node.getEnvelope();
      final double loopStart = env.getStartTime();
      final double loopLength = env.getDuration();
      final double loopEnd = loopStart + loopLength;
      final double in = TimeMath.computeOffset(clipStart, aesz, looped, loopStart, loopLength, latencyOffset, start);
      final double out;
      if (looped) {
         // A looped range stops at the loop end: with loopEnd 8, in 6 and length 5, only 2 units
         // are read.
         out = Math.min(length, loopEnd - in);
      } else {
         out = length;
      }
      final List items;
      if (out > 0) {
         items = clip.getItemsInRange(in, in + out);
      } else {
         final TimedEvent event = clip.getEventAtTime(in);
         items = event != null ? Collections.singletonList(event) : Collections.emptyList();
      }
      return items;
   }

   final private ClipEditorBase node;
   final private GroupTrack2 shape;
   final private int latencyOffset;
   final private double compensation;
}
