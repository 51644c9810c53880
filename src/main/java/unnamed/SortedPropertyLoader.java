/*
 * Migrates a stored element of timed items. It groups the items and keeps each group sorted with
 * ItemComparator. It then shortens each item's length so that it does not run past the start of
 * the next item in its group, and finally inserts all items into the element's TimeSelection in
 * sorted order. Elements with token id 206 form one group; in others, items are grouped by an
 * optional byte value, defaulting to 0. In per-voice mode, which only applies to that single-group
 * case, a mode value on each item decides whether a length may grow to fill the gap and how a
 * group's last item is reset.
 */
package unnamed;

import com.drarovan.base.serial.file.BadObjectReferenceException;
import com.drarovan.base.serial.file.IncorrectPropertyElementTypeException;
import com.drarovan.base.serial.file.MissingPropertyElementException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SortedPropertyLoader extends com.drarovan.base.serial.file.PropertyMigration {
   public static final com.drarovan.base.serial.KeyToken KEY_ITEMS = new com.drarovan.base.serial.KeyToken(543);
   public static final com.drarovan.base.serial.KeyToken KEY_VALUE = new com.drarovan.base.serial.KeyToken(687);
   private static final com.drarovan.base.serial.KeyToken KEY_RESET_VALUE = new com.drarovan.base.serial.KeyToken(4698);
   private static final com.drarovan.base.serial.KeyToken KEY_SMOOTHING = new com.drarovan.base.serial.KeyToken(7178);
   private final Comparator comparator = new ItemComparator(this);
   /**
    * Only allowed together with matchSecondType, as the constructor asserts.
    */
   private final boolean perVoice;
   static final boolean assertionsDisabled;

   static {
      assertionsDisabled = !SortedPropertyLoader.class.desiredAssertionStatus();
   }

   @Override
   protected void migrate(DocumentRewriter document, DocumentRewriter element) throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException {
      boolean singleGroup = element.getToken().getId() == 206;
      TimeSelection selection = (TimeSelection)this.getElement(element, KEY_ITEMS, TimeSelection.class);
      List items = this.getElements(element, KEY_ITEMS);
      // A single group needs one map entry; otherwise room for 32 is reserved.
      Map groups = new HashMap(singleGroup?1:32);

      // Group the items and keep every group sorted
      for(Iterator iterator = items.iterator(); iterator.hasNext(); ) {
         DocumentRewriter item = (DocumentRewriter)iterator.next();
         byte group;
         // Items without the group byte join group 0, together with items that store 0.
         if(singleGroup) {
            group = 0;
         } else {
            ByteValueSerializer groupElement = (ByteValueSerializer)this.getOptionalElement(item, new com.drarovan.base.serial.KeyToken(238), ByteValueSerializer.class, false);
            if(groupElement != null) {
               group = ((Byte)groupElement.getValue()).byteValue();
            } else {
               group = 0;
            }
         }

         List groupItems;
         int position;
         if(groups.containsKey(Byte.valueOf(group))) {
            groupItems = (List)groups.get(Byte.valueOf(group));
         } else {
            groupItems = new ArrayList(128);
            groups.put(Byte.valueOf(group), groupItems);
         }

         // Keeps each group sorted as it grows. A hit inserts at the found index and a miss at the
         // insertion point; for example, a result of -3 inserts at index 2.
         position = Collections.binarySearch(groupItems, item, this.comparator);
         groupItems.add(position >= 0?position:-(position + 1), item);
         selection.addElement(item);
      }

      Iterator groupIterator = groups.values().iterator();

      // Walk each group backwards so that lengths can be limited by the following item
      while(groupIterator.hasNext()) {
         List groupItems = (List)groupIterator.next();
         // NaN means no later item has been seen yet, which holds only for the last item of the
         // group.
         double nextStart = Double.NaN;

         for(int index = groupItems.size() - 1; index >= 0; --index) {
            DocumentRewriter item = (DocumentRewriter)groupItems.get(index);
            DoubleElement startElement = (DoubleElement)this.getElement(item, new com.drarovan.base.serial.KeyToken(687));
            DoubleElement lengthElement = (DoubleElement)this.getElement(item, new com.drarovan.base.serial.KeyToken(38));
            SerialValue voiceElement = (SerialValue)this.getOptionalElement(item, new com.drarovan.base.serial.KeyToken(3077), SerialValue.class, false);
            double newLength;
            double gap;
            if(!Double.isNaN(nextStart)) {
               // Example: start 1.0, next start 1.5 and length 2.0 give a gap of 0.5, so the
               // length becomes max(min(0.5, 2.0), BeatMath.MIN) before BeatMath.clamp.
               gap = nextStart - ((Double)startElement.getValue()).doubleValue();
               if(singleGroup && voiceElement != null && this.perVoice) {
                  SerialValue mode = (SerialValue)this.getElement(this.findElement(item, new com.drarovan.base.serial.KeyToken(648), false), new com.drarovan.base.serial.KeyToken(1200), SerialValue.class);
                  // With mode 0, the stored length is ignored and the item is stretched or shrunk
                  // to the gap, never below BeatMath.MIN.
                  if(((Number)mode.getValue()).intValue() == 0) {
                     newLength = Math.max(gap, BeatMath.MIN);
                  } else {
                     newLength = Math.max(Math.min(gap, ((Double)lengthElement.getValue()).doubleValue()), BeatMath.MIN);
                  }
               } else {
                  newLength = Math.max(Math.min(gap, ((Double)lengthElement.getValue()).doubleValue()), BeatMath.MIN);
               }

               lengthElement.setValue(Double.valueOf(BeatMath.clamp(newLength)));
            } else if(singleGroup && this.perVoice) {
               // Last item of a group in per-voice mode. The mode is read before the voice check,
               // and the length is reset to 1.0 only when there is a voice element and the mode is
               // 0.
               SerialValue mode = (SerialValue)this.getElement(this.findElement(item, new com.drarovan.base.serial.KeyToken(648), false), new com.drarovan.base.serial.KeyToken(1200), SerialValue.class);
               if(voiceElement != null && ((Number)mode.getValue()).intValue() == 0) {
                  lengthElement.setValue(Double.valueOf(1.0D));
                  double resetValue = this.getDoubleValue(item, KEY_RESET_VALUE);
                  // A nonzero reset value is set to 0 and the smoothing to 0.007; a zero reset
                  // value leaves both unchanged.
                  if(resetValue != 0.0D) {
                     this.setDoubleValue(item, KEY_RESET_VALUE, 0.0D);
                     this.setDoubleValue(item, KEY_SMOOTHING, 0.007D);
                  }
               }
            }

            // Only the start feeds the gap of the earlier item handled next, so changing the
            // length above does not affect it.
            nextStart = ((Double)startElement.getValue()).doubleValue();
         }
      }

      // Sorts the whole list with the same comparator across all groups, then calls insertElement
      // for each item in that order, after every item was passed to addElement during grouping.
      Collections.sort(items, this.comparator);
      Iterator itemIterator = items.iterator();

      while(itemIterator.hasNext()) {
         DocumentRewriter item = (DocumentRewriter)itemIterator.next();
         selection.insertElement(item);
      }

   }

   /**
    * At least one type must be chosen. The result lists token 66, token 206 or both, in that
    * order.
    */
   private static com.drarovan.base.serial.NameToken[] buildElementTypes(boolean matchFirstType, boolean matchSecondType) {
      if(!assertionsDisabled && !Checks.require(matchSecondType || matchFirstType)) {
         throw new AssertionError();
      } else if(matchFirstType) {
         return matchSecondType?new com.drarovan.base.serial.NameToken[]{new com.drarovan.base.serial.NameToken(66), new com.drarovan.base.serial.NameToken(206)}:new com.drarovan.base.serial.NameToken[]{new com.drarovan.base.serial.NameToken(66)};
      } else {
         return new com.drarovan.base.serial.NameToken[]{new com.drarovan.base.serial.NameToken(206)};
      }
   }

   /**
    * perVoice requires matchSecondType, the flag that adds name token 206, the same id that puts
    * migrate into single-group mode.
    */
   public SortedPropertyLoader(long id, boolean matchFirstType, boolean matchSecondType, boolean perVoice) {
      super(id, buildElementTypes(matchFirstType, matchSecondType));
      if(!assertionsDisabled && !Checks.ensure(perVoice?matchSecondType:true)) {
         throw new AssertionError();
      } else {
         this.perVoice = perVoice;
      }
   }

   public SortedPropertyLoader(long id, boolean matchFirstType, boolean matchSecondType) {
      this(id, matchFirstType, matchSecondType, false);
   }

   /**
    * Matches both element types, without per-voice handling.
    */
   public SortedPropertyLoader(long id) {
      this(id, true, true);
   }
}
