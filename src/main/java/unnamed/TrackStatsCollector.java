/*
 * Accumulates averages of track values, either element by element or from the engine's current
 * values. As a Consumer, accept casts each element to ClipElement and calls collect, which adds
 * the level, loudness and pan of that element's track. The engine's mode then picks the extra
 * values: volume, trim, clip and device stats in instrument mode, or only the send level in send
 * mode, with the instrument check winning if both hold. refresh adds the same set, taken from the
 * engine.
 */
package unnamed;

import java.util.function.Consumer;

class TrackStatsCollector implements Consumer {

   final StatsEngine engine;
   Averager levelAverage;
   Averager loudnessAverage;
   Averager panAverage;
   Averager volumeAverage;
   Averager trimAverage;
   Averager sendAverage;
   Accumulator clipStats;
   Accumulator deviceStats;

   TrackStatsCollector(StatsEngine engine) {
      this.engine = engine;
      this.levelAverage = new Averager(AggregateMode.AVERAGE);
      this.loudnessAverage = new Averager(AggregateMode.AVERAGE);
      this.panAverage = new Averager(AggregateMode.AVERAGE);
      this.volumeAverage = new Averager(AggregateMode.AVERAGE);
      this.trimAverage = new Averager(AggregateMode.AVERAGE);
      this.sendAverage = new Averager(AggregateMode.AVERAGE);
      this.clipStats = new Accumulator(AggregateMode.AVERAGE);
      this.deviceStats = new Accumulator(AggregateMode.AVERAGE);
   }

   public void collect(ClipElement ref) {
      TrackInfo track = ref.getTrack();
      this.levelAverage.add(track.getLevel());
      this.loudnessAverage.add(track.getLoudness());
      this.panAverage.add(track.getPan());
      if(this.engine.isInstrumentMode()) {
         // In instrument mode the element must be an InstrumentElement and its track a
         // VolumeTrack, or these casts throw ClassCastException.
         InstrumentElement note = (InstrumentElement)ref;
         this.volumeAverage.add(((VolumeTrack)track).getVolume());
         this.trimAverage.add(((VolumeTrack)track).getTrim());
         this.clipStats.accept(note.getClipStats());
         this.deviceStats.accept(note.getDeviceStats());
      } else if(this.engine.isSendMode()) {
         this.sendAverage.add(((SendTrack)track).getSendLevel());
      }

   }

   public void refresh() {
      this.levelAverage.add(this.engine.getLevel());
      this.loudnessAverage.add(this.engine.getLoudness());
      this.panAverage.add(this.engine.getPan());
      if(this.engine.isInstrumentMode()) {
         this.volumeAverage.add(this.engine.getVolume());
         this.trimAverage.add(this.engine.getTrim());
         // From the engine, the accumulators take values through add, whereas collect feeds
         // element stats through accept.
         this.clipStats.add(this.engine.getClipStats());
         this.deviceStats.add(this.engine.getDeviceStats());
      } else if(this.engine.isSendMode()) {
         this.sendAverage.add(this.engine.getSendLevel());
      }

   }

   @Override
   public void accept(Object element) {
      this.collect((ClipElement)element);
   }
}
