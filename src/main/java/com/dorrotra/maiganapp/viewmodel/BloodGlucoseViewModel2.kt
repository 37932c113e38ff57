/*
 * ViewModel for the glucose screens. It turns the stored glucose authorization time into a
 * remaining-days label held in LiveData. It also sends the request to join blood sugar feedback,
 * with the network call on the io scheduler and the boolean result delivered on the main thread to
 * a caller's callback.
 */
package com.dorrotra.maiganapp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.dorrotra.domain.entity.net.response.NetResponseEntity
import com.dorrotra.domain.interactor.DataUseCase
import com.dorrotra.domain.utils.SaveUtils
import com.dorrotra.maiganapp.MyApplication
import rx.SingleSubscriber
import rx.Subscription
import java.util.Calendar

class BloodGlucoseViewModel2(app: Application) : BaseViewModel3(app) {

    /**
     * The application must be a MyApplication, or this cast throws when the ViewModel is created.
     */
    private val dataUseCase: DataUseCase = (app as MyApplication).getDataUseCase()

    private var subscription: Subscription? = null

    val remainingDays = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    /**
     * Subtracts now from the stored time and truncates to whole hours. At 30 hours left, days is 1
     * and the label is "2天"; at 10 hours it is "<1天". With under one hour left, or a past time,
     * hours is not above 0 and the label keeps its old value.
     */
    fun updateRemainingDays() {
        val timeInto48 = SaveUtils.getBloodGlucoseAuthorTime() - Calendar.getInstance().timeInMillis
        val hours = timeInto48 / 3600000
        if (hours > 0) {
            val days = hours / 24
            if (days == 0L) {
                remainingDays.setValue("<1天")
            } else {
                remainingDays.setValue("${days + 1}天")
            }
        }
    }

    /**
     * The local authorized flag is set to true before the request, so it stays true even if the
     * call fails.
     */
    fun authorizeFeedback(callback: (Boolean) -> Unit) {
        SaveUtils.setBloodGlucoseFeedbackAuthorized(true)
        dataUseCase.joinBloodSugarFeedback(SaveUtils.getUserId())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(JoinFeedbackCallback(callback))
    }

    /**
     * Maps both a thrown error and a response whose isSuccess is false to false; only a successful
     * response gives true.
     */
    class JoinFeedbackCallback(private val callback: (Boolean) -> Unit) : SingleSubscriber<NetResponseEntity<Void>?>() {
        override fun onError(e: Throwable) {
            callback.invoke(false)
        }

        override fun onSuccess(result: NetResponseEntity<Void>?) {
            if (result!!.isSuccess) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

}
