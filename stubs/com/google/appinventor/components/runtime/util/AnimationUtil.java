// Stand-in for App Inventor's AnimationUtil.
package com.google.appinventor.components.runtime.util;

import android.content.Context;

public final class AnimationUtil {
  public static void ApplyOpenScreenAnimation(Context context, String animType) {
  }
}
