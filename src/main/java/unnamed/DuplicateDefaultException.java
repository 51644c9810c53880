/*
 * Reports a second default case, located at that case statement.
 */
package unnamed;

class DuplicateDefaultException extends LocatedException {
   public DuplicateDefaultException(AbstractCase caseStatement) {
      super("Multiple default case statement.", caseStatement.getLocation());
   }
}
