/*
 * Pager panel that shows a plug-in list above a paging row, where previous and next arrow buttons
 * sit around a live "Page N of M" label, all bound to one ContentRef. create is the entry point:
 * it runs initialize, which builds and binds the widgets, and then finishCreation. An optional
 * pageContent widget is kept outside the pager's own children and adds its context-menu entries
 * ahead of the pager's.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.parser.ExpressionParserException;
import com.drarovan.ramona.expression.scanner.ExpressionScannerException;

public class SearchResultsPager extends SearchResultsPagerBase {
  /**
   * initialize builds and binds all content before finishCreation runs, and the assert then checks
   * that creation completed.
   */
  public static SearchResultsPager create(ContentRef contents) {
    SearchResultsPager instance = new SearchResultsPager();
    instance.initialize(contents);
    instance.finishCreation();
    assert Assertions.check(instance.isCreated());

    return instance;
  }

  private PluginListView stepperModel;
  private WidgetBase2 pageContent;

  protected SearchResultsPager() {
  }

  protected final void initialize(ContentRef contents) {
    super.initPanel();
    setSession(contents);
    stepperModel = PluginListView.create(contents);
    bind(stepperModel.getResultsProperty(), contents.getResults());
    
    final LinearBox main = LinearBox.createColumn();
    main.add(stepperModel);
    
    final LinearBox row = LinearBox.createSpacedRow(3);
    row.setAlignment(0.5f);
    main.add(row);
    
    // The whole paging row, with both buttons and the label, shows or hides with the session's
    // paging-visible value.
    bind(row.getVisibleProperty(), contents.getPagingVisible());
    
    { 
      final IconButton left = IconButton.create();
      left.setIcon("stepper_arrow_left.svg");
      left.setStyle(ButtonStyles.ICON);
      left.setHoverStyle(ButtonStyles.ICON);
      left.setStyleName("Hover Icon button");
      left.setAction(contents.getPreviousPageAction());
      row.add(left);
    }
    // The stretches on both sides of the label keep it between the arrows, in the middle of the
    // free space.
    row.addStretch();
    final com.drarovan.ramona.expression.eval.VariableScope labels =
        new com.drarovan.ramona.expression.eval.VariableScope();
    // These two names are the only variables the label expression can see. For example,
    // page_number 2 and page_count 5 give "Page 2 of 5".
    labels.define("page_count", contents.getPageCount());
    labels.define("page_number", contents.getPageNumber());
    
    try {
      Expression label = AppContext.get()
          .compileExpression("\"Page \" + page_number + \" of \" + page_count", labels);
      final TextLabel l = TextLabel.create();
      row.add(l);
      bind(l.getTextProperty(), label);
      row.addStretch();
    } catch (ExpressionSemanticException | ExpressionScannerException
        | ExpressionParserException e) {
      // The expression text is fixed, so a compile failure is a programming error and is rethrown
      // unchecked.
      throw new IllegalStateException(e);
    }
    
    final IconButton right = IconButton.create();
    right.setIcon("stepper_arrow_right.svg");
    right.setStyle(ButtonStyles.ICON);
    right.setHoverStyle(ButtonStyles.ICON);
    right.setStyleName("Hover Icon button");
    right.setAction(contents.getNextPageAction());
    row.add(right);
    setContent(main);
  }

  public PluginListView getStepperModel() {
    return stepperModel;
  }

  @Override
  public TreeListView getResultList() {
    // The result list is the stepper model's tree list, not a list the pager owns.
    return stepperModel.getTreeList();
  }
  
  /**
   * pageContent must not be one of the pager's children; it is only asked for context-menu
   * entries.
   */
  void setPageContent(WidgetBase2 pageContent) {
    assert Assertions.check(pageContent != null);
    assert Assertions.check(!contains(pageContent));
    this.pageContent = pageContent;
  }

  @Override
  protected boolean hasContextMenu() {
    // The pager offers a menu if either pageContent or the superclass does.
    if(pageContent != null && pageContent.hasContextMenu())
      return true;
    return super.hasContextMenu();
  }

  @Override
  protected void buildContextMenu(ContentBuilder content, InputModifiers modifiers) {
    // pageContent's entries come before the pager's own and are added only when it reports having
    // a menu.
    if(pageContent != null && pageContent.hasContextMenu()) {
      assert Assertions.check(!contains(pageContent));
      pageContent.buildContextMenu(content, modifiers);
    }
    super.buildContextMenu(content, modifiers);
  }

  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
    // With no pageContent this check passes trivially.
    assert Assertions.check((pageContent != null) ? !contains(pageContent)
        : true);
  }

  /** The plug-in list the pager shows: its stepper model. */
  public PluginListView getPluginListView() {
    return stepperModel;
  }
}
