/*
 * Runs a full-screen airdrop dialog with three level tabs, a progress bar toward rewards, up to
 * five reward slots, a top-three user board and, once progress reaches 100, a user list. The
 * dialog is the AirDropView for an AirDropPresenter made during construction. update() hands the
 * presenter scene, scene id and activities, show() selects the user's level, and setLevel passes a
 * level to the presenter and redraws the tabs. Responses arrive through showAirDropList, which
 * resets the level views and then fills either the progress section or the user list.
 */
package k.i.w.i.m.airdrop

import airdrop.AirDropAdapter
import airdrop.AirDropPresenter
import airdrop.AirDropView
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ansen.shape.AnsenTextView
import com.app.dialog.BaseDialogK
import com.app.model.protocol.AirDropListP
import com.app.model.protocol.bean.AirDrop
import com.app.model.protocol.bean.AirDropActivities
import com.app.model.protocol.bean.AirDropUser
import com.app.svga.SVGAImageView
import com.app.util.DisplayHelper
import core.ImageLoader
import core.PresenterBase
import utils.hideView
import utils.isNull
import utils.isNullOrZero
import utils.showView

/**
 * Back presses and outside taps do not cancel it, so in this class it closes from a root_container
 * tap or the send-gift button.
 */
class AirDropDialog(context: Context) : BaseDialogK(context, R.style.bottom_dialog, Gravity.NO_GRAVITY, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), AirDropView {


    /**
     * Assigned in init through createPresenter, before initViews hands it to the adapter.
     */
    private lateinit var presenter: AirDropPresenter
    private var rvUsers: RecyclerView? = null
    private var adapter: AirDropAdapter? = null
    private lateinit var tvLevel1: TextView
    private lateinit var tvLevel2: TextView
    private lateinit var tvLevel3: TextView
    /**
     * Last level passed to setLevel, starting at 1; showAirDropList redraws the tabs with it, not
     * with the response.
     */
    private var currentLevel = 1
    private lateinit var ivTop1Avatar: ImageView
    private lateinit var ivTop2Avatar: ImageView
    private lateinit var ivTop3Avatar: ImageView
    private lateinit var tvTop1Name: TextView
    private lateinit var tvTop2Name: TextView
    private lateinit var tvTop3Name: TextView
    /**
     * Replaced by each list response; the help tap ignores it while it is null, blank or the text
     * "null" in any case.
     */
    private var ruleUrl: String? = null
    private var listener: GiftSendListener? = null
    private lateinit var ivTitle: ImageView
    /**
     * Every image load here uses the default airdrop gift icon, except the top-user avatars, which
     * pass their own fallback.
     */
    private val imageLoader = ImageLoader(R.mipmap.icon_default_gift_airdrop)

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // update() may run before the first show(), so the presenter exists from construction.
        createPresenter()
    }

    // Everything after the "LvN" prefix is drawn white and smaller
    fun buildLevelText(text: String): SpannableStringBuilder {
        // Precondition: text must have at least 3 characters, since both spans start at index 3.
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.WHITE),
            3,
            text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(10, true),
            3,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_air_drop
    }

    override fun createPresenter(): PresenterBase {
        // Returns the existing instance if one is set, so calling it again never replaces the
        // presenter that the adapter already holds.
        return if (!this::presenter.isInitialized || presenter.isNull()) {
            presenter = AirDropPresenter(this)
            presenter
        } else {
            presenter
        }
    }

    /**
     * All seven views share clickListener. iv_bg has no branch there, so its taps become clickable
     * and are consumed with no action, instead of reaching views beneath it.
     */
    override fun bindListeners() {
        super.bindListeners()
        setOnClick(tvLevel1, clickListener)
        setOnClick(tvLevel2, clickListener)
        setOnClick(tvLevel3, clickListener)
        setOnClick(findViewById<View>(R.id.root_container), clickListener)
        setOnClick(findViewById<View>(R.id.iv_bg), clickListener)
        setOnClick(findViewById<View>(R.id.iv_help), clickListener)
        setOnClick(findViewById<View>(R.id.tv_send_gift), clickListener)
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.root_container -> dismiss()
            R.id.iv_help -> {
                // Trimmed, then compared to "null" ignoring case, so values like " NULL " are
                // skipped as well as empty ones.
                if (ruleUrl != null && !ruleUrl!!.trim()
                        .equals("null", true) && ruleUrl!!.trim().isNotEmpty()) {
                    presenter.openRule(ruleUrl)
                }
            }
            R.id.tv_send_gift -> {
                // Closes first and then notifies; with no listener set, the tap only closes the
                // dialog.
                dismiss()
                if (listener != null) {
                    listener!!.onGiftSend()
                }

            }
            // These ids belong to the level TextViews bound in initViews; each tap reselects a
            // level through setLevel.
            R.id.iv_level_01 -> setLevel(1)
            R.id.iv_level_02 -> setLevel(2)
            R.id.iv_level_03 -> setLevel(3)
        }
    }

    /**
     * The RecyclerView is optional: if the layout lacks rv_users, the adapter is still built but
     * never attached.
     */
    override fun initViews() {
        super.initViews()
        tvLevel1 = findViewById<View>(R.id.iv_level_01) as TextView
        tvLevel2 = findViewById<View>(R.id.iv_level_02) as TextView
        tvLevel3 = findViewById<View>(R.id.iv_level_03) as TextView
        ivTop1Avatar = findViewById<View>(R.id.iv_top_1_avatar) as ImageView
        ivTop2Avatar = findViewById<View>(R.id.iv_top_2_avatar) as ImageView
        ivTop3Avatar = findViewById<View>(R.id.iv_top_3_avatar) as ImageView
        tvTop1Name = findViewById<View>(R.id.tv_top_1_name) as TextView
        tvTop2Name = findViewById<View>(R.id.tv_top_2_name) as TextView
        tvTop3Name = findViewById<View>(R.id.tv_top_3_name) as TextView
        ivTitle = findViewById<View>(R.id.iv_title) as ImageView
        rvUsers = findViewById<View>(R.id.rv_users) as RecyclerView?

        if (rvUsers != null) {
            rvUsers?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter = AirDropAdapter(presenter)
        if (rvUsers != null) {
            rvUsers?.setAdapter(adapter)
        }

    }

    /**
     * Keeps currentLevel, the presenter and the tab views in step; the tabs redraw at once,
     * without waiting for a response.
     */
    fun setLevel(level: Int) {
        currentLevel = level
        presenter.updateLevel(level)
        refreshLevels(level)
    }

    /**
     * Resets every tab, avatar, name and small-gift label to its default before highlighting one.
     * Slots 3 and 4 are hidden so that only those filled by the next reward_list show again. A
     * level outside 1 to 3 leaves all tabs unhighlighted.
     */
    fun refreshLevels(level: Int) {
        tvLevel1.setBackgroundResource(R.mipmap.icon_airdrop_unboom)
        tvLevel2.setBackgroundResource(R.mipmap.icon_airdrop_unboom)
        tvLevel3.setBackgroundResource(R.mipmap.icon_airdrop_unboom)
        ivTop1Avatar.setImageResource(R.mipmap.icon_default_top_user_avatar)
        ivTop2Avatar.setImageResource(R.mipmap.icon_default_top_user_avatar)
        ivTop3Avatar.setImageResource(R.mipmap.icon_default_top_user_avatar)
        setVisibility(R.id.tv_iv_small_gift_01_tip, View.INVISIBLE)
        setVisibility(R.id.tv_iv_small_gift_02_tip, View.INVISIBLE)
        setVisibility(R.id.tv_iv_small_gift_03_tip, View.INVISIBLE)
        setVisibility(R.id.tv_iv_small_gift_04_tip, View.INVISIBLE)
        setVisibility(R.id.tv_iv_small_gift_01_title, View.INVISIBLE)
        setVisibility(R.id.tv_iv_small_gift_02_title, View.INVISIBLE)
        setVisibility(R.id.tv_iv_small_gift_03_title, View.INVISIBLE)
        setVisibility(R.id.tv_iv_small_gift_04_title, View.INVISIBLE)
        setVisibility(R.id.tv_small_gift_mark_01, View.INVISIBLE)
        setVisibility(R.id.tv_small_gift_mark_02, View.INVISIBLE)
        setVisibility(R.id.tv_small_gift_mark_03, View.INVISIBLE)
        setVisibility(R.id.tv_small_gift_mark_04, View.INVISIBLE)
        setVisibility(R.id.fl_small_gift_03, View.INVISIBLE)
        setVisibility(R.id.fl_small_gift_04, View.INVISIBLE)

        tvLevel1.text = buildLevelText("Lv1")
        tvLevel2.text = buildLevelText("Lv2")
        tvLevel3.text = buildLevelText("Lv3")
        tvTop1Name.text = "- - -"
        tvTop2Name.text = "- -"
        tvTop3Name.text = "- -"

        // The title image is loaded only when the level icon URL is non-blank and is not the text
        // "null"; otherwise ivTitle keeps its previous image.
        if (presenter.levelInfo().level_icon_url != null && !presenter.levelInfo().level_icon_url.trim().equals("null", true) &&  presenter.levelInfo().level_icon_url.trim().isNotEmpty()) {
            imageLoader.load(presenter.levelInfo().level_icon_url, ivTitle)
        }

        if (level == 1) {
            tvLevel1.setBackgroundResource(R.mipmap.icon_airdrop_boom)
            // The suffix depends on presenter.isBoomed() alone; the level only decides which tab
            // gets it.
            if(presenter.isBoomed()) {
                tvLevel1.text = buildLevelText("Lv1(未引爆)")
            } else {
                tvLevel1.text = buildLevelText("Lv1")
            }

        } else if (level == 2) {
            tvLevel2.setBackgroundResource(R.mipmap.icon_airdrop_boom)
            if(presenter.isBoomed()) {
                tvLevel2.text = buildLevelText("Lv2(未引爆)")
            } else {
                tvLevel2.text = buildLevelText("Lv2")
            }
        } else if (level == 3) {
            tvLevel3.setBackgroundResource(R.mipmap.icon_airdrop_boom)
            if(presenter.isBoomed()) {
                tvLevel3.text = buildLevelText("Lv3(未引爆)")
            } else {
                tvLevel3.text = buildLevelText("Lv3")
            }
        }
    }

    /**
     * Each showing reselects the level from presenter.userState(), overriding whatever
     * currentLevel held before.
     */
    override fun show() {
        super.show()
        setLevel(presenter.userState().level)
    }

    /**
     * Only stores values in the presenter; nothing is redrawn here.
     */
    fun update(scene: String, sceneId: String, airDropActivities: AirDropActivities) {
        presenter.setScene(scene)
        presenter.setSceneId(sceneId)
        presenter.setActivities(airDropActivities)
    }

    /**
     * Any progress_bar other than exactly 100, including values above it, takes the progress
     * branch.
     */
    override fun showAirDropList(obj: AirDropListP) {
        refreshLevels(currentLevel)
        ruleUrl = obj.rule_url
        if (obj.progress_bar == 100) {
            hideView(findViewById<View>(R.id.rl_pb_schedule))
            showView(findViewById<View>(R.id.cl_uses_container))
            if(obj.users.isNullOrEmpty()) {
                showView(findViewById<View>(R.id.tv_user_empty))
            } else {
                hideView(findViewById<View>(R.id.tv_user_empty))
            }

            // The adapter gets no new list here; it was built with the presenter and is only told
            // to redraw.
            adapter?.notifyDataSetChanged()
        } else {
            showView(findViewById<View>(R.id.rl_pb_schedule))
            val ivPb = findViewById<ImageView>(R.id.iv_pb)
            // The progress image grows 3.27dp per percent
            var width = DisplayHelper.dp2px((obj.progress_bar * 3.27).toInt())

            // Example: 50 gives 163.5, truncated to 163dp. A progress of 0 gives zero width, so it
            // is raised to 1dp to keep the bar visible.
            if(width.isNullOrZero()) {
                width = DisplayHelper.dp2px(1)
            }

            val params = ivPb.layoutParams
            params.width = width
            ivPb.layoutParams = params

            // Index 0 fills the big slot, 1 and 2 the first small slots, 3 the third, and 4 or
            // higher all go to the fourth slot, where the last item wins.
            obj.reward_list.forEachIndexed { index: Int, airDrop: AirDrop ->
                bindRewardSlot(index, airDrop)
            }

            // Users past the third fall back to the first slot and overwrite it, so with four
            // users the fourth shows in place of the first.
            obj.top_users.forEachIndexed { index: Int, airDropUser: AirDropUser ->
                bindTopUser(index, airDropUser)
            }

            // Hidden in this branch; shown again only when progress reaches 100.
            hideView(findViewById<View>(R.id.cl_uses_container))

        }
    }

    fun bindRewardSlot(index: Int, airDrop: AirDrop) {
        // Each list holds four ids and is destructured by position into image, title, tip and
        // mark.
        val (ivId, tvTitleId, tvTipId, tvMarkId) = when (index) {
            0 -> listOf(R.id.iv_big_gift, R.id.tv_iv_big_gift_title, R.id.tv_iv_big_gift_tip, R.id.tv_big_gift_mark)
            1 -> listOf(R.id.iv_small_gift_01, R.id.tv_iv_small_gift_01_title, R.id.tv_iv_small_gift_01_tip, R.id.tv_small_gift_mark_01)
            2 -> listOf(R.id.iv_small_gift_02, R.id.tv_iv_small_gift_02_title, R.id.tv_iv_small_gift_02_tip, R.id.tv_small_gift_mark_02)
            3 -> {
                setVisibility(R.id.fl_small_gift_03, View.VISIBLE)
                listOf(R.id.iv_small_gift_03, R.id.tv_iv_small_gift_03_title, R.id.tv_iv_small_gift_03_tip, R.id.tv_small_gift_mark_03)
            }
            else -> {
                setVisibility(R.id.fl_small_gift_04, View.VISIBLE)
                listOf(R.id.iv_small_gift_04, R.id.tv_iv_small_gift_04_title, R.id.tv_iv_small_gift_04_tip, R.id.tv_small_gift_mark_04)
            }
        }
        bindRewardImage(findViewById(ivId), airDrop)
        bindRewardTitle(findViewById(tvTitleId), airDrop)
        bindRewardTip(findViewById(tvTipId), airDrop)
        bindRewardMark(findViewById(tvMarkId), airDrop)
    }

    /**
     * The view is shown even when image_url is empty, keeping whatever image it already had. The
     * ".svga" check ignores case.
     */
    fun bindRewardImage(iv: SVGAImageView, airDrop: AirDrop) {
        showView(iv)
        if (!TextUtils.isEmpty(airDrop.image_url)) {
            if (airDrop.image_url.toLowerCase().endsWith(".svga")) {
                iv.loadSvga(airDrop.image_url)
            } else {
                imageLoader.load(airDrop.image_url, iv)
            }
        }
    }

    /**
     * A null or empty name hides the title instead of showing blank text.
     */
    fun bindRewardTitle(tv: TextView, airDrop: AirDrop) {
        if(airDrop.name.isNullOrEmpty()) {
            hideView(tv)
        } else {
            tv.text = airDrop.name
            showView(tv)
        }
    }

    fun bindRewardTip(tv: AnsenTextView, airDrop: AirDrop) {
        // The tip shows when either the color or the text is present. Without a bgcolor it gets
        // no background color of its own.
        if(airDrop.bgcolor.isNullOrEmpty() && airDrop.reward_text.isNullOrEmpty()) {
            hideView(tv)
        } else {
            showView(tv)
            // Color.parseColor throws IllegalArgumentException for a bgcolor it cannot parse, so
            // this must be a valid color string.
            tv.setSolidColor(if (airDrop.bgcolor.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(airDrop.bgcolor))
            tv.setText(airDrop.reward_text)
            tv.BR0()
        }
    }

    fun bindRewardMark(tv: AnsenTextView, airDrop: AirDrop) {
        // Same rule as the tip, with reward_mark_bgcolor as the mark's background color.
        if(airDrop.reward_mark_bgcolor.isNullOrEmpty() && airDrop.reward_mark.isNullOrEmpty()) {
            hideView(tv)
        } else {
            showView(tv)
            // Same parse rule as the tip: a non-empty reward_mark_bgcolor must be a color string
            // Color.parseColor accepts.
            tv.setSolidColor(if (airDrop.reward_mark_bgcolor.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(airDrop.reward_mark_bgcolor))
            tv.setText(airDrop.reward_mark)
            tv.BR0()
        }
    }

    /**
     * Stays null until the first list response, then holds that response's rule_url.
     */
    fun getRuleUrl(): String? {
        return ruleUrl
    }

    /**
     * Index 3 or higher reuses the first avatar and name views, the same fallback showAirDropList
     * relies on.
     */
    fun bindTopUser(index: Int, user: AirDropUser) {
        val (ivId, tvId) = when (index) {
            0   -> listOf(R.id.iv_top_1_avatar, R.id.tv_top_1_name)
            1   -> listOf( R.id.iv_top_2_avatar, R.id.tv_top_2_name)
            2   -> listOf(R.id.iv_top_3_avatar, R.id.tv_top_3_name)
            else -> listOf(R.id.iv_top_1_avatar, R.id.tv_top_1_name)
        }
        loadTopAvatar(findViewById(ivId), user)
        bindTopUserName(findViewById(tvId), user)
    }

    fun loadTopAvatar(iv: ImageView, user: AirDropUser) {
        // A failed or missing avatar shows the default top-user avatar, the same image
        // refreshLevels resets to.
        imageLoader.load(user.avatar_url, iv, R.mipmap.icon_default_top_user_avatar)
    }

    fun bindTopUserName(tv: TextView, user: AirDropUser) {
        // Replaces the dash placeholder that refreshLevels set.
        tv.text = user.nickname
    }

    /**
     * Passing null clears the callback, so the send-gift button then only closes the dialog.
     */
    fun setListener(listener: GiftSendListener?) {
        this.listener = listener
    }

    fun getListener(): GiftSendListener? {
        return listener
    }

    /**
     * Invoked from the send-gift tap after the dialog has been dismissed.
     */
    interface GiftSendListener {
        fun onGiftSend()
    }
}
