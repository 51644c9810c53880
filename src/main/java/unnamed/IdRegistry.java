/*
 * Hands out ids counting up from 1 in registration order, each object at most once. Objects that
 * were never registered get 0, so 0 serves as "no id".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

class IdRegistry
{
	public void register(DocumentRewriter object)
	{
		assert SerialDomAssertions.checkSerialDom(object != null);
		assert SerialDomAssertions.checkSerialDom(!this.ids.containsKey(object));
		assert SerialDomAssertions.checkSerialDom(this.nextId != 0);
		this.ids.put(object, this.nextId);
		this.nextId += 1;
	}
	
	public int getId(DocumentRewriter object)
	{
		assert SerialDomAssertions.checkSerialDom(object != null);
		Integer res = (Integer) this.ids.get(object);
		if (res == null)
			return 0;
		return res.intValue();
	}
	private final Map ids = new HashMap();
	private int nextId = 1;
}
