// Stands in for Kotlin's Continuation (obfuscated z9.e_2): where a suspended call's result goes.
package z9;

public interface e_2 {
    /** Resumes with a value, or with a Throwable for a failure. */
    void resumeWith(Object result);
}
