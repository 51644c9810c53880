/*
 * Describes the FileInfoArea widget type as a single shared instance and routes property access by
 * integer id to a FileInfoArea state object. Three descriptors are created lazily and cached in
 * static fields: file metadata (9187), style (9188) and expanded (9189). collectProperties
 * registers them after the inherited ones. Each accessor switches on the id, reads or writes the
 * matching state member, and hands any other id to the superclass. The add/remove listener methods
 * come in pairs, so a listener added under one id must be removed under the same id.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.FileMetadata;

import java.util.List;

public class FileInfoAreaWidget extends WidgetType<FileInfoArea>
{
    /**
     * The only instance, since the constructor is private; the descriptor getters pass it as
     * owner, so they must not run before this field is assigned.
     */
    public final static FileInfoAreaWidget instance = new FileInfoAreaWidget();

    /**
     * Declared after instance, so these null initialisers run after the constructor has finished;
     * the getters below fill each cache on first call and reuse it afterwards.
     */
    private static ObjectPropertyType fileMetadataWidget = null;
    private static ObjectPropertyType styleWidget = null;
    private static BooleanPropertyType isExpandedWidget = null;

    private FileInfoAreaWidget()
    {
        super("file_info_area_widget", 3019);
    }

    @Override
    public void refresh()
    {
        // Re-runs collection into the list shared through WidgetType, which also builds any
        // descriptor not yet created.
        collectProperties(WidgetType.ALL_PROPERTIES);
    }

    @Override
    protected void collectProperties(final List collector)
    {
        // The superclass adds its properties first, so these three follow the inherited ones in
        // the collector.
        super.collectProperties(collector);
        addProperty(getFileMetadataWidget(), collector);
        addProperty(getStyleWidget(), collector);
        addProperty(getIsExpandedWidget(), collector);
    }

    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    public Class getWidgetClass() { return FileInfoArea.class; }

    /**
     * Each call gives a fresh, separate state object; nothing is shared between widgets except the
     * static descriptors.
     */
    protected FileInfoArea createState()
    {
        return new FileInfoArea();
    }

    @Override
    public String getCategory() { return "library"; }

    /**
     * Builds the descriptor once; its id 9187 is the one matched below to read, write and listen
     * to the state's file metadata.
     */
    public ObjectPropertyType getFileMetadataWidget()
    {
        if (fileMetadataWidget == null)
            fileMetadataWidget = new ResourcePropertyType(
                "file_metadata",
                9187, instance,
                "metadata.metadata",
                "file_metadata",
                true,
                387);
        assert fileMetadataWidget != null;
        return fileMetadataWidget;
    }

    /**
     * Id 9188 ties this descriptor to the style cases below; it is built with the shared
     * StyleType.INSTANCE and StorageMode.SHARED.
     */
    public ObjectPropertyType getStyleWidget()
    {
        if (styleWidget == null)
            styleWidget = new ObjectPropertyType("style",
                9188,
                instance,
                com.drarovan.flt.widget.theme.StyleType.INSTANCE,
                StorageMode.SHARED,
                "style",
                true,
                394);
        assert styleWidget != null;
        return styleWidget;
    }

    /**
     * Id 9189 is the expanded flag in every boolean switch below.
     */
    public BooleanPropertyType getIsExpandedWidget()
    {
        if (isExpandedWidget == null)
            isExpandedWidget = new BooleanPropertyType(
                "is_expanded",
                9189,
                instance,
                true,
                394);
        assert isExpandedWidget != null;
        return isExpandedWidget;
    }

    protected void storeBooleanProperty(final FileInfoArea widgetState, final int property, final boolean value)
    {
        assert widgetState != null;
        // Every accessor requires a non-null state and a non-zero id; with assertions off, a null
        // state fails with NullPointerException only on a handled id.
        assert property != 0;
        switch (property) {
            case 9189:
                widgetState.expanded = value;
                break;
            default:
                super.storeBooleanProperty(widgetState, property, value);
                break;
        }
    }

    /**
     * Handles the 7600-series flags and 9189; for example, id 9189 returns isExpanded(), and any
     * unlisted id is answered by the superclass.
     */
    public boolean getBooleanProperty(final FileInfoArea widgetState, final int property)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property){
            case 7600:
                return widgetState.isFlag7600();
            case 7601:
                return widgetState.isFlag7601();
            case 7602:
                return widgetState.isFlag7602();
            case 7624:
                return widgetState.isFlag7624();
            case 7697:
                return widgetState.isFlag7697();
            case 7698:
                return widgetState.isFlag7698();
            case 9189:
                return widgetState.isExpanded();
        }
        return super.getBooleanProperty(widgetState, property);
    }

    /**
     * Id 7601 has a read case above but no case here, so an update for it goes to the superclass.
     */
    public void updateBooleanProperty(final FileInfoArea widgetState, final int property, final boolean value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 7600:
                widgetState.setFlag7600(value);
                break;
            case 7602:
                widgetState.setFlag7602(value);
                break;
            case 7624:
                widgetState.setFlag7624(value);
                break;
            case 7697:
                widgetState.setFlag7697(value);
                break;
            case 7698:
                widgetState.setFlag7698(value);
                break;
            case 9189:
                widgetState.setExpanded(value);
                break;
            default:
                super.updateBooleanProperty(widgetState, property, value);
                break;
        }
    }

    /**
     * Only the expanded flag has a local apply step; every other id is passed up.
     */
    public void applyBooleanProperty(final FileInfoArea widgetState,
        final int property, final boolean value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 9189:
                widgetState.applyExpanded(value);
                break;
            default:
                super.applyBooleanProperty(widgetState, property, value);
                break;
        }
    }

    /**
     * Adds listeners for the boolean ids; updateValueProperty is its counterpart and removes them,
     * so a listener should be removed under the same id it was added with.
     */
    public void setValueProperty(final FileInfoArea widgetState, final int property,
            final ChangeListener value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 7600:
                widgetState.addFlag7600Listener(value);
                break;
            case 7601:
                widgetState.addFlag7601Listener(value);
                break;
            case 7602:
                widgetState.addFlag7602Listener(value);
                break;
            case 7624:
                widgetState.addFlag7624Listener(value);
                break;
            case 7697:
                widgetState.addFlag7697Listener(value);
                break;
            case 7698:
                widgetState.addFlag7698Listener(value);
                break;
            case 9189:
                widgetState.addExpandedListener(value);
                break;
            default:
                super.setValueProperty(widgetState, property, value);
                break;
        }
    }

    public void updateValueProperty(final FileInfoArea widgetState, final int property,
            final ChangeListener value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 7600:
                widgetState.removeFlag7600Listener(value);
                break;
            case 7601:
                widgetState.removeFlag7601Listener(value);
                break;
            case 7602:
                widgetState.removeFlag7602Listener(value);
                break;
            case 7624:
                widgetState.removeFlag7624Listener(value);
                break;
            case 7697:
                widgetState.removeFlag7697Listener(value);
                break;
            case 7698:
                widgetState.removeFlag7698Listener(value);
                break;
            case 9189:
                widgetState.removeExpandedListener(value);
                break;
            default:
                super.updateValueProperty(widgetState, property, value);
                break;
        }
    }

    /**
     * Assigns the fields directly, casting the value; a value of another type fails with
     * ClassCastException.
     */
    protected void applyValueProperty(final FileInfoArea widgetState, final int property,
            final com.drarovan.ramona.core.ModelObject value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 9187:
                widgetState.fileMetadata = (FileMetadata) value;
                break;
            case 9188:
                widgetState.style = (com.drarovan.flt.widget.theme.Style) value;
                break;
            default:
                super.applyValueProperty(widgetState, property, value);
                break;
        }
    }

    /**
     * Besides the two own descriptors, it reads the 7598, 7605 and 7661 members of the state.
     */
    public com.drarovan.ramona.core.ModelObject getObjectProperty(final FileInfoArea widgetState, final int property)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 7598:
                return widgetState.getWidget7598();
            case 7605:
                return widgetState.getItem7605();
            case 7661:
                return widgetState.getContainer7661();
            case 9187:
                return (com.drarovan.ramona.core.ModelObject) widgetState.getFileMetadata();
            case 9188:
                return widgetState.getStyle();
            default:
                return super.getObjectProperty(widgetState, property);
        }
    }

    public void updateObjectProperty(final FileInfoArea widgetState, final int property,
            final com.drarovan.ramona.core.ModelObject value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 7598:
                widgetState.setWidget7598((Widget) value);
                break;
            case 7605:
                widgetState.setItem7605((ItemReference) value);
                break;
            case 7661:
                // Cast twice, so the value must be both a Widget and a ContainerWidget.
                widgetState.setContainer7661((ContainerWidget) (Widget) value);
                break;
            case 9187:
                widgetState.setFileMetadata((FileMetadata) value);
                break;
            case 9188:
                // The value must be a Style and also a WidgetStyle, or a ClassCastException is
                // thrown.
                widgetState.setStyle((WidgetStyle) (com.drarovan.flt.widget.theme.Style) value);
                break;
            default:
                super.updateObjectProperty(widgetState, property, value);
                break;
        }
    }

    /**
     * Only metadata and style have apply steps here, through the state's applyFileMetadata and
     * applyStyle.
     */
    public void applyObjectProperty(final FileInfoArea widgetState, final int property,
            final com.drarovan.ramona.core.ModelObject value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 9187:
                widgetState.applyFileMetadata((FileMetadata) value);
                break;
            case 9188:
                widgetState.applyStyle((com.drarovan.flt.widget.theme.Style) value);
                break;
            default:
                super.applyObjectProperty(widgetState, property, value);
                break;
        }
    }

    /**
     * Listener registration for the object ids; unassignValueProperty below removes them by the
     * same id.
     */
    protected void assignValueProperty(final FileInfoArea widgetState, final int property,
            final ChangeListener value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 7598:
                widgetState.addWidget7598Listener(value);
                break;
            case 7605:
                widgetState.addItem7605Listener(value);
                break;
            case 7661:
                widgetState.addContainer7661Listener(value);
                break;
            case 9187:
                widgetState.addFileMetadataListener(value);
                break;
            case 9188:
                widgetState.addStyleListener(value);
                break;
            default:
                super.assignValueProperty(widgetState, property, value);
                break;
        }
    }

    protected void unassignValueProperty(final FileInfoArea widgetState, final int property,
            final ChangeListener value)
    {
        assert widgetState != null;
        assert property != 0;
        switch (property) {
            case 7598:
                widgetState.removeWidget7598Listener(value);
                break;
            case 7605:
                widgetState.removeItem7605Listener(value);
                break;
            case 7661:
                widgetState.removeContainer7661Listener(value);
                break;
            case 9187:
                widgetState.removeFileMetadataListener(value);
                break;
            case 9188:
                widgetState.removeStyleListener(value);
                break;
            default:
                super.unassignValueProperty(widgetState, property, value);
                break;
        }
    }
}
