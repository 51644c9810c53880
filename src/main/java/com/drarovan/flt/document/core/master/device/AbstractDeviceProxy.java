/*
 * Proxy counterpart of the device base. Every accessor answers either with the wrapped core from
 * getRamonaDevice() or with the DeviceTypeInfo singleton, so those two methods decide what all the
 * others return.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.ContextAlt;
import unnamed.BaseObject;
import unnamed.DetectorBase;
import unnamed.BaseHandle;
import unnamed.Device2;
import unnamed.Clip2;
import unnamed.BaseComponent;
import unnamed.Track4;
import unnamed.ProxyInterface;
import unnamed.AbstractIndexedNode;
import unnamed.TextContext;
import unnamed.DeviceTypeInfo;

public abstract class AbstractDeviceProxy extends ProxyBase implements
		ProxyInterface {

	/**
	 * Default constructor.
	 */
	protected AbstractDeviceProxy() {
	}

	/**
	 * Empty and final, so subclasses cannot add set-up here.
	 */
	protected final void initProxyState() {
	}

	public RamonaDevice getRamonaDevice() {
		// The cast requires each concrete subclass to be a RamonaDevice; the wrapping is done by
		// the DeviceTypeInfo singleton.
		return (RamonaDevice) DeviceTypeInfo.INSTANCE.wrapCore(
				(com.drarovan.ramona.core.Context2) (RamonaDevice) this);
	}

	public DeviceTypeInfo getDeviceTypeInfo() {
		// All proxies built on this base share one DeviceTypeInfo instance unless a subclass
		// overrides this method.
		return DeviceTypeInfo.INSTANCE;
	}

	@Override
	public com.drarovan.ramona.core.Context2 getCoreRef() {
		return getRamonaDevice();
	}

	@Override
	public Device2 getDocumentContext() {
		return getDeviceTypeInfo();
	}

	@Override
	public PropertyType getPropertyType() {
		return getDeviceTypeInfo();
	}

	@Override
	public ProxyBase getSelf() {
		return getRamonaDevice();
	}

	@Override
	public SchemaSource getSchemaSource() {
		return getDeviceTypeInfo();
	}

	@Override
	public CoreLink getCoreLink() {
		return getRamonaDevice();
	}

	@Override
	public DetectorBase getIdentity() {
		return getDeviceTypeInfo();
	}

	@Override
	public BaseComponent getCoreMeta() {
		return getRamonaDevice();
	}

	@Override
	public ContextAlt getMetadata() {
		return getDeviceTypeInfo();
	}

	@Override
	public AbstractIndexedNode getCoreNode() {
		return getRamonaDevice();
	}

	@Override
	public TextContext getDeviceContext() {
		return getDeviceTypeInfo();
	}

	@Override
	public BaseHandle getCoreEntity() {
		return getRamonaDevice();
	}

	@Override
	public Track4 getSchema() {
		return getDeviceTypeInfo();
	}

	@Override
	public BaseObject getCoreParent() {
		return getRamonaDevice();
	}

	@Override
	public com.drarovan.ramona.core.Group getCoreOwner() {
		return getRamonaDevice();
	}

	@Override
	public Clip2 getPropertyContext() {
		return getDeviceTypeInfo();
	}

	@Override
	public Object clone() {
		return getRamonaDevice();
	}
}
