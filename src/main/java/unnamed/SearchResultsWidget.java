/*
 * Abstract tree view of search results that builds the list, styles each row, and turns selected
 * results into files, clipboard content and context-menu actions. setup attaches the ContentRef,
 * sets search mode, wraps the tree in a themed frame and binds the copy, activate, open and reveal
 * actions. Rows come from createNode, which subclasses can adjust through isDemoContent,
 * getItemName, decorateItem and attachPageContent. getFiles and getEnabledFiles keep only
 * non-virtual local files, while collectFilesInto also puts the result objects and other locations
 * on the clipboard. scheduleRefresh defers a model refresh through SearchResultsRefresher.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.document.file.FileLocation;
import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class SearchResultsWidget extends SearchResultsBase {
  /**
   * collectContexts adds this tag after the inherited contexts.
   */
  public static final ContextId searchResultsTag = new ContextId("in_search_results");
  /**
   * The tree model exists from construction, before setup, and every tree call in this class goes
   * to it.
   */
  protected final TreeListView model = TreeListView.create();
  
  /**
   * Created on the first findPointerTarget call and reused for every point after that.
   */
  private TreeListPointerTarget view;
  
  protected SearchResultsWidget() {
  }
  
  /**
   * forSearch both puts the tree into search mode and chooses the shadowed overlay frame in
   * wrapWithTheme.
   */
  protected final void setup(ContentRef contents, boolean forSearch) {
    super.initWidget();
    
    setSession(contents);
    model.setSearchMode(forSearch);
    setContent(wrapWithTheme(createTree(), forSearch));
    
    // Copy collects the current selection. An empty builder is disposed and never handed to the
    // display host, so copying nothing leaves the current clipboard contents alone.
    addBinding(ItemBinding.create(StandardActions.COPY, () -> {
      DisplayHost dh = getDisplayHost();
      final List<? extends TreeItem> sel =
          getTreeList().getSelectionModel().getSelection()
              .getValue();
      ClipboardBuilder clip = new ClipboardBuilder(dh.getDisplay());
      collectFilesInto(sel, clip);
      if (clip.isEmpty())
        clip.dispose();
      else {
        clip.setOwnerClass(Session.class);
        dh.getScreenSize().setContents(clip);
      }
    }));
    
    // Activate opens the enabled selected files, open-file opens the focused file, and reveal
    // shows all local selected files.
    bindAction(StandardActions.ACTIVATE, this::onActivate);
    bindAction(FileActions.OPEN_FILE, this::openFile);
    bindAction(FileActions.REVEAL_FILES, this::revealFiles);
  }
  
  @Override
  public void activate() {
    model.activate();
  }
  
  @Override
  public void deactivate() {
    model.deactivate();
  }

  @Override
  public void collectContexts(List contexts) {
    super.collectContexts(contexts);
    contexts.add(searchResultsTag);
  }

  protected Component createTree() {
    initTree(model);
    return model;
  }
  
  /**
   * In search mode a zero-padding box filled in both directions sits in a shadow box with the list
   * background, a 2-pixel border, an outer shadow of alpha 62, no clipping and overlay on.
   * Otherwise a box with 2 of uniform padding and the list background wraps the zero-padding box.
   */
  protected Component wrapWithTheme(Component content, boolean forSearch) {
    final ListStyle style = getStyleContext().getStyles().getListStyle();
    PaddedBox insetNode = PaddedBox.forNodeUniform(content, 0);
    if (forSearch) {
      insetNode.setFillWidth(true);
      insetNode.setFillHeight(true);
      final ShadowBox shadowNode = ShadowBox.wrap(insetNode);
      shadowNode.setBackground((Color2) style.getBackground());
      shadowNode.getBorder().setWidth(2);
      shadowNode.getShadow().setAlpha(62);
      shadowNode.getShadow().setInner(false);
      shadowNode.setClip(false);
      shadowNode.setOverlay(true);
      return shadowNode;
    }
    
    final PaddedBox boxNode = PaddedBox.forNodeUniform(insetNode, 2);
    boxNode.setBackground((Color2) style.getBackground());
    return boxNode;
  }

  public TreeListView getTreeList() {
    return model;
  }

  /**
   * The single "name" column takes its filter flag from isFiltered and builds each cell through
   * createItemNode. Clipboard and context-menu requests from the tree come back to this widget.
   */
  protected void initTree(TreeListView model) {
    ColumnSpec treeSpec = ColumnSpec.create("name", isFiltered());
    treeSpec.setCellFactory(item -> createItemNode((TreeItem) item));
    model.addColumn(treeSpec);
    model.setClipboardHandler(new SearchResultsHandler(this));
    model.setContextMenuProvider((ContextMenuProvider) this::addItemMenu);
  }

  @Override
  public PointerTarget findPointerTarget(double x, double y, InputModifiers modifiers, DoubleRectangle bounds, int index) {
    if (view == null)
      view = new TreeListPointerTarget(getTreeList());
    return view;
  }

  /**
   * The item's value is cast to SearchResult, so any other value type throws ClassCastException.
   */
  protected Component createItemNode(TreeItem item) {
    SearchResult config = (SearchResult) item.getValue();
    return createNode(config);
  }

  protected Component createNode(SearchResult config) {
    LabelValue entryIcon = config.getIcon();
    String entryID = config.getEntryId();
    String name = getItemName(config);
    boolean isDemo = isDemoContent(config);
    Component node;
    // A null or empty entry id gives a plain label; otherwise an entry label is built with that
    // id.
    if (entryID == null || entryID.isEmpty())
      node = TreeListView.createLabel(name, entryIcon);
    else
      node = TreeListView.createEntryLabel(entryID, null, name, entryIcon);
    
    node.setStyle(LabelStyles.defaultStyle());
    // Demo content is drawn at half opacity with a tooltip.
    if(isDemo) {
      node.setOpacity(0.5);
      node.setTooltip("Demo Content");
    }
    // Row order is label, decorations, stretch, then page content, so a page indicator sits at the
    // far end of the row.
    final LinearBox wrappedNode = LinearBox.createRow();
    wrappedNode.add(node);
    decorateItem(config, wrappedNode);
    wrappedNode.addStretch();
    attachPageContent(config, wrappedNode);
    return wrappedNode;
  }

  protected boolean isDemoContent(SearchResult config) {
    return false;
  }

  protected String getItemName(SearchResult config) {
    return config.getName();
  }

  protected void decorateItem(SearchResult config, LinearBox wrappedNode) {
  }

  /**
   * Only PagedResult rows get a page indicator, bound to that result's pages.
   */
  protected void attachPageContent(SearchResult config, LinearBox wrappedNode) {
    if (config instanceof PagedResult) {
      final PageIndicator pages = PageIndicator.create();
      bind(pages.getPagesProperty(), ((PagedResult) config).getPages());
      wrappedNode.add(pages);
    }
  }
  
  /**
   * With no results nothing is added. The item action appears only for a single result that has an
   * icon.
   */
  protected void addItemMenu(ContentBuilder menu, TreeItem focussed, List<TreeItem> selection, InputModifiers modifiers) {
    List<SearchResult> items = collectItems(focussed, selection);
    if (!items.isEmpty()) {
      if (items.size() == 1) {
        if (items.get(0).getIcon() != null)
          menu.addAction(model, StandardActions.ITEM_ACTION);
      }
      populateMenu(menu, items);
    }
  }

  /**
   * The focused item comes first, then the selection, with duplicates dropped by equals. For
   * example, focused A and selection [A, B] give [A, B]. The capacity allows for the extra focused
   * item.
   */
  private List<SearchResult> collectItems(TreeItem furcusedItem, List<TreeItem> selection) {
    ArrayList<SearchResult> items = new ArrayList<>(selection.size() + 1);
    if (furcusedItem != null)
      collectItem(furcusedItem, items);

    for (TreeItem item : selection)
      collectItem(item, items);
    return items;
  }

  private void collectItem(TreeItem item, List<SearchResult> items) {
    final Object value = item.getValue();
    if (value instanceof SearchResult && !items.contains(value))
      items.add((SearchResult) value);
  }

  /**
   * There are three groups. If any result has a location, copy, secondary action and activate are
   * added, followed by a separator, with open-file only for a single result. If any location is
   * local and non-virtual, reveal is added. If every result is collectable, an "Add To" submenu is
   * added. With an empty list allMatch is true, but addItemMenu never passes one.
   */
  public void populateMenu(ContentBuilder menu, List<SearchResult> items) {
    if (items.stream().anyMatch(i -> i.getLocation() != null)) {
      menu.addAction(this, StandardActions.COPY);
      menu.addAction(this, StandardActions.SECONDARY_ACTION);
      menu.addAction(this, StandardActions.ACTIVATE);
      menu.addSeparator();
      if (items.size() == 1)
        menu.addAction(this, FileActions.OPEN_FILE);
    }
    if (items.stream().anyMatch(i -> i.getLocation() != null && !i.getLocation().isVirtual()
        && i.getLocation().getStorage() instanceof LocalStorage)) {
      menu.addSeparator();
      menu.addAction(this, FileActions.REVEAL_FILES);
    }
    
    if (items.stream().allMatch(sr -> sr.isCollectable() && sr instanceof CollectableResult)) {
      final List<ResultCollection> typeDefs = getSession().getCollectionStore().getCollections();
      if (!typeDefs.isEmpty()) {
        menu.addSeparator();
        ContentBuilder submenu = ContentBuilder.create(this);
        for (ResultCollection td : typeDefs) {
          // A collection shows as checked only when every result is already in it. For example,
          // with results A in X and B not in X, X is unchecked, and switching it on adds both.
          final boolean inTypeDef = items.stream().allMatch(i -> ((CollectableResult) i).isInCollection(td));
          submenu.addToggle(td.getName(), new SearchResultsToggle(this, inTypeDef, items, td));
        }
        menu.addSubmenu("Add To", submenu);
      }
    }
  }

  private void revealFiles() {
    FileOperations.reveal(this, getFiles());
  }

  /**
   * Nothing happens unless the focused result has a location.
   */
  private void openFile() {
    File file = getSelectedFile();
    if(file != null)
      AppContext.get().openFile(this, file);
  }
  
  /**
   * Returns null when there is no focused item, when it is a separator (with assertions off), or
   * when its result has no location.
   */
  public File getSelectedFile() {
    final TreeItem selected = getTreeList().getSelectionModel().getFocusedItem().getValue();
    if (selected != null) {
      assert Assertions.check(!selected.isSeparator());
      if (!selected.isSeparator()) {
        final SearchResult config = (SearchResult) selected.getValue();
        final LocalFileLocation location = config.getLocation();
        if (location != null) 
          return location.getFile();
      }
    }
    return null;
  }
  
  /**
   * The HashSet merges results that point at the same file. Virtual and non-local locations are
   * skipped.
   */
  public Set<File> getFiles() {
    final List<? extends TreeItem> sel =
              getTreeList().getSelectionModel().getSelection().getValue();
    final Set<File> files = new HashSet<File>(sel.size());
    for (TreeItem s : sel) {
      assert Assertions.check(!s.isSeparator());
      if(!s.isSeparator()) {
        final SearchResult config = (SearchResult) s.getValue();
        final FileLocation location = config.getLocation();
        if(location != null && !location.isVirtual())
          if(location instanceof LocalFileLocation) {
            files.add(((LocalFileLocation) location).getFile());
          }
        
      }
    }
    return files;
  }
  
  /**
   * Same as getFiles, but results that are not enabled are skipped before their location is
   * checked.
   */
  public Set<File> getEnabledFiles() {
    final List<? extends TreeItem> sel =
        getTreeList().getSelectionModel().getSelection().getValue();
    final Set<File> files = new HashSet<File>(sel.size());
    for (TreeItem s : sel) {
      assert Assertions.check(!s.isSeparator());
      if(!s.isSeparator()) {
        final SearchResult config = (SearchResult) s.getValue();
        if(!config.isEnabled())
          continue;
        
        final FileLocation location = config.getLocation();
        if(location != null && !location.isVirtual())
          if(location instanceof LocalFileLocation) {
            files.add(((LocalFileLocation) location).getFile());
          }
        
      }
    }
    return files;
  }

  protected void onActivate() {
    activateFiles();
  }
  
  private void activateFiles() {
    FileOperations.open(this, getEnabledFiles());
  }
  
  /**
   * Each result is added first. Then a non-virtual local location adds its File, and a virtual
   * local location or any other location adds the location object itself. A result with no
   * location adds only itself.
   */
  void collectFilesInto(final List<? extends TreeItem> nodes,
      ClipboardBuilder clip) {
    for (Iterator<? extends TreeItem> i = nodes.iterator(); i.hasNext();) {
      TreeItem item = i.next();
      assert Assertions.check(!item.isSeparator());
      if(!item.isSeparator()) {
        SearchResult config = (SearchResult) item.getValue();
        clip.addObject(config);
        FileLocation location = config.getLocation();
        if(location != null) {   
          if(location instanceof LocalFileLocation) {
            if(!location.isVirtual())
              clip.addObject(((LocalFileLocation) location).getFile());
            else
              clip.addObject(location);
          }
          else 
            clip.addObject(location);
        }
      }
    }
  }
  
  public abstract boolean isFiltered();

  /**
   * A refresh is queued only when an item is focused. The queued task runs later and checks again
   * that the widget is showing.
   */
  public void scheduleRefresh() {
    if(model.getSelectionModel().getFocusedItem().getValue() != null)
      AppContext.get().invokeLater(new SearchResultsRefresher(this));
  }
  
  /**
   * The refresh is scheduled after the inherited resume work.
   */
  @Override
  protected void onResume() {
    super.onResume();
    this.scheduleRefresh();
  }

  // A context that StudioApplication registers and binds under this name.
  public static final SelectionKind vGw = new SelectionKind("SearchResultsWidget.vGw", (SelectionKind) null);

  /** The widget's appearance properties: its child group (property 7605). */
  public com.drarovan.ramona.core.Group getAppearanceProperties() {
    return getChildGroup();
  }

  /** The widget's layout properties: the group holding its content (property 7598). */
  public com.drarovan.ramona.core.Group getLayoutProperties() {
    return getParentGroup();
  }

  /** The widget's input properties: the group that owns it (property 7661). */
  public com.drarovan.ramona.core.Group getInputProperties() {
    return getOwnerGroup();
  }
}
