/*
 * Holds one row of the fav table; its string fields start empty, not null.
 */
package app.database;

public final class Fav {
   public int id;
   public String langFrom = "";
   public String langTo = "";
   public String source = "";
   public String trans = "";
   public long dateCreated;
}
