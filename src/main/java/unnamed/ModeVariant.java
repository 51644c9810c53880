/*
 * Mode-carrying node built through create, which sets the host and mode, initializes, then runs
 * afterCreate. The mode picks the filter createFilter returns: FILTERED wraps the manager's
 * collected sources around an EQUALS-true condition, while PLAIN uses the condition alone. Each
 * view conversion returns a fresh copy made with the same host and mode.
 */
package unnamed;


public class ModeVariant extends AbstractDualTyped implements unnamed.facet.DeviceNode {
   private ModeKind mode;

   public static ModeVariant create(Host host, ModeKind baseMode) {
      ModeVariant inst = new ModeVariant();
      inst.init(host, baseMode);
      inst.afterCreate();
      assert Assertions4.check(inst.isInitialized());

      return inst;
   }

   protected ModeVariant() {
   }

   protected final void init(Host host, ModeKind baseMode) {
      super.setHost(host);
      // With assertions enabled, only PLAIN is accepted as the starting mode.
      assert Assertions4.check(baseMode == ModeKind.PLAIN);

      this.mode = baseMode;
      this.initialize();
   }

   public ModeVariant withMode() {
      return create((Host)this.host, this.mode);
   }

   public Filter createFilter(ProjectManager manager) {
      FilterCondition condition = FilterFactory.getInstance().create(CompareOp.EQUALS, true);
      if (this.mode == ModeKind.FILTERED) {
         return new SourceSetFilter(manager.collectSources(), null, condition, "");
      } else {
         assert Assertions4.check(this.mode == ModeKind.PLAIN);

         return new Filter(condition);
      }
   }

   public ModeSource asModeSource() {
      return this.withMode();
   }

   public ModeSink asModeSink() {
      return this.withMode();
   }

   public FolderView asFolderView() {
      return this.withMode();
   }

   public FolderCopy asFolderCopy() {
      return this.withMode();
   }
}
