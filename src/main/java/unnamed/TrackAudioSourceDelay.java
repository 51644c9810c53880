/*
 * Defines one shared object type, reachable only through INSTANCE, whose instances are
 * AudioSourceDelayHandler objects in the routing category that are not persisted. The
 * document-object and group creation hooks both go through createHandler, so a subclass that
 * overrides createHandler changes both.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class TrackAudioSourceDelay extends ObjectType {
   public static final TrackAudioSourceDelay INSTANCE = new TrackAudioSourceDelay();

   private TrackAudioSourceDelay() {
      super("track_audio_source_with_compensation_delay", 1734);
   }

   @Override
   public void initialize() {
      include(ObjectType.DEFAULT);
   }

   @Override
   protected void include(List list) {
      super.include(list);
   }

   @Override
   public void postInitialize() {
      super.postInitialize();
   }

   @Override
   public Class getInstanceClass() {
      return AudioSourceDelayHandler.class;
   }

   @Override
   public String getCategory() {
      return "routing";
   }

   @Override
   public boolean isPersistent() {
      return false;
   }

   @Override
   protected DocumentObject createDocumentObject() {
      return this.createHandler();
   }

   @Override
   protected Group createGroup() {
      return this.createHandler();
   }

   protected AudioSourceDelayHandler createHandler() {
      return new AudioSourceDelayHandler();
   }
}
