/*
 * Told after a finished stroke or a restored region changes the drawing.
 */
package drawing;

public interface DrawingListener {
    void onDrawingUpdated();
}
