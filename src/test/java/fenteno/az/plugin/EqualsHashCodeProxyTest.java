/*
 * Tests a proxy whose handler is an EqualsHashCodeProxy over this object, with generateHashCode
 * returning the target's hash. The test implements DiskManagerFileInfo so that getInterfaces gives
 * the proxy an interface. The assertions expect the proxy's hashCode and equals to come from that
 * hash, and other calls to reach the target.
 */
package fenteno.az.plugin;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.gudy.azureus2.plugins.disk.DiskManagerFileInfo;
import org.junit.Test;

public class EqualsHashCodeProxyTest implements DiskManagerFileInfo {
    int size = 3;

    public int hashCode() { return size; }

    Object proxy() {
        return Proxy.newProxyInstance(getClass().getClassLoader(), getClass().getInterfaces(),
                new EqualsHashCodeProxy(this) {
                    public int generateHashCode() { return target.hashCode(); }
                });
    }

    @Test
    public void proxyHashCodeAndEquals() {
        Object p = proxy();
        // The proxy is expected to keep reporting 3, the hash at creation, after size changes to
        // 4.
        size = 4;
        assertTrue(p.hashCode() == 3 && p.equals(3));
        assertFalse(p.equals(proxy()) || p.equals(null));
    }

    @Test
    public void otherCallsReachTarget() {
        assertEquals(toString(), proxy().toString());
    }

    @Test
    public void handlerEqualsByHashCode() {
        Object h = Proxy.getInvocationHandler(proxy());
        assertTrue(h.hashCode() == 3 && h.equals(3));
        assertFalse(h.equals(4) || h.equals(null));
    }
}
