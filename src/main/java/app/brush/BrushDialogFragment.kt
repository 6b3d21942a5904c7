/*
 * Lets the user pick a drawing brush and its size in a dialog, writing every choice both to shared
 * preferences and to the brushSettings of the given DrawingViewModel. onCreateDialog builds the
 * view from stored values: it applies the stored opacity, highlights the stored brush's button,
 * shows the stored size, and wires the size seek bar, the brush buttons and the close button to
 * listeners. selectBrush saves the chosen brush, pushes it with the stored size and opacity into
 * brushSettings, moves the highlight and swaps the toolbar icon. Both lateinit buttons are set in
 * onCreateDialog, so selectBrush must not run before it.
 */
package app.brush

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment

import com.welberel.drawingview.BrushView
import com.welberel.markers.R

import common.Common

import drawing.DrawingViewModel

import kotlin.properties.Delegates

import prefs.PrefsHelper

/**
 * _context is used for every preference read and color lookup; drawingView supplies the
 * brushSettings that this dialog changes.
 */
class BrushDialogFragment(val _context: Context, val drawingView: DrawingViewModel) : DialogFragment() {

    /**
     * Set only in selectBrush; reading it before the first selectBrush call throws
     * IllegalStateException from the notNull delegate.
     */
    private var brushType: Int by Delegates.notNull()

    /**
     * The activity's brush ImageButton, found in onCreateDialog; selectBrush replaces its icon.
     */
    private lateinit var brushButton: ImageButton
    /**
     * The highlighted brush button; selectBrush resets this one's background and then points it at
     * the newly chosen button.
     */
    private lateinit var currentBrushButton: FrameLayout

    // Stretches the dialog to full width and places it just above the bottom toolbar
    override fun onResume() {
        super.onResume()
        // Returns early when there is no dialog or window yet; the calls below use requireDialog,
        // which would throw in that case.
        val dialogWindow = dialog?.window ?: return
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        var window = requireDialog().window
        // These are the window's own attributes; the edits take effect only when they are assigned
        // back further down.
        var params = requireDialog().window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With bottom gravity y counts up from the bottom edge, so a toolbar 144 px tall gives y =
        // 154. A toolbar that has not been laid out yet has height 0, giving y = 10.
        params?.y = requireActivity().findViewById<View>(R.id.bottom_toolbar).height + 10
        requireDialog().window?.attributes = params
        window?.setGravity(Gravity.BOTTOM)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // Inflated without a parent because the AlertDialog becomes its host once it is passed to
        // setView.
        var dialogView = inflater.inflate(R.layout.dialog_brushes, null)
        builder.setView(dialogView)

        var brushSettings = drawingView.brushSettings

        // Stored opacity is applied as soon as the dialog opens, before any brush is picked.
        brushSettings.setOpacity(PrefsHelper.getBrushOpacity(_context))

        // The stored brush id indexes Common.brushButtonIds to find the button to highlight; an id
        // outside that array throws.
        currentBrushButton = dialogView.findViewById<FrameLayout>(Common.brushButtonIds[PrefsHelper.getCurrentBrush(_context)])
        currentBrushButton.setBackgroundColor(_context.getColor(R.color.color_active_brush_button))

        val brushSize = PrefsHelper.getBrushSize(_context)
        val brushSizeProgressTitle = dialogView.findViewById<TextView>(R.id.brush_size_value)
        // The label and seek bar show the raw stored value, e.g. 45, while selectBrush scales the
        // same value to 0.45f.
        brushSizeProgressTitle.text = brushSize.toString()
        val brushSizeProgressBar = dialogView.findViewById<AppCompatSeekBar>(R.id.brush_size_seek_bar)
        brushSizeProgressBar.progress = PrefsHelper.getBrushSize(_context)
        // The size handler gets brushSettings, the label and this fragment, so it can update all
        // of them as the bar moves.
        brushSizeProgressBar
            .setOnSeekBarChangeListener(BrushSizeSeekListener(BrushSizeChangeHandler(brushSettings, brushSizeProgressTitle, this), 0))

        val brushView = dialogView.findViewById<BrushView>(R.id.brush_view)
        // The preview view draws from the same view model that the brush settings belong to.
        brushView.setDrawingView(drawingView)

        // Each listener maps its button index to the BrushManager brush id that the button names;
        // that id indexes Common.brushButtonIds and Common.brushIcons.
        dialogView.findViewById<FrameLayout>(R.id.calligraphy_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 0)) }
        dialogView.findViewById<FrameLayout>(R.id.pen_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 11)) }
        dialogView.findViewById<FrameLayout>(R.id.fill_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 22)) }
        dialogView.findViewById<FrameLayout>(R.id.eraser_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 23)) }
        dialogView.findViewById<FrameLayout>(R.id.glow_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 24)) }
        dialogView.findViewById<FrameLayout>(R.id.inner_glow_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 25)) }
        dialogView.findViewById<FrameLayout>(R.id.air_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 26)) }
        dialogView.findViewById<FrameLayout>(R.id.pencil_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 27)) }
        dialogView.findViewById<FrameLayout>(R.id.stamp1_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 28)) }
        dialogView.findViewById<FrameLayout>(R.id.stamp2_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 29)) }
        dialogView.findViewById<FrameLayout>(R.id.stamp3_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 1)) }
        dialogView.findViewById<FrameLayout>(R.id.stamp4_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 2)) }
        dialogView.findViewById<FrameLayout>(R.id.emboss_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 3)) }
        dialogView.findViewById<FrameLayout>(R.id.discrete_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 4)) }
        dialogView.findViewById<FrameLayout>(R.id.stamp5_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 5)) }
        dialogView.findViewById<FrameLayout>(R.id.dash_pen_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 6)) }
        dialogView.findViewById<FrameLayout>(R.id.flood_fill_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 7)) }
        dialogView.findViewById<FrameLayout>(R.id.rainbow_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 8)) }
        dialogView.findViewById<FrameLayout>(R.id.gradient_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 9)) }
        dialogView.findViewById<FrameLayout>(R.id.air_brush_balloon_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 10)) }
        dialogView.findViewById<FrameLayout>(R.id.air_brush_oval_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 12)) }
        dialogView.findViewById<FrameLayout>(R.id.air_brush_square_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 13)) }
        dialogView.findViewById<FrameLayout>(R.id.line_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 14)) }
        dialogView.findViewById<FrameLayout>(R.id.dotted_line_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 15)) }
        dialogView.findViewById<FrameLayout>(R.id.rectangle_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 16)) }
        dialogView.findViewById<FrameLayout>(R.id.square_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 17)) }
        dialogView.findViewById<FrameLayout>(R.id.circle_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 18)) }
        dialogView.findViewById<FrameLayout>(R.id.rectangle_fill_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 19)) }
        dialogView.findViewById<FrameLayout>(R.id.square_fill_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 20)) }
        dialogView.findViewById<FrameLayout>(R.id.circle_fill_brush_button)!!.let { it.setOnClickListener(BrushButtonClickListener(this, it, 21)) }

        (dialogView.findViewById<TextView>(R.id.close_btn)).setOnClickListener {
            // Closing only dismisses the dialog; choices already made stay saved in preferences
            // and in brushSettings.
            dismiss()
        }

        var dialog = builder.create()
        // Looked up in the activity, not in dialogView, because the button lives in the activity's
        // layout; it is assigned before the dialog is returned, so it is ready before any click.
        brushButton = requireActivity().findViewById<ImageButton>(R.id.brush_button)
        return dialog
    }

    /**
     * type is a brush id from the button mapping above; selectedBrushButton is the view to
     * highlight.
     */
    fun selectBrush(type: Int, selectedBrushButton: FrameLayout) {
        // The KTX edit block applies the change asynchronously by default, so the stored id is
        // updated in memory right away and written to disk later.
        PrefsHelper.getPreferences(_context).edit {
            putInt("current_brush", type)
        }

        val brushSize = PrefsHelper.getBrushSize(_context)
        val opacity = PrefsHelper.getBrushOpacity(_context)
        val brushSettings = drawingView.brushSettings

        // The new brushId is set before getBrush is called, and that brush receives the current
        // size fraction before invalidateAll runs.
        brushSettings.brushId = type
        brushSettings.manager.getBrush(type).setSizeFraction(brushSettings.currentSize)
        brushSettings.invalidateAll()
        // Size is applied after invalidateAll, so the stored size wins over whatever invalidateAll
        // set; stored values are hundredths, e.g. 45 becomes 0.45f.
        brushSettings.setSize(brushSize / 100f)
        // Opacity comes from preferences, not from the previous brush, so every brush starts with
        // the user's stored opacity.
        brushSettings.setOpacity(opacity)

        // Stored before the icon lookup below, which reads this field.
        brushType = type

        // Reset the previous button before marking the new one, so tapping the same button again
        // leaves it marked.
        currentBrushButton.setBackgroundColor(_context.getColor(R.color.color_brush_button))
        // The new button's background is set after the old one was reset, so tapping the active
        // button again leaves it highlighted.
        selectedBrushButton.setBackgroundColor(_context.getColor(R.color.color_active_brush_button))
        currentBrushButton = selectedBrushButton
        // The icon is looked up by the type just stored in brushType, so brushIcons must have
        // an entry for every type the buttons can pass.
        brushButton.setImageDrawable(PrefsHelper.getDrawable(requireContext(), Common.brushIcons[brushType]))
    }
}
