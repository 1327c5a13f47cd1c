package com.ralvetec.lock.pinlockview;

/** Told when the PIN pad has all its digits. */
public interface PinLockListener {
    void onComplete(String pin);
}
