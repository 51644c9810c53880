/*
 * Holds the state that every document panel shares: its project document, a name and a selected
 * index, with each change reported to listeners in static per-panel registries. The document is
 * stored during setup, attached in onCreated, and detached and cleared in dispose. dispose also
 * drops the panel's registry entries and the views that follow its index. Views registered with
 * addView, such as a tab strip, select the tab at the current index and feed the user's selection
 * back into setIndex. An expression context is built lazily with the document bound under
 * "document". The interface getters at the end return either the PanelRegistry singleton or the
 * panel it maps this one to.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.IndexHandle;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.SettingHandle;
import com.drarovan.ramona.expression.eval.ExpressionContext;

import java.util.HashMap;

public abstract class DocumentPanelBase extends PanelBase implements DocumentPanelAccess {
  /**
   * Set by setDocument during setup and cleared by dispose; subclasses read it directly.
   */
  protected ProjectDocument document;
  // Listener registries shared by all panels, keyed by panel instance
  private static HashMap valueListeners;
  /**
   * Starts empty, so setting the empty name again changes nothing and fires no event.
   */
  protected String name = "";
  /**
   * Index listener registry, built like the value one. It is created on first add and holds an
   * entry for each panel with listeners; an entry is removed when its last listener goes or when
   * the panel is disposed.
   */
  private static HashMap indexListeners;
  /**
   * Starts at 0; applyIndex compares against it, so selecting 0 on a fresh panel fires nothing.
   */
  protected int index = 0;
  private ExpressionContext expressionContext;
  
  protected DocumentPanelBase() {
  }
  
  protected final void setDocument(ProjectDocument projectDocument) {
    // A non-null document is only asserted; the assignment accepts null, which onCreated and
    // dispose then skip.
    assert Assertions2.isCodeGenEnabled(projectDocument != null);
    document = projectDocument;
  }
  
  @Override
  public void onCreated() {
    super.onCreated();
    // The document is attached after the base creation, and only if setup stored one.
    if (document != null) {
      attachDocument(document);
    }
  }
  
  @Override
  public void dispose() {
    // Disposing twice trips this assertion. The document is detached and nulled so
    // isDocumentAttached turns false, and the panel's entries leave both static registries so that
    // they stop referencing it.
    assert Assertions2.isCodeGenEnabled(!isDisposed());
    if (document != null) {
      detachDocument(document);
      document = null;
    }
    if (valueListeners != null) {
      valueListeners.remove(this);
    }
    if (indexListeners != null) {
      indexListeners.remove(this);
    }
    // Followed views are dropped before the base dispose, so later index changes reach no view.
    indexViews.clear();
    super.dispose();
  }
  
  public BrowserPanel asPanel() {
    // Looks this panel up in the registry singleton and casts the result to BrowserPanel; the
    // panel-typed getters below all go through here.
    return (BrowserPanel) PanelRegistry.INSTANCE.lookup((Context2) this);
  }
  
  public PanelRegistry getFactory() {
    return PanelRegistry.INSTANCE;
  }
  
  protected void attachDocument(ProjectDocument projectDocument) {
    // Hooks for subclasses; the base versions only assert that the document is non-null.
    assert projectDocument != null;
  }
  
  protected void detachDocument(ProjectDocument projectDocument) {
    assert projectDocument != null;
  }
  
  public ProjectDocument getDocument() {
    return document;
  }
  
  public Reference newDocumentHandle() {
    assert Assertions2.isCodeGenEnabled(isMainThread());
    // Each call makes a new handle that pairs this panel with the registry's document kind; the
    // setting and index handles follow the same pattern.
    return new Reference(this, getFactory().getDocumentKind());
  }
  
  public SettingHandle newSettingHandle() {
    assert Assertions2.isCodeGenEnabled(isMainThread());
    return new SettingHandle(this, getFactory().getSettingKind());
  }
  
  public String getName() {
    assert Assertions2.isCodeGenEnabled(isMainThread());
    return name;
  }
  
  protected void rename(String s) {
    assert isMainThread();
    setName(s);
  }
  
  protected void setName(String s) {
    assert isMainThread();
    assert s != null;
    // For example, with name "A", setName("B") stores "B", calls onNameChanged("A"), then fires a
    // new setting handle with "B" and "A". setName("A") while the name is already "A" does
    // nothing.
    if (!s.equals(name)) {
      String oldName = name;
      name = s;
      onNameChanged(oldName);
      if (valueListeners != null) {
        ChangeSupport support = (ChangeSupport) valueListeners.get(this);
        if (support != null) {
          support.fireValueChanged(newSettingHandle(), s, oldName);
        }
      }
    }
  }
  
  protected void onNameChanged(String s) {
    assert Assertions2.isCodeGenEnabled(isMainThread());
  }
  
  public void addValueListener(EventListener listener) {
    assert Assertions2.isCodeGenEnabled(listener != null);
    assert Assertions2.isCodeGenEnabled(isMainThread());
    assert Assertions2.isCodeGenEnabled(!isDisposed());
    // The registry and this panel's ChangeSupport are both created on demand, so a panel without
    // listeners takes no entry.
    if (valueListeners == null) {
      valueListeners = new HashMap<>();
    }
    ChangeSupport support = (ChangeSupport) valueListeners.get(this);
    if (support == null) {
      support = new ChangeSupport();
      valueListeners.put(this, support);
    }
    support.addListener(listener);
  }
  
  public void removeValueListener(EventListener listener) {
    assert Assertions2.isCodeGenEnabled(isMainThread());
    assert Assertions2.isCodeGenEnabled(valueListeners != null);
    if (valueListeners != null) {
      ChangeSupport support = (ChangeSupport) valueListeners.get(this);
      if (support != null) {
        support.removeListener(listener);
        // Removing the last listener removes the panel's entry, which keeps the static map limited
        // to panels that still listen.
        if (support.getListenerCount() == 0) {
          valueListeners.remove(this);
        }
      }
    }
  }
  
  /** The context the panel is built in: a panel context (its parent's, when it inherits it). */
  @Override
  public PanelContext getContext() {
    return (PanelContext) super.getContext();
  }

  /** The factory the panel makes its views with. */
  private ViewFactory viewFactory;

  public void setViewFactory(ViewFactory viewFactory) {
    this.viewFactory = viewFactory;
  }

  /** Sets the panel up as a part of the parent panel; with inheritContext, it shares the parent's context. */
  protected void initialize(PanelBase parent, boolean inheritContext) {
    initialize();
    // The parent's context is applied after the base setup, and only when sharing is requested and
    // a parent exists; otherwise the panel keeps its own.
    if (inheritContext && parent != null) {
      setContext(parent.getContext());
    }
  }

  public IndexHandle newIndexHandle() {
    assert Assertions2.isCodeGenEnabled(isMainThread());
    return new IndexHandle(this, getFactory().getIndexKind());
  }
  
  /** The views that follow the panel's index, with the handle of that index. */
  private final java.util.Map<Component, IndexHandle> indexViews = new java.util.LinkedHashMap<>();

  /**
   * Adds a view that follows the panel's index: a tab strip selects the tab at it, now and whenever
   * the index changes; a tab the user selects in it becomes the panel's index.
   */
  public void addView(Component view, IndexHandle handle) {
    // Adding the same view again replaces its handle; the view is synced to the current index at
    // once.
    indexViews.put(view, handle);
    showIndex(view);
    if (view instanceof TabStrip) {
      final TabStrip tabs = (TabStrip) view;
      // A user selection calls the overridable setIndex, so subclass bookkeeping runs. The
      // reselection that applyIndex then makes picks the index already stored, and its equality
      // check ends the loop.
      tabs.addListener(event -> setIndex(tabs.getSelectedIndex()));
    }
  }

  private void showIndex(Component view) {
    // Views that are not tab strips are kept in the map but left unchanged.
    if (view instanceof TabStrip) {
      ((TabStrip) view).select(index);
    }
  }
  
  public int getIndex() {
    assert Assertions2.isCodeGenEnabled(isMainThread());
    return index;
  }
  
  public void setIndex(int i) {
    assert isMainThread();
    applyIndex(Math.min(Math.max(i, Integer.MIN_VALUE), Integer.MAX_VALUE));
  }
  
  protected void applyIndex(int i) {
    assert Assertions2.isCodeGenEnabled(i >= Integer.MIN_VALUE);
    assert Assertions2.isCodeGenEnabled(i <= Integer.MAX_VALUE);
    assert Assertions2.isCodeGenEnabled(isMainThread());
    // For example, moving from 2 to 5 stores 5 and selects tab 5 in every followed view, in the
    // order the views were added. It then calls onIndexChanged(2) and fires a new index handle
    // with 5 and 2. Moving to the current index does nothing.
    if (i != index) {
      int oldIndex = index;
      index = i;
      for (Component view : indexViews.keySet()) {
        showIndex(view);
      }
      onIndexChanged(oldIndex);
      if (indexListeners != null) {
        ChangeSupport support = (ChangeSupport) indexListeners.get(this);
        if (support != null) {
          support.fireValueChanged(newIndexHandle(), i, oldIndex);
        }
      }
    }
  }
  
  protected void onIndexChanged(int i) {
    assert Assertions2.isCodeGenEnabled(isMainThread());
  }
  
  public void addIndexListener(EventListener listener) {
    assert Assertions2.isCodeGenEnabled(listener != null);
    assert Assertions2.isCodeGenEnabled(isMainThread());
    assert Assertions2.isCodeGenEnabled(!isDisposed());
    if (indexListeners == null) {
      indexListeners = new HashMap<>();
    }
    // A per-panel ChangeSupport is created on demand, as for value listeners.
    ChangeSupport support = (ChangeSupport) indexListeners.get(this);
    if (support == null) {
      support = new ChangeSupport();
      indexListeners.put(this, support);
    }
    support.addListener(listener);
  }
  
  public void removeIndexListener(EventListener listener) {
    assert Assertions2.isCodeGenEnabled(isMainThread());
    assert Assertions2.isCodeGenEnabled(indexListeners != null);
    if (indexListeners != null) {
      ChangeSupport support = (ChangeSupport) indexListeners.get(this);
      if (support != null) {
        support.removeListener(listener);
        // Empty supports are removed, as with value listeners.
        if (support.getListenerCount() == 0) {
          indexListeners.remove(this);
        }
      }
    }
  }
  
  @Override
  public boolean isSaveable() {
    // Always true, which the expression context methods assert.
    return true;
  }
  
  @Override
  public ExpressionContext getExpressionContext() {
    assert isValidState();
    assert isSaveable();
    // Built once and reused until resetExpression clears it; the next call after that builds it
    // again.
    if (expressionContext == null) {
      expressionContext = createExpressionContext();
    }
    return expressionContext;
  }
  
  @Override
  protected void resetExpression() {
    assert isSaveable();
    super.resetExpression();
    expressionContext = null;
  }
  
  @Override
  protected void initExpression(ExpressionContext context) {
    super.initExpression(context);
    // Binds a fresh document handle under "document" after the base bindings.
    context.set("document", newDocumentHandle());
  }
  
  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
    // A document-bound panel must have its document.
    assert Assertions2.isCodeGenEnabled(isDocumentBound() ? getDocument() != null : true);
  }
  
  @Override
  public SettingsHost getSettingsHost() {
    // These getters return either the registry singleton or, through asPanel, the panel the
    // registry maps this one to.
    return getFactory();
  }
  
  @Override
  public PanelBase getPanelView() {
    return asPanel();
  }
  
  @Override
  public Device2 getTextContext() {
    return getFactory();
  }
  
  @Override
  public Context2 getContext2() {
    return asPanel();
  }
  
  @Override
  public HostInfo getHostInfo() {
    return getFactory();
  }
  
  @Override
  public HostPanel getHostPanel() {
    return asPanel();
  }
  
  @Override
  public PeerLayout getLayout() {
    return getFactory();
  }
  
  @Override
  public PaddedBox getPaddedBox() {
    return asPanel();
  }
  
  @Override
  public PeerStyle getStyle() {
    return getFactory();
  }
  
  @Override
  public EditorStyle getEditorStyle() {
    return asPanel();
  }
  
  @Override
  public PeerBounds getPeerBounds() {
    return getFactory();
  }
  
  @Override
  public EditorBounds getEditorBounds() {
    return asPanel();
  }
  
  @Override
  public PeerInput getPeerInput() {
    return getFactory();
  }
  
  @Override
  public Component getComponent() {
    return asPanel();
  }
  
  @Override
  public PeerTiming getPeerTiming() {
    return getFactory();
  }
  
  @Override
  public EditorDelegate getEditorDelegate() {
    return asPanel();
  }
  
  @Override
  public Group getGroup() {
    return asPanel();
  }
  
  @Override
  public Clip2 getClipContext() {
    return getFactory();
  }
  
  @Override
  public Object clone() {
    return asPanel();
  }

  /** Whether the panel has its document: from its creation until dispose detaches it. */
  public boolean isDocumentAttached() {
    return document != null && !isDisposed();
  }
}
