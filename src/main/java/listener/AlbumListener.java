package listener;

/** The screen an AlbumBuilder publishes its albums to (Album_Act). */
public interface AlbumListener {
}
