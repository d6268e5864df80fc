// Stand-in for the intro library's IViewTranslation, which no registry serves.
package agency.tango.materialintroscreen.animations;

import android.view.View;

/**
 * Moves or fades a view by how far the intro has gone: 0 on the first slide, 1 after it.
 */
public interface IViewTranslation {
    void translate(View view, float position);
}
