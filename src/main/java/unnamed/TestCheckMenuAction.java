package unnamed;

import java.io.File;

class TestCheckMenuAction
     extends AbstractDragItemGesture
{
  final String label;
  final File file;
  final TestCheckWidget owner;

  /**
   * Fields are set right after super(); the label only gates the copy, which then uses the owner's
   * message and trace.
   */
  TestCheckMenuAction(TestCheckWidget widget, String text, File file) {
    super();
    owner = widget;
    
    label = text;
    this.file = file;
    
  }

  @Override
  protected void onRelease(InputModifiers modifiers) {
    super.onRelease(modifiers);
    
    if (label != null && !label.isEmpty()) {
      owner.copyStackTrace();
    }
  }

  @Override
  protected void startDrag(ClipboardBuilder dragSession) {
    if (file != null && file.exists()) {
      dragSession.addObject(file);
    }
  }
  
  
}
