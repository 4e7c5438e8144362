/*
 * Offers two routes, VIP and invite code, in a dimmed dialog that outside taps don't close. All
 * three clickable views share this dialog as their listener. onClick starts VipAt or InviteCodeAt
 * for the matching view and dismisses in every case, so the close icon only dismisses.
 * setHostContext changes which context those activities start from.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.invitecode.InviteCodeAt
import com.zalratec.vmnovel.ui.activity.vip.VipAt

class VipInviteDialog(context: Context, var type: Int) : Dialog(context), View.OnClickListener {
    private var context: Context = context

    fun getHostContext(): Context {
        return context
    }

    fun setHostContext(context: Context) {
        this.context = context
    }

    override fun onClick(v: View?) {
        // Views are compared by identity against fresh findViewById lookups. An unmatched view
        // such as iv_closeBtn starts nothing.
        if (v == findViewById<View>(R.id.vVip)) {
            VipAt.start(context)
        } else if (v == findViewById<View>(R.id.vInvite)) {
            InviteCodeAt.start(context)
        }
        dismiss()
    }

    override fun show() {
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_freead_vip_invite)
        val window = this.getWindow()
        window.setBackgroundDrawableResource(android.R.color.transparent)


        val wl = window.attributes
        wl.dimAmount = 0.4f//这句就是设置窗口里其他view的透明度的。0.0为完全透明，1.0为完全不透明。
        window.setAttributes(wl)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Outside taps are ignored, leaving the three wired views as the way to close it.
        this.setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.vVip).setOnClickListener(this)
        findViewById<View>(R.id.vInvite).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_closeBtn).setOnClickListener(this)
    }
}
