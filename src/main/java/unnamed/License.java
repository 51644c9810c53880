/*
 * Holds the license fields given to the constructor, plus host, plug-in and extension lists that
 * start empty and are filled through their getters. The constructor keeps the array and lists it
 * receives rather than copies, so they stay shared with the caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A license read from a verified license file: its raw data, name, owner, version, features,
 * products and entries, and the hosts, plug-ins and extensions it lists.
 */
public class License {

    private final byte[] data;
    private final String name;
    private final String owner;
    private final int version;
    private final boolean flag;
    private final List features;
    private final List<LicensedProduct> products;
    private final List entries;
    /**
     * These getters return the lists themselves, so callers add entries to them directly.
     */
    private final List<HostEntry> hosts = new ArrayList<HostEntry>();
    private final List<LicensedPlugin> plugins = new ArrayList<LicensedPlugin>();
    private final List<LicenseExtension> extensions = new ArrayList<LicenseExtension>();

    public License(final byte[] data, final String name, final String owner, final int version, final boolean flag,
            final List features, final List<LicensedProduct> products, final List entries) {
        this.data = data;
        this.name = name;
        this.owner = owner;
        this.version = version;
        this.flag = flag;
        this.features = features;
        this.products = products;
        this.entries = entries;
    }

    public byte[] getBytes() {
        // Returns the stored array itself, so a caller's changes show in the license.
        return data;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public int getVersion() {
        return version;
    }

    public List<LicensedProduct> getProducts() {
        // A read-only view: later changes to the list passed in still show through it.
        return Collections.unmodifiableList(products);
    }

    public List<HostEntry> getHosts() {
        return hosts;
    }

    public List<LicensedPlugin> getPlugins() {
        return plugins;
    }

    public List<LicenseExtension> getExtensions() {
        return extensions;
    }
}
