package popup

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.dorrotra.maiganapp.R
import compat.ColorUtils

/**
 * Picks the source of a picture: the album or the camera. Each choice closes the sheet first,
 * then tells the listener; cancel only closes it.
 */
class SelectPicturePopup(context: Context, listener: Listener) : PopupWindow(context) {

    interface Listener {
        fun onPickFromPicture()
        fun onPickFromCamera()
    }

    init {
        val sheet = LinearLayout(context)
        sheet.orientation = LinearLayout.VERTICAL
        sheet.setBackgroundColor(ColorUtils.getColor(context, R.color.white))
        val album = Button(context)
        album.setText(R.string.select_picture_album)
        album.setOnClickListener {
            dismiss()
            listener.onPickFromPicture()
        }
        val camera = Button(context)
        camera.setText(R.string.select_picture_camera)
        camera.setOnClickListener {
            dismiss()
            listener.onPickFromCamera()
        }
        val cancel = Button(context)
        cancel.setText(R.string.cancel)
        cancel.setOnClickListener { dismiss() }
        sheet.addView(album)
        sheet.addView(camera)
        sheet.addView(cancel)
        contentView = sheet
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
    }
}
