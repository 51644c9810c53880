package unnamed;

public class DocumentWrapper extends DeviceChainBridge
{

	public DocumentWrapper(ClipSlotBase document)
	{
		// The document model of the slot's content is bridged, while the slot itself is kept in a
		// field.
		super(document.getContent().getDocumentModel());
		this.document = document;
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

	private final ClipSlotBase document;
}
