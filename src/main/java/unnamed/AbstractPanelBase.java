/*
 * Abstract panel base that gives subclasses a one-step initialize (parent onCreate, then refresh),
 * default styling, selection by track target index and a bracketed description. Its conversion
 * methods and clone all return getSelf(), so a subclass that overrides getSelf decides what each
 * of them yields.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractPanelBase extends PanelRootBase implements NoteEditorTag, Describable {
   protected AbstractPanelBase() {
   }

   protected final void initialize() {
      super.onCreate();
      this.refresh();
   }

   protected Style getStyle() {
      return Style.defaults();
   }

   public AbstractPanelBase getSelf() {
      return null;
   }

   public void onSelect(SelectEvent event, int trackTargetIndex, int indexInTrack) {
      this.selectIndex(trackTargetIndex);
   }

   /**
    * The label is built from pieces, e.g. name Pan and index 3 give the parts Pan, " [", 3 and
    * "]".
    */
   public LabelValue describe() {
      return new CompositeStringProperty(this.getName(), " [", this.getIndex(), "]");
   }

   public Context2 asContext() {
      return this.getSelf();
   }

   public AbstractIndexedNode asIndexedNode() {
      return this.getSelf();
   }

   public BaseHandle asBaseHandle() {
      return this.getSelf();
   }

   public BaseObject asBaseObject() {
      return this.getSelf();
   }

   public Group asGroup() {
      return this.getSelf();
   }

   public Object clone() {
      return this.getSelf();
   }
}
