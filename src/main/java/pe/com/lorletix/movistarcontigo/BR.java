/*
 * Fixed integer ids for the names colorText and item, with _all as zero.
 */
package pe.com.lorletix.movistarcontigo;

public class BR {
  public static final int _all = 0;

  public static final int colorText = 1;

  public static final int item = 2;
}
