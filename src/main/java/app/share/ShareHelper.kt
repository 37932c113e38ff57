/*
 * Shares an image or a link to QQ. Every method first writes the bitmap to a temporary file with
 * FileUtil.saveTempBitmap. sendImageToQq hands that file to the QQ app through an explicit send
 * intent. The other three build a parameter bundle for the application's QQ share API and return
 * whether that call reported an error before returning.
 */
package app.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.content.FileProvider
import com.dorrotra.domain.utils.FileUtil
import com.dorrotra.maiganapp.MyApplication
import qq.ShareError
import qq.ShareListener

/**
 * 分享帮助类
 */
object ShareHelper {
    /**
     * 分享图片到qq
     *
     * @param activity 上下文
     */
    @JvmStatic
    fun sendImageToQq(activity: Activity, bitmap: Bitmap): Boolean {
        //分享类容
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.type = "image/*"
        // The FileProvider URI below needs a provider with authority packageName + ".fileprovider"
        // declared and covering the directory this file is written to.
        val file = FileUtil.saveTempBitmap(bitmap)

        // Another app may read no file of this app by its path: the image goes as a content URI
        // that QQ is allowed to read.
        shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
        // Lets the receiving activity open the content URI without holding storage permission of
        // its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setPackage("com.tencent.mobileqq")//qq包名
        //分享目标
        shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        // setClassName names one activity, so startActivity throws ActivityNotFoundException when
        // QQ is not installed; otherwise the method returns true without knowing whether the share
        // completes.
        activity.startActivity(shareIntent)
        return true
    }


    /**
     * 分享图片到QQ
     */
    @JvmStatic
    fun shareImageToQq(activity: Activity, bitmap: Bitmap, title: String): Boolean {
        val file = FileUtil.saveTempBitmap(bitmap)
        val myApplication = activity.application as MyApplication
        val qqApi = myApplication.qqShareApi()
        //分享图片到qq
        val params = Bundle()
        params.putInt("req_type", 5)
        // Unlike the intent path, the image goes as an absolute local path rather than a content
        // URI.
        params.putString("imageLocalUrl", file.absolutePath) //分享的图片, 以本地路径的形式传入
        params.putInt("cflag", 1)
        var refused = false
        qqApi.shareToQq(activity, params, object : ShareListener {
            override fun onProgress(progress: Int) {

            }

            override fun onCancel() {

            }

            override fun onComplete(response: Any?) {

            }

            override fun onError(error: ShareError?) {
                refused = true
            }
        })//分享结果回调
        // true means QQ took the request (it did not refuse it at once); the user may still not
        // finish the share.
        return !refused
    }

    @JvmStatic
    fun shareLinkToQq(activity: Activity, bitmap: Bitmap, url: String, title: String, text: String): Boolean {
        val file = FileUtil.saveTempBitmap(bitmap)
        val myApplication = activity.application as MyApplication
        val qqApi = myApplication.qqShareApi()

        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("summary", text)
        params.putString("targetUrl", url)
        // imageUrl receives the temporary file's local path, not a web address.
        params.putString("imageUrl", file.absolutePath)
        // Bundle.putInt replaces the earlier value for the same key, so repeating req_type leaves
        // it unchanged.
        params.putInt("req_type", 1)
        params.putString("appName", "")
        params.putInt("cflag", 0)
        var refused = false
        qqApi.shareToQq(activity, params, object : ShareListener {
            override fun onProgress(progress: Int) {

            }

            override fun onCancel() {

            }

            override fun onComplete(response: Any?) {

            }

            override fun onError(error: ShareError?) {
                refused = true
            }
        })
        // As in shareImageToQq, only an onError delivered before shareToQq returns makes this
        // false.
        return !refused
    }

    @JvmStatic
    fun shareLinkToQzone(activity: Activity, bitmap: Bitmap, url: String, title: String, text: String): Boolean {
        val file = FileUtil.saveTempBitmap(bitmap)

        val myApplication = activity.application as MyApplication
        val qqApi = myApplication.qqShareApi()

        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", title)
        params.putString("summary", text)
        params.putString("targetUrl", url)
        params.putString("imageUrl", file.absolutePath)
        params.putInt("req_type", 1)
        params.putString("appName", "")
        params.putInt("cflag", 0)
        // This put replaces the cflag of 0 written just above, so the bundle carries 1; apart from
        // that the parameters match shareLinkToQq.
        params.putInt("cflag", 1)
        var refused = false
        qqApi.shareToQq(activity, params, object : ShareListener {
            override fun onProgress(progress: Int) {

            }

            override fun onCancel() {

            }

            override fun onComplete(response: Any?) {

            }

            override fun onError(error: ShareError?) {
                refused = true
            }
        })
        return !refused
    }

}
