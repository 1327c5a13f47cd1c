// Stands in for Kotlin's CoroutineSingletons (obfuscated aa.a_2).
package aa;

public enum a_2 {
    COROUTINE_SUSPENDED
}
