package lock;

/** Told the outcome of a lock dialog: onLockResult(type, value), -1 when an existing lock was confirmed. */
public interface LockResultCallback {
    void onLockSetupDone();

    /**
     * lockValue is passed as a String whatever lockType is.
     */
    void onLockResult(int lockType, String lockValue);
}
