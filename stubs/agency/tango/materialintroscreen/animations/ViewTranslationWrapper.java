// Stand-in for the intro library's ViewTranslationWrapper, which no registry serves.
package agency.tango.materialintroscreen.animations;

import android.view.View;

/**
 * Holds the translation that MaterialIntroActivity applies to one of its views as the slides move.
 */
public class ViewTranslationWrapper {
    private final View view;
    private IViewTranslation enterTranslation;

    public ViewTranslationWrapper(View view) {
        this.view = view;
    }

    public ViewTranslationWrapper setEnterTranslation(IViewTranslation enterTranslation) {
        this.enterTranslation = enterTranslation;
        return this;
    }

    public void enterTranslate(float position) {
        if (enterTranslation != null) {
            enterTranslation.translate(view, position);
        }
    }
}
