// Stand-in for AndroidX WindowInsetsCompat as handed to an insets animation callback.
package app.insets;

public final class InsetsAnimation {
}
