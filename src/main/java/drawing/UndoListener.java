/*
 * Receives the before-pixels of each finished stroke that touched the bitmap.
 */
package drawing;

public interface UndoListener {
    void onSnapshotSaved(ActionItem item);
}
