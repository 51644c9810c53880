/*
 * Reports a member access on a pointer to a pointer, built either from a type and member name or
 * from a located MemberAccess.
 */
package unnamed;

public class PointerMemberAccessException extends LocatedException {
   PointerMemberAccessException(PointerType2 pointerType, String member) {
      super("Member access can't be applied to pointer of pointer: " + pointerType.toSource() + "." + member);
   }
   public PointerMemberAccessException(MemberAccess access) {
      super("Member access can't be applied to pointer of pointer: " + access.toSource(), access.getLocation());
   }
}
