/*
 * Sets up the inherited stroke paint once, in the constructor, from a style number that is kept
 * for setColor. Each style does at most one thing: it changes the paint style, sets a shader or
 * sets a mask filter. setColor sets the same paint color whatever the style.
 */
package app.paint;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public final class StyledPaint extends StrokePaint {

    /* Paint styles
    * 1 - filling
    * 2 - striped gradient stroke style
    * 3 - inner blur stroke style
    * 4 - plain stroke
    * 5 - rainbow gradient stroke style
    * other - embossed stroke style
    */
    private final int style;

    public StyledPaint(int minSize, int maxSize, int style) {
        super(minSize, maxSize);
        this.style = style;
        switch (this.style) {
            case 1:
                // Replaces the STROKE style set by StrokePaint, so shapes are filled.
                this.paint.setStyle(Paint.Style.FILL);
                break;
            case 2: {
                // Fifteen colors, each accent followed by two whites. Because positions are null
                // they are spread evenly: 14 gaps over 90 pixels put the stops about 6.4 pixels
                // apart.
                int[] colors = new int[]{
                        Color.parseColor("#a811da"),
                        Color.WHITE,
                        Color.WHITE,
                        Color.parseColor("#20BDFF"),
                        Color.WHITE,
                        Color.WHITE,
                        Color.parseColor("#F30060"),
                        Color.WHITE,
                        Color.WHITE,
                        Color.parseColor("#C6CD01"),
                        Color.WHITE,
                        Color.WHITE,
                        Color.parseColor("#0BE31A"),
                        Color.WHITE,
                        Color.WHITE};
                // The gradient spans 0 to 90 on y, and MIRROR reflects it beyond that range.
                // Rotating the local matrix by 90 degrees turns the vertical gradient so that it
                // varies along x.
                Shader gradient = new LinearGradient(0, 0, 0, 90, colors, null, Shader.TileMode.MIRROR);
                Matrix gMatrix = new Matrix();
                gMatrix.setRotate(90);
                gradient.setLocalMatrix(gMatrix);
                this.paint.setShader(gradient);
                break;
            }
            case 3:
                // Blur of radius 50 drawn only inside the shape's edge.
                paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.INNER));
                break;
            case 4:
                break;
            case 5: {
                // Seven evenly spaced colors over 90 pixels give six 15-pixel bands, rotated and
                // mirrored as in style 2.
                int[] colors = new int[]{
                        Color.parseColor("#9400D3"),
                        Color.parseColor("#4B0082"),
                        Color.parseColor("#0000FF"),
                        Color.parseColor("#00FF00"),
                        Color.parseColor("#FFFF00"),
                        Color.parseColor("#FF7F00"),
                        Color.parseColor("#FF0000")};

                Shader gradient = new LinearGradient(0, 0, 0, 90, colors, null, Shader.TileMode.MIRROR);
                Matrix gMatrix = new Matrix();
                gMatrix.setRotate(90);
                gradient.setLocalMatrix(gMatrix);
                this.paint.setShader(gradient);
                break;
            }
            default:
                float[] mEmboss = {0.3f, 1.0f, 1.0f};
                float specular = 0.3f;
                float blur = 2;
                int inset = 20;
                // By position these are direction {0.3, 1, 1}, ambient 0.3, specular 2 and blur
                // radius 20, whatever the local names suggest.
                paint.setMaskFilter(new EmbossMaskFilter(mEmboss, specular, blur, inset));
                break;
        }
    }

    @Override
    public final void setColor(int color) {
        // Every case sets the color the same way; in styles 2 and 5 the shader supplies the hues
        // that are drawn.
        switch (style) {
            case 1:
                paint.setColor(color);
                break;
            case 2:
                paint.setColor(color);
                break;
            case 3:
                paint.setColor(color);
                break;
            case 4:
                paint.setColor(color);
                break;
            default:
                paint.setColor(color);
                break;
        }
    }
}
