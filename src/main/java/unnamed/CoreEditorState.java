/*
 * Creates editor states and holds one shared default. create sets up the base state, then the
 * members, then calls finishCreation, and checks validity only when assertions are enabled.
 * defaultState builds one such state on its first call under the class lock and returns that same
 * state afterwards.
 */
package unnamed;

public class CoreEditorState extends AbstractEditorState {
   static final boolean assertionsDisabled = !CoreEditorState.class.desiredAssertionStatus();

   public static CoreEditorState create() {
      CoreEditorState t = new CoreEditorState();
      t.initialize();
      t.finishCreation();
      if (!assertionsDisabled && !FloatCore.check(t.isValid())) {
         throw new AssertionError();
      } else {
         return t;
      }
   }

   private static CoreEditorState defaultState;

   /** The state shared by the editors that keep none of their own. */
   public static synchronized CoreEditorState defaultState() {
      if (defaultState == null) {
         defaultState = create();
      }
      return defaultState;
   }

   protected CoreEditorState() {
   }

   protected final void initialize() {
      super.initializeState();
      this.initializeMembers();
   }
}
