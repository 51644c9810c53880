/*
 * Builds a browser panel for a project document: a header label, an icon-only toolbar and a tab
 * strip with one overview tab per content kind, followed by a content-pane tab. The panel index,
 * the tab strip selection and a shared browser state are kept in step through setIndex, and the
 * header follows the selected tab's tooltip. Name and file events from every tab come back through
 * shared listeners, which rename the panel or open the chosen path. Opening a path either
 * navigates the application or loads the file through the document's device view. The panel also
 * accepts drops and pastes, highlighting itself while an interaction targets it, and saves or
 * restores its browser state through view settings.
 */
package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardHandler;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;
import com.drarovan.flt.document.file.FileLocation;
import com.drarovan.flt.document.file.InvalidFileLocationException;
import com.drarovan.flt.document_view_settings.ViewSettings;
import com.drarovan.graphics.GraphicsContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BrowserPanel extends DocumentPanelBase implements DropTarget, FilePasteTarget, ViewPanel {
  /**
   * True while an interaction target is present; paint draws the overlay only in this state.
   */
  private boolean highlighted;
  private ContentPane contentPanel;
  private TabStrip tabs;
  private TextLabel header;
  /**
   * Selection state built from the content refs. Its selected entry follows the panel index for
   * indexes below its count, and saveState serializes it.
   */
  private BrowserState browserState;
  /**
   * Kept in a field so that dispose can remove the same instance from the tab strip.
   */
  private EventHandler titleListener = (value) -> titleChanged((ValuePair3) value);
  /**
   * Shared by every overview panel and the content pane, so a file event from any tab reaches
   * openPath.
   */
  private final EventListener fileListener = (value) -> fileChanged((FileEvent) value);
  /**
   * Shared the same way, so a name change reported by any tab renames this panel.
   */
  private final EventHandler nameListener = (value) -> nameChanged((ValuePair3) value);
  /**
   * May be null; when present it supplies the saved state, is claimed as owner on attach and is
   * released on detach.
   */
  private ViewSettings viewSettings;
  
  /**
   * init must run before onCreated, because the base onCreated attaches the document that init
   * stores.
   */
  public static BrowserPanel create(BrowserPanelBase parent, ProjectDocument project, ViewSettings settings) {
    BrowserPanel panel = new BrowserPanel();
    panel.init(parent, project, settings);
    panel.onCreated();
    assert Assertions3.check(panel.isInitialized());
    return panel;
  }
  
  protected BrowserPanel() {
  }
  
  protected final void init(BrowserPanelBase parent, ProjectDocument project, ViewSettings settings) {
    // Passing true makes the panel share the parent's context, which the later getContext calls
    // read for the view factory, fonts, commands and styles.
    super.initialize(parent, true);
    setDocument(project);
    setViewFactory((ViewFactory) getContext().getDefaultViewFactory());
    viewSettings = settings;
    header = TextLabel.create();
    header.setColor((Color2) getTheme().getTextColor());
    header.setFont((FontSpec) getContext().getFontManager().getFont());
    tabs = TabStrip.create();
    tabs.setCommands((CommandSet) getContext().getCommands());
    tabs.setRows(3);
    tabs.setColumns(0);
    tabs.setGap(0);
    tabs.setMargin(0);
    tabs.setBackground((Color2) null);
    setBorderWidth(0);
    // The application's file factory supplies both the content refs and the store that creates the
    // browser state.
    AudioFileFactory factory = StudioApplication.getInstance().getFileFactory();
    // The order of this array fixes the tab order and pairs each kind with the ref at the same
    // position in refs.
    ContentKind[] kinds = {
        ContentKind.FILES, ContentKind.DEVICES, ContentKind.PRESETS, ContentKind.SAMPLES, ContentKind.PROJECTS, ContentKind.COLLECTIONS
    };
    List<ContentRef> refs = new ArrayList<>(kinds.length);
    for (ContentKind kind : kinds) {
      refs.add(kind.createRef(factory));
    }
    browserState = factory.getBrowserStates().createState(refs);
    // A missing or empty saved state leaves the fresh state as built. A restore failure is only
    // logged, and construction continues.
    if (settings != null && settings.getSavedState().length > 0) {
      try {
        StudioApplication.getInstance().restoreBrowserState(browserState, settings.getSavedState());
      } catch (SerializationException | IOException e) {
        Assertions3.LOGGER.reportError("Error assigning saved browser panel state to browser panel", e);
      }
    }
    // Tabs are added in kinds order, so tab i matches refs.get(i); the content-pane tab added next
    // comes after all of them.
    for (int i = 0; i < kinds.length; i++) {
      createTab(kinds[i], refs.get(i), project, factory);
    }
    contentPanel = ContentPane.create(project, settings);
    // The content pane reports renames and file choices through the same listeners as the overview
    // tabs.
    contentPanel.setNameListener(nameListener);
    contentPanel.setFileListener(fileListener);
    addTab("browser/browser_tab_files.svg", AppContext.getString("browser.files"), contentPanel);
    // With restore active, the panel selects index browserState.getCount(), the position past the
    // state's own entries that saveState records as being at the end. Otherwise the state's
    // default entry is selected.
    if (settings != null && settings.isRestoreActive()) {
      setIndex(browserState.getCount());
    } else {
      setIndex(browserState.getDefaultIndex());
    }
    // Registers the tab strip's view to follow the panel index, so it shows the index chosen just
    // above.
    addView(tabs.getView(), newIndexHandle());
    // Binds insertClipboard under the list item kind; the binding is applied by bind further down.
    ItemBinding binding = ItemBinding.create(ItemKind.LIST, this::insertClipboard);
    ToolbarBuilder toolbar = ToolbarBuilder.create((MeterSource) tabs.getMeter(), (MessageList) tabs.getMessages());
    toolbar.setLabelMode(LabelMode.ICONS_ONLY);
    toolbar.setStyle((WidgetStyle) getContext().getStyles().lookup("Borderless"));
    toolbar.setItemSize(new FixedSize(21L));
    toolbar.setIconProvider(new PanelIconProvider(this));
    toolbar.setTooltipProvider(new PanelTooltipProvider(this));
    toolbar.setLayout(ToolbarLayouts.defaults());
    LayoutBuilder layout = LayoutBuilder.create();
    layout.setSpacing(0);
    layout.add(PaddedBox.forNodeWithMargins(header, 7, 7, 4, 4));
    layout.add(toolbar);
    layout.add(tabs);
    bind(binding);
    setLayout(layout);
    // Sets the header once from the tab selected now, which needs the tabs already added; the
    // title listener registered next keeps it current afterwards.
    updateTitle();
    tabs.setTitleListener(titleListener);
    setPaintable((Paintable) tabs);
  }
  
  @Override
  public void dispose() {
    // Removes the title listener before the base dispose, so title changes no longer reach the
    // header.
    tabs.removeTitleListener(titleListener);
    super.dispose();
  }
  
  private void updateTitle() {
    // The header text is the localized browser title, a dash and the selected tab's tooltip; with
    // a tooltip of "Samples" it reads "<title> - Samples".
    String title = AppContext.getString("browser.title") + " - " + tabs.getSelectedTab().getTooltipText();
    header.setText(title);
  }
  
  @Override
  public void setIndex(int i) {
    // Repeating the current index does nothing. An index at or past the state's count, such as the
    // position init selects on restore, changes the panel index without touching the browser
    // state.
    if (i != index) {
      if (i < browserState.getCount()) {
        browserState.setSelected(i);
      }
      super.setIndex(i);
    }
  }
  
  private BrowserTab createTab(ContentKind kind, ContentRef ref, ProjectDocument project, AudioFileFactory factory) {
    FileOverviewPanel panel = kind.createPanel(project, ref, null);
    panel.setNameListener(nameListener);
    panel.addFileListener(fileListener);
    return addTab(kind.getIconPath(), kind.getTitleKey(), panel);
  }
  
  private BrowserTab addTab(String iconPath, String title, Component component) {
    Icon icon = Icon.create(iconPath);
    icon.setLabel(title);
    icon.setAnchorX(0.5f);
    icon.setAnchorY(0.5f);
    BrowserTab tab = tabs.add(icon, component);
    tab.setText(title);
    tab.setIconName(iconPath);
    return tab;
  }
  
  public void insertClipboard() {
    // When the application finds no clipboard target, nothing is inserted. Otherwise the insertion
    // goes through a file system insertion point on this panel, with the copy modifier.
    ClipboardTarget target = (ClipboardTarget) StudioApplication.getInstance().findObjectOfClass(ClipboardTarget.class);
    if (target != null) {
      new FileSystemInsertionPoint(this).tryInsert(target, InsertModifier.COPY.getBitMask(), null);
    }
  }
  
  @Override
  public void paste(PaintTarget target, File file, Completion completion) {
    // Each paste overload forwards its target, its range where one is given, and the file to the
    // matching PasteActions call, with this panel as first argument.
    PasteActions.paste(this, target, file);
  }
  
  @Override
  public void paste(MidiNoteTarget target, double start, double end, File file, Completion completion) {
    PasteActions.paste(this, target, start, end, file);
  }
  
  @Override
  public void paste(ClipTarget target, File file, Completion completion) {
    PasteActions.paste(this, target, file);
  }
  
  @Override
  public void paste(ListTarget target, File file, Completion completion) {
    PasteActions.paste(this, target, file);
  }
  
  @Override
  public void paste(GroupTrack track, double start, double end, File file, Completion completion) {
    PasteActions.paste(this, track, start, end, file);
  }
  
  @Override
  public void paste(TrackContainer container, File file, Completion completion) {
    PasteActions.paste(this, container, file);
  }
  
  @Override
  public boolean acceptsDataSource(Session session) {
    // Only sessions that are clipboard targets are accepted as data sources.
    return session instanceof ClipboardTarget;
  }
  
  @Override
  public Element2 getInsertionPoint(Session session, DropLocation location) {
    // Every drop location gets the same kind of insertion point: a fresh file system insertion
    // point on this panel.
    return new FileSystemInsertionPoint(this);
  }
  
  @Override
  public void onInteractionChanged(Target3 target) {
    // A non-null target turns the highlight on, and null turns it off.
    setHighlighted(target != null);
  }
  
  private void setHighlighted(boolean highlighted) {
    // Repaints only when the state actually flips, so repeated notifications with the same value
    // cost nothing.
    if (highlighted != this.highlighted) {
      this.highlighted = highlighted;
      repaint();
    }
  }
  
  @Override
  protected boolean acceptsDrops() {
    return true;
  }
  
  @Override
  protected void paint(GraphicsContext graphics) {
    super.paint(graphics);
    if (highlighted) {
      // The overlay is drawn after the normal paint and covers the rectangle from the origin to
      // the panel's full width and height.
      getContext().drawOverlay(this, graphics, new LongRectangle(0L, 0L, getWidth(), getHeight()), null);
    }
  }
  
  public void openPath(String path) {
    try {
      // A path that fails to parse is logged and otherwise ignored.
      FileLocation location = FileLocation.parse(path);
      Object type = location.getResolvedType();
      // Unresolved types are ignored. Folders are opened through the application only when the
      // location has no sub path. The listed preset, sample, clip, settings and format types are
      // loaded into the document, and any other type does nothing.
      if (type != null) {
        if (type instanceof FolderFileType) {
          if (!location.hasSubPath()) {
            navigateTo(path);
          }
        } else if (type instanceof DevicePresetFileType || 
            type instanceof PresetFileType || type instanceof Vst2Format ||
            type instanceof SampleFileType || type instanceof ClipFileType || type instanceof SettingsFileType) {
          openFileInDocument(path);
        }
      }
    } catch (InvalidFileLocationException e) {
      Assertions3.LOGGER.reportError(e);
    }
  }
  
  protected void openFileInDocument(String path) {
    // Loading needs a document view that contains a device view whose loader has a target; if any
    // of these is missing, the call does nothing.
    DocumentViewController documentView = getDocumentView();
    if (documentView != null) {
      DeviceView deviceView = (DeviceView) documentView.findObjectOfClass(DeviceView.class);
      if (deviceView != null) {
        FileLoader loader = (FileLoader) documentView.getViewFor(deviceView);
        assert Assertions3.check(loader != null);
        if (loader != null && loader.getTarget() != null) {
          // The device view is taken out of the document view first, and then its loader loads the
          // parsed location.
          documentView.removeView((ViewHandle) deviceView);
          try {
            loader.load(FileLocation.parse(path), false);
          } catch (InvalidFileLocationException e) {
            Assertions3.LOGGER.reportError(e);
          }
        }
      }
    }
  }
  
  protected void navigateTo(String path) {
    StudioApplication.getInstance().openFile(path);
  }
  
  @Override
  protected void onAttach() {
    super.onAttach();
    if (viewSettings != null) {
      // Claims the view settings for this panel while it is attached.
      viewSettings.setOwner(this);
    }
  }
  
  @Override
  protected void onDetach() {
    // Clears ownership only if this panel still holds it, so another panel that has since taken
    // the same settings keeps them.
    if (viewSettings != null && viewSettings.getOwner() == this) {
      viewSettings.setOwner((BrowserPanel) null);
    }
    super.onDetach();
  }
  
  public void saveState(ViewSettings settings) {
    // Expects non-null settings and an attached document. A null serialization result leaves the
    // stored browser state unchanged.
    assert Assertions3.check(settings != null);
    assert Assertions3.check(isDocumentAttached());
    byte[] state = StudioApplication.getInstance().serializeBrowserState(browserState);
    assert Assertions3.check(state != null);
    if (state != null) {
      settings.setBrowserState(state);
    }
    // The at-end flag records whether the index equals the state's count, the position that init
    // reselects when restore is active.
    settings.setAtEnd(index == browserState.getCount());
    contentPanel.saveState(settings);
  }
  
  private void nameChanged(ValuePair3 pair) {
    // The first value of the pair is taken as the new name; rename then fires value listeners only
    // if the name differs.
    rename((String) pair.getFirst());
  }
  
  private void fileChanged(FileEvent event) {
    // A file chosen in any tab is routed through openPath like any other path.
    openPath(event.getPath());
  }
  
  private void titleChanged(ValuePair3 pair) {
    updateTitle();
  }
}
