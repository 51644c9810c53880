/*
 * Reads and writes a tempo value on a set of audio clip targets through their time maps. Reading
 * takes the tempo of the warp point at a clip's start. An edit runs from onEditStart to onEditEnd
 * or onEditCancel. The start caches each clip's warped start position, and applyValue hands that
 * cached value to the time map when it changes a tempo, so writes need an edit in progress.
 */
package unnamed;

import java.util.List;

public class TempoAutomationLane extends AbstractCoreNode2 {
   /**
    * Warped start positions, one per clip, held only while an edit is in progress and set to null
    * when it ends or is cancelled.
    */
   private TargetValueCache valueCache;
   static final boolean assertionsDisabled = !TempoAutomationLane.class.desiredAssertionStatus();

   public static TempoAutomationLane create(AutomationOwner owner) {
      TempoAutomationLane t = new TempoAutomationLane();
      t.initialize(owner);
      t.finishCreation();
      if (!assertionsDisabled && !Asserts.ensure(t.isValid())) {
         throw new AssertionError();
      } else {
         return t;
      }
   }

   protected TempoAutomationLane() {
   }

   protected final void initialize(AutomationOwner owner) {
      // Values from several targets are combined with the MAXIMUM aggregation mode.
      super.initializeNode(owner, AggregationMode.MAXIMUM);
      this.initializeFields();
      this.valueUnit = ValueUnit.TEMPO;
      this.labelId = 3144;
   }

   @Override
   protected String getName() {
      return "Tempo";
   }

   // Caches each clip's warped start position for the duration of the edit.
   @Override
   protected void onEditStart() {
      super.onEditStart();
      List targets = this.getTargets();
      this.valueCache = new ArrayTargetValueCache(targets.size());

      for(com.drarovan.ramona.core.Group child : (List<com.drarovan.ramona.core.Group>)targets) {
         AudioClipEvent clip = (AudioClipEvent)child;
         // Raw clips are cached as NaN. For the others, start plus offset is mapped through the
         // clip's time map; for example, start 4.0 and offset 1.0 map the time 5.0.
         if (!clip.isRaw()) {
            TimeMap map = clip.getTimeMap();
            double absTime = clip.getStart() + clip.getOffset();
            double warpedRelTime = map.mapTime(absTime);
            this.valueCache.put(clip, warpedRelTime);
         } else {
            this.valueCache.put(clip, Double.NaN);
         }
      }

   }

   @Override
   protected void onEditEnd() {
      super.onEditEnd();
      this.valueCache = null;
   }

   @Override
   protected void onEditCancel() {
      super.onEditCancel();
      this.valueCache = null;
   }

   @Override
   public double getValue(com.drarovan.ramona.core.ObjectModel model) {
      AudioClipEvent clip = (AudioClipEvent)model;
      double startTime = clip.getStart();
      // Every target is cast to AudioClipEvent. When no warp point sits at the start, the result
      // is 0.0.
      WarpPoint p = (WarpPoint)clip.getTimeMap().findPointAt(startTime);
      return p != null ? p.getTempo() : 0.0;
   }

   @Override
   protected void setValue(double val) {
      for(com.drarovan.ramona.core.Group c : (List<com.drarovan.ramona.core.Group>)this.getTargets()) {
         this.applyValue(c, val);
      }

   }

   @Override
   protected void applyValue(com.drarovan.ramona.core.Group c, double val) {
      AudioClipEvent clip = (AudioClipEvent)c;
      double startTime = clip.getStart();
      TimeMap map = clip.getTimeMap();
      WarpPoint p = (WarpPoint)map.findNearestPoint(startTime);
      // Raw or unwarped clips are left unchanged.
      if (!clip.isRaw() && clip.isWarped()) {
         // If the nearest point exists at or after the start, it gets the new tempo. If there is
         // none, or it lies before the start, a warp point is added at the start at its current
         // warped time, and the value is not applied in this call.
         if (p != null && !(p.getTime() < startTime)) {
            EventRegionTypes vc = this.getComponent(EventRegionTypes.class);
            // Needs the cache that onEditStart fills; outside an edit valueCache is null, and this
            // call throws NullPointerException.
            double oldValue = this.valueCache.get(clip);
            map.setTempo(p, val, vc, oldValue);
         } else {
            map.addPoint(WarpPoint.create(startTime, map.mapTime(startTime)));
         }

      }
   }
}
