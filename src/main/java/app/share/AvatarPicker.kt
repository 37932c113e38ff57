/*
 * Lets the user set an avatar from the gallery or the camera, optionally crops it, compresses it
 * with Tiny and hands the resulting File to the uploadFile callback. Control starts at showPopup,
 * whose listener checks or requests storage or camera permission and then launches a pick or
 * capture activity. The host activity must forward its onActivityResult and
 * onRequestPermissionsResult calls here, or the flow stops after the first step. Request codes tie
 * each result back to its step. A capture writes to a fixed cache file, a crop is told to write to
 * the Uri that createImageFile stores in imageUri, and both paths end in compression and upload. A
 * crop step comes before the upload only when outputWidth and outputHeight are both positive.
 */
package app.share

import android.app.Activity
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.dorrotra.domain.utils.CacheUtil
import com.dorrotra.maiganapp.R
import com.dorrotra.maiganapp.activity.SettingSystemPermissionActivity
import com.zxy.tiny.Tiny
import compat.ColorUtils
import popup.SelectPicturePopup
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 选取头像工具对象
 * @param context
 * @param tempFileName 拍照照片名称
 * @param uploadFile 上传文件操作
 */
class AvatarPicker(
    val context: FragmentActivity,
    private val tempFileName: String,
    private val uploadFile: (File) -> Unit,
    private val outputWidth: Int,
    private val outputHeight: Int
) {
    /**
     * onActivityResult tells the flows apart only by these three values. They must differ from
     * each other and from the settings request code used in the go-to-settings methods.
     */
    private val pickRequestCode = 0x313
    private val cropRequestCode = 0x1A6
    private val cameraRequestCode = 0x208
    /**
     * Set by createImageFile as the crop output target and read by onActivityResult once a crop
     * succeeds, so it must survive until that result arrives. It stays null until the first crop
     * is started.
     */
    private var imageUri: Uri? = null
    /**
     * Kept so showPopup can skip building a second popup while one is showing, and so dismissPopup
     * can close it.
     */
    private var photoPopup: SelectPicturePopup? = null
    /**
     * Both dialogs are held only so that a denial arriving while a dialog is already on screen
     * does not stack another one on top of it.
     */
    private var cameraPermissionDialog: AlertDialog? = null//相机权限提醒框
    private var storagePermissionDialog: AlertDialog? = null//存储权限提醒框

    /**
     * 显示存储权限错误
     */
    private fun showStoragePermissionDialog() {
        // Returns early only while the earlier dialog is still visible; a dismissed dialog is
        // replaced by a fresh one.
        if (storagePermissionDialog != null && storagePermissionDialog?.isShowing == true) {
            return
        }
        storagePermissionDialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.personal_info_storage_permission_closed))//标题
            .setMessage(context.getString(R.string.personal_info_storage_permission_is_open))//内容
            .setNegativeButton(R.string.do_not_open) { _, _ ->
                showStorageDeniedToast()
            }//取消
            .setPositiveButton(R.string.go_to_open) { _, _ ->
                goToStorageSettings()
            }//确认
            .create()
            .also {
                it.show()
            }
    }

    /**
     * 显示未获取存储权限Toast提醒
     */
    private fun showStorageDeniedToast() {
        val tips = context.getString(R.string.personal_info_set_avatar_cannot_use)
        showToast(tips)
    }

    /**
     * 打开系统设置页面
     */
    private fun goToStorageSettings() {
        // Request code 0x320 has no branch in onActivityResult, so returning from settings does
        // not resume the pick by itself.
        context.startActivityForResult(
            SettingSystemPermissionActivity.newIntent(
                context
            ), 0x320
        )
    }

    /**
     * 显示Toast
     * @param tips
     */
    private fun showToast(tips: String) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show()
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // Any exception while building or starting the intent, such as no activity to handle it,
        // ends in a toast instead of a crash.
        try {
            val openCameraIntent = Intent().apply {
                action = MediaStore.ACTION_IMAGE_CAPTURE
                val tempFile = getCacheFile()
                // Removes the photo from an earlier capture so it is not compressed in place of
                // the new one.
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                // The camera app writes the full-size photo to this FileProvider Uri.
                // compressAndUploadCapturedFile later reads the same path through getCacheFile.
                putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(context, "com.dorrotra.maiganapp.fileprovider",
                            tempFile)
                )
                putExtra(
                    "outputFormat",
                    Bitmap.CompressFormat.JPEG.toString()
                )
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            }
            context.startActivityForResult(openCameraIntent, cameraRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.open_camera_fail),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 恢复窗口透明度
     */
    private fun restoreWindowAlpha() {
        // Undoes the 0.6 dimming applied in showPopup and is called from the popup's dismiss
        // listener.
        setWindowAlpha(1.0f)
    }

    /**
     * 压缩并上传拍摄的文件
     */
    private fun compressAndUploadCapturedFile() {
        // Reads the same path the camera was told to write to, so tempFileName must not change
        // between openCamera and this result.
        val tempFile = getCacheFile()
        val options = Tiny.FileCompressOptions()
        Tiny.getInstance().source(tempFile).asFile().withOptions(options)
                .compress { isSuccess, bitmap, outfile, t -> onCapturedFileCompressed(tempFile, isSuccess, bitmap, outfile, t) }
    }

    /**
     * 压缩并上传uri文件
     * @param uri
     */
    private fun compressAndUpload(uri: Uri) {
        // Used both for gallery picks without a crop and for crop results. Tiny reads the Uri
        // directly, so no path lookup is needed here.
        val options = Tiny.FileCompressOptions()
        Tiny.getInstance().source(uri)
                .asFile().withOptions(options)
                .compress { isSuccess, bitmap, outfile, t -> onPickedUriCompressed(isSuccess, bitmap, outfile, t) }
    }

    /**
     * 压缩拍摄的文件完毕
     * @param tempFile 临时文件
     * @param isSuccess 是否成功
     * @param bitmap bitmap对象
     * @param outfile 压缩后文件
     * @param t       异常原因
     */
    private fun onCapturedFileCompressed(tempFile: File, isSuccess: Boolean, bitmap: Bitmap?, outfile: String?, t: Throwable?) {
        if (isSuccess) {
            // With both sizes positive, the crop gets the original capture tempFile, not the
            // compressed outfile. The crop result comes back through onActivityResult and is
            // compressed again from imageUri. Otherwise the compressed outfile is uploaded at
            // once.
            if (outputWidth > 0 && outputHeight > 0) {
                cropImage(tempFile, outputWidth, outputHeight)
            } else {
                uploadFile.invoke(File(outfile))
            }
        } else {
            // The Throwable is not printed here, unlike in onPickedUriCompressed.
            showToast(context.getString(R.string.upload_image_fail))
        }
    }

    /**
     * 压缩选择文件完毕
     * @param isSuccess 是否成功
     * @param bitmap bitmap对象
     * @param outfile 压缩后文件
     * @param t       异常原因
     */
    private fun onPickedUriCompressed(isSuccess: Boolean, bitmap: Bitmap?, outfile: String?, t: Throwable?) {
        if (isSuccess) {
            val file = File(outfile)
            //上传文件
            uploadFile.invoke(file)
        } else {
            t?.printStackTrace()
            showToast(context.getString(R.string.upload_image_fail))
        }
    }

    /**
     * 剪切图片
     */
    private fun cropImage(file: File, outputX: Int, outputY: Int) {
        // The private file is exposed as a content Uri so the crop app can read it, using the
        // grant flags added below.
        val crielurl = FileProvider.getUriForFile(context, "com.dorrotra.maiganapp.fileprovider",
                file)
        //构建隐式Intent来启动裁剪程序
        val intent = Intent("com.android.camera.action.CROP").also {
            //设置数据uri和类型为图片类型
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            it.setDataAndType(crielurl, "image/*")
            //显示View为可裁剪的
            it.putExtra("crop", "true")
            //裁剪区域的宽高比
            it.putExtra("aspectX", 1)
            it.putExtra("aspectY", 1)
            //返回裁剪值的宽高
            it.putExtra("outputX", outputX)
            it.putExtra("outputY", outputY)
            //是否保留比例
            it.putExtra("scale", true)
            //裁剪结果输出文件
            createImageFile(context, true)!!
            // The call above runs only to point imageUri at a new CROP_ target. Its returned File
            // is discarded, and !! throws if that File or imageUri is null.
            val outputUri = imageUri!!
            it.putExtra("output", outputUri)
            // The output Uri is also placed in clipData so the read and write grant flags apply to
            // it as well as to the input data Uri.
            it.clipData = ClipData.newRawUri("output", outputUri)
            //是否将数据保留在Bitmap中返回
            it.putExtra("return-data", false)
            //输出格式
            it.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            //不启用人脸识别
            it.putExtra("noFaceDetection", true)
        }
        // The cropped image comes back through onActivityResult under cropRequestCode.
        context.startActivityForResult(intent, cropRequestCode)
    }

    /**
     * 根据Uri获取文件路径
     * @param uri
     * @return
     */
    private fun getPathFromUri(uri: Uri?): String? {
        // Returns null for a null Uri, an unknown scheme, a missing cursor or an empty result.
        // File Uris and Uris without a scheme return their path as is.
        if (uri == null) return null
        var path: String? = null
        when (uri.scheme) {
            null -> path = uri.path
            "file" -> path = uri.path
            "content" -> {
                // A content Uri is resolved by reading the media store DATA column from the first
                // row of the query; the cursor is closed after the read.
                val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                    }
                    cursor.close()
                }
            }
        }
        return path
    }

    /**
     * 获取缓存文件
     * @return
     */
    private fun getCacheFile(): File {
        // mkdir creates only the last directory level. The File returned below is only named, not
        // created.
        val cacheDir = File(CacheUtil.getCachePath(context))
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        // The name never changes between calls, so each new capture overwrites the previous one.
        return File(CacheUtil.getCachePath(context), tempFileName)
    }

    /**
     * 带权限地打开相机
     */
    private fun startCameraWithPermission() {
        // With permission the camera opens at once. Otherwise the request uses code 0x1F4, and
        // onRequestPermissionsResult calls openCamera if the permission is granted.
        if (PermissionUtils.hasCameraPermission(context)) {
            openCamera()
        } else {
            PermissionUtils.requestCameraPermission(context, 0x1F4)
        }
    }

    /**
     * 从图库选择图片
     */
    private fun pickFromGallery() {
            // Has no permission check of its own; both callers check or request storage permission
            // first.
            val pickPhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            context.startActivityForResult(pickPhotoIntent, pickRequestCode)
    }

    /**
     * 显示相机权限提醒框
     */
    private fun showCameraPermissionDialog() {
        // Same guard as the storage dialog: it returns early only while the earlier dialog is
        // still showing.
        if (cameraPermissionDialog != null) {
            if (cameraPermissionDialog!!.isShowing) {
                return
            }
        }
        cameraPermissionDialog = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.personal_info_camera_permission_closed))//标题
            .setMessage(context.getString(R.string.personal_info_camera_permission_is_open))//内容
            .setNegativeButton(R.string.do_not_open) { _, _ ->
                showCameraDeniedToast()
            }//取消
            .setPositiveButton(R.string.go_to_open) { _, _ ->
                goToCameraSettings()
            }//确认
            .create()
            .also {
                it.show()
            }
    }

    /**
     * 显示未获取相机权限Toast提醒
     */
    private fun showCameraDeniedToast() {
        val tips = context.getString(R.string.personal_info_set_avatar_cannot_use)
        showToast(tips)
    }

    /**
     * 打开系统设置页面
     */
    private fun goToCameraSettings() {
        // Uses the same settings request code as goToStorageSettings, which no branch in
        // onActivityResult matches.
        context.startActivityForResult(
            SettingSystemPermissionActivity.newIntent(
                context
            ), 0x320
        )
    }

    /**
     * 设置窗口透明度
     * @param alpha
     */
    private fun setWindowAlpha(alpha: Float) {
        // Changes the alpha of the whole activity window, dimming everything behind the popup; 1.0
        // is fully opaque.
        val params = context.window.attributes
        params.alpha = alpha
        context.window.attributes = params
    }

    /**
     * 显示弹出框
     */
    fun showPopup(root: View) {
        // Each call after a dismissal builds a new popup instance with a new listener.
        if (photoPopup?.isShowing == true) {
            return
        }
        photoPopup =
            SelectPicturePopup(context,
                object : SelectPicturePopup.Listener {
                    override fun onPickFromPicture() {
                        // Storage request code 300 must match the check in
                        // onRequestPermissionsResult, which calls pickFromGallery if the
                        // permission is granted.
                        if (PermissionUtils.hasStoragePermission(context)) {
                            pickFromGallery()
                        } else {
                            PermissionUtils.requestStoragePermission(context,
                                300)
                        }
                    }

                    override fun onPickFromCamera() {
                        startCameraWithPermission()
                    }
                })
        // 设置设置弹出窗口可单击外部消失
        photoPopup!!.isOutsideTouchable = true
        // Anchored at the bottom centre; root only supplies the window token, so any view attached
        // to the window works.
        photoPopup!!.showAtLocation(root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        // 设置弹出窗口背景
        photoPopup!!.setBackgroundDrawable(
            ColorDrawable(
                ColorUtils.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        // The dismiss listener set next restores full alpha, so every way of dismissing the popup,
        // including an outside touch and dismissPopup, undoes this dimming.
        setWindowAlpha(0.6f)
        photoPopup!!.setOnDismissListener {
            restoreWindowAlpha()
        }
    }

    /**
     * The name is "CROP_" (crop only), then a 14-digit yyyyMMddHHmmss timestamp, then
     * tempFileName. Two calls in the same second give the same name. On R and later the file goes
     * to public Pictures, with a MediaStore row holding its path. A null insert throws and ends in
     * the catch, so null is returned. Earlier versions use the app's external files directory.
     * As a side effect imageUri is set to the inserted MediaStore Uri on R and later, else to a
     * file Uri.
     */
    fun createImageFile(context: Context, isCrop: Boolean): File? {
        var photoFile: File? = null
        try {
            val timeStamp =
                SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            val imageFileName =
                if (isCrop) "CROP_" + timeStamp + tempFileName else timeStamp + tempFileName
            val imageFile: File
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                imageFile = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).toString() + File.separator
                            + imageFileName
                )
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                imageUri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                )!!
            } else {
                imageFile = File(context.getExternalFilesDir(null), imageFileName)
                imageUri = Uri.fromFile(imageFile)
            }
            photoFile = imageFile
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return photoFile
    }

    /**
     * 关闭弹出框
     */
    fun dismissPopup() {
        // Does nothing when no popup has been shown yet.
        photoPopup?.dismiss()
    }

    /**
     * onActivityResult
     * @param requestCode
     * @param resultCode
     * @param data
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches by request code. Any other code, including the settings code 0x320, falls
        // through with no action.
        if (requestCode == pickRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // With a crop, the picked Uri is turned into a file path and cropped to
                // ScreenUtils.dp2px(60f) on each side, so outputWidth and outputHeight only switch
                // the crop on. Without a crop, the Uri is compressed and uploaded directly.
                if (outputWidth > 0 && outputHeight > 0) {
                    val path = getPathFromUri(data.data!!)
                    cropImage(File(path!!), ScreenUtils.dp2px(60f), ScreenUtils.dp2px(60f))
                } else  {
                    val uri = data.data!!
                    compressAndUpload(uri)
                }
            } else {
                // A cancelled or empty pick shows the cancel toast, while a failed crop below
                // shows the failure toast.
                showToast(context.getString(R.string.upload_image_cancel))
            }
        } else if (requestCode == cropRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // imageUri holds the target of the latest cropImage call. If it is still null,
                // nothing happens and no toast is shown.
                if (imageUri != null) {
                    compressAndUpload(imageUri!!)
                }
            } else {
                showToast(context.getString(R.string.upload_image_fail))
            }
        } else if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The photo is read from the fixed cache file, so data is not used and may be
                // null.
                compressAndUploadCapturedFile()
            } else {
                showToast(context.getString(R.string.upload_image_cancel))
            }
        }
    }

    /**
     * onRequestPermissionsResult
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only grantResults[0] decides the outcome. An empty array, which can arrive when the
        // request is interrupted, is ignored.
        if (requestCode == 300 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showStoragePermissionDialog()
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickFromGallery()
            }
        }
        // On denial the dialog offers a way to settings. On grant openCamera runs directly,
        // without the check in startCameraWithPermission.
        if (requestCode == 0x1F4 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showCameraPermissionDialog()
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            }
        }
    }
}
