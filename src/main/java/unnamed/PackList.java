package unnamed;

/**
 * Pack list widget, as its callers build and set it up.
 */
public class PackList extends Component {
    /** Whether packs are selected in the list, as a value that the dialog's pack button follows. */
    private final BooleanSetting2 selection = new BooleanSetting2(false);
    private MessageList packs;
    private MessageList messageList;

    public PackList(MessageList messageList) {
        this.messageList = messageList;
    }

    private ListStyle listStyle = ListStyle.standard();
    private final java.util.List selectedPacks = new java.util.ArrayList();

    public BooleanSetting2 hasSelection() {
        return selection;
    }

    public void setListStyle(ListStyle style) {
        this.listStyle = style;
    }

    public ListStyle getListStyle() {
        return listStyle;
    }

    /** The packs selected in the list, in the order they were selected. */
    public java.util.List getSelectedPacks() {
        return new java.util.ArrayList(selectedPacks);
    }


    public void setPacks(MessageList messageList) {
        this.packs = messageList;
    }

    public static PackList create(MessageList messageList) {
        return new PackList(messageList);
    }
}
