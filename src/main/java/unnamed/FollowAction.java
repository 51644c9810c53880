/*
 * Lists the follow actions. Each one carries a numeric code, which runs 0 to 20 in declaration
 * order, and a lowercase label. All constants report the same type id and key. Each constant can
 * be bound once to a ParameterRef, and getDescriptor reaches the parameter descriptor through that
 * binding.
 */
package unnamed;

import com.drarovan.ramona.core.FollowActionType;

public enum FollowAction implements FollowActionType {
   STOP(0, "stop"),
   RETURN_TO_ARRANGEMENT(1, "return_to_arrangement"),
   RETURN_TO_PREVIOUS_CLIP(2, "return_to_previous_clip"),
   PLAY_NEXT(3, "play_next"),
   PLAY_PREVIOUS(4, "play_previous"),
   PLAY_FIRST(5, "play_first"),
   PLAY_LAST(6, "play_last"),
   PLAY_RANDOM(7, "play_random"),
   PLAY_OTHER(8, "play_other"),
   ROUND_ROBIN(9, "round_robin"),
   PLAY_FIRST_IN_BLOCK(10, "play_first_in_block"),
   PLAY_LAST_IN_BLOCK(11, "play_last_in_block"),
   PLAY_RANDOM_IN_BLOCK(12, "play_random_in_block"),
   PLAY_OTHER_IN_BLOCK(13, "play_other_in_block"),
   ROUND_ROBIN_IN_BLOCK(14, "round_robin_in_block"),
   PLAY_FIRST_IN_PREVIOUS_BLOCK(15, "play_first_in_previous_block"),
   PLAY_RANDOM_IN_PREVIOUS_BLOCK(16, "play_random_in_previous_block"),
   PLAY_FIRST_IN_NEXT_BLOCK(17, "play_first_in_next_block"),
   PLAY_RANDOM_IN_NEXT_BLOCK(18, "play_random_in_next_block"),
   PLAY_FIRST_IN_OTHER_BLOCK(19, "play_first_in_other_block"),
   PLAY_RANDOM_IN_OTHER_BLOCK(20, "play_random_in_other_block");

   private final int code;
   private final String label;
   /**
    * This stays null until setClipAction runs. Enum constants exist once per class loader, so one
    * binding serves every user of that constant.
    */
   private ParameterRef clipAction;

   private FollowAction(int code, String label) {
      assert label != null;

      assert !label.isEmpty();

      this.code = code;
      this.label = label;
   }

   public int getCode() {
      return this.code;
   }

   public String getLabel() {
      return this.label;
   }

   public int getTypeId() {
      return 955;
   }

   public String getKey() {
      return "float_core.follow_action";
   }

   public ParameterRef getClipAction() {
      return this.clipAction;
   }

   public void setClipAction(ParameterRef clipAction) {
      assert clipAction != null;

      // With assertions on, binding a constant a second time fails here. With assertions off, the
      // later ref replaces the earlier one.
      assert this.clipAction == null;

      this.clipAction = clipAction;
   }

   public ParameterDescriptor getDescriptor() {
      assert this.clipAction != null;

      // With assertions off, an unbound constant returns null instead of failing.
      return this.clipAction != null ? this.clipAction.getDescriptor() : null;
   }
}
