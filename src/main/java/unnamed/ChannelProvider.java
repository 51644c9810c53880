/*
 * Gives access to a channel and to its primary and secondary ports.
 */
package unnamed;

import com.drarovan.ramona.core.Channel;

public interface ChannelProvider extends Provider
{
	public Channel getChannel();

	Port getPrimaryPort();

	Port getSecondaryPort();

}
