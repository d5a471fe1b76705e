/*
 * Holds one fixed int constant, iconResId, read statically with no instance needed.
 */
package drawables;

public final class DrawableIds {
  /**
   * 2131230822
   */
  public static final int iconResId = 2131230822;
}
