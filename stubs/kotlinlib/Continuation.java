// Stands in for Kotlin's Continuation: where a suspended call's result goes.
package kotlinlib;

public interface Continuation {
    /** Resumes with a value, or with a Throwable for a failure. */
    void resumeWith(Object result);
}
