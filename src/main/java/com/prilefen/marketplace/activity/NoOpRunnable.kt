package com.prilefen.marketplace.activity

// Runnable that does nothing
object NoOpRunnable : Runnable {
    override fun run() {
        // Do nothing
    }
}
