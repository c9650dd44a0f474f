/*
 * A one-method interface: given a scene root and a view, it returns a float offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the horizontal offset a view is drawn at inside its scene root.
 */
public interface TranslationProvider {
    float getTranslationOffset(ViewGroup sceneRoot, View view);
}
