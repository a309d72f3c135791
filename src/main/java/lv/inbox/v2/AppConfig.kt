/*
 * Holds compile-time settings for accounts, sync, ads, billing, login and service endpoints. Other
 * classes read these directly, for example BillingClientWrapper uses purchaseId and
 * BannerViewModel uses adsConsumer.
 */
package lv.inbox.v2

object AppConfig {
    const val accountType = "lt.inbox.account"
    const val contentAuthority: String = "lt.inbox.provider"
    const val newContactSyncEnabled = true
    const val purchaseSubscriptionEndpoint = "https://purchase.mailhost.example/api/google/"
    const val subscriptionEndPoint = "https://billing.mailhost.example/premium/mail"
    const val newsEndPoint = "https://news.mailhost.example/"
    const val adsConsumer = "YOUR_ADS_CONSUMER_ID"
    const val adsBannerEndpoint = "https://banner.adserver.example"
    /**
     * Ends with an empty url= query key, so a value has to be appended to form a complete link.
     */
    const val unknownLinkProxyEndPoint = "https://email.mailhost.example/link-proxy?url="
    const val privatePolicyEndPoint = "https://help.mailhost.example/?keyword=privacy_policy"
    const val feedbackSubject = "Android Native Application Feedback"
    const val feedbackEmail = "feedback@mailhost.example"
    const val promotionEmail = "promotions@mailhost.example"
    const val adsEnabled = false
    const val adsPortalId = 0

    const val loginEndPoint = "https://login.mailhost.example"
    /**
     * Built from loginEndPoint through a string template, as are the OAuth endpoints below, so
     * changing loginEndPoint moves all of them.
     */
    const val labelEndPoint = "${loginEndPoint}/prefs/v1/"
    const val calendarEndPoint = "https://calendar.mailhost.example/dav/cal"
    const val oauthTokenEndpoint = "${loginEndPoint}/oauth2/token"
    const val oauthAuthorizeEndPoint = "${loginEndPoint}/oauth2/authorize"
    /**
     * The success_url parameter also embeds loginEndPoint, pointing at its profile overview path.
     */
    const val oauthSignUpEndPoint = "${loginEndPoint}/oauth2/signup?success_url=${loginEndPoint}/profile/overview"
    const val oauthClientID = "YOUR_OAUTH_CLIENT_ID"
    const val mapiEndpoint = "https://mapi.mailhost.example"
    const val serverClientId = "YOUR_SERVER_CLIENT_ID"
    const val GCMSenderID = "YOUR_GCM_SENDER_ID"
    const val maxMessageSize = 52428800
    /**
     * Used by BillingClientWrapper.queryProducts as the id of the SUBS product.
     */
    const val purchaseId = "8eb17de1_cded_af64_ed9f_71e263fa4009"
}
