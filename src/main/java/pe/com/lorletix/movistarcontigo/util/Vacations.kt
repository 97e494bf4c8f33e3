package pe.com.lorletix.movistarcontigo.util

import android.graphics.drawable.GradientDrawable
import pe.com.lorletix.movistarcontigo.application.LorletixApplication
import java.util.Calendar
import java.util.Date

/** [date] moved [years] years on. */
fun addYear(date: Date, years: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.YEAR, years)
    return calendar.time
}

/** Fills the shape with the colour resource [colorRes]. */
fun GradientDrawable.LorletixBgColor(colorRes: Int) {
    setColor(LorletixApplication.resourses.getColor(colorRes, null))
}
