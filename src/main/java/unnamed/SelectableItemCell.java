/*
 * A selectable cell that hit-tests SelectionItems through HitResult and puts the selected item's
 * session on the clipboard. On release it either unselects or releases the item. refresh caches
 * the host's selected item, and releaseSelection compares against that cached item.
 */
package unnamed;

class SelectableItemCell extends SelectableCell {
   private SelectionItem selectedItem;
   final ListOwner owner;

   public SelectableItemCell(ListOwner owner) {
      super(owner.context, true);
      this.owner = owner;
   }

   protected SelectionItem hitTestItem(double x, double y) {
      HitResult result = (HitResult)HitTester.find(this.getBounds(), x, y, HitResult.class);
      // The result is null when no HitResult lies under the point.
      return result != null ? result.getItem() : null;
   }

   protected void addClipboardData(ClipboardBuilder builder) {
      SelectionItem item = (SelectionItem)this.getSelectionModel().getSelected();
      if (item != null) {
         // If no session matches the item, nothing is added to the clipboard.
         Session session = this.owner.getRoot().getModel().getSessionList().find(item);
         if (session != null) {
            builder.addSession(session);
         }
      }

   }

   protected void refresh() {
      super.refresh();
      this.selectedItem = this.owner.host.getSelection().getState().getSelectedItem();
   }

   protected void releaseSelection() {
      SelectionItem item = (SelectionItem)this.getSelectionModel().getSelectedProperty().getValue();
      boolean removable = this.getSelectionModel().isRemovable(item);
      boolean wasSelected = this.selectedItem == item;
      int followAction = this.getSelectionModel().getFollowAction().getCode();
      if (item != null) {
         // The item is unselected only when all three hold: it matches the item cached at the last
         // refresh, the model reports it removable, and the follow action code is 1. For example,
         // a cached, removable item under code 0 is released instead.
         if (wasSelected && removable && followAction == 1) {
            item.unselect();
         } else {
            item.release();
         }
      }

      // The superclass release runs afterwards, even when no item is selected.
      super.releaseSelection();
   }

   /** The selection model of the host this cell's owner shows. */
   protected SelectionModel getSelectionModel() {
      return this.owner.host.getSelectionModel();
   }

   protected Object hitTestObject(double x, double y) {
      return this.hitTestItem(x, y);
   }
}
