/*
 * A singleton type descriptor named "simple_file_reference" with id 1191, whose instances are
 * SimpleFileReferenceModel. It adds one field, file_item_reference with id 4765, built lazily and
 * cached in a static. setFieldDirect and getField switch on ids 21, 1299, 3387 and 4765 and pass
 * any other id to the superclass. The FileReferenceModel and Context2 overloads cast to
 * SimpleFileReferenceModel and delegate to the typed versions.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class SimpleFileReference extends FileReferenceType {
  
  public static final SimpleFileReference INSTANCE = new SimpleFileReference();
  
  /**
   * Static and shared; it stays null until fileItemReferenceDescriptor first runs.
   */
  private static       Parameter3   fileItemReference = null;
  
  private SimpleFileReference() {
    super("simple_file_reference", 1191);
    }
  
  @Override
  public void initialize() {
    setSuperclass(FileReferenceType.INSTANCE);
  } 
  
  @Override
  protected void collectFields( final List list ) {
    super.collectFields(list);
    // The first collectFields call builds the descriptor if nothing has built it yet.
    addField( this.fileItemReferenceDescriptor(), list );
  }
  
  @Override
  public void postInitialize() {
    super.postInitialize();
  }
  
  @Override
  public Class getInstanceClass() {
    return SimpleFileReferenceModel.class;
  }
  
  protected SimpleFileReferenceModel newFileReference()
   {
    return new SimpleFileReferenceModel();
   }
  
  
  @Override
  public boolean isAbstract() {
    return (false);
  } 
  
  /**
   * The first call builds the descriptor and every later call returns the same object. It is owned
   * by INSTANCE, targets FileItemType.INSTANCE, uses STRONG storage and has id 4765, matching the
   * switch cases below.
   */
  public Parameter3 fileItemReferenceDescriptor() {
    if( fileItemReference == null ) {
      fileItemReference = new Parameter3( "file_item_reference"
                                      , 4765,
                                      INSTANCE
                                      , FileItemType.INSTANCE
                                      , StorageMode.STRONG
                                      , "file_item_reference"
                                      , false, 264 );
         }
    assert Checks.check(fileItemReference != null);
    return fileItemReference;
  } 
  /**
   * Writes the model's fields directly without setters. The child is cast to the field's type, so
   * a mismatched child throws ClassCastException; for example, id 1299 needs a PathValue.
   */
  protected void setFieldDirect( final SimpleFileReferenceModel fileReference,
                                            final int           nodeType,
                                            final Group  child ) {
    assert Checks.check(fileReference!=null);
    // Id 0 is rejected by assertion in both switches.
    assert Checks.check(nodeType!=0);
    
    switch(nodeType) {
      
      case 21: fileReference.name = (NameValue)child; break;
      case 1299: fileReference.path = (PathValue)child; break;
      case 3387: fileReference.kind = (FileKind)child; break;
      case 4765: fileReference.fileItemReference = (FileItem)child; break;
      
      
      default: super.setFieldDirect(fileReference, nodeType, child ); break;
    }
  } 
  /**
   * Reads through getters; note that id 1299 maps to getPathValue, not to a method named after the
   * field.
   */
  public Group getField( final SimpleFileReferenceModel fileReference,
                                                              final int           nodeType ) {
    assert Checks.check(fileReference!=null);
    assert Checks.check(nodeType!=0);
    
    switch(nodeType) {
      
      case 21: return fileReference.getName();
      case 1299: return fileReference.getPathValue();
      case 3387: return fileReference.getKind();
      case 4765: return fileReference.getFileItemReference();
      
      
      // Ids not listed fall through to the superclass lookup.
      default: return super.getField(fileReference, nodeType );
    }
  }
  /**
   * These overloads narrow to SimpleFileReferenceModel and throw ClassCastException for any other
   * model type.
   */
  @Override public Group getField( final FileReferenceModel context, final int nodeType              ) {
    return getField( (SimpleFileReferenceModel) context, nodeType );
  }
  
   @Override     protected void setFieldDirect( final FileReferenceModel context, final int nodeType, final Group                   child ) {
    setFieldDirect( (SimpleFileReferenceModel) context, nodeType, child );
  }
  
   @Override     protected void setFieldDirect( final Context2 context, final int nodeType, final Group                   child ) {
    setFieldDirect( (SimpleFileReferenceModel) context, nodeType, child );
  }
  
   @Override public Group getField( final Context2 context, final int nodeType              ) {
    return getField( (SimpleFileReferenceModel) context, nodeType );
  }
  
   /**
    * Builds a bare model through newFileReference.
    */
   @Override protected Group newInstance() {
    return (newFileReference());
  }
  
  
}
