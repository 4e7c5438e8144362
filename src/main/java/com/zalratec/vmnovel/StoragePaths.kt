/*
 * Builds on-disk directory paths under an xdata root and exposes them, with several string values,
 * to Java as static fields. Each path is computed once, from XsApp.getContext(), on first access
 * to StoragePaths, so the context must exist by then.
 */
package com.zalratec.vmnovel

import com.zalratec.vmnovel.utils.FileUtils

object StoragePaths {
    @JvmField
    val rootPath: String = FileUtils.createRootPath(XsApp.getContext()) + "/xdata"
    /**
     * Each subpath ends with a slash, so a file name can be appended directly.
     */
    @JvmField
    val dataPath: String = "$rootPath/data/"
    @JvmField
    val bookCityBasePath: String = "$rootPath/bookCityBaseFg/"
    @JvmField
    val fontPath: String = "$rootPath/font/"
    @JvmField
    val baiduTtsPath: String = "$rootPath/baiduTTS/"
    @JvmField
    val apkPath: String = "$rootPath/apk/"
    @JvmField
    val adsZipPath: String = "$rootPath/adszip/"

    const val salt: String = "aopljsdflkansdfh"

    @JvmField
    val oldRootPath: String = FileUtils.createOldRootPath(XsApp.getContext()) + "/xdata"

    /**
     * Declared var, so any caller may reassign it, and later readers see the new value.
     */
    @JvmField
    var codeOne: String = "1"
    @JvmField
    var codeTwo: String = "2"
    @JvmField
    var codeFour: String = "4"
    @JvmField
    var codeSix: String = "6"
    @JvmField
    var codeThirteen: String = "13"
    @JvmField
    var codeFourteen: String = "14"

    @JvmField
    var encodedConfig: String = "ZKYm5vSUhvcG9IbXNZTG1pb2"
}
