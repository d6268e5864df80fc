/*
 * Connects CustomSlideFragment to its inflated layout. The constructor looks up the image, title,
 * body and request button by id and stores them in the fragment's fields, and a click on the
 * button calls requestPermission. unbind clears those fields and the click listener, so the
 * fragment holds no view references afterwards.
 */
package com.ralvitec.assistivetouch.intro.slide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvitec.assistivetouch.R;

public class CustomSlideFragment_ViewBinding implements Unbinder {
  private CustomSlideFragment target;

  private View requestButtonView;

  public CustomSlideFragment_ViewBinding(final CustomSlideFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is not found or the view has a
    // different type.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.requestButton, "field 'requestButton' and method 'requestPermission'");
    target.requestButton = butterknife.internal.Utils.castView(view, R.id.requestButton, "field 'requestButton'", Button.class);
    requestButtonView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so one tap starts
    // one settings screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestPermission();
      }
    });
  }

  @Override
  public void unbind() {
    target.image = null;
    target.title = null;
    target.body = null;
    target.requestButton = null;
    requestButtonView.setOnClickListener(null);
    requestButtonView = null;
    target = null;
  }
}
