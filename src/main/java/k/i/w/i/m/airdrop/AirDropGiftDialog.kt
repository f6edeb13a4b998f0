/*
 * A centred, wrap-content dialog: update stores the gift, and show fills in the image and name
 * from it. The image falls back to the default gift icon when its URL is empty or the load fails.
 */
package k.i.w.i.m.airdrop

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.dialog.BaseDialogK
import com.app.model.protocol.bean.AirDrop
import core.ImageLoader

/**
 * Shows the gift that the user received from an airdrop.
 */
class AirDropGiftDialog(context: Context) : BaseDialogK(context, R.style.bottom_dialog, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private var airDrop: AirDrop? = null
    private val imageLoader = ImageLoader(R.mipmap.icon_default_gift_airdrop)

    override fun getLayoutId(): Int {
        return R.layout.dialog_airdrop_gift
    }

    override fun bindListeners() {
        setOnClick(findViewById(R.id.tv_confirm)) { dismiss() }
    }

    fun update(airDrop: AirDrop) {
        this.airDrop = airDrop
    }

    override fun show() {
        // The first show runs onCreate, which sets the layout, so the views below exist only after
        // this call.
        super.show()
        airDrop?.let {
            imageLoader.load(it.image_url, findViewById<ImageView>(R.id.iv_gift))
            findViewById<TextView>(R.id.tv_gift_name).text = it.name
        }
    }
}
