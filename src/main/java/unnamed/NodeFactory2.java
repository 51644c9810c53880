/*
 * Factory that builds a node, initializes its base and owner, attaches it, and checks its validity
 * before returning it.
 */
package unnamed;

public class NodeFactory2 extends ModelNodeBase {

   public static NodeFactory2 create() {
      NodeFactory2 node = new NodeFactory2();
      node.initialize();
      node.onAttach();
      assert FloatCore.isCodeGenEnabled(node.isValid());
      return node;
   }

   protected NodeFactory2() {
   }

   protected final void initialize() {
      super.initBase();
      initOwner();
   }
}
