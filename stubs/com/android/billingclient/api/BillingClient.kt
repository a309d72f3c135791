// Stand-in for the billing library, which cannot reach a store here: only the members that
// BillingClientWrapper calls. It connects, answers a product query with the products asked for,
// each with one subscription offer and its token, and answers every launched purchase as unpaid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {
    object ProductType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val DEVELOPER_ERROR = 5
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        /**
         * Ignored here; in the library this call switches on support for pending purchases.
         */
        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build() = BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    private var connected = false

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        // Answers at once, on the caller's thread and always with OK, where the library reports
        // setup asynchronously once its service binds.
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        connected = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // The product query is also answered synchronously here, unlike the asynchronous library
        // call.
        if (!connected) return listener.onProductDetailsResponse(disconnected, emptyList())
        val products = params.productList.map {
            ProductDetails(it.productId, it.productType, listOf(ProductDetails.SubscriptionOfferDetails("${it.productId}:offer")))
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), products)
    }

    /**
     * The activity is ignored and no purchase screen opens: the listener hears the outcome before
     * this returns. The library returns OK once its screen is shown and reports a cancel or
     * payment later.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val asked = params.productDetailsParamsList.single()
        val offers = asked.productDetails.subscriptionOfferDetails.orEmpty().map { it.offerToken }
        val result = when {
            !connected -> disconnected
            asked.offerToken !in offers -> BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Unknown offer token")
            !paid -> BillingResult(BillingResponseCode.USER_CANCELED, "Not paid")
            else -> BillingResult(BillingResponseCode.OK)
        }
        val purchases =
            if (result.responseCode == BillingResponseCode.OK) {
                mutableListOf(Purchase(listOf(asked.productDetails.productId), Purchase.PurchaseState.PURCHASED, params.obfuscatedAccountId))
            } else {
                null
            }
        purchasesUpdatedListener.onPurchasesUpdated(result, purchases)
        return result
    }

    companion object {
        private val disconnected = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")

        /**
         * Every purchase is answered unpaid while this is false; only test code sets it.
         */
        @VisibleForTesting
        internal var paid = false

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

class ProductDetails(val productId: String, val productType: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val offerToken: String)
}

class Purchase(val products: List<String>, val purchaseState: Int, val obfuscatedAccountId: String?) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String) = apply { this.productId = productId }

            fun setProductType(productType: String) = apply { this.productType = productType }

            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()

        fun setProductList(productList: List<Product>) = apply { this.productList = productList }

        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val obfuscatedAccountId: String?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken = ""

            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }

            fun build() = ProductDetailsParams(requireNotNull(productDetails), offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()
        private var obfuscatedAccountId: String? = null

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }

        fun setObfuscatedAccountId(id: String) = apply { obfuscatedAccountId = id }

        fun build() = BillingFlowParams(productDetailsParamsList, obfuscatedAccountId)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
