package components;

import java.util.Set;

/**
 * The component runtime's container, handed in by its caller: looks up the instances registered
 * for a type.
 */
public interface DependencyContainer {
    <T> T get(Class<T> type);

    <T> Set<T> getAll(Class<T> type);
}
