/*
 * Predicate that hides media whose path is in the Preview_Act's pendingDeletes. Kinds 0 and 1 test
 * only that, while every other kind also hides header rows. pendingDeletes is read on each test
 * call, so paths added later take effect immediately.
 */
package app.gallery.media;

import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Data_Media;

import java.util.function.Predicate;

public class PreviewFilter implements Predicate {
    public final Preview_Act activity;

    public final int kind;

    public PreviewFilter(Preview_Act activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 0:
                Data_Media media1 = (Data_Media) o;
                return !activity.pendingDeletes.contains(media1.path);
            case 1:
                Data_Media media2 = (Data_Media) o;
                return !activity.pendingDeletes.contains(media2.path);

            default:
                Data_Media media = (Data_Media) o;
                return !(media.isHeader || activity.pendingDeletes.contains(media.path));
        }
    }
}
