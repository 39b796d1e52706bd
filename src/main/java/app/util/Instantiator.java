/*
 * Declares object creation that skips constructors, left to subclasses, and a static check that
 * rejects interfaces and abstract classes before anything is allocated.
 */
package app.util;

import java.lang.reflect.Modifier;

/**
 * Creates objects of a class without running any of its constructors.
 */
public abstract class Instantiator {
    public abstract <T> T newInstance(Class<T> type) throws Exception;

    /**
     * Interfaces and abstract classes have no instances to allocate: they fail here, with their
     * name in the message.
     */
    public static void checkInstantiable(Class<?> type) {
        int modifiers = type.getModifiers();
        // Interfaces are tested first because an interface also carries the abstract modifier, and
        // this order gives it its own message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Cannot allocate interface " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Cannot allocate abstract class " + type.getName());
        }
    }
}
