/*
 * Edits the shared settings of all zones of a multisample container at once. create builds an
 * instance, initializes it with parent, project and container, then attaches it. The factory
 * overrides bind each control to a fixed index, a binding object, or an aggregate over the zones
 * backed by one of the range fields. refresh works out whether all zones share a sample and a zone
 * group, caps the envelope time ranges to the shortest sample, and refreshes every control.
 * setHolder writes the chosen holder to each zone inside one transaction.
 */
package unnamed;

import java.util.List;

public class ZoneGroupParameters extends ZoneParameterGroup {
   private ParameterRange volume = ParameterRange.create( 0.0, 1.0, 0.0, CurveType.LINEAR, NumericUnit.PERCENT );
   /**
    * The four envelope time ranges start at 0.0 for all three numbers; refresh raises their limit
    * with setMaxTime to the shortest sample length.
    */
   private ParameterRange attackTime = ParameterRange.create( 0.0, 0.0, 0.0, CurveType.LINEAR, NumericUnit.SECONDS );
   private ParameterRange decayTime = ParameterRange.create( 0.0, 0.0, 0.0, CurveType.LINEAR, NumericUnit.SECONDS );
   private ParameterRange releaseTime = ParameterRange.create( 0.0, 0.0, 0.0, CurveType.LINEAR, NumericUnit.SECONDS );
   private ParameterRange holdTime = ParameterRange.create( 0.0, 0.0, 0.0, CurveType.LINEAR, NumericUnit.SECONDS );
   private ParameterRange pitch = ParameterRange.create( -1.0, 1.0, 0.0, CurveType.PITCH_RELATIVE, NumericUnit.CENTS );
   private ParameterRange gain = ParameterRange.create( -12.0, 12.0, 0.0, CurveType.DECIBEL, NumericUnit.DECIBEL );
   private ParameterRange velocity = ParameterRange.create( 0.0, 1.0, 1.0, CurveType.LINEAR, NumericUnit.PERCENT );
   private ParameterRange pan = ParameterRange.create( -1.0, 1.0, 0.0, CurveType.LINEAR, NumericUnit.PERCENT );

   /**
    * Order matters: init sets parent, project and container before attach, and the node is
    * asserted valid only after attaching.
    */
   public static ZoneGroupParameters create( MultisampleContainer container, ParentNode parentNode, Project project ) {
      ZoneGroupParameters parameters = new ZoneGroupParameters();
      parameters.init( container, parentNode, project );
      parameters.attach();

      assert Asserts.isValid( parameters.getNode() );
      return parameters;
   }

   protected ZoneGroupParameters() {
   }

   protected final void init( MultisampleContainer container, ParentNode parentNode, Project project ) {
      // Final, so every subclass sets the parent before the container.
      super.initParent( parentNode, project );
      setGroup( container );
   }

   @Override
   public ParameterMeta getMeta() {
      return MetaFactory.defaults();
   }

   @Override
   protected ValueParameter gainParameter() {
      return ValueParameter.createWithIndex( this, 3995 );
   }

   @Override
   protected ValueParameter velocityParameter() {
      return ValueParameter.createWithIndex( this, 3994 );
   }

   @Override
   protected ValueParameter panParameter() {
      return ValueParameter.createWithIndex( this, 3993 );
   }

   @Override
   protected ValueParameter pitchParameter() {
      return ValueParameter.createWithIndex( this, 3992 );
   }

   @Override
   protected ValueParameter sampleStartParameter() {
      return ValueParameter.createWithIndex( this, 1897 );
   }

   @Override
   protected ValueParameter sampleEndParameter() {
      return ValueParameter.createWithIndex( this, 1896 );
   }

   @Override
   protected ValueParameter loopStartParameter() {
      return ValueParameter.createWithIndex( this, 1895 );
   }

   @Override
   protected ValueParameter loopEndParameter() {
      return ValueParameter.createWithIndex( this, 1894 );
   }

   @Override
   protected ValueParameter rootKeyParameter() {
      return ValueParameter.createWithIndex( this, 7272 );
   }

   @Override
   protected ValueParameter fineTuneParameter() {
      return ValueParameter.createWithIndex( this, 7273 );
   }

   @Override
   protected ObjectParameter keyRangeParameter() {
      // Key range goes through a StoreBinding on this object instead of a fixed index.
      return ObjectParameter.create( this, new StoreBinding( this ) );
   }

   @Override
   protected ValueParameter velocityRangeParameter() {
      return ValueParameter.createWithIndex( this, 7274 );
   }

   @Override
   protected AggregateParameter averageVelocityParameter() {
      // Averages velocity over the zones through an AverageSource. The three pan parameters below
      // also average over the pan range and differ only in the id they pass.
      AverageSource averageSource = new AverageSource( this );
      return AggregateParameter.create( this, Aggregation.AVERAGE, averageSource, velocity );
   }

   @Override
   protected AggregateParameter minPanParameter() {
      return AggregateParameter.createById( this, Aggregation.AVERAGE, 9891, pan );
   }

   @Override
   protected AggregateParameter maxPanParameter() {
      return AggregateParameter.createById( this, Aggregation.AVERAGE, 9892, pan );
   }

   @Override
   protected AggregateParameter centerPanParameter() {
      return AggregateParameter.createById( this, Aggregation.AVERAGE, 9893, pan );
   }

   @Override
   protected ValueParameter sliceParameter() {
      return ValueParameter.createWithIndex( this, 7275 );
   }

   @Override
   protected ValueParameter playModeParameter() {
      // Play mode appears twice: as a value through PlayModeBinding here, and as an enum choice
      // over all PlayMode values in playModeChoice.
      return ValueParameter.createWithBinding( this, new PlayModeBinding( this ) );
   }

   @Override
   protected AggregateParameter pitchRange() {
      // Pitch, gain, the four time ranges and volume all aggregate with MINIMUM, each over its own
      // source and range field; volume uses a DoubleParameterAdapter as its source.
      PitchSource source = new PitchSource( this );
      return AggregateParameter.create( this, Aggregation.MINIMUM, source, pitch );
   }

   @Override
   protected AggregateParameter gainRange() {
      GainSource source = new GainSource( this );
      return AggregateParameter.create( this, Aggregation.MINIMUM, source, gain );
   }
   
   @Override
   protected AggregateParameter attackRange() {
      AttackSource source = new AttackSource( this );
      return AggregateParameter.create( this, Aggregation.MINIMUM, source, attackTime );
   }
   
   @Override
   protected AggregateParameter decayRange() {
      DecaySource source = new DecaySource( this );
      return AggregateParameter.create( this, Aggregation.MINIMUM, source, decayTime );
   }
   
   @Override
   protected AggregateParameter releaseRange() {
      ReleaseSource source = new ReleaseSource( this );
      return AggregateParameter.create( this, Aggregation.MINIMUM, source, releaseTime );
   }
   
   @Override
   protected AggregateParameter holdRange() {
      HoldSource source = new HoldSource( this );
      return AggregateParameter.create( this, Aggregation.MINIMUM, source, holdTime );
   }
   
   @Override
   protected AggregateParameter volumeRange() {
      DoubleParameterAdapter source = new DoubleParameterAdapter( this );
      return AggregateParameter.create( this, Aggregation.MINIMUM, source, volume );
   }
   
   @Override
   protected EnumParameter loopModeChoice() {
      return EnumParameter.create( this, LoopMode.values(), new FileLoopModeSource( this ) );
   }

   @Override
   protected EnumParameter playModeChoice() {
      return EnumParameter.create( this, PlayMode.values(), new FilePlayModeSource( this ) );
   }


   @Override
   public void refresh() {
      super.refresh();

      // Zones with no zone group count as being in the container's default holder, matching
      // setHolder, which stores that holder as null.
      final DefaultHolder holder = getGroup().getHolder();
      SampleRef sample = null;
      ZoneGroup zoneGroup = null;

      // sample and zone group are only shown when all zones share them;
      // time ranges are capped by the shortest sample
      double length = Double.MAX_VALUE;
      boolean firstZone = true;
      for ( Zone zone : (List<Zone>) getZones() ) {
         final SampleRef zoneSampleRef = zone.getSample();
         // Each zone must have a sample with metadata, since both are dereferenced; only the file
         // may be null.
         final AudioFile audioFile = zoneSampleRef.getMeta().getFile();
         if ( audioFile != null ) {
            length = Math.min( length, audioFile.getLength() );
         }

         if ( firstZone ) {
            sample = zoneSampleRef;
         } else if ( sample != null && sample.getMeta().getFile() != zoneSampleRef.getMeta().getFile() ) {
            sample = null;
         }

         ZoneGroup zoneZoneGroup = zone.getZoneGroup() != null ? zone.getZoneGroup() : holder;
         if ( firstZone ) {
            zoneGroup = zoneZoneGroup;
         } else if ( zoneGroup != null && zoneGroup != zoneZoneGroup ) {
            zoneGroup = null;
         }
         firstZone = false;
      }

      setSample( sample );
      setZoneGroup( zoneGroup );

      // All four time ranges get the same cap.
      attackTime.setMaxTime( length );
      decayTime.setMaxTime( length );
      releaseTime.setMaxTime( length );
      holdTime.setMaxTime( length );

      // Controls are refreshed last, after the shared sample, the zone group and the time caps are
      // set.
      this.getControl1().refresh();
      this.getControl2().refresh();
      this.getControl3().refresh();
      this.getControl4().refresh();
      this.getControl5().refresh();
      this.getControl6().refresh();
      this.getControl7().refresh();
      this.getControl8().refresh();
      this.getControl9().refresh();
      this.getControl10().refresh();
      this.getControl11().refresh();
      this.getControl12().refresh();
      this.getControl13().refresh();
      this.getControl14().refresh();
      this.getControl15().refresh();
      this.getControl16().refresh();
      this.getControl17().refresh();
      this.getControl18().refresh();
      this.getControl19().refresh();
      this.getControl20().refresh();
      this.getControl21().refresh();
      this.getControl22().refresh();
      this.getControl23().refresh();
      this.getControl24().refresh();
      this.getControl25().refresh();
      this.getControl26().refresh();
      this.getControl27().refresh();
   }

   @Override
   protected void setHolder( ZoneHolder newHolder ) {
      // The superclass holder is updated before the zones are written.
      super.setHolder( newHolder );
      MultisampleContainer group = getGroup();
      DefaultHolder defaultHolder = group.getHolder();
      // the group's default holder is stored as null on the zones
      final ZoneHolder holder = newHolder == defaultHolder ? null : newHolder;
      final com.drarovan.ramona.core.Transaction owner = new OwnerAdapter( this );
      // All zone writes happen between begin and end of one transaction on the container, named
      // for the assignment.
      owner.begin( group, "Assign Multisample Zone Group" );
      for ( Zone zone : (List<Zone>) getZones() ) {
         zone.setHolder( holder );
      }
      owner.end();
   }
}
