package com.velvilio.emulkeyboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every layout that a binding class names inflates in the app's theme and binds: a missing view or
 * one of another type makes the binding's inflate throw.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val pkg = "com.velvilio.emulkeyboard.databinding"
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(names.size > 10)
        for (name in names) {
            val cls = Class.forName("$pkg.$name")
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
        }
    }
}
