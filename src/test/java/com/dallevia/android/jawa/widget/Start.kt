package com.dallevia.android.jawa.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The program's start (README): Robolectric is the Android host here. Starts the activity or updates the widget that
 * -Dstart names (the launcher by default), prints the texts it shows and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetHost::class], qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val type = Class.forName(System.getProperty("start")
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className)
        val root = if (AppWidgetProvider::class.java.isAssignableFrom(type)) widget(type) else activity(type)
        ShadowLooper.idleMainLooper()
        println("== ${type.name}")
        texts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: target/start.png")
    }

    /**
     * Starts the activity; one that finishes at once after starting another (the launcher does) shows that one.
     * -Dtext=TEXT sends the activity TEXT as a shared plain text (ACTION_SEND, EXTRA_TEXT); its toast is printed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun activity(type: Class<*>, intent: Intent? = System.getProperty("text")?.let {
        Intent(ApplicationProvider.getApplicationContext(), type).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, it)
    }): View {
        val activity = Robolectric.buildActivity(type as Class<Activity>, intent).setup().get()
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        val next = shadowOf(activity).nextStartedActivity
        if (!activity.isFinishing || next?.component == null) return activity.window.decorView
        println("== ${type.name} opens ${next.component!!.className}")
        return activity(Class.forName(next.component!!.className), next)
    }

    /** Adds the widget to a home screen, sends it the update broadcast and lays out what it shows. */
    @Suppress("UNCHECKED_CAST")
    private fun widget(type: Class<*>): View {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val info = context.packageManager.getReceiverInfo(ComponentName(context, type), PackageManager.GET_META_DATA)
        val xml = context.resources.getXml(info.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (xml.name != "appwidget-provider") xml.next()
        val layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        val id = manager.createWidget(type as Class<AppWidgetProvider>, layout)
        (type.getDeclaredConstructor().newInstance() as AppWidgetProvider).onReceive(context,
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        val view = manager.getViewFor(id)
        val size = (360 * context.resources.displayMetrics.density).toInt()
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private fun texts(view: View) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextView -> if (view.text.isNotBlank()) println(view.text)
            is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
    }

    private fun texts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println(it) }
        node.children.forEach { texts(it) }
    }
}
