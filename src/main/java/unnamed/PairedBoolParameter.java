/*
 * A boolean parameter whose value is the enabled state of one note pair in a ParameterBank.
 * Setting it writes to the bank. While it has listeners, it is listed in the bank's active
 * parameters.
 */
package unnamed;

import com.drarovan.base.sound.NoteUtil;

/**
 * Implementation of a virtual boolean parameter for a pair of note indexes.
 */
public class PairedBoolParameter extends BooleanSetting2
{
   private final ParameterBank bank;
   final int startIndex;
   final int endIndex;
   final ParameterBank owner;

   PairedBoolParameter(
         final ParameterBank owner,
         final ParameterBank bank,
         final int startIndex,
         final int endIndex)
   {
      super(bank.isPairEnabled(startIndex, endIndex));
      this.owner = owner;
      assert Asserts.check(startIndex != endIndex);
      assert Asserts.check(NoteUtil.isValidNote(startIndex));
      assert Asserts.check(NoteUtil.isValidNote(endIndex));
      this.bank = bank;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   /**
    * Updates only the bank and does not call the inherited setter, so the held value is refreshed
    * separately through applyBoolValue.
    */
   @Override
   public void setBoolValue(boolean newBoolValue)
   {
      if (newBoolValue) {
         bank.enablePair(startIndex, endIndex);
      } else {
         bank.disablePair(startIndex, endIndex);
      }
   }


   private void applyBoolValue(boolean newBoolValue)
   {
      super.setBoolValue(newBoolValue);
   }


   @Override
   public void addListener(EventListener listener)
   {
      super.addListener(listener);

      // On the first listener, register with the bank and read the current pair state, so
      // listeners start from the bank's value and not the one captured at construction.
      if(this.getListenerCount() == 1) {
         this.bank.activeParameters.add(this);
         applyBoolValue(bank.isPairEnabled(startIndex, endIndex));
      }
   }

   @Override
   public void removeListener(EventListener listener)
   {
      super.removeListener(listener);
      if(getListenerCount() == 0) {
         bank.activeParameters.remove(this);
      }
   }
}
