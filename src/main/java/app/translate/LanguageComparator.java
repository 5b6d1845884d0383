/*
 * Sorts TranslateRemoteModel items alphabetically using Kotlin's compareValues, which puts a null
 * language before any non-null one; any other item type fails the cast.
 */
package app.translate;

import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders translation models by their language code.
public final class LanguageComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      String firstLanguage = ((TranslateRemoteModel)first).getLanguage();
      String secondLanguage = ((TranslateRemoteModel)second).getLanguage();
      return ComparisonsKt.compareValues(firstLanguage, secondLanguage);
   }
}
