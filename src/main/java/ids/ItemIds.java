/*
 * Holds one fixed int constant, itemResId, read statically without creating an instance.
 */
package ids;

public final class ItemIds {
  /**
   * 2131297063
   */
  public static final int itemResId = 2131297063;
}
