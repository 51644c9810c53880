package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.CoreNode;

/**
 * The accessors of a device wrapper: each level of its class chain as the wrapped device, and
 * each level of its type descriptor chain.
 */
public interface LocationNode {

	BaseWrapper getBase();

	TextContext getTextContext();

	Context getCoreObject();

	WrapperType getWrapperType();

	WrapperNode getWrapperNode();

	HostType getHostType();

	FactoryNode getFactoryNode();

	HostRootType getHostRoot();

	ParentNode getParentNode();

	HostDescriptor getHostDesc();

	HostSpec getHostSpec();

	CoreNode getCoreNode();

	TypeDescriptor getTypeDescriptor();

	Object clone();

	LocationNodeType getLocationRoot();
}
