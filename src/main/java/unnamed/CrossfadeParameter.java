/*
 * Defines a parameter that createCrossfade builds in three steps: set the value to 0.0 and
 * refresh, finish init, then assert that it is valid.
 */
package unnamed;

public class CrossfadeParameter extends ParameterBase {

   protected CrossfadeParameter() {}

   public static CrossfadeParameter createCrossfade() {
      CrossfadeParameter param = new CrossfadeParameter();
      param.initDefaults();
      param.finishInit();

      assert Asserts.check(param.isValid());

      return param;
   }

   protected final void initDefaults() {
      super.setValue(0.0D);
      this.refresh();
   }

   @Override
   protected String getDisplayName() {
      return "Crossfade";
   }

   @Override
   protected LevelParameter createRange() {
      // 0.0 is the midpoint of -1.0 to 1.0, which matches the value initDefaults sets.
      return LevelParameter.create(-1.0D, 1.0D, 0.0D, CurveType.LINEAR, CurveType.LINEAR, NumericUnit.PERCENT, Alignment.CENTER);
   }
}
