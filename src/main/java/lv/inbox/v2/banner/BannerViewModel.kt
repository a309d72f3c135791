/*
 * Loads advertising data for one user on IO coroutines. getAdsBanner starts two independent
 * requests through AdsBannerService: one stores the app promotion list in PromotionListRepository,
 * and the other publishes the top banner through the banner StateFlow. Failures in either request
 * are only logged. Factory passes its constructor values straight through so that the ViewModel
 * provider can build instances.
 */
package lv.inbox.v2.banner

import android.accounts.Account
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lv.inbox.mailapp.rest.model.AdsBanner
import lv.inbox.v2.AppConfig
import lv.inbox.v2.promotion.PromotionListRepository
import lv.inbox.v2.rest.AdsBannerService

class BannerViewModel(
    private val service: AdsBannerService,
    private val promotionListRepository: PromotionListRepository,
    val account: Account,
    val language: String,
    val age: String,
    private val gender: String,
    private val uid: String,
    private val did: String,
    private val g: String
) : ViewModel() {
    companion object {
        const val TAG = "BannerViewModel"
    }

    /**
     * Attached to both launches, so an exception from a request is logged instead of crashing the
     * app. viewModelScope uses a supervisor job, so one failing request does not cancel the other.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "Banner request failed", throwable)
    }

    val banner: StateFlow<AdsBanner?>
        get() = _responseBanner

    /**
     * Starts with an empty AdsBanner rather than null, so collectors receive a non-null value
     * before any response arrives.
     */
    private val _responseBanner: MutableStateFlow<AdsBanner?> = MutableStateFlow(AdsBanner())

    fun getAdsBanner() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = service.promotionList(
                spaceId = "app_promotion",
                consumer = AppConfig.adsConsumer,
                location = language
            )
            promotionListRepository.insert(response)
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = service.getBannerInfo(
                "app_top", AppConfig.adsConsumer, language, age, gender, uid, did, g
            )
            // A StateFlow skips a value equal to the current one, so an identical response does
            // not notify collectors again.
            _responseBanner.emit(response)
        }
    }

    class Factory(
        private val service: AdsBannerService,
        private val promotionListRepository: PromotionListRepository,
        val account: Account,
        val language: String,
        val age: String,
        private val gender: String,
        private val uid: String,
        private val did: String,
        private val g: String
    ) : ViewModelProvider.Factory {

        /**
         * Returns a BannerViewModel whatever modelClass asks for, so the cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BannerViewModel(
                service = service,
                promotionListRepository = promotionListRepository,
                account = account,
                language = language,
                age = age,
                gender = gender,
                uid = uid,
                did = did,
                g = g
            ) as T
        }
    }
}
