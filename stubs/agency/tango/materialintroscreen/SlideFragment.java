// Stand-in for the intro library's SlideFragment, which no registry serves.
package agency.tango.materialintroscreen;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One slide of MaterialIntroActivity. Built by SlideFragmentBuilder, it shows an image, a title and
 * a description, and holds Next back until its needed permissions are granted.
 */
public class SlideFragment extends Fragment {
    static final String BACKGROUND_COLOR = "background_color";
    static final String BUTTONS_COLOR = "buttons_color";
    static final String NEEDED_PERMISSIONS = "needed_permissions";
    static final String IMAGE = "image";
    static final String TITLE = "title";
    static final String DESCRIPTION = "description";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the slide's views in code, where the library's slide inflates its own layout for
        // the image, title and description.
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        ImageView image = new ImageView(getActivity());
        image.setImageResource(getArguments().getInt(IMAGE));
        layout.addView(image);
        layout.addView(text(getArguments().getString(TITLE), 24));
        layout.addView(text(getArguments().getString(DESCRIPTION), 16));
        return layout;
    }

    private TextView text(String value, int size) {
        TextView view = new TextView(getActivity());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public int backgroundColor() {
        return getArguments().getInt(BACKGROUND_COLOR);
    }

    public int buttonsColor() {
        return getArguments().getInt(BUTTONS_COLOR);
    }

    public boolean canMoveFurther() {
        return true;
    }

    /**
     * Gives null in this stub, unlike the library's slide, which gives its stock message that the
     * slide cannot be passed.
     */
    public String cantMoveFurtherErrorMessage() {
        return null;
    }

    /**
     * The needed permissions that are not granted yet; empty when Next may go on.
     */
    String[] permissionsToGrant() {
        String[] needed = getArguments().getStringArray(NEEDED_PERMISSIONS);
        List<String> missing = new ArrayList<>();
        for (String permission : needed == null ? new String[0] : needed) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
