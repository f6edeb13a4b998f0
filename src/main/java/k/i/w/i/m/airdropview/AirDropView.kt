/*
 * AirDropView is a LinearLayout that shows an airdrop's progress bar, icon, countdown text and
 * claim state, and opens the airdrop and gift dialogs. refresh stores a per-scene support flag in
 * user-scoped preferences, then posts an UpdateRunnable to the main thread. That runnable reads
 * the flag back through isSupportAirdrop, sizes the bar, and either starts a countdown, shows a
 * big overlay animation, or hides the countdown text. setScene must run before refresh, because
 * the preference key comes from the scene prefix. setUserId and update must run before showDialog
 * or refreshState. release cancels the timers and dialogs and detaches the overlay.
 */
package k.i.w.i.m.airdropview

import svga.AnimationCallback

import image.ImageLoader

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import helper.NumberChecks
import helper.ValueChecks
import helper.ViewVisibility

import com.app.model.CustomerCallback
import com.app.model.RuntimeData
import com.app.model.protocol.bean.AirDrop
import com.app.model.protocol.bean.AirDropActivities
import com.app.svga.SVGAImageView
import com.app.util.DisplayHelper
import com.app.util.MLog
import com.app.util.SPManager
import com.app.util.Util

import executor.AppExecutors

import toast.ToastProvider

import k.i.w.i.m.airdrop.AirDropDialog
import k.i.w.i.m.airdrop.AirDropGiftDialog
import k.i.w.i.m.airdrop.R

class AirDropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot true, so inflate returns the root passed in, and
     * this holds the AirDropView itself.
     */
    private val rootView: View
    private var receiveText: TextView
    private var container: View
    private var iconView: SVGAImageView
    private val imageLoader: ImageLoader

    /**
     * Only update() writes this field; refresh does not. refreshState and showDialog read this
     * stored model, not the one passed to refresh.
     */
    private var activities: AirDropActivities? = null

    /**
     * showDialog requires both userId and scene to be non-blank and not the literal text "null".
     * The scene prefix also selects the preference key.
     */
    private var userId: String? = ""
    private var scene: String? = ""

    private var airDropDialog: AirDropDialog? = null
    private var giftDialog: AirDropGiftDialog? = null

    private var listener: Listener? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Stops a second timer from starting while one runs. clearCountDown, both timer onFinish
     * callbacks and showGiftResult reset it.
     */
    private var countingDown = false

    /**
     * This overlay is added to the current activity's content view, not to this layout. It stays
     * there until its callbacks or release remove it.
     */
    private var bigIconView: SVGAImageView? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_airdrop_view, this, true)
        receiveText = findViewById(R.id.tv_airdrop_get)
        container = findViewById(R.id.ll_airdrop_container)
        iconView = findViewById(R.id.iv_airdrop)
        imageLoader = ImageLoader()
    }

    val view: View
        get() = rootView

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun update(activities: AirDropActivities?) {
        this.activities = activities
    }

    /**
     * The support flag is written before the runnable is posted, so the runnable reads the new
     * value. A null model stores false. A model with isWs true leaves the stored flag as it is.
     * The UI work runs later on the main thread, outside this lock.
     */
    @Synchronized
    fun refresh(activities: AirDropActivities?) {
        if (activities == null) {
            saveSupportAirdrop(false)
        } else if (!activities.isWs) {
            saveSupportAirdrop(activities.isIs_support)
        }
        AppExecutors.getInstance().mainThread().execute(UpdateRunnable(activities))
    }

    fun setScene(scene: String?) {
        this.scene = scene
    }

    /**
     * Progress below 100 opens the dialog. Full progress with timeout above 0 hands the model to
     * the listener. Full progress with timeout 0 or less opens the dialog. Nothing happens until
     * update() has supplied a model.
     */
    fun refreshState() {
        val model = activities ?: return

        when {
            model.progress_bar != 100 -> showDialog()
            model.timeout > 0 -> listener?.onCountDownReady(model)
            else -> showDialog()
        }
    }

    /**
     * Clearing the listener stops late timer or dialog callbacks from reaching it. Any exception
     * during teardown is logged and swallowed.
     */
    fun release() {
        MLog.d("airdrop", "release")
        try {
            clearCountDown()
            airDropDialog?.cancel()
            giftDialog?.cancel()
            listener = null
            bigIconView?.Ev7()
            bigIconView?.takeIf { it.parent is ViewGroup }?.let { view ->
                (view.parent as ViewGroup).removeView(view)
            }
            bigIconView = null
        } catch (e: Exception) {
            MLog.w(e.toString())
        }
    }

    fun setListener(callback: Listener) {
        this.listener = callback
    }

    private fun loadIcon(activities: AirDropActivities?) {
        AppExecutors.getInstance().mainThread().execute {
            imageLoader.displayImage(
                activities?.level_icon_url,
                iconView,
                R.mipmap.icon_airdrop_guide
            )
        }
    }

    /**
     * The timeout is read as seconds. For example, 90 gives a 90000 ms timer whose first tick
     * shows about "01:30". If a timer is already running, the call returns without restarting it.
     */
    private fun startCountDown(activities: AirDropActivities) {
        if (countingDown) {
            return
        }
        clearCountDown()
        if (activities.timeout > 0) {
            countingDown = true
            receiveText.isSelected = true
            ViewVisibility.visible(receiveText)
            countDownTimer = object : CountDownTimer((activities.timeout * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    receiveText.text = formatTime(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    ViewVisibility.invisible(receiveText)
                    countingDown = false
                    listener?.onTimeout()
                }
            }.start()
        } else {
            // With no time left, the claim label is set and then the text view is hidden.
            setCanReceiveAirdrop(activities)
            ViewVisibility.invisible(receiveText)
        }
    }

    /**
     * The label and the unselected state are always applied. A silent timer, which has no tick
     * updates and only reports onTimeout, starts only if none is already running and the timeout
     * is positive.
     */
    private fun setCanReceiveAirdrop(activities: AirDropActivities) {
        receiveText.isSelected = false
        receiveText.text = "立即领取"
        if (countingDown) {
            return
        }
        countingDown = false
        clearCountDown()
        if (activities.timeout > 0) {
            countingDown = true
            countDownTimer = object : CountDownTimer((activities.timeout * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    countingDown = false
                    listener?.onTimeout()
                }
            }.start()
        }
    }

    /**
     * Pads by string length, so 5 becomes "05" and 12 stays "12".
     */
    fun formatTwoDigits(time: Long): String {
        return if (time.toString().length < 2) "0$time" else time.toString()
    }

    /**
     * Traced examples: 45 gives "00:45", 125 gives "02:05", 3725 gives "01:02:05", and 90061 gives
     * "01天01:01:01". Negative values fall into the first branch.
     */
    fun formatTime(second: Long): String {
        return when {
            second < 60 -> "${formatTwoDigits(0L)}:${formatTwoDigits(second)}"
            second < 60 * 60 -> "${formatTwoDigits(second / 60)}:${formatTwoDigits(second % 60)}"
            second < 24 * 60 * 60 -> "${formatTwoDigits(second / 60 / 60)}:${formatTwoDigits(
                second % 3600 / 60
            )}:${formatTwoDigits(second % 60)}"
            second >= 24 * 60 * 60 -> "${formatTwoDigits(second / 60 / 60 / 24)}天${formatTwoDigits(
                second / 60 / 60 % 24
            )}:${formatTwoDigits(second / 60 % 60)}:${formatTwoDigits(second % 60)}"
            else -> "--"
        }
    }

    fun showDialog() {
        if (context == null) {
            return
        }
        // The dialog is created once and reused for later calls.
        if (ValueChecks.isNull(airDropDialog)) {
            airDropDialog = AirDropDialog(context)
        }
        val scene = scene
        val userId = userId
        // If any of scene, userId or the stored model is missing, the dialog is neither updated
        // nor shown. A gift sent from the dialog is reported to the listener as onDialogClosed.
        airDropDialog?.takeIf {
            scene != null && !scene.trim().equals("null", true) && scene.trim().isNotEmpty()
                    && userId != null && !userId.trim().equals("null", true) && userId.trim().isNotEmpty()
                    && ValueChecks.isNotNull(activities)
        }
            ?.apply {
                setListener(object : AirDropDialog.GiftSendListener {
                    override fun onGiftSend() {
                        this@AirDropView.listener?.onDialogClosed()
                    }

                })
                // The non-null assertions rely on the takeIf condition checked just above.
                update(scene!!, userId!!, this@AirDropView.activities!!)
                show()
            }
    }

    /**
     * The claim state is set even when no overlay is shown. The overlay needs a non-empty SVGA
     * URL, isShow_big_icon set to true, and a usable current activity.
     */
    private fun showBigIcon(activities: AirDropActivities) {
        setCanReceiveAirdrop(activities)

        if (TextUtils.isEmpty(activities.level_big_icon_svga_url) || !activities.isShow_big_icon) {
            return
        }

        val activity = RuntimeData.getInstance().currentActivity
        if (!Util.isActivityUseable(activity)) {
            return
        }

        activity.findViewById<ViewGroup>(android.R.id.content).run {

            // The view is created once. If a finish callback detached it earlier, it is added back
            // to the content view.
            if (bigIconView == null) {
                bigIconView = SVGAImageView(activity)
                addView(bigIconView)
            } else if (ValueChecks.isNull(bigIconView!!.parent)) {
                addView(bigIconView)
            }

            // The animation plays a single loop. iconCallback removes the overlay when playback
            // finishes, and svgaCallback removes it when loading reports -1.
            bigIconView?.apply {
                callback = iconCallback
                loops = 1
                Er44(
                    activities.level_big_icon_svga_url, svgaCallback
                )
            }
        }
    }

    /**
     * Captures the model passed to refresh, so each post acts on its own snapshot.
     */
    inner class UpdateRunnable(private val activities: AirDropActivities?) : Runnable {
        override fun run() {
            // The container is hidden when the model is null or the stored flag for the current
            // scene is false.
            if (activities != null && isSupportAirdrop) {
                ViewVisibility.visible(container)
                if (activities.progress_bar == 100) {
                    ViewVisibility.visible(receiveText)
                    if (activities.isReceive_status) {
                        listener?.onReceive(
                            activities.scene,
                            activities.id,
                            activities.level.toString()
                        )
                        showBigIcon(activities)
                    } else {
                        startCountDown(activities)
                    }
                } else {
                    // The bar width in dp is progress divided by 1.73, truncated. For example, 50
                    // gives 28 dp and 99 gives 57 dp. Progress 0 or 1 truncates to 0, so a 1 dp
                    // width is used instead.
                    if (NumberChecks.isZero((activities.progress_bar / 1.73).toInt())) {
                        val view = findViewById<ImageView>(R.id.atv_airdrop)
                        val layoutParams = view.layoutParams
                        layoutParams.width = DisplayHelper.dp2px(1)
                        view.layoutParams = layoutParams
                    } else {
                        val view = findViewById<ImageView>(R.id.atv_airdrop)
                        val layoutParams = view.layoutParams
                        layoutParams.width = DisplayHelper.dp2px((activities.progress_bar / 1.73).toInt())
                        view.layoutParams = layoutParams
                    }
                    // Any running timer stops once progress is below 100.
                    if (countingDown) {
                        clearCountDown()
                    }
                    ViewVisibility.invisible(receiveText)
                }
                // The detonate animation plays only when its URL ends in ".svga". Otherwise the
                // static level icon is loaded.
                if (!TextUtils.isEmpty(activities.detonate_svga_url) && activities.detonate_svga_url.endsWith(".svga")) {
                    iconView.Er44(activities.detonate_svga_url, DetonateCallback())
                } else {
                    iconView.Ne23(true)
                    loadIcon(activities)
                }
            } else {
                ViewVisibility.gone(container)
            }
        }

        /**
         * A value of -1 marks a failed animation. The tag is set to 0 and the static icon loads
         * instead. When the tag holds 2, the view gets Ne23(true) and the tag goes back to 0. The
         * failure branch writes 0 first, so that step runs only on the success path.
         */
        inner class DetonateCallback : CustomerCallback {
            override fun customerCallback(param: Int) {
                if (param == -1) {
                    //动画异常，加载图标
                    iconView.tag = 0
                    loadIcon(activities)
                } else {
                    //可见
                    iconView.visibility = VISIBLE
                }
                if (ValueChecks.isNotNull(iconView.tag) && iconView.tag == 2) {
                    iconView.Ne23(true)
                    iconView.tag = 0
                }
            }
        }
    }

    /**
     * Resets the flag even when no timer exists, so the next startCountDown can proceed.
     */
    fun clearCountDown() {
        MLog.d("airdrop", "clearCountDown")
        countingDown = false
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Success shows the reused gift dialog. Failure shows error_reason as a toast. In both cases
     * countingDown is cleared and onTimeout fires.
     */
    fun showGiftResult(obj: AirDrop) {
        if (obj.isSuccess) {
            if (giftDialog == null) {
                if (context == null) {
                    return
                }
                giftDialog = AirDropGiftDialog(context)
            }
            giftDialog!!.update(obj)
            giftDialog!!.show()
        } else {
            ToastProvider.getInstance().showToast(obj.error_reason)
        }
        countingDown = false

        listener?.onTimeout()
    }

    /**
     * The scene prefix picks the key: "room…" reads the live key and "family…" reads the family
     * key. Any other or blank scene yields false.
     */
    val isSupportAirdrop: Boolean
        //是否支持空投
        get() {
            val scene = scene
            if (scene != null && !scene.trim().equals("null", true) && scene.trim().isNotEmpty()) {
                return when {
                    scene.startsWith("room") -> {
                        SPManager.getInstance().getUserIdBoolean("is_support_airdrop_live", false)
                    }

                    scene.startsWith("family") -> {
                        SPManager.getInstance().getUserIdBoolean("is_support_airdrop_family", false)
                    }

                    else -> {
                        false
                    }
                }
            }
            return false
        }

    /**
     * Mirrors isSupportAirdrop's key choice. Scenes with other prefixes write nothing.
     */
    fun saveSupportAirdrop(isSupportAirdrop: Boolean) {
        val scene = scene
        if (scene != null && !scene.trim().equals("null", true) && scene.trim().isNotEmpty()) {
            if (scene.startsWith("room")) {
                SPManager.getInstance().putUserIdBoolean("is_support_airdrop_live", isSupportAirdrop)
            } else if (scene.startsWith("family")) {
                SPManager.getInstance().putUserIdBoolean("is_support_airdrop_family", isSupportAirdrop)
            }
        }
    }

    /**
     * Callbacks may fire from timer callbacks and dialog actions until release clears the
     * listener.
     */
    interface Listener {
        fun onReceive(scene: String, id: String, level: String)
        fun onCountDownReady(model: AirDropActivities?)
        fun onTimeout()
        fun onDialogClosed()
    }

    //animation of level
    private val iconCallback = object : AnimationCallback {
        override fun onPause() {}
        override fun onFinished() {
            bigIconView?.run {
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                }
            }
        }
    }

    /**
     * Only the -1 result acts here: it stops the overlay and detaches it from the content view.
     */
    private val svgaCallback: CustomerCallback = object : CustomerCallback {
        override fun customerCallback(param: Int) {
            if (param == -1) {
                bigIconView?.run {
                    Ev7()
                    if (parent is ViewGroup) {
                        (parent as ViewGroup).removeView(this)
                    }
                }
            }
        }
    }
}
