package unnamed;

import com.drarovan.flt.document.core.master.device.AutomatableParameter;

/**
 * The engine's reply to create_context_menu: the serialized menu info data of the plug-in's
 * context menu for the parameter.
 */
public class ContextMenuReply extends BaseAtom {

    private final byte[] menuInfoData;

    public ContextMenuReply(final AutomatableParameter target, final byte[] menuInfoData) {
        super(target);
        this.menuInfoData = menuInfoData;
    }

    public byte[] getMenuInfoData() {
        return menuInfoData;
    }
}
