/*
 * Singleton state type for the top-level timeline, with TimelineState as its state class and
 * "timeline" as its type name. It adds a lazily created cue marker track parameter with field id
 * 2447. Reads and writes of that id go to the context's cue marker group, and every other id goes
 * to the base class. The Context2 overrides cast the context and delegate to the typed accessors.
 */
package unnamed;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.TimelineState;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public class TopLevelTimeline extends StateTypeBase
{
   private TopLevelTimeline()
   {
      super("top_level_timeline", 235);
   }

   protected TopLevelTimeline(String v_name, int v_id)
   {
      super(v_name, v_id);
   }

   @Override
   public void initTracks()
   {
      loadTracks(StateTypeBase.DEFAULT_TRACKS);
   }

   @Override
   protected void loadTracks(List tracks)
   {
      super.loadTracks(tracks);
      // The same track list is also loaded into the cue marker parameter, after the base tracks.
      loadTracks(this.getCueMarkerTimeline(), tracks);
   }

   @Override
   public void reset()
   {
      super.reset();
   }

   @Override
   public Class getStateClass()
   {
      return TimelineState.class;
   }

   @Override
   public String getTypeName()
   {
      return "timeline";
   }

   public Parameter3 getCueMarkerTimeline()
   {
      // Built on first use. The field is static, so every instance shares one parameter, and
      // INSTANCE is passed as its owner.
      if (cueMarkerTrack == null)
      {
         cueMarkerTrack = new Parameter3("cue_marker_timeline", 2447, INSTANCE, ParamFlags.DEFAULT,
            StorageMode.STRONG, "cue_marker_timeline", true, 264);
      }
      assert StateAsserts.isCodeGenEnabled(cueMarkerTrack != null);
      return cueMarkerTrack;
   }

   protected void setTrackField(final TimelineState context, final int fieldIndex,
      final Group value)
   {
      assert StateAsserts.isCodeGenEnabled(context != null);
      assert StateAsserts.isCodeGenEnabled(fieldIndex != 0);
      switch (fieldIndex)
      {
      case 2447:
         context.cueMarkerGroup = (CueMarkerGroup) value;
         break;
      default:
         // Ids other than 2447 fall through to the base class implementation.
         super.setFieldValue(context, fieldIndex, value);
      }
   }

   public Group getTrackField(final TimelineState context, final int fieldIndex)
   {
      assert StateAsserts.isCodeGenEnabled(context != null);
      assert StateAsserts.isCodeGenEnabled(fieldIndex != 0);
      switch (fieldIndex)
      {
      case 2447:
         return context.getCueMarkerGroup();
      default:
         return super.getFieldValue(context, fieldIndex);
      }
   }
   @Override
   protected void setFieldValue(final Context2 context, final int fieldIndex, final Group value)
   {
      // The cast requires a TimelineState context; any other Context2 throws ClassCastException.
      setTrackField((TimelineState)context, fieldIndex, value);
   }

   @Override
   public Group getFieldValue(final Context2 context, final int fieldIndex)
   {
      return getTrackField((TimelineState)context, fieldIndex);
   }
   public static final TopLevelTimeline INSTANCE = new TopLevelTimeline();
   private static Parameter3 cueMarkerTrack = null;
}
