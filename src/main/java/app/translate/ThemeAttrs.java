/*
 * Static array of four resource ids, filled once at class load.
 */
package app.translate;

public abstract class ThemeAttrs {
   public static final int[] attrIds;

   static {
      attrIds = new int[]{2130968730, 2130968864, 2130969206, 2130969408};
   }
}
