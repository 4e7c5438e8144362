/*
 * Gives BaseAt, typed with AtSettingBinding and SettingViewModel, the at_setting layout and the
 * binding variable id 2.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.os.Bundle
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtSettingBinding
import me.goldze.mvvmhabit.base.BaseAt

//设置
class SettingAt : BaseAt<AtSettingBinding, SettingViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.at_setting

    override fun initVariableId() = 2
}
