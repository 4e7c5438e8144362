package com.zalratec.vmnovel.data.entity

/**
 * 刷新 阅币数值 事件
 * */
class RefreshCoinEvent
