/*
 * Two editor modes: MAP with code 1 and LIST with code 0. Both report the same parameter id and
 * carry an editor reference that is set once after construction.
 */
package unnamed;

public enum MultisampleMode implements com.drarovan.ramona.core.ModeDescriptor
{
    MAP(1, "map"),
    LIST(0, "list");

   private final int code;
    private final String label;
    /**
     * Each enum constant is one shared object, so the editor stored here is shared by every user
     * of that mode.
     */
    private ParameterRef editor;
    
    private MultisampleMode(final int code, final String label) {
        assert label != null;
        assert !label.isEmpty();
        this.code = code;
        this.label = label;
    }
    
   @Override
   public int getCode() {
        return this.code;
    }
    
   @Override
   public String getLabel() {
        return this.label;
    }
    
   @Override
   public int getVersion() {
        return 2023;
    }
    
   @Override
   public String getParameterId() {
        return "float_core.multisample_editor_mode";
    }
    
   @Override
   public ParameterRef getEditor() {
        return this.editor;
    }
    
   public void setEditor(final ParameterRef editor) {
        assert editor != null;
        // The single-assignment rule is enforced only when assertions are enabled.
        assert this.editor == null;
        this.editor = editor;
    }
    
   @Override
   public ParameterDescriptor getDescriptor() {
        // With assertions off, a missing editor yields a null descriptor instead of a failure.
        assert this.editor != null;
        return (this.editor != null) ? this.editor.getDescriptor() : null;
    }
  
}
