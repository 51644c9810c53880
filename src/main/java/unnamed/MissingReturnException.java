/*
 * Reports a function lacking a return, located at the function itself.
 */
package unnamed;

class MissingReturnException extends LocatedException {
   MissingReturnException(Function2 function) {
      super("Missing return statement for the function: " + function.getName() + ".", function.getLocation());
   }
}
