/* DashboardActivity's name for the deep-link handler. */
package app.market.core.util

typealias IntentHandler = app.auth.DeepLinkRouter
