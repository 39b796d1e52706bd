package app.util;

import java.lang.reflect.Method;

/*
 * Allocates instances by invoking a static method with the type and Object.class.
 */
public final class ObjectArgInstantiator extends Instantiator {
    public final Method method;

    public ObjectArgInstantiator(Method method) {
        this.method = method;
    }

    @Override
    public <T> T newInstance(Class<T> type) throws Exception {
        checkInstantiable(type);
        // Object.class is always the second argument. Errors from the method come wrapped in
        // InvocationTargetException.
        return (T) method.invoke(null, type, Object.class);
    }
}
