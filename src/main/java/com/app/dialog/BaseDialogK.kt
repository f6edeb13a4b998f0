package com.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import core.PresenterBase

/**
 * A dialog of a layout, sized and placed on its window. It sets itself up when first shown:
 * the layout, the presenter, then initViews and bindListeners.
 */
abstract class BaseDialogK(
    context: Context,
    themeResId: Int,
    private val gravity: Int,
    private val width: Int,
    private val height: Int
) : Dialog(context, themeResId) {

    abstract fun getLayoutId(): Int

    open fun createPresenter(): PresenterBase? = null

    open fun initViews() {}

    open fun bindListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.setLayout(width, height)
        window?.setGravity(gravity)
        createPresenter()
        initViews()
        bindListeners()
    }

    fun setOnClick(view: View?, listener: View.OnClickListener) {
        view?.setOnClickListener(listener)
    }

    fun setVisibility(id: Int, visibility: Int) {
        findViewById<View>(id)?.visibility = visibility
    }
}
