/*
 * Bridge over the document model of a slot's content, which serves as menu model and clip item;
 * the slot itself is kept in a field.
 */
package unnamed;

public class DocumentWrapper extends DeviceChainBridge
{

	public DocumentWrapper(ClipSlotBase slot)
	{
		super(slot.getContent().getDocumentModel());
		this.slot = slot;
	}

	public DocumentModel getDocument3()
	{
		return (DocumentModel) super.getMenuModel();
	}

	@Override
	public MenuModel getMenuModel()
	{
		return getDocument3();
	}

	@Override
	public ClipItem getClipItem()
	{
		return getDocument3();
	}

	private final ClipSlotBase slot;
}
