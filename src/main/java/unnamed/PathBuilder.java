/*
 * Receives path drawing steps: straight lines, circles and quadratic curves.
 */
package unnamed;

public interface PathBuilder {
    void lineTo(float x, float y);

    void addCircle(float x, float y, float radius);

    void quadTo(float x1, float y1, float x2, float y2);

}
