/*
 * Wraps a Play Billing client that is built once, with pending purchases enabled and this object
 * as its purchase listener. Each public request first opens a connection through onConnected. It
 * then either loads details for the single subscription product named by AppConfig.purchaseId or
 * launches a purchase flow for the given details. Purchase outcomes arrive later in
 * onPurchasesUpdated, which forwards them to onPurchaseListener, so that listener must be set
 * before purchase is called for the results to be heard. closeConnection ends the client.
 */
package lv.inbox.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import lv.inbox.v2.AppConfig.purchaseId

/**
 * This class wraps the billing library into easy-to-use methods which can be called in Activities/Fragments throughout the app.
 * In particular, this class offers useful callbacks when products are purchased.
 */
class BillingClientWrapper(context: Context) : PurchasesUpdatedListener {

    /**
     * Nullable, so results that arrive while it is unset are dropped by the safe calls below.
     */
    var onPurchaseListener: OnPurchaseListener? = null
    private val billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

    interface OnPurchaseListener {
        fun onPurchaseSuccess(purchase: Purchase?)
        fun onPurchaseFailure(error: Error)
    }

    /**
     * Carries a billing response code and the library's debug message to listeners.
     */
    class Error(val responseCode: Int, val debugMessage: String)

    companion object {
        const val TAG = "BillingClientWrapper"
    }

    interface OnQueryProductsListener {
        fun onSuccess(products: List<ProductDetails>)
        fun onFailure(error: Error)
    }

    /**
     * Uses the first subscription offer's token, or an empty string when there is none; the
     * outcome comes back through onPurchasesUpdated, not from this call.
     */
    fun purchase(activity: Activity, productDetails: ProductDetails, transactionId: String) {
        onConnected {
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty()
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
            // The transaction id travels with the purchase as the obfuscated account id.
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .setObfuscatedAccountId(transactionId)
                .build()
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }

    fun queryProducts(listener: OnQueryProductsListener) {
        // Builds a one-item product list of type SUBS, then maps an OK response to onSuccess and
        // any other code to onFailure with that code and debug message.
        queryProductsForType(listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(purchaseId).setProductType(BillingClient.ProductType.SUBS).build())) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                listener.onSuccess(productDetailsList)
            } else {
                listener.onFailure(Error(billingResult.responseCode, billingResult.debugMessage))
            }
        }
    }

    /**
     * The purpose of this method is to query Google Play for the details of the given products.
     */
    private fun queryProductsForType(productList: List<QueryProductDetailsParams.Product>, listener: ProductDetailsResponseListener) {
        onConnected {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            billingClient.queryProductDetailsAsync(
                params, listener
            )
        }
    }

    fun closeConnection() {
        billingClient.endConnection()
    }

    /**
     * Starts a new connection on every call and runs block only from the setup callback, and only
     * when the result is OK; other results skip block.
     */
    private fun onConnected(block: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    block()
                }
            }

            // A later request connects again, because every request calls startConnection.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * An OK result with a null list reports success with no purchase. Any exception thrown while
     * processing, including one from the listener, is reported as a failure that carries this
     * result's code and message.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases == null) {
                onPurchaseListener?.onPurchaseSuccess(null)
                return
            }
            try {
                for (purchase in purchases) {
                    processPurchase(purchase)
                }
            } catch (exception: Exception) {
                onPurchaseListener?.onPurchaseFailure(error = billingResult.error())
            }
        } else {
            onPurchaseListener?.onPurchaseFailure(error = billingResult.error())
        }
    }

    private fun BillingResult.error() = Error(responseCode, debugMessage)

    /**
     * Only PURCHASED reaches the listener; pending and unspecified purchases produce no callback
     * at all.
     */
    private fun processPurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> onPurchaseListener?.onPurchaseSuccess(purchase)
            Purchase.PurchaseState.PENDING, Purchase.PurchaseState.UNSPECIFIED_STATE -> {}
        }
    }
}
