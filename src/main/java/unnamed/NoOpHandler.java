/*
 * Keeps an AbstractClipAction and overrides write to leave the writer untouched.
 */
package unnamed;

class NoOpHandler extends com.drarovan.ramona.core.ProductDefinition {
  final AbstractClipAction action;
  
  NoOpHandler(final AbstractClipAction action) {
    super();
    this.action = action;
  }
  
  @Override
  protected void write(final com.drarovan.ramona.core.MessageWriter writer) {
    
  }
}
