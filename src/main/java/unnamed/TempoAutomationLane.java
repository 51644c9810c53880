package unnamed;

import java.util.List;

/**
 * Automation lane that edits the tempo at the start of audio clips, using the largest value across
 * its targets.
 */
public class TempoAutomationLane extends AbstractCoreNode2 {
   private TargetValueCache valueCache;
   static final boolean assertionsDisabled = !TempoAutomationLane.class.desiredAssertionStatus();

   public static TempoAutomationLane create(AutomationOwner alias) {
      TempoAutomationLane t = new TempoAutomationLane();
      t.initialize(alias);
      t.finishCreation();
      if (!assertionsDisabled && !Asserts.ensure(t.isValid())) {
         throw new AssertionError();
      } else {
         return t;
      }
   }

   protected TempoAutomationLane() {
   }

   protected final void initialize(AutomationOwner alias) {
      super.initializeNode(alias, AggregationMode.MAXIMUM);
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
      List games = this.getTargets();
      // The cache exists only between edit start and edit end or cancel; applyValue relies on it
      // being present.
      this.valueCache = new ArrayTargetValueCache(games.size());

      for(com.drarovan.ramona.core.Group child : (List<com.drarovan.ramona.core.Group>)games) {
         AudioClipEvent rc = (AudioClipEvent)child;
         if (!rc.isRaw()) {
            TimeMap map = rc.getTimeMap();
            double absTime = rc.getStart() + rc.getOffset();
            double warpedRelTime = map.mapTime(absTime);
            this.valueCache.put(rc, warpedRelTime);
         } else {
            this.valueCache.put(rc, Double.NaN);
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

   /**
    * Returns 0.0 when there is no warp point at the clip start.
    */
   @Override
   public double getValue(com.drarovan.ramona.core.ObjectModel model) {
      AudioClipEvent rc = (AudioClipEvent)model;
      double startTime = rc.getStart();
      WarpPoint p = (WarpPoint)rc.getTimeMap().findPointAt(startTime);
      return p != null ? p.getTempo() : 0.0;
   }

   @Override
   protected void setValue(double val) {
      for(com.drarovan.ramona.core.Group c : (List<com.drarovan.ramona.core.Group>)this.getTargets()) {
         this.applyValue(c, val);
      }

   }

   /**
    * Only warped, non-raw clips change. A point at or after the start has its tempo set using the
    * cached old position. Otherwise a warp point is added at the start and the value is left
    * unapplied.
    */
   @Override
   protected void applyValue(com.drarovan.ramona.core.Group c, double val) {
      AudioClipEvent rc = (AudioClipEvent)c;
      double startTime = rc.getStart();
      TimeMap map = rc.getTimeMap();
      WarpPoint p = (WarpPoint)map.findNearestPoint(startTime);
      if (!rc.isRaw() && rc.isWarped()) {
         if (p != null && !(p.getTime() < startTime)) {
            EventRegionTypes vc = this.getComponent(EventRegionTypes.class);
            double oldValue = this.valueCache.get(rc);
            map.setTempo(p, val, vc, oldValue);
         } else {
            map.addPoint(WarpPoint.create(startTime, map.mapTime(startTime)));
         }

      }
   }
}
