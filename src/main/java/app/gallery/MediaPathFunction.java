/*
 * Maps a Data_Media object to its path string. Any other argument type throws ClassCastException.
 */
package app.gallery;

import com.ralvetec.DataBase.Data_Media;

import java.util.function.Function;

public final class MediaPathFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((Data_Media) obj).path;
    }
}
