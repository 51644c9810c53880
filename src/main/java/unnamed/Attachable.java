package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public interface Attachable extends Context2 {
   /**
    * Path must be non-null and non-empty; these checks run only with assertions on, and path is
    * not passed on to the parent.
    */
   default boolean attachTo(Group parent, String path) {
      assert AssertionSupport.check(parent != null);

      assert AssertionSupport.check(path != null);

      assert AssertionSupport.check(!path.isEmpty());

      return parent.addAttachable(this);
   }

   /**
    * A new attachable that adds nothing of its own: it attaches to a parent through attachTo.
    */
   static Attachable create() {
      return new Attachable() {
      };
   }
}
