/*
 * Builds WeChat Open SDK share requests, for either an image or a webpage, and sends them with the
 * given IWXAPI. Each request carries a 150 by 150 PNG thumbnail scaled from the caller's bitmap.
 * Both share methods return sendReq's result directly. Only the scaled thumbnail is recycled after
 * encoding; the caller's bitmap is left untouched.
 */
package app.share

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream

/**
 * 微信分享工具
 */
object WxShareHelper {
    /**
     * The id is the type followed by the millisecond clock value, for example "share" plus that
     * number. Two calls in the same millisecond with the same type get the same id.
     */
    private fun buildTransactionId(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * 通过微信分享图片，场景为WXSceneSession、WXSceneTimeline、WXSceneFavorite中的一种
     */
    @JvmStatic
    fun shareImage(wxapi: IWXAPI, bitmap: Bitmap, scene: Int, text: String): Boolean {
        //构建message
        val mediaMessage = WXMediaMessage()
        //创建图片对象
        val imgObj = WXImageObject(bitmap)
        //传入图片对象
        mediaMessage.mediaObject = imgObj
        //图片描述
        mediaMessage.description = text
        //创建缩略图（thumb_image）用于在聊天界面显示的图片预览
        val tempBitmap =
            Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        //缩略图字节流
        mediaMessage.thumbData = bitmapToPngBytes(tempBitmap, true)

        //创建发送Request
        val sendReq = SendMessageToWX.Req()
        //设置唯一标识
        sendReq.transaction = buildTransactionId("share")
        //传入message
        sendReq.message = mediaMessage
        //设置场景
        sendReq.scene = scene
        //发送request
        return wxapi.sendReq(sendReq)
    }

    /**
     * Unlike shareImage, which passes scene through unchanged, this method maps it: 1 selects the
     * timeline and any other value selects a chat session.
     */
    @JvmStatic
    fun shareWebpage(wxapi: IWXAPI, bitmap: Bitmap, url: String, scene: Int, title: String, text: String): Boolean {
        //初始化一个WXWebpageObject,填写url
        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = url
        //构建message
        val msg = WXMediaMessage(webpageObject)
        //标题
        msg.title = title
        //描述
        msg.description = text
        //创建缩略图（thumb_image）用于在聊天界面显示的图片预览
        val tempBitmap =
            Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        //缩略图字节流
        msg.thumbData = bitmapToPngBytes(tempBitmap, true)

        //创建发送Request
        val sendReq = SendMessageToWX.Req()
        //设置唯一标识
        sendReq.transaction = buildTransactionId("webpage")
        //传入message
        sendReq.message = msg
        //设置场景
        sendReq.scene = if (scene == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        //发送request
        return wxapi.sendReq(sendReq)
    }

    /**
     * @param bmp
     * 图片文件
     * @param recycle
     * 回收Bitmap
     * @return 返回PNG字节数组
     */
    fun bitmapToPngBytes(bmp: Bitmap, recycle: Boolean): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG ignores the quality value of 100 because it is lossless. Closing a
        // ByteArrayOutputStream has no effect, so taking the bytes before close loses nothing.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        if (recycle) {
            // Recycling comes after compress has written every byte, so the output is complete.
            // When recycle is true, the caller must not use bmp afterwards.
            bmp.recycle()
        }
        val result = baos.toByteArray()
        try {
            baos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
