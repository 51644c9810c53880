/*
 * Counts visited indexed nodes that rank on one side of a key. Primarily it compares the node's
 * word index with the key's own score; on a tie it compares the key with the entry text, first
 * ignoring case and then with case. setIndexer must be called before visitNode, which asks the
 * indexer for a cursor. close must be called to release the native string.
 */
package unnamed;

import com.drarovan.base.platform.NativeUTF8String;

import java.util.List;

import com.drarovan.ramona.core.Entry;
class GreaterCountVisitor implements NodeVisitor {
   private IndexedNode currentNode;
   private final String key;
   private final int targetIndex;
   private final List sortKeys;
   private final NativeUTF8String collator;
   private Entry currentEntry;
   private long greaterCount;
   private Indexer indexer;
   private ValueIndexMapper cursor;

   public GreaterCountVisitor(String key, ScoreInput input) {
      this.key = key;
      this.collator = new NativeUTF8String(key);
      this.sortKeys = input.getWords();
      // The key's score is computed once here; each node's index is compared against it.
      this.targetIndex = ExpressionUtil.scoreWords(key, this.sortKeys);
   }

   public long getGreaterCount() {
      return this.greaterCount;
   }

   @Override
   public NodeVisitor visitNode(VisitedNode node) {
      if(!(node instanceof IndexedNode)) {
         return null;
      } else {
         this.currentNode = (IndexedNode)node;
         this.currentEntry = node.getEntry();
         this.cursor = this.indexer.cursorFor(node.getSortKey().getIndex(), this.sortKeys);
         return this;
      }
   }

   @Override
   public void setIndexer(Indexer indexer) {
      this.indexer = indexer;
   }

   @Override
   public VisitResult onEnter() {
      return VisitResult.CONTINUE;
   }

   @Override
   public VisitResult onVisit() {
      assert Assertions1.check(this.currentEntry == this.currentNode.getEntry());

      int index;
      // A node without a cursor counts as index 0.
      if(this.cursor != null) {
         index = this.currentNode.getIndexer().compare(this.cursor);
      } else {
         index = 0;
      }

      assert Assertions1.check(index >= 0);

      // Example: with a target of 2, a node at index 3 gives 1 and is counted. At index 2 with key
      // "apple" and entry "Apple", the case-insensitive test ties, and the case-sensitive result
      // 'a' minus 'A' is 32, which is positive, so the node is counted.
      int comparison = index - this.targetIndex;
      if(comparison == 0) {
         comparison = this.collator.compareIgnoreCase(this.currentEntry.getStart(), this.currentEntry.getLength());

         assert Assertions1.check(Math.signum(comparison) == Math.signum(this.key.compareToIgnoreCase(this.currentEntry.getText())));

         if(comparison == 0) {
            comparison = this.collator.compare(this.currentEntry.getStart(), this.currentEntry.getLength());

            assert Assertions1.check(Math.signum(comparison) == Math.signum(this.key.compareTo(this.currentEntry.getText())));
         }
      }

      if(comparison > 0) {
         ++this.greaterCount;
      }

      return VisitResult.CONTINUE;
   }

   @Override
   public VisitResult onExit() {
      return VisitResult.CONTINUE;
   }

   @Override
   public void onChildrenBegin() {
   }

   @Override
   public void onChildrenEnd() {
   }

   @Override
   public void onNodeBegin() {
   }

   @Override
   public void close() {
      // Releases the native UTF-8 copy of the key.
      this.collator.release();
   }
}
