/*
 * Unchecked exception that carries a source line and column alongside its message for error
 * reporting.
 */
package unnamed;

class SourcePositionException extends RuntimeException {
   public SourcePositionException(String message, int line, int column) {
      super(message);
      this.line = line;
      this.column = column;
   }

   public int getLine() {
      return this.line;
   }

   public int getColumn() {
      return this.column;
   }

   private final int line;
   private final int column;
}
