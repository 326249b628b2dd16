package app.ui

import d.m.a.d.i0.d_2
import java.util.Locale

object IntegerValueFormatter : d_2 {
    override fun a(value: Float): String {
        return String.format(Locale.US, "%.0f", value)
    }
}
