package app.util;

import java.lang.reflect.Method;

/*
 * Allocates instances by invoking a static method with the type and an int argument.
 */
public final class IntArgInstantiator extends Instantiator {
    public final Method method;
    public final int argument;

    public IntArgInstantiator(Method method, int argument) {
        this.method = method;
        this.argument = argument;
    }

    @Override
    public <T> T newInstance(Class<T> type) throws Exception {
        checkInstantiable(type);
        // A null receiver means the method must be static. The int is boxed and passed after the
        // type on every call.
        return (T) method.invoke(null, type, argument);
    }
}
