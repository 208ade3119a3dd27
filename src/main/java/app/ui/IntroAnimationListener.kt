/*
 * Runs a follow-up step when an animation ends, and kind decides both the action and how target
 * and activity are cast. Kinds 0 and 1 slide an ImageView 16 dp right or left over 500 ms. Any
 * other kind uses target as a shared BooleanRef flag. The first time that flag is found unset, the
 * listener records that the intro was shown and moves from IntroActivity to MainActivity.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import me.caldedor.twinfinder.activities.IntroActivity
import me.caldedor.twinfinder.activities.MainActivity
import prefs.PreferencesHolder

/**
 * target and activity must match kind, or the casts throw ClassCastException. Kinds 0 and 1 need
 * an ImageView and a MainActivity, and other kinds need a Ref.BooleanRef and an IntroActivity.
 */
class IntroAnimationListener(@JvmField val target: Any, @JvmField val activity: AppCompatActivity, @JvmField val kind: Int) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                // The offset is 16 times the screen density, so at density 2.0 the view moves to
                // 32 px. translationX is an absolute target, so a repeated end event does not move
                // the view further.
                super.onAnimationEnd(animation)
                (target as ImageView).animate().translationX(16.0f * (activity as MainActivity).resources.displayMetrics.density).setDuration(500).start()
                val realCurrentActivity = activity as MainActivity
                realCurrentActivity.apply {
                    // The view's state is read but not used
                    ivHistory2.alpha
                    ivHistory2.x
                    ivHistory2.visibility
                }
            }
            1 -> {
                super.onAnimationEnd(animation)
                (target as ImageView).animate().translationX(-16.0f * (activity as MainActivity).resources.displayMetrics.density).setDuration(500).start()
                val realCurrentActivity = activity as MainActivity
                realCurrentActivity.apply {
                    // The view's state is read but not used
                    ivHistory3.alpha
                    ivHistory3.x
                    ivHistory3.visibility
                }
            }
            else -> {
                super.onAnimationEnd(animation)
                // The flag is set before navigating, so a later end event on any listener sharing
                // this BooleanRef does nothing.
                if (!(target as Ref.BooleanRef).element) {
                    (target as Ref.BooleanRef).element = true
                    val introActivity = activity as IntroActivity
                    introActivity.run {
                        (introActivity.preferencesLazy.value as PreferencesHolder).sharedPreferences.edit().putBoolean("isIntroShown", true).apply()
                        introActivity.startActivity(Intent(introActivity, MainActivity::class.java))
                        introActivity.finish()
                    }
                }
            }
        }
    }
}
