package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Builds the content of a menu or popup panel: an ordered list of entries (items, toggles,
 * headers, sections, components and sub-menus) that the owner's panel shows, plus the styled
 * values and written values some owners collect the same way.
 */
public class ContentBuilder {
  public enum Kind {
    ITEM, TOGGLE, PROPERTY, HEADER, LABEL, TITLE, TEXT, SEPARATOR, SECTION, SECTION_END, COMPONENT,
    SUBMENU, GROUP, CONTENT, VALUE
  }

  /** One entry of the content; the add methods return it so callers can finish it. */
  public static final class Entry {
    private final Kind kind;
    private final String label;
    private final Object content;
    private String icon;
    private String description;
    private boolean enabled = true;

    Entry(Kind kind, String label, Object content) {
      this.kind = kind;
      this.label = label;
      this.content = content;
    }

    public Kind getKind() {
      return kind;
    }

    public String getLabel() {
      return label;
    }

    /** The action (Runnable or action object), component, setting or sub-content of the entry. */
    public Object getContent() {
      return content;
    }

    public String getIcon() {
      return icon;
    }

    public Entry setIcon(String icon) {
      this.icon = icon;
      return this;
    }

    /** The line shown under the entry's label, or null. */
    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public boolean isEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    /** Whether the entry can be chosen, as a value that can be bound. */
    public BooleanSetting2 enabled() {
      final BooleanSetting2 value = new BooleanSetting2(enabled);
      value.addListener(event -> enabled = value.getBoolValue());
      return value;
    }

    public Entry configure(Consumer configurer) {
      configurer.accept(this);
      return this;
    }

    public Entry build() {
      return this;
    }

    /** Runs the entry's action, if it has a runnable one and is enabled. */
    public void run() {
      if (enabled && content instanceof Runnable) ((Runnable) content).run();
    }
  }

  private final Object owner;
  private final List<Entry> entries = new ArrayList<>();
  private final Map<Object, Object> values = new LinkedHashMap<>();
  private String title;
  private Object focused;
  private Object popupOptions;
  private Object placement;
  private boolean focusOnShow;
  private int flushed;

  protected ContentBuilder(Object owner) {
    this.owner = owner;
  }

  public static ContentBuilder create(Object owner) {
    return new ContentBuilder(owner);
  }

  public static ContentBuilder of(Object owner) {
    return new ContentBuilder(owner);
  }

  public static ContentBuilder forOwner(Object owner) {
    return new ContentBuilder(owner);
  }

  public Object getOwner() {
    return owner;
  }

  public List<Entry> getEntries() {
    return Collections.unmodifiableList(entries);
  }

  private Entry append(Kind kind, String label, Object content) {
    final Entry entry = new Entry(kind, label, content);
    entries.add(entry);
    return entry;
  }

  public Entry addItem(String label, Runnable action) {
    return append(Kind.ITEM, label, action);
  }

  /** An item for an action object, or a toggle item for a boolean setting. */
  public Entry addItem(String label, Object action) {
    return append(Kind.ITEM, label, action);
  }

  public Entry addItem(Object item) {
    return append(Kind.ITEM, null, item);
  }

  public Entry add(String label, Runnable action) {
    return addItem(label, action);
  }

  public Entry add(String label, Object action) {
    return addItem(label, action);
  }

  public Entry add(Object component) {
    return addComponent(component);
  }

  public Entry addAction(String label, Runnable action) {
    return addItem(label, action);
  }

  public Entry addAction(String label, Object action) {
    return addItem(label, action);
  }

  /**
   * Adds the action as the component offers it: an item named after the action that runs the
   * component's binding of it (disabled when the component has no such binding).
   */
  public Entry addAction(Component owner, ActionDef action) {
    ItemBinding found = null;
    for (ItemBinding binding : owner.getBindings()) {
      if (binding.getId() == action) {
        found = binding;
      }
    }
    final ItemBinding binding = found;
    final Entry entry = addItem(action.getName(), (Runnable) () -> {
      if (binding != null) {
        binding.run();
      }
    });
    entry.setEnabled(binding != null && binding.isEnabled());
    return entry;
  }

  public Entry addToggle(String label, Object toggle) {
    return append(Kind.TOGGLE, label, toggle);
  }

  public Entry addProperty(String label, Object property) {
    return append(Kind.PROPERTY, label, property);
  }

  public Entry addHeader(String text) {
    return append(Kind.HEADER, text, null);
  }

  public Entry addLabel(String text) {
    return append(Kind.LABEL, text, null);
  }

  public Entry addTitle(String text) {
    return append(Kind.TITLE, text, null);
  }

  public Entry addText(String text) {
    return append(Kind.TEXT, text, null);
  }

  public void addSeparator() {
    append(Kind.SEPARATOR, null, null);
  }

  public void beginSection() {
    beginSection(null);
  }

  public void beginSection(String name) {
    append(Kind.SECTION, name, null);
  }

  public void endSection() {
    append(Kind.SECTION_END, null, null);
  }

  public Entry addSection(String name) {
    return append(Kind.SECTION, name, null);
  }

  /** A section whose header or body is the given component. */
  public Entry addSection(Object component) {
    return append(Kind.SECTION, null, component);
  }

  public Entry addComponent(Object component) {
    return append(Kind.COMPONENT, null, component);
  }

  public void addComponents(Object... components) {
    for (Object component : components) addComponent(component);
  }

  public Entry addEntry(Object entry) {
    return append(Kind.ITEM, null, entry);
  }

  public Entry addContent(Object content) {
    return append(Kind.CONTENT, null, content);
  }

  /** Adds the entries of another builder, or each element of a collection as an item. */
  public void addItems(Object items) {
    if (items instanceof ContentBuilder) entries.addAll(((ContentBuilder) items).entries);
    else if (items instanceof Collection) for (Object item : (Collection) items) addItem(item);
    else if (items != null) addItem(items);
  }

  public Entry addGroup(String name, ContentBuilder group) {
    return append(Kind.GROUP, name, group);
  }

  public Entry addSubmenu(String name, ContentBuilder submenu) {
    return append(Kind.SUBMENU, name, submenu);
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Object getFocused() {
    return focused;
  }

  public void setFocused(Object focused) {
    this.focused = focused;
  }

  /** Sets a styled value, such as a color, under its key. */
  public void put(Object key, Object value) {
    values.put(key, value);
  }

  public Map<Object, Object> getValues() {
    return Collections.unmodifiableMap(values);
  }

  public void writeValue(Object value) {
    append(Kind.VALUE, null, value);
  }

  public void writeSeparator() {
    addSeparator();
  }

  /** Entries before the flush point are complete and may be shown while the rest is built. */
  public void flush() {
    flushed = entries.size();
  }

  public int getFlushedCount() {
    return flushed;
  }

  public void reset() {
    entries.clear();
    values.clear();
    title = null;
    focused = null;
    flushed = 0;
  }

  public Object getPopupOptions() {
    return popupOptions;
  }

  public void setPopupOptions(Object options) {
    this.popupOptions = options;
  }

  /** Places the content; the owner's panel shows it there, focused when asked to. */
  public void showAt(Object placement, boolean focus) {
    this.placement = placement;
    this.focusOnShow = focus;
    // A widget on the display (an add action's button, the component a placement is aligned to)
    // shows the content as a menu below it.
    final Object at = placement instanceof AddAction ? ((AddAction) placement).getButton()
        : placement instanceof AlignedPlacement ? ((AlignedPlacement) placement).getOwner() : placement;
    if (at instanceof Component && ((Component) at).isAttached()) {
      MenuPopup.show((Component) at, this);
    }
  }

  /**
   * Shows the content where an add action places it: by the button the action belongs to (as
   * showAt), focused when asked to.
   */
  public void addAction(AddAction placement, boolean focus) {
    showAt(placement, focus);
  }

  public Object getPlacement() {
    return placement;
  }

  public boolean isFocusOnShow() {
    return focusOnShow;
  }
}
