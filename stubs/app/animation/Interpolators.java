// Stand-in for Material's AnimationUtils interpolators: the linear one.
package app.animation;

import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final LinearInterpolator INSTANCE = new LinearInterpolator();
}
