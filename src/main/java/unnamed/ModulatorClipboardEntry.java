package unnamed;

/**
 * The clipboard entry of a modulator device: the device it carries, under the modulator mime
 * type.
 */
class ModulatorClipboardEntry implements ClipboardEntry {
	private Object owner;

	@Override
	public String getMimeType() {
		return ModulatorFileType.MIME_TYPES[0];
	}

	@Override
	public Object getOwner() {
		return owner;
	}

	@Override
	public void setOwner(Object owner) {
		this.owner = owner;
	}
}
