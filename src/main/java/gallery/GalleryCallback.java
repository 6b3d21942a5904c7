package gallery;

/**
 * The screen that shows an ImageAdapter's grid; the adapter reaches its toolbar through it.
 */
public interface GalleryCallback {
}
