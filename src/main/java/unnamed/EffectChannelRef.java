/*
 * Named reference with an id that treats its name as a model path and resolves it against a track
 * to a modulation target. A path error, or a path that finds nothing, gives null; locate delegates
 * to resolve.
 */
package unnamed;

import com.drarovan.ramona.path.PathResolver;
import com.drarovan.ramona.path.scanner.ModelPathException;

import java.util.UUID;

public class EffectChannelRef extends NamedObject {
   public static EffectChannelRef create(UUID id, String name) {
      EffectChannelRef ref = new EffectChannelRef();
      ref.init(id, name);
      ref.afterCreate();
      assert Asserts.checkState(ref.isValid());
      return ref;
   }

   protected EffectChannelRef() {
   }

   protected final void init(UUID id, String name) {
      super.setId(id);
      this.assignName(name);
   }

   public ResolvedTarget resolve(Track2 track) {
      try {
         PathResolver resolver = PathResolver.create(this.name);
         ModulationTarget target = resolver.resolve(track, ModulationTarget.class);
         return target == null ? null : ResolvedTarget.of(target);
      } catch (ModelPathException e) {
         return null;
      }
   }

   @Override
   public Locator locate(Track2 track) {
      return this.resolve(track);
   }
}
