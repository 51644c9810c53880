/*
 * Enumerates three port kinds, each with a numeric code from 1 to 3 and a non-empty label. The
 * parameter descriptor is looked up through an owner reference attached per constant. All three
 * kinds share the same type number and cache key.
 */
package unnamed;

import com.drarovan.ramona.core.CodedEnum;

/**
 * Kind of a port: audio, event or value.
 */
public enum PortKind implements CodedEnum
{
	AUDIO(1,"audio"),
	EVENT(2,"event"),
	VALUE(3,"value");
	
	private final int code;
	private final String label;
	/**
	 * This is mutable state on a singleton enum constant: setOwner sets it once, and every user of
	 * that constant then sees it.
	 */
	private ParameterRef owner;
	
	private PortKind(int code, String label)  {
		assert (label != null);
		assert (!label.isEmpty());
		this.code = code;
		this.label= label;
	}
	
	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public int getTypeNumber() {
		return 2431;
	}
	
    @Override
    public String getCacheKey() {
        return "nitro_cache.port_kind";
    }

    @Override
    public ParameterRef getOwner() {
        return owner;
    }

    /**
     * The owner can be set only once and never to null, though only when assertions are enabled;
     * otherwise a later call silently replaces the owner.
     */
    public void setOwner(ParameterRef owner) {
        assert (owner != null);
        assert (this.owner == null);
        this.owner = owner;
    }

    @Override
    public ParameterDescriptor getParameterDescriptor() {
        // When assertions are disabled, an unset owner makes this return null instead of failing.
        assert (this.owner != null);
        return this.owner != null ? this.owner.getParameterDescriptor() : null;
    }
}
