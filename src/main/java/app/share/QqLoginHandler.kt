/*
 * Completes a QQ login: it reads the authorization reply and stores openid and token on the QQ
 * API. It then asks for the union id and the user profile and reports the outcome on the default
 * EventBus as an AuthEvent. Success is posted only once both unionId and nickname are set. Each
 * error or cancel posts its own failure or cancel event, so one login can post more than one
 * event.
 */
package app.share

import android.app.Activity
import com.dorrotra.maiganapp.MyApplication
import event.AuthEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import qq.QqShareApi
import qq.ShareError
import qq.ShareListener
import qqrequest.QqUnionIdRequest
import qqrequest.QqUserInfoRequest

class QqLoginHandler(private val activity:Activity) : ShareListener {

    private val api: QqShareApi
    var openId: String? = null
        private set
    var accessToken: String? = null
        private set
    var unionId: String? = null
    private var nickname: String? = null
    private var avatar: String? = null

    /**
     * Requires the activity's application to be MyApplication; otherwise the cast throws.
     */
    init {
        val myApplication = activity.application as MyApplication
        api = myApplication.qqShareApi()
    }

    override fun onProgress(progress: Int) {

    }

    override fun onError(e: ShareError?) {
        notifyFailed()
    }

    override fun onComplete(response: Any?) {
        //获取授权结果回调
        if (response == null) {
            return
        }
        // A missing openid, access_token or expires_in, or a reply that is not a JSONObject,
        // throws into the catch below and posts a failure.
        try {
            val jsonResponse = response as JSONObject
            this.openId = jsonResponse.getString("openid")
            this.accessToken = jsonResponse.getString("access_token")
            val expires = jsonResponse.getString("expires_in")
            // These values are stored first because fetchUserInfo tests api.isSessionValid and
            // both requests are built with api.accessToken().
            api.setOpenId(openId)
            api.setAccessToken(accessToken, expires)
            // The union-id request and the user-info request run independently. The success event
            // goes out once both replies are in, whichever comes last.
            fetchUserInfo()
            //获取QQ用户信息
            val infoRequest = QqUserInfoRequest(activity, api.accessToken())
            infoRequest.execute(object:ShareListener {
                override fun onProgress(progress: Int) {
                }

                override fun onError(e: ShareError?) {
                    notifyFailed()
                }

                override fun onComplete(response: Any?) {

                    // A user-info reply missing nickname or figureurl_qq_2 is logged and a
                    // failure event is posted.
                    try {
                        val jsonResponse2 = response as JSONObject
                        nickname = jsonResponse2.getString("nickname")
                        avatar = jsonResponse2.getString("figureurl_qq_2")
                        notifySucceededOnceJoined()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        notifyFailed()
                    }

                }

                override fun onCancel() {
                    notifyCancelled()
                }
            }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            notifyFailed()
        }

    }

    override fun onCancel() {
        notifyCancelled()
    }

    /**
     * Requests only the union id, and only when the API reports a valid session; otherwise no
     * request is made and the success check waits on a unionId that this flow does not set.
     */
    private fun fetchUserInfo() {
        //获取unionid
        if (api.isSessionValid) {
            val iUiListener: ShareListener = object: ShareListener {
                override fun onProgress(progress: Int) {

                }

                override fun onError(e: ShareError) {
                    notifyFailed()
                }


                override fun onComplete(response: Any) {
                    val jo = response as JSONObject
                    try {
                        val ret = jo.getString("unionid")
                        this@QqLoginHandler.unionId = ret
                        notifySucceededOnceJoined()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        notifyFailed()
                    }

                }

                override fun onCancel() {
                    notifyCancelled()
                }
            }
            val request = QqUnionIdRequest(activity, api.accessToken())
            request.execute(iUiListener)
        }
    }

    /**
     * Only unionId and nickname are tested; avatar is passed as stored and is not checked.
     */
    private fun notifySucceededOnceJoined() {
        if (unionId != null && nickname != null) {
            EventBus.getDefault().post(AuthEvent(
                588, openId, unionId,
                accessToken, nickname, avatar, 2
            ))
        }
    }

    private fun notifyCancelled() {
        EventBus.getDefault().post(AuthEvent(843, 2))
    }

    private fun notifyFailed() {
        EventBus.getDefault().post(AuthEvent(900, 2))
    }
}
