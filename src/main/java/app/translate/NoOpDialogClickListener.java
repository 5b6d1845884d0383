/*
 * Dialog click listener that ignores every click; the kind argument is not stored.
 */
package app.translate;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   public NoOpDialogClickListener(int kind) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
