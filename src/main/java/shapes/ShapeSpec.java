/*
 * Immutable value holder for a count, width and height, all fixed at construction.
 */
package shapes;

public class ShapeSpec {

    public final int count;
    public final float width;
    public final float height;

    public ShapeSpec(int count, float width, float height) {
        this.count = count;
        this.width = width;
        this.height = height;
    }
}
