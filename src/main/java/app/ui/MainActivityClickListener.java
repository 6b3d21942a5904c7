/*
 * Click listener that routes a view click on MainActivity to its shared handler. Each action code,
 * 0 through 12 and the default, makes the same call to MainActivity.handleButtonClick with the
 * activity and the clicked view. The action value therefore does not change what runs, and the
 * handler has only the view to tell buttons apart.
 */
package app.ui;

import android.view.View;

import com.welberel.markers.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainActivityClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new code needs a case here only if it must call something other than
        // handleButtonClick; unmatched codes already reach the default.
        switch (action) {
            case 0:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 1:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 2:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 3:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 4:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 5:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 6:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 7:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 8:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 9:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 10:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 11:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            case 12:
                MainActivity.handleButtonClick(this.activity, view);
                break;
            default:
                MainActivity.handleButtonClick(this.activity, view);
        }
    }
}
