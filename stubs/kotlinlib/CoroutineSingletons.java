// Stands in for Kotlin's CoroutineSingletons.
package kotlinlib;

public enum CoroutineSingletons {
    /**
     * Kotlin's enum also has UNDECIDED and RESUMED.
     */
    COROUTINE_SUSPENDED
}
