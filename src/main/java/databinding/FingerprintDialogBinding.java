package databinding;

/** Views of the fingerprint lock dialog: the status message. */
public final class FingerprintDialogBinding {
    /**
     * Held as Object, so a caller needs a cast to use it as a view.
     */
    public Object messageView;

    public FingerprintDialogBinding(Object messageView) {
        this.messageView = messageView;
    }
}
