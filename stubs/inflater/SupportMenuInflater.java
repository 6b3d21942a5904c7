// Stand-in for AndroidX SupportMenuInflater: adds the items of a menu XML resource (id, title, icon) to a MenuBuilder.
package inflater;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.InflateException;

import java.io.IOException;

import menu.MenuBuilder;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SupportMenuInflater {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Context context;

    public SupportMenuInflater(Context context) {
        this.context = context;
    }

    public void inflate(int menuRes, MenuBuilder menu) {
        try (XmlResourceParser parser = context.getResources().getXml(menuRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only item tags are read, so items inside groups and submenus land in one flat
                // list. Attributes other than id, title and icon, such as enabled, visible or
                // checkable, are ignored, unlike AndroidX.
                if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName())) {
                    continue;
                }
                int titleRes = parser.getAttributeResourceValue(ANDROID, "title", 0);
                CharSequence title = titleRes != 0 ? context.getText(titleRes) : parser.getAttributeValue(ANDROID, "title");
                int icon = parser.getAttributeResourceValue(ANDROID, "icon", 0);
                menu.add(parser.getAttributeResourceValue(ANDROID, "id", 0), title, icon != 0 ? context.getDrawable(icon) : null);
            }
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException("Error inflating menu XML", e);
        }
    }
}
