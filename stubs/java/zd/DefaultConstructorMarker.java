package zd;

/**
 * Stand-in for kotlin.jvm.internal.DefaultConstructorMarker (obfuscated as zd): the type that
 * marks Kotlin's synthetic constructors. Only used as a parameter type.
 */
public final class DefaultConstructorMarker {
}
