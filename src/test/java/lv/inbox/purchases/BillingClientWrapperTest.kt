/*
 * Drives BillingClientWrapper through a product query, a purchase, and an update carrying a
 * pending purchase. Every purchase or failure code the listener reports is recorded in heard, in
 * order. BillingClient.paid decides whether a purchase succeeds, so each test that sets it relies
 * on the reset that runs after it.
 */
package lv.inbox.purchases

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import lv.inbox.v2.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class BillingClientWrapperTest {
    private val wrapper = BillingClientWrapper(ApplicationProvider.getApplicationContext())
    /**
     * Holds Purchase objects from successes and Int response codes from failures, so one
     * comparison checks the whole sequence.
     */
    private val heard = mutableListOf<Any?>()

    init {
        wrapper.onPurchaseListener =
            object : BillingClientWrapper.OnPurchaseListener {
                override fun onPurchaseSuccess(purchase: Purchase?) {
                    heard += purchase
                }

                override fun onPurchaseFailure(error: BillingClientWrapper.Error) {
                    heard += error.responseCode
                }
            }
    }

    private fun product(): ProductDetails {
        // Read right after queryProducts returns, so the listener must already have run; otherwise
        // found!! throws.
        var found: List<ProductDetails>? = null
        wrapper.queryProducts(
            object : BillingClientWrapper.OnQueryProductsListener {
                override fun onSuccess(products: List<ProductDetails>) {
                    found = products
                }

                override fun onFailure(error: BillingClientWrapper.Error) = throw AssertionError(error.debugMessage)
            },
        )
        // single fails unless exactly one product came back.
        return found!!.single()
    }

    private fun buy() = wrapper.purchase(Robolectric.buildActivity(Activity::class.java).get(), product(), "transaction-7")

    @After
    fun unpaid() {
        // paid is static, so leaving it true would make purchases in later tests succeed.
        BillingClient.paid = false
        wrapper.closeConnection()
    }

    @Test
    fun queryAnswersTheConfiguredProduct() {
        assertEquals(AppConfig.purchaseId, product().productId)
    }

    @Test
    fun anUnpaidPurchaseIsReportedAsAFailure() {
        buy()
        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), heard)
    }

    @Test
    fun aPaidPurchaseIsReportedWithItsProductAndTransaction() {
        BillingClient.paid = true
        buy()
        val purchase = heard.single() as Purchase
        assertEquals(Purchase.PurchaseState.PURCHASED, purchase.purchaseState)
        assertEquals(listOf(AppConfig.purchaseId), purchase.products)
        assertEquals("transaction-7", purchase.obfuscatedAccountId)
    }

    @Test
    fun aPendingPurchaseReachesNoCallback() {
        val pending = Purchase(listOf(AppConfig.purchaseId), Purchase.PurchaseState.PENDING, null)
        // Calls the update callback directly with an OK result; a pending purchase must count as
        // neither a success nor a failure.
        wrapper.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), mutableListOf(pending))
        assertEquals(emptyList<Any?>(), heard)
    }
}
