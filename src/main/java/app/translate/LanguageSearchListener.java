/*
 * Sends every query change and submission from a SearchView to the activity's view model, so the
 * language list is filtered as the user types.
 */
package app.translate;

import androidx.appcompat.widget.SearchView;

import cn.landatix.offlinetrans.LanguageActivity;

public final class LanguageSearchListener implements SearchView.OnQueryTextListener {
   public final LanguageActivity activity;

   public LanguageSearchListener(LanguageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onQueryTextChange(String query) {
      this.activity.getViewModel().filterLanguages(query);
      // Returning false leaves the SearchView free to run its default handling.
      return false;
   }

   @Override
   public final boolean onQueryTextSubmit(String query) {
      this.activity.getViewModel().filterLanguages(query);
      return false;
   }
}
