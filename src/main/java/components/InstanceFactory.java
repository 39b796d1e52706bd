/*
 * Declares how one component is built from a container's registered instances.
 */
package components;

/**
 * Builds one component from the instances of the container that the component runtime hands in.
 */
public interface InstanceFactory {
    Object build(DependencyContainer container);
}
