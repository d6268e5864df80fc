// Stand-in for the intro library's MaterialIntroActivity, which no registry serves.
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import agency.tango.materialintroscreen.animations.ViewTranslationWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the added slides one at a time above a Back and a Next button. Next moves on once the
 * slide allows it; past the last slide the intro ends through onLastSlidePassed.
 */
public class MaterialIntroActivity extends AppCompatActivity {
    private static final int SLIDE_AREA_ID = 0x00fa0001;
    private static final int PERMISSIONS_REQUEST = 1;

    private final List<SlideFragment> slides = new ArrayList<>();
    private int position;
    private LinearLayout root;
    private Button backButton;
    private Button nextButton;
    private ViewTranslationWrapper backButtonTranslationWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout slideArea = new FrameLayout(this);
        slideArea.setId(SLIDE_AREA_ID);
        root.addView(slideArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        backButton = new Button(this);
        backButton.setText("Back");
        nextButton = new Button(this);
        nextButton.setText("Next");
        buttons.addView(backButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(nextButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);

        backButtonTranslationWrapper = new ViewTranslationWrapper(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position > 0) {
                    showSlide(position - 1);
                }
            }
        });
        // Slides here change only through these two buttons, unlike the library, whose slides also
        // move by swiping in a pager.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveFurther();
            }
        });
    }

    public ViewTranslationWrapper getBackButtonTranslationWrapper() {
        return backButtonTranslationWrapper;
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            showSlide(0);
        }
    }

    /**
     * Called when Next is pressed on the last slide; the intro ends here.
     */
    public void onLastSlidePassed() {
        finish();
    }

    private void moveFurther() {
        SlideFragment slide = slides.get(position);
        String[] permissionsToGrant = slide.permissionsToGrant();
        if (permissionsToGrant.length > 0) {
            ActivityCompat.requestPermissions(this, permissionsToGrant, PERMISSIONS_REQUEST);
        } else if (!slide.canMoveFurther()) {
            Toast.makeText(this, slide.cantMoveFurtherErrorMessage(), Toast.LENGTH_SHORT).show();
        } else if (position == slides.size() - 1) {
            onLastSlidePassed();
        } else {
            showSlide(position + 1);
        }
    }

    private void showSlide(int index) {
        position = index;
        SlideFragment slide = slides.get(index);
        getSupportFragmentManager().beginTransaction().replace(SLIDE_AREA_ID, slide).commitNow();
        root.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        backButton.setBackgroundColor(ContextCompat.getColor(this, slide.buttonsColor()));
        nextButton.setBackgroundColor(ContextCompat.getColor(this, slide.buttonsColor()));
        backButtonTranslationWrapper.enterTranslate(index == 0 ? 0 : 1);
    }
}
