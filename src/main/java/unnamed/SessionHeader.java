package unnamed;

/**
 * The header that shows the messages of a view's session and the multisample group it is bound to.
 */
public class SessionHeader extends EditorStyle
{
	private final MessageList messages;
	private MultisampleZoneGroup group;

	protected SessionHeader(final MessageList messages)
	{
		this.messages = messages;
	}

	public static SessionHeader create(final MessageList messages)
	{
		return new SessionHeader(messages);
	}

	public MessageList getMessages()
	{
		return this.messages;
	}

	/** Shows the group's state under the messages. */
	public void bindMultisample(final MultisampleZoneGroup group)
	{
		this.group = group;
		repaint();
	}

	public MultisampleZoneGroup getMultisample()
	{
		return this.group;
	}
}
