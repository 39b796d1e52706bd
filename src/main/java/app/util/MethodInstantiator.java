package app.util;

import java.lang.reflect.Method;

/*
 * Allocates instances by invoking the given method on the given receiver.
 */
public final class MethodInstantiator extends Instantiator {
    public final Method method;
    public final Object receiver;

    public MethodInstantiator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public <T> T newInstance(Class<T> type) throws Exception {
        // A null receiver makes Method.invoke call a static method. Exceptions thrown by the
        // method arrive wrapped in InvocationTargetException.
        checkInstantiable(type);
        // The cast is unchecked, so a result of the wrong type only fails later, at the caller.
        return (T) method.invoke(receiver, type);
    }
}
