/*
 * Editor action listener for the main activity; it keeps the activity only to pass it to the
 * keyboard utility.
 */
package app.translate;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.landatix.offlinetrans.MainActivity;

import com.blankj.utilcode.util.KeyboardUtils;

public final class MainEditorActionListener implements TextView.OnEditorActionListener {
   public final MainActivity activity;

   public MainEditorActionListener(MainActivity activity) {
      this.activity = activity;
   }

   // Any editor action just hides the soft keyboard.
   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      KeyboardUtils.hideSoftInput(this.activity);
      // Returning true marks the action handled, so the view's default action handling does not
      // run.
      return true;
   }
}
