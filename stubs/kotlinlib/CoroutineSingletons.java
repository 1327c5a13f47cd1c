// Stands in for Kotlin's CoroutineSingletons (obfuscated aa.a_2).
package kotlinlib;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
