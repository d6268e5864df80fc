// Stand-in for the intro library's SlideFragmentBuilder, which no registry serves.
package agency.tango.materialintroscreen;

import android.os.Bundle;

/**
 * Collects what a plain slide shows and needs, and builds it into a SlideFragment.
 */
public class SlideFragmentBuilder {
    private final Bundle args = new Bundle();

    public SlideFragmentBuilder backgroundColor(int colorResId) {
        args.putInt(SlideFragment.BACKGROUND_COLOR, colorResId);
        return this;
    }

    public SlideFragmentBuilder buttonsColor(int colorResId) {
        args.putInt(SlideFragment.BUTTONS_COLOR, colorResId);
        return this;
    }

    public SlideFragmentBuilder neededPermissions(String[] permissions) {
        args.putStringArray(SlideFragment.NEEDED_PERMISSIONS, permissions);
        return this;
    }

    public SlideFragmentBuilder image(int drawableResId) {
        args.putInt(SlideFragment.IMAGE, drawableResId);
        return this;
    }

    public SlideFragmentBuilder title(String title) {
        args.putString(SlideFragment.TITLE, title);
        return this;
    }

    public SlideFragmentBuilder description(String description) {
        args.putString(SlideFragment.DESCRIPTION, description);
        return this;
    }

    public SlideFragment build() {
        SlideFragment slide = new SlideFragment();
        slide.setArguments(args);
        return slide;
    }
}
