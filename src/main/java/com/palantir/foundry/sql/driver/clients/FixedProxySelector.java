package com.palantir.foundry.sql.driver.clients;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * Selects the same proxy for every URI. Equal proxies make equal selectors, as the selector is
 * part of the key under which service clients are cached.
 */
public final class FixedProxySelector extends ProxySelector {
    private final Proxy proxy;

    public FixedProxySelector(Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public List<Proxy> select(URI _uri) {
        return List.of(proxy);
    }

    @Override
    public void connectFailed(URI _uri, SocketAddress _address, IOException _failure) {}

    @Override
    public boolean equals(Object other) {
        return other instanceof FixedProxySelector && proxy.equals(((FixedProxySelector) other).proxy);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        return "FixedProxySelector{" + proxy + '}';
    }
}
