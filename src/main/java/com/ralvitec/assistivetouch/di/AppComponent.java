/*
 * Declares what the dependency graph exposes: the application context, default shared preferences
 * and an editor, plus field injection into the brightness helper, touch service and splash screen.
 */
package com.ralvitec.assistivetouch.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvitec.assistivetouch.intro.SplashActivity;
import com.ralvitec.assistivetouch.touchboard.BrightnessHelperActivity;
import com.ralvitec.assistivetouch.touchboard.TouchService;

public interface AppComponent {
  Context getContext();
  SharedPreferences getSharedPreferences();
  SharedPreferences.Editor getEditor();
  void inject(BrightnessHelperActivity activity);
  void inject(TouchService service);
  void inject(SplashActivity activity);
}
