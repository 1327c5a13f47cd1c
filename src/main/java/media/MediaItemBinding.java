package media;

/** Views of the fingerprint lock dialog: the status message. */
public final class MediaItemBinding {
    public Object messageView;

    public MediaItemBinding(Object messageView) {
        this.messageView = messageView;
    }
}
