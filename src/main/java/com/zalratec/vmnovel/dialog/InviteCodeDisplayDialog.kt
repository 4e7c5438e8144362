/*
 * Works like the bind dialog but inflates dg_invite_code_bind_2. The constructor's code is shown
 * in tvCode, and confirm, close and outside taps each only dismiss, with no result returned to the
 * caller.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.R

class InviteCodeDisplayDialog(context: Context, val code: String) : Dialog(context) {
    private val context: Context = context
    fun getHostContext(): Context {
        return context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The no-title request precedes setContentView, as the window feature must be set before
        // content exists.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_invite_code_bind_2)
        val window = window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wl = window.attributes
        wl.dimAmount = 0.6f//这句就是设置窗口里其他view的透明度的。0.0为完全透明，1.0为完全不透明。
        window.attributes = wl
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val tvCode = findViewById<TextView>(R.id.tvCode)
        tvCode.text = code


        // Outside taps cancel, so there are three ways out and all simply close the dialog.
        this.setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.tvSure).setOnClickListener(View.OnClickListener {
            dismiss()
        })
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(View.OnClickListener {
            dismiss()
        })

    }

    override fun show() {
        // Behaves exactly as the base Dialog.show.
        super.show()

    }
}
