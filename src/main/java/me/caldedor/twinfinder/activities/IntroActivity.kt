/*
 * Shows the first-run intro screen unless a stored flag says it was already seen, in which case
 * MainActivity is started and this activity finished. Otherwise the intro layout is inflated and
 * the icon spins one full turn over 750 ms. The start button needs two taps: the first only marks
 * the question visible and the second fades the button out. The flag is read through
 * preferencesLazy, which is built on first use. The companion schedules typing of the question
 * text on a Timer and reaches the pager's internal RecyclerView by reflection, which
 * onConfigurationChanged uses to hide the pages in landscape.
 */
package me.caldedor.twinfinder.activities

import app.ui.DelayedTask
import app.ui.IntroAnimListener
import app.ui.IntroAnimationListener

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textview.MaterialTextView

import java.lang.reflect.Field
import java.util.Random
import java.util.Timer

import kotlin.jvm.internal.Ref

import me.caldedor.twinfinder.R

import prefs.PreferencesHolder as PreferenceManager

class IntroActivity : AppCompatActivity() {
    /**
     * Android calls this only when the activity handles configuration changes itself instead of
     * being recreated, and it relies on viewPager having been set in onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Hide the ViewPager's RecyclerView in landscape
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // If the reflective lookup fails, null comes back and the safe call leaves the pages'
            // visibility unchanged.
            val recyclerView: RecyclerView? =
                getRecyclerView(viewPager)
            recyclerView?.visibility = View.GONE
        } else {
            val recyclerView: RecyclerView? =
                getRecyclerView(viewPager)
            recyclerView?.visibility = View.VISIBLE
        }
    }

    lateinit var viewPager: ViewPager2
    lateinit var ivIcon: ImageView
    lateinit var mtvQuestion: MaterialTextView
    lateinit var efabStart: ExtendedFloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        // Defaults to false, so a fresh install shows the intro.
        val introShown: Boolean =
            preferencesLazy.value.prefs.getBoolean("isIntroShown", false)
        if (introShown) {
            startActivity(Intent(this@IntroActivity, MainActivity::class.java))
            finish()
        }

        setContentView(R.layout.activity_intro)
        viewPager = findViewById(R.id.vpIntro)
        ivIcon = findViewById(R.id.ivIcon)
        mtvQuestion = findViewById(R.id.mtvQuestion)
        efabStart = findViewById(R.id.efabStart)
        ivIcon.animate().rotation(360f).setDuration(750L)
            .setListener(IntroAnimListener(this, 2)).start()
        // This local is captured by the click listener, so it starts false again whenever onCreate
        // runs.
        var isQuestionVisible = false
        efabStart.setOnClickListener {
            if (isQuestionVisible) {
                // The button fades out; its end saves "isIntroShown", opens MainActivity and finishes.
                efabStart.animate().alpha(0f).setStartDelay(0L).setDuration(300L)
                    .setListener(IntroAnimationListener(Ref.BooleanRef(), this@IntroActivity, 2)).start()
            } else {
                isQuestionVisible = true
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        @JvmStatic
        fun typeQuestion(activity: IntroActivity) {
            val question: String = activity.getString(R.string.are_you_ready)
            val text: CharArray = question.toCharArray()
            val random = Random()
            val timer = Timer()
            val writeTask = DelayedTask(activity, text, 0)
            // The first write is scheduled after 50 to 74 ms, since nextInt(25) returns 0 to 24.
            timer.schedule(writeTask, random.nextInt(25).toLong() + 50)
        }

        fun getRecyclerView(viewPager: ViewPager2): RecyclerView? {
            try {
                // Reads the private field by its name; if the field is missing or inaccessible,
                // the stack trace is printed and null is returned.
                val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                recyclerViewField.isAccessible = true
                val target = recyclerViewField[viewPager]
                return target as RecyclerView
            } catch (ignored: NoSuchFieldException) {
                ignored.printStackTrace()
            } catch (ignored: IllegalAccessException) {
                ignored.printStackTrace()
            }
            return null
        }
    }

    val preferencesLazy: Lazy<PreferenceManager> = lazy { PreferenceManager() }
}
