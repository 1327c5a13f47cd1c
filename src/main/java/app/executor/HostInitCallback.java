/*
 * When the host activity's context becomes available, this callback installs the AppCompat view
 * factory and calls the delegate's onCreate with the state restored under the "androidx:appcompat"
 * key.
 */
package app.executor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/** Prepares the host activity's delegate once a context is available. */
public final class HostInitCallback implements OnContextAvailableListener {
    public final AppCompatActivity host;

    public HostInitCallback(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity activity = this.host;
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // consumeRestoredStateForKey hands over the bundle once, and a later call for the same key
        // returns null.
        delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
    }
}
