/*
 * Wraps a DiskManagerFileInfo so that calls through a reflective proxy reach the target, except
 * hashCode and equals. Those two use a hash code that the subclass computes once, at construction.
 * As a result, two objects count as equal exactly when their hash codes match.
 */
package fenteno.az.plugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.gudy.azureus2.plugins.disk.DiskManagerFileInfo;

// Proxy handler whose equality is decided solely by the generated hash code.
abstract class EqualsHashCodeProxy implements InvocationHandler {
    DiskManagerFileInfo target;
    int hashCode;

    public EqualsHashCodeProxy(DiskManagerFileInfo target) {
        super();
        this.target = target;
        // This runs inside the super constructor, before subclass fields are assigned, so
        // generateHashCode can safely read only target.
        hashCode = generateHashCode();
    }

    public Object invoke(final Object proxy, final Method method, final Object[] args)
            throws Throwable {
        String method_name = method.getName();
        if (method_name.equals("hashCode"))
            return hashCode;
        if (method_name.equals("equals")) {
            // A second proxy answers hashCode from its own cached value, so two proxies are equal
            // whenever their generated hashes match.
            if (args[0] != null && hashCode == args[0].hashCode())
                return true;
            else
                return false;
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the caller receives the exception the target
            // actually threw.
            throw e.getCause();
        }
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && hashCode == o.hashCode())
            return true;
        else
            return false;
    }

    public abstract int generateHashCode();
}
