/*
 * Binds MainActivity's button, root layout and ad banner from an inflated view tree, and routes
 * button clicks to clickServiceButton. unbind reverses all of it.
 */
package com.ralvitec.assistivetouch.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvitec.assistivetouch.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  private View serviceButtonView;

  public MainActivity_ViewBinding(final MainActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if the layout lacks the id. The description string names the field and the method in
    // that error message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.serviceButton, "field 'serviceButton' and method 'clickServiceButton'");
    activity.serviceButton = butterknife.internal.Utils.castView(view, R.id.serviceButton, "field 'serviceButton'", Button.class);
    serviceButtonView = view;
    // Drops extra clicks until a re-enable posted to the main thread runs, so a fast double tap
    // calls clickServiceButton once.
    serviceButtonView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickServiceButton();
      }
    });
    activity.activityMain = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    activity.banner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'banner'", AdView.class);
  }

  @Override
  public void unbind() {
    activity.serviceButton = null;
    activity.activityMain = null;
    activity.banner = null;
    // The listener is detached while the view reference is still held, because once it is set to
    // null there is nothing left to detach it from.
    serviceButtonView.setOnClickListener(null);
    serviceButtonView = null;
    activity = null;
  }

}
