/*
 * Maps a slide type to its image, title, body and button color resources and passes them to the
 * view in one showSlide call.
 */
package com.ralvitec.assistivetouch.intro.slide;

import com.ralvitec.assistivetouch.R;

public class SlidePresenter {

    private SlideView view;

    public SlidePresenter(SlideView view) {
        this.view = view;
    }

    public void loadSlide(int type) {
        // Types other than 1, 2 or 3 leave the view untouched. For example, type 2 shows the
        // settings icon with custom_slide_buttons as the button color.
        switch (type) {
            case 1:
                view.showSlide(R.drawable.ic_image_black_24dp, R.string.draw_permission, R.string.draw_explanation, R.color.second_slide_buttons);
                break;
            case 2:
                view.showSlide(R.drawable.ic_settings_black_24dp, R.string.write_settings, R.string.write_settings_explanation, R.color.custom_slide_buttons);
                break;
            case 3:
                view.showSlide(R.drawable.ic_perm_device_information_black_24dp, R.string.device_admin_permission_title, R.string.device_admin_permission, R.color.third_slide_buttons);
                break;
        }
    }
}
