/*
 * Switches an activity's window to sticky immersive full screen by setting system UI flags on its
 * decor view, which hides both the status bar and the navigation bar.
 */
package com.gartanix.appbaselibrary.utils;

import android.app.Activity;
import android.view.View;

public class NavigationBarUtils {

  /**
   *  使用函数设置全屏（状态栏和底部导航栏）
   *
   * 使用SYSTEM_UI_FLAG_IMMERSIVE_STICKY时，用户触摸屏幕边缘会临时显示状态栏和导航栏，随后自动隐藏。
   * @param context 要设置全屏的Activity
   * @param isImmersive true:全屏
   */
  public static void NavigationBarStatusBar(Activity context, boolean isImmersive) {//true:全屏
    // With false nothing is set, so flags applied by an earlier call with true stay in place.
    if (isImmersive) {
      context.getWindow().getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
  }
}
