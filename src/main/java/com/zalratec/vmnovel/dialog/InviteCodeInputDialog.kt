/*
 * Collects an invite code from the user, checks it locally and submits it through BookApi. The
 * confirm handler rejects empty or short input with a toast before calling submitCode. On a
 * success code the value is saved under the inviteCode preference key and a success dialog opens
 * on the host context. Otherwise the server message is toasted. Close, cancel and outside taps
 * dismiss without submitting.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.ApiCallback
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils

class InviteCodeInputDialog(context: Context) : Dialog(context) {
    private val context: Context = context
    fun getHostContext(): Context {
        return context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_invite_code_input_2)
        val window = window
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wl = window.attributes
        wl.dimAmount = 0.6f//这句就是设置窗口里其他view的透明度的。0.0为完全透明，1.0为完全不透明。
        window.attributes = wl
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)


        this.setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(View.OnClickListener {
            dismiss()
        })
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(View.OnClickListener {
            dismiss()
        })
        findViewById<TextView>(R.id.tvSure).setOnClickListener(View.OnClickListener {
            // The text is read at click time and isn't trimmed, so spaces count toward the length.
            val etCode = findViewById<EditText>(R.id.etCode)
            val code = etCode.text.toString()
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入邀请码")
                return@OnClickListener
            }
            // The minimum length is 6: "12345" gets this toast and "123456" passes. Longer input
            // isn't capped here.
            if (code.length < 6) {
                ToastUtils.showShort("请输入完整的邀请码")
                return@OnClickListener
            }

            submitCode(code)
        })

    }

    override fun show() {
        super.show()

    }

    fun submitCode(code: String) {
        BookApi.getInstance().postCode(code).subscribe(object : ApiCallback<BaseBean>() {
            override fun getClassType(): Class<BaseBean> {
                return BaseBean::class.java
            }

            override fun onFinish(ok: Boolean, resp: BaseBean?, throwable: Throwable?) {
                super.onFinish(ok, resp, throwable)
                // Dismisses whatever the outcome, so a failed request also closes the dialog.
                dismiss()
            }

            override fun onSuccess(t: BaseBean) {
                super.onSuccess(t)
                // FunUtils.isSuccess decides between saving the code and toasting the server's
                // message.
                if (FunUtils.isSuccess(t.code)) {
                    dismiss()
                    // The code is stored only after a success response. The follow-up dialog gets
                    // the host context rather than this dialog.
                    SPUtils.getInstance().put("inviteCode", code)
                    DialogUtils.showInviteSuccess(getHostContext(), code)

                } else {
                    ToastUtils.showShort(t.message)
                }
            }
        })
    }
}
